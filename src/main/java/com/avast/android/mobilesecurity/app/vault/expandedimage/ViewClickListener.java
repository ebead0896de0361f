/*
 * A single-method callback for clicks on a View.
 */
package com.avast.android.mobilesecurity.app.vault.expandedimage;

import android.view.View;

public interface ViewClickListener {

    public void onViewClick(View view);
}
