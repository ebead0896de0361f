/*
 * The licence helper of paid builds (LicenseCheckHelperModule picks it when BuildFlavor says the
 * build is paid). Its answers come from billing exactly as LicenseHelper's do: a paid build has no
 * other source of its licence, so nothing here grants one.
 */
package com.avast.android.mobilesecurity.subscription;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;

import dagger.Lazy;

import javax.inject.Inject;

public class TrialLicenseHelper extends LicenseHelper {

    @Inject
    public TrialLicenseHelper(BillingScreenApi billingManager,
                              EventBus eventBus,
                              Lazy<AppSettings> licenseStore) {
        super(billingManager, eventBus, licenseStore);
    }
}
