/*
 * Forwards the outcome of each BackendCommunicator call to the BillingTracker held by the caller's
 * BillingRequestTracker. Each operation has a success method and a failure method. The success
 * method passes the operation constant with the context's key and token; the failure method also
 * passes the BackendException message. Every event goes through onAldCallSucceeded or
 * onAldCallFailed, including operations that BackendCommunicator sends to VanheimApi. The class
 * holds no state, and its package-private constructor limits creation to this package, for example
 * through AldTrackerFactory.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.internal.server.exception.BackendException;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AldTracker {

    @Inject
    AldTracker() {
    }

    /**
     * Called by discoverLicense2 only after the reply has arrived.
     */
    public void trackDiscoverLicense(BillingRequestTracker trackingContext) {
        trackingContext.getTracker().onAldCallSucceeded(BillingTracker.AldOperation.DISCOVER_LICENSE, trackingContext.getKey(), trackingContext.getToken());
    }

    /**
     * Receives the same mapped exception that discoverLicense2 then throws.
     */
    public void trackDiscoverLicenseFailure(BillingRequestTracker trackingContext, BackendException be) {
        trackingContext.getTracker().onAldCallFailed(BillingTracker.AldOperation.DISCOVER_LICENSE, trackingContext.getKey(), trackingContext.getToken(), be.getMessage());
    }

    /**
     * This pair is used by useLegacy2 for voucher redemption.
     */
    public void trackUseLegacy(BillingRequestTracker trackingContext) {
        trackingContext.getTracker().onAldCallSucceeded(BillingTracker.AldOperation.USE_LEGACY, trackingContext.getKey(), trackingContext.getToken());
    }

    public void trackUseLegacyFailure(BillingRequestTracker trackingContext, BackendException be) {
        trackingContext.getTracker().onAldCallFailed(BillingTracker.AldOperation.USE_LEGACY, trackingContext.getKey(), trackingContext.getToken(), be.getMessage());
    }

    /**
     * This pair is used by switchToFree2.
     */
    public void trackSwitchToFree(BillingRequestTracker trackingContext) {
        trackingContext.getTracker().onAldCallSucceeded(BillingTracker.AldOperation.SWITCH_TO_FREE, trackingContext.getKey(), trackingContext.getToken());
    }

    public void trackSwitchToFreeFailure(BillingRequestTracker trackingContext, BackendException be) {
        trackingContext.getTracker().onAldCallFailed(BillingTracker.AldOperation.SWITCH_TO_FREE, trackingContext.getKey(), trackingContext.getToken(), be.getMessage());
    }

    /**
     * Used by getOffers2, even though offers come from VanheimApi; the event is still reported as
     * an ALD call.
     */
    public void trackGetOffers(BillingRequestTracker trackingContext) {
        trackingContext.getTracker().onAldCallSucceeded(BillingTracker.AldOperation.GET_OFFERS, trackingContext.getKey(), trackingContext.getToken());
    }

    public void trackGetOffersFailure(BillingRequestTracker trackingContext, BackendException be) {
        trackingContext.getTracker().onAldCallFailed(BillingTracker.AldOperation.GET_OFFERS, trackingContext.getKey(), trackingContext.getToken(), be.getMessage());
    }

    /**
     * Used by reportInAppPurchase2. A storeCode that is rejected before the network call produces
     * neither event.
     */
    public void trackReportPurchase(BillingRequestTracker trackingContext) {
        trackingContext.getTracker().onAldCallSucceeded(BillingTracker.AldOperation.REPORT_PURCHASE, trackingContext.getKey(), trackingContext.getToken());
    }

    public void trackReportPurchaseFailure(BillingRequestTracker trackingContext, BackendException be) {
        trackingContext.getTracker().onAldCallFailed(BillingTracker.AldOperation.REPORT_PURCHASE, trackingContext.getKey(), trackingContext.getToken(), be.getMessage());
    }

    /**
     * This pair is used by restoreInAppPurchase2.
     */
    public void trackRestorePurchase(BillingRequestTracker trackingContext) {
        trackingContext.getTracker().onAldCallSucceeded(BillingTracker.AldOperation.RESTORE_PURCHASE, trackingContext.getKey(), trackingContext.getToken());
    }

    public void trackRestorePurchaseFailure(BillingRequestTracker trackingContext, BackendException be) {
        trackingContext.getTracker().onAldCallFailed(BillingTracker.AldOperation.RESTORE_PURCHASE, trackingContext.getKey(), trackingContext.getToken(), be.getMessage());
    }

    /**
     * Used by licenseInfo2, which is also a VanheimApi call.
     */
    public void trackLicenseInfo(BillingRequestTracker trackingContext) {
        trackingContext.getTracker().onAldCallSucceeded(BillingTracker.AldOperation.LICENSE_INFO, trackingContext.getKey(), trackingContext.getToken());
    }

    public void trackLicenseInfoFailure(BillingRequestTracker trackingContext, BackendException be) {
        trackingContext.getTracker().onAldCallFailed(BillingTracker.AldOperation.LICENSE_INFO, trackingContext.getKey(), trackingContext.getToken(), be.getMessage());
    }

    /**
     * Used by activateCode2. connectLicense2 has no tracking pair.
     */
    public void trackActivateCode(BillingRequestTracker trackingContext) {
        trackingContext.getTracker().onAldCallSucceeded(BillingTracker.AldOperation.ACTIVATE_CODE, trackingContext.getKey(), trackingContext.getToken());
    }

    public void trackActivateCodeFailure(BillingRequestTracker trackingContext, BackendException be) {
        trackingContext.getTracker().onAldCallFailed(BillingTracker.AldOperation.ACTIVATE_CODE, trackingContext.getKey(), trackingContext.getToken(), be.getMessage());
    }
}
