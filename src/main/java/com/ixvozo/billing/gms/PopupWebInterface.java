/*
 * Exposes closePopup to JavaScript in the dialog's page, and it dismisses the dialog only while
 * the fragment is still added.
 */
package com.ixvozo.billing.gms;

import android.webkit.JavascriptInterface;

public class PopupWebInterface {
    private GmsWebViewDialogFragment dialog;
    
    public PopupWebInterface(GmsWebViewDialogFragment dialog) {
        this.dialog = dialog;
    }
    
    @JavascriptInterface
    public void closePopup() {
        if(dialog != null && dialog.isAdded())
        {
            dialog.dismissAllowingStateLoss();
        }
    }
}
