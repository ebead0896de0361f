/*
 * Shows a non-cancelable progress dialog while the billing configuration loads, then either starts
 * the upgrade flow with that configuration or shows a connectivity error. A result that arrives
 * while the fragment has no activity is held in configuration and pendingDelivery and replayed
 * from onStart after the arguments set by newInstance are read.
 */
package com.ixvozo.billing.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.toolkit.logger.Logger;
import com.ixvozo.ui.general.components.ProgressDialogFragment;

public class BillingWaitingDialog extends ProgressDialogFragment implements BillingConfigurationCallback {
	
	private String fromWhere;
	private boolean fromWidget;
	private BillingConfiguration configuration = null;
	private boolean pendingDelivery = false;
	
	public static BillingWaitingDialog newInstance(String fromWhere, boolean fromWidget) {
		BillingWaitingDialog dialog = new BillingWaitingDialog();
		Bundle args = new Bundle();
		args.putString("fromWhereExtra", fromWhere);
		args.putBoolean("fromWidgetExtra", fromWidget);
		dialog.setArguments(args);
		return dialog;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Bundle args = getArguments();
		// Arguments are copied only while fromWhere is empty; once it is set, each later start
		// takes the else branch, which logs and does not replay a pending result.
		if (TextUtils.isEmpty(this.fromWhere) && args.containsKey("fromWhereExtra")) {
			fromWhere = args.getString("fromWhereExtra");
			fromWidget = args.getBoolean("fromWidgetExtra");
			if (pendingDelivery) {
				finishWithResult();
			}
		} else {
			Logger.logError("Must provide fromWhere string, using the 'newInstance' method");
			return;
		}
	}

	/**
	 * A null configuration means loading failed, so the error dialog is shown instead; on the
	 * widget path the host activity is finished once the flow has started.
	 */
	private void finishWithResult() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			if (configuration != null) {
				WebPlayStoreFlow flow = new WebPlayStoreFlow(activity.getApplicationContext(), fromWhere);
				flow.setActivity(getActivity());
				flow.start(configuration);
				if (fromWidget) {
					activity.finish();
				}
			} else {
				ConnectivityErrorDialog connectivityError = ConnectivityErrorDialog.newInstance(fromWidget);
				try {
					// show can throw once the activity has saved its state; the error is logged
					// and no error dialog appears.
					connectivityError.show(activity.getSupportFragmentManager(), null);
				} catch (Exception e) {
					Logger.logException(e);
				}
			}
			pendingDelivery = false;
			// Unlike a plain dismiss, this also works after the activity has saved its state.
			dismissAllowingStateLoss();
		} else {
			// onStart calls this again once the fragment is attached.
			pendingDelivery = true;
		}
	}

    @Override
    public void onConfigurationLoaded(BillingConfiguration configuration) {
    	this.configuration = configuration;
    	finishWithResult();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		if (getDialog() != null) {
			// the user cannot dismiss the waiting dialog
			getDialog().setCancelable(false);
			getDialog().setCanceledOnTouchOutside(false);
		}
		return view;
	}
	
}
