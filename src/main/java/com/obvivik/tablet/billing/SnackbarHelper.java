/*
 * Shows a long-duration snackbar with its text centred horizontally, reusing a single Snackbar
 * instance across calls.
 */
package com.obvivik.tablet.billing;

import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obvivik.tablet.R;

public class SnackbarHelper {
    private Snackbar snackbar;


    public void show(View view, String message) {
        // The snackbar is made on the view passed in the first call; later calls only replace the
        // text and ignore their view argument.
        if (snackbar == null) {
            snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        } else {
            snackbar.setText(message);
        }
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // Text alignment needs API 17, so older versions centre the text through gravity instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        snackbar.show();
    }

    public void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }
}
