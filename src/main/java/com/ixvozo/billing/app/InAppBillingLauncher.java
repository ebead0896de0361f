/*
 * BillingLauncher bound to AvgBillingActivity that records a purchase_origin analytics event
 * before each of the two inherited launch paths: "in_app_billing" before startBillingActivity and
 * "web_playstore" before showMarketing.
 */
package com.ixvozo.billing.app;

import android.content.Context;

import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingLauncher;
import com.ixvozo.toolkit.log2.Logger;

public class InAppBillingLauncher extends BillingLauncher {

    public InAppBillingLauncher(Context context,String activeTag,boolean isMultiSellingEnabled,String testGroup) {
        super(context,activeTag, AvgBillingActivity.class, isMultiSellingEnabled,testGroup);
    }

    @Override
    protected void startBillingActivity(BillingConfiguration configuration) {
        Logger.enter();
        // The event is logged before the super call, so it is already recorded if the inherited
        // launch then throws.
        launchWithOrigin("in_app_billing");
        super.startBillingActivity(configuration);
    }

    @Override
    protected void showMarketing() {
        launchWithOrigin("web_playstore");
        super.showMarketing();
    }

    private void launchWithOrigin(String origin) {
        launchBillingActivity(getBillingTag(), origin);
    }

    /**
     * Only tracks an event tagged with the test group, feature and origin, with a value of 0; it
     * starts no activity itself.
     */
    public void launchBillingActivity(String feature, String purchaseOrigin) {
        Logger.enter();

        Context context = getContext();

        AvgBillingActivity.trackSuffixedEvent(context, getTestGroup(),"purchase_origin",feature,purchaseOrigin,0);
    }

}
