/*
 * Launches billing through AvgBillingActivity and records where each purchase flow started. Both
 * overridden hooks first log a "purchase_origin" event, using the came-from category and a fixed
 * source label, and then defer to the superclass. "web_playstore" is logged for marketing and
 * "in_app_billing" for the activity launch.
 */
package com.ixvozo.billing.app;

import android.content.Context;

import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingLauncher;
import com.ixvozo.toolkit.logging.Logger;

public class AvgBillingConfig extends BillingLauncher {

	public AvgBillingConfig(Context context, String fromWhere) {
		// Without explicit options, direct billing is off and no test group is set.
		super(context, fromWhere, AvgBillingActivity.class, false, null);
	}

	public AvgBillingConfig(Context context, String fromWhere, boolean directBilling, String testGroup) {
		super(context, fromWhere, AvgBillingActivity.class, directBilling, testGroup);
	}

	private void trackSource (String source) {
		String category = getCameFrom();
		trackPurchase(category, source);
	}

	@Override
	protected void trackMarketing () {
		trackSource ("web_playstore");
		super.trackMarketing();
	}

	@Override
	protected void startBillingActivity (BillingConfiguration configuration) {
		Logger.traceCall();

		trackSource("in_app_billing");
		super.startBillingActivity (configuration);
	}

	public void trackPurchase(String category, String source) {
		Logger.traceCall();

		AvgBillingActivity.trackLabeledEvent(getContext(), getTestGroup(), "purchase_origin", category, source, 0);
	}
}
