/*
 * The billing library's tracker for one flow (a purchase, a restore, a voucher or wallet-key
 * activation). The screen or provider that starts the flow takes a new one from the graph, gives it
 * the activity, the SKU and, when the screen has analytics, their session id, and hands it to the
 * task; the billing SDK then reports each store, ALD and LQS call to it. Every call is logged with
 * the flow's session id and SKU. The account id is the tracking id of the TrackingConfig the graph
 * binds.
 */
package com.obvivik.tablet.billing;

import android.app.Activity;

import com.avast.android.mobilesecurity.burger.BurgerEventSink;
import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class BillingTrackerImpl implements BillingTracker {

    private final BurgerEventSink burger;
    private final TrackingConfig trackingConfig;

    /**
     * A fresh id per tracker, so a flow started without analytics still has a session of its own;
     * setSessionId replaces it with the screen's.
     */
    private volatile String sessionId = BillingUtils.randomUuid();
    private volatile String sku;
    private volatile WeakReference<Activity> activity = new WeakReference<>(null);

    public BillingTrackerImpl(BurgerEventSink burger, TrackingConfig trackingConfig) {
        this.burger = burger;
        this.trackingConfig = trackingConfig;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Held weakly: a task outlives a screen that is recreated or closed.
     */
    public Activity getActivity() {
        return activity.get();
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public String getAccountId() {
        return trackingConfig == null ? null : trackingConfig.getTrackingId();
    }

    public BurgerEventSink getBurger() {
        return burger;
    }

    @Override
    public void onStoreFindLicenseSucceeded(String expectedStoreName, String appSku, String originSku, License result) {
        log("store find license succeeded: " + expectedStoreName + ", " + appSku + ", " + originSku);
    }

    @Override
    public void onStoreFindLicenseFailed(String expectedStoreName, String appSku, String originSku, BillingException e) {
        log("store find license failed: " + expectedStoreName + ", " + appSku + ", " + originSku + ": " + (e == null ? null : e.getMessage()));
    }

    @Override
    public void onStoreProviderCallSucceeded(StoreProviderOperation operation, Map<String, String> attributes) {
        log("store call succeeded: " + operation);
    }

    @Override
    public void onLqsCallFailed(LqsOperation operation, List<String> licenseIds, String errorCode) {
        log("LQS call failed: " + operation + " " + licenseIds + ": " + errorCode);
    }

    @Override
    public void onLqsCallSucceeded(LqsOperation operation, List<String> licenseIds, boolean cacheOnly) {
        log("LQS call succeeded: " + operation + " " + licenseIds + (cacheOnly ? " (cache)" : ""));
    }

    @Override
    public void onAldCallFailed(AldOperation operation, String appSku, String flowId, String responseError) {
        log("ALD call failed: " + operation + " " + appSku + " " + flowId + ": " + responseError);
    }

    @Override
    public void onAldCallSucceeded(AldOperation operation, String appSku, String flowId) {
        log("ALD call succeeded: " + operation + " " + appSku + " " + flowId);
    }

    private void log(String message) {
        AvastAvgBillingLog.log.log("[" + sessionId + (sku == null ? "" : ", " + sku) + "] " + message);
    }
}
