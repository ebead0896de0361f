/*
 * Another name of SinglePaneActivity: one screen hosting the fragment from createFragment.
 */
package com.avast.android.mobilesecurity.base;

public abstract class SingleFragmentActivity extends SinglePaneActivity {
}
