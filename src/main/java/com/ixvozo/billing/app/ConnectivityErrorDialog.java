/*
 * Asks the user to check connectivity, with a single OK button. newInstance stores the widget flag
 * in the arguments, onStart copies it into finishOnDismiss, and onDismiss then finishes the host
 * activity when the flag is set.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixvozo.billing.R;
import com.ixvozo.toolkit.logger.Logger;
import com.ixvozo.ui.general.customviews.SimpleDialogFragment;

public class ConnectivityErrorDialog extends SimpleDialogFragment {

	private boolean finishOnDismiss;

	public static ConnectivityErrorDialog newInstance(boolean fromWidget) {
		ConnectivityErrorDialog dialog = new ConnectivityErrorDialog();
		Bundle args = new Bundle();
		args.putBoolean("fromWidgetExtra", fromWidget);
		dialog.setArguments(args);
		return dialog;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Bundle args = getArguments();
		// Without the key, finishOnDismiss stays false and the activity stays open.
		if (args.containsKey("fromWidgetExtra")) {
			finishOnDismiss = args.getBoolean("fromWidgetExtra");
		} else {
			Logger.logError("Must provide fromWhere string, using the 'newInstance' method");
			return;
		}
	}

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // The fragment may already be detached, so the activity is checked for null first.
        if (activity != null && finishOnDismiss) {
        	activity.finish();
        }
    }

    @Override
    protected String getMessage(Context context) {
        return context.getString(R.string.billing_check_connectivity);
    }

    @Override
    protected String getPositiveText(Context context) {
        return context.getString(R.string.ok);
    }

}
