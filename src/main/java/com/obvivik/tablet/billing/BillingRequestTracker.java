package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

/**
 * What one backend call is reported with: the caller's tracker, the wallet key the call was made
 * with and the id of the licence held at the time.
 */
public class BillingRequestTracker {

    private final BillingTracker tracker;
    private final String walletKey;
    private final String licenseId;

    public BillingRequestTracker(BillingTracker tracker, String walletKey, License license) {
        this.tracker = tracker;
        this.walletKey = walletKey;
        this.licenseId = license != null ? license.getLicenseId() : null;
    }

    public BillingTracker getTracker() {
        return tracker;
    }

    public String getKey() {
        return walletKey;
    }

    public String getToken() {
        return licenseId;
    }
}
