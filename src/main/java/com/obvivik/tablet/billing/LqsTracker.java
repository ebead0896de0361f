/*
 * Reports the result of LQS license calls to the context's BillingTracker and passes along all of
 * the context's keys.
 */
package com.obvivik.tablet.billing;

import com.obvivik.tablet.billing.LicensingMessages.LicensingInfo;
import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LqsTracker {

    @Inject
    LqsTracker() {
    }

    public void trackLicenseResponse(LqsTrackingContext trackingContext, LicensingInfo info) {
        // hasLicense is true only when a subscription is present and holds at least one license; a
        // subscription with zero licenses reports false.
        boolean hasLicense = info.hasLicensingSubscription() && info.getLicensingSubscription().getLicensesCount() > 0;
        trackingContext.getTracker().onLqsCallSucceeded(BillingTracker.LqsOperation.LICENSE, trackingContext.getKeys(), hasLicense);
    }

    public void trackLicenseFailure(LqsTrackingContext trackingContext, BackendException be) {
        trackingContext.getTracker().onLqsCallFailed(BillingTracker.LqsOperation.LICENSE, trackingContext.getKeys(), be.getMessage());
    }
}
