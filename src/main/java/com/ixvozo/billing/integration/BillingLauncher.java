package com.ixvozo.billing.integration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.toolkit.log2.Logger;
import com.ixvozo.toolkit.marketing.MarketingLauncher;

public class BillingLauncher {
	private Context context;
	private String cameFrom;
	private Class<? extends BillingBaseActivity> activityClass;
	private boolean directBilling;
	private String testGroup;

	public BillingLauncher(Context context, String cameFrom, Class<? extends BillingBaseActivity> activityClass,
			boolean directBilling, String testGroup) {
		super();
		this.context = context;
		this.cameFrom = cameFrom;
		this.activityClass = activityClass;
		this.directBilling = directBilling;
		this.testGroup = testGroup;
	}

	/**
	 * Check the configuration and act accordingly. <br>
	 * In case that the configuration is missing, or neither activated nor
	 * direct billing, show marketing, otherwise start the billing activity.
	 */
	public void startBilling(BillingConfiguration billingConfiguration) {
		// Direct billing alone is enough to open the billing activity, even when the configuration
		// is not activated.
		if (billingConfiguration == null || !(billingConfiguration.getActivated() || billingConfiguration.getDirectBilling())) {
			showMarketing();
		} else {
			startBillingActivity(billingConfiguration);
		}
	}

	public String getBillingTag(){
		// The suffix comes from DirectBillingChecker on cameFrom, not from the directBilling
		// field. For example, "x" becomes "x_Direct" or "x_IAB".
		String fullTag = cameFrom + (new DirectBillingChecker().isDirectBilling(cameFrom) ? "_Direct" : "_IAB"); 
		return fullTag;
	}
	
	
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * Starts the billing activity to handle the in app purchase flow
	 * @param billingConfiguration
	 *            the configuration object holding the items list details
	 */
	protected void startBillingActivity(BillingConfiguration billingConfiguration) {
		Intent intent = new Intent(context, activityClass);
		// The configuration travels as a Parcelable, so it goes through writeToParcel and CREATOR.
		intent.putExtra("BILLING_CONFIGURATION", billingConfiguration);
		intent.putExtra("CAME_FROM", cameFrom);
		intent.putExtra("IS_DIRECT_BILLING", directBilling);
		intent.putExtra("TEST_GROUP_BILLING", testGroup);
		
		// Only an Activity can receive the result under request code 6457. Other contexts need
		// FLAG_ACTIVITY_NEW_TASK to start an activity, and they get no result.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, 6457);
		} else {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		Logger.info("Starting activity: " + activityClass.getName());
	}

	/**
	 * Show marketing instead of the billing activity
	 */
	protected void showMarketing() {
		MarketingLauncher.show(context);
	}

	public String getTestGroup() {
		return testGroup;
	}

}
