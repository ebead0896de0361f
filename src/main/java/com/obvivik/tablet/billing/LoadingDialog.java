/*
 * Shows one spinner progress dialog with a message taken from a string resource, and hides it
 * again. The user can't cancel it. The dialog is created on first use and reused by every later
 * call.
 */
package com.obvivik.tablet.billing;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    private Context context;
    private ProgressDialog progressDialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void showMessage(int messageId) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        // A call made while the dialog is already showing is ignored, so the first message stays
        // until dismiss is called.
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(context.getText(messageId));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }
    }

    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
