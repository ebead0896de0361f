/*
 * Starts the billing SDK, first with the application and then with a config created from the given
 * parameters, and logs when it is done.
 */
package com.avast.android.billing;

import android.app.Application;

import com.obvivik.tablet.billing.BillingConfigFactory;
import com.obvivik.tablet.billing.BillingInitializer;
import com.obvivik.tablet.billing.AvastAvgBillingLog;
import com.obvivik.tablet.billing.BillingConfig;
import com.avast.android.sdk.billing.Billing;

public class BillingSdkInitializer implements BillingInitializer {

    @Override
    public void initialize(Application application, BillingConfig config, boolean testServers) {
        Billing.initApp(application);
        Billing.initSdk(BillingConfigFactory.createConfig(config));
        AvastAvgBillingLog.log.info("Initialized billing sdk.");
    }

}
