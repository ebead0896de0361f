/*
 * Dismissing the dialog this is attached to finishes AvgBillingActivity with RESULT_OK, however
 * the dialog was closed.
 */
package com.ixvozo.billing.app;

import android.app.Activity;
import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnDismissListener {

	final AvgBillingActivity activity;
	
	DismissFinishListener(AvgBillingActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onDismiss(DialogInterface dialog) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
    
}
