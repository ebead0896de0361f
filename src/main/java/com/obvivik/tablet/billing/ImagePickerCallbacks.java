/*
 * Host callbacks for picker results and cancellation, and access to the fragment in use.
 */
package com.obvivik.tablet.billing;

import com.avast.android.mobilesecurity.base.BaseFragment;

public interface ImagePickerCallbacks {
    void onRequestResult(int requestCode);
    void onCancelled();
    BaseFragment getFragment();
}
