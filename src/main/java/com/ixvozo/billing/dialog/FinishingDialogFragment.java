/*
 * Dialog fragment that finishes its hosting activity on dismissal when its arguments mark it as
 * launched from the widget; WidgetDialogFragment.newInstance supplies that flag.
 */
package com.ixvozo.billing.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.ixvozo.toolkit.log2.Logger;

/** Dialog fragment that finishes its activity when dismissed,
 * if it was started from the widget.
 */
public class FinishingDialogFragment extends DialogFragment {
    private boolean finishOnDismiss;

    @Override
    public void onStart() {
        super.onStart();
        final Bundle args = getArguments();
        // The flag is read in onStart, so the arguments must be set before the fragment starts.
        // Without the key, finishOnDismiss stays false.
        if (args.containsKey("fromWidgetExtra")) {
            finishOnDismiss = args.getBoolean("fromWidgetExtra");
        } else {
            Logger.error("Must provide fromWhere string, using the 'newInstance' method");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        final Activity act = getActivity();
        // The activity may already be detached when the dialog is dismissed, which is why the null
        // check comes first.
        if (act != null && finishOnDismiss) {
            act.finish();
        }
    }
}
