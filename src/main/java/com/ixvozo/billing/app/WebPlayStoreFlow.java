/*
 * Upgrade flow that opens AvgBillingActivity and, before handing off to either purchase path,
 * tracks a purchase_origin event that names the path taken and the screen the flow started from.
 */
package com.ixvozo.billing.app;

import android.content.Context;

import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.UpgradeFlow;

public class WebPlayStoreFlow extends UpgradeFlow {

	public WebPlayStoreFlow(Context context, String sourceName) {
		super(context, sourceName, AvgBillingActivity.class);
	}
	
	/**
	 * Passes the starting screen first and the path name second, for example the screen and then
	 * "web_playstore".
	 */
	private void reportOrigin(String source) {
		reportPurchaseOrigin(getFromWhere(), source);
	}

	@Override
	protected void launchWebPlayStore() {
		reportOrigin("web_playstore");
		super.launchWebPlayStore();
	}

	@Override
	protected void launchInAppBilling(BillingConfiguration conf) {
		reportOrigin("in_app_billing");
		super.launchInAppBilling(conf);
	}

	public void reportPurchaseOrigin(String source, String from) {
		AvgBillingActivity.trackEvent(getContext(), "purchase_origin", source, from, 0);
	}
	
}
