package com.ixvozo.billing.integration;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.ixvozo.billing.BillingBaseActivity;
import com.ixvozo.toolkit.marketing.MarketingLauncher;

/**
 * One upgrade, started from a screen (fromWhere) once the billing configuration is loaded: with a
 * configuration that is activated or direct billing, the in-app billing screen; otherwise the
 * store page. Subclasses hook the two ways (to track the purchase origin).
 */
public class UpgradeFlow {

    private final Context context;
    private final String fromWhere;
    private final Class<? extends BillingBaseActivity> billingActivity;
    private FragmentActivity activity;

    public UpgradeFlow(Context context, String fromWhere, Class<? extends BillingBaseActivity> billingActivity) {
        this.context = context;
        this.fromWhere = fromWhere;
        this.billingActivity = billingActivity;
    }

    /** The screen the billing activity is started from (for its result); may stay unset. */
    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void start(BillingConfiguration configuration) {
        if (configuration == null || !(configuration.getActivated() || configuration.getDirectBilling())) {
            launchWebPlayStore();
        } else {
            launchInAppBilling(configuration);
        }
    }

    protected void launchWebPlayStore() {
        MarketingLauncher.show(context);
    }

    protected void launchInAppBilling(BillingConfiguration configuration) {
        Context from = activity != null ? activity : context;
        new BillingLauncher(from, fromWhere, billingActivity, configuration.getDirectBilling(), null)
                .startBilling(configuration);
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public Context getContext() {
        return context;
    }
}
