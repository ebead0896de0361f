/*
 * Passes a loaded configuration to the waiting dialog that showDialog created and showed, holding
 * the dialog only weakly so a result that arrives after the dialog is collected is dropped.
 * showDialog must run before the result arrives, otherwise onConfigurationLoaded finds no dialog.
 */
package com.ixvozo.billing.app;

import android.support.v4.app.FragmentManager;

import com.ixvozo.billing.integration.BillingConfiguration;

import java.lang.ref.WeakReference;

public class BillingWaitingHolder implements BillingConfigurationCallback {

	private WeakReference dialogRef = new WeakReference(null);
	private String fromWhere;
	private boolean fromWidget;

	public BillingWaitingHolder(String fromWhere, boolean fromWidget) {
		this.fromWhere = fromWhere;
		this.fromWidget = fromWidget;
	}

	public void showDialog(FragmentManager manager) {
		BillingWaitingDialog dialog = BillingWaitingDialog.newInstance(fromWhere, fromWidget);
		dialogRef = new WeakReference(dialog);
		dialog.show(manager, "BillingWaitingDialog");
	}

    @Override
    public void onConfigurationLoaded(BillingConfiguration configuration) {
    	if (dialogRef != null) {
    		BillingWaitingDialog dialog = (BillingWaitingDialog) dialogRef.get();
    		if (dialog != null) {
    			dialog.onConfigurationLoaded(configuration);
    		}
    	}
    }

}
