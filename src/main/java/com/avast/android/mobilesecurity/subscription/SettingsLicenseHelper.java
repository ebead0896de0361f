/*
 * LicenseHelper variant in which a license type stored in LicenseSettings overrides billing: 2, 1
 * or 0 force licensed, trial or expired, and -1 defers to the base class. While an override is
 * set, onUiReady is skipped entirely, so no order-id fetch or LicenseChangedEvent happens.
 */
package com.avast.android.mobilesecurity.subscription;

import com.obvivik.tablet.billing.AppSettings;
import com.obvivik.tablet.billing.EventBus;
import com.avast.android.mobilesecurity.billing.BillingScreenApi;
import com.avast.android.mobilesecurity.settings.LicenseSettings;

import dagger.Lazy;

import javax.inject.Inject;

public class SettingsLicenseHelper extends LicenseHelper {

    private final LicenseSettings settings;

    @Inject
    public SettingsLicenseHelper(LicenseSettings settings,
                                 BillingScreenApi billingManager,
                                 EventBus eventBus, Lazy<AppSettings> licenseStore) {
        super(billingManager, eventBus, licenseStore);
        this.settings = settings;
    }

    @Override
    public boolean isLicensed() {
        // The override is OR-ed with billing, so setting 1 or 0 does not hide a real billing
        // license.
        return isLicenseType(2) || super.isLicensed();
    }

    @Override
    public boolean isInTrial() {
        return isLicenseType(1) || super.isInTrial();
    }

    @Override
    public boolean isExpired() {
        return isLicenseType(0) || super.isExpired();
    }

    @Override
    public boolean hasAccess() {
        // The base version reads the menu's isLicensed directly and would bypass the override;
        // this one goes through the overridden methods, so a forced 1 or 2 grants access.
        return isLicensed() || isInTrial();
    }

    @Override
    public int getTrialDaysLeft() {

        // Type 1 returns the stored trial day count and -1 defers to the base class; any other
        // type, such as 0 or 2, reports 0 days.
        if (settings.getLicenseType() == 1) {
            return settings.getStoredTrialDays();
        } else if (settings.getLicenseType() == -1) {
            // Not set license type. Use base class.
            return super.getTrialDaysLeft();
        }

        return 0;
    }

    @Override
    public boolean isTrialAvailable() {
        // A trial is never offered while an override is set.
        return settings.getLicenseType() == -1 && super.isTrialAvailable();
    }

    @Override
    public int getLicensePriority() {
        return 100;
    }

    @Override
    public void onUiReady() {
        if (settings.getLicenseType() != -1) {
            // Licence type set in settings. Do not change it.
            return;
        }
        super.onUiReady();
    }

    // -1 means no licence type is set in settings
    private boolean isLicenseType(int type) {
        int licenseType = settings.getLicenseType();
        return (licenseType != -1) && (licenseType == type);
    }
}
