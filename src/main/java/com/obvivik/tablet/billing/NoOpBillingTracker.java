/*
 * Supplies a BillingTracker whose every callback ignores its arguments, so billing code that needs
 * a tracker can run without recording anything. Because it is a singleton, one shared instance can
 * be passed wherever a tracker is expected, such as to LicenseFetcher and LicenseChooser.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.License;
import com.avast.android.sdk.billing.tracking.BillingTracker;
import com.avast.android.sdk.billing.tracking.BillingTracker.AldOperation;
import com.avast.android.sdk.billing.tracking.BillingTracker.LqsOperation;
import com.avast.android.sdk.billing.tracking.BillingTracker.StoreProviderOperation;

import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Every override below is empty. Calls for store lookups and for LQS and ALD operations return at
 * once with no side effects, and no success or failure data is kept.
 */
@Singleton
public class NoOpBillingTracker implements BillingTracker {

    @Override
    public void onStoreFindLicenseSucceeded(String expectedStoreName, String appSku, String originSku, License result) {
    }

    @Override
    public void onStoreFindLicenseFailed(String expectedStoreName, String appSku, String originSku, BillingException e) {
    }

    @Override
    public void onStoreProviderCallSucceeded(StoreProviderOperation operation, Map<String, String> attributes) {
    }

    @Override
    public void onLqsCallFailed(LqsOperation operation, List<String> licenseIds, String errorCode) {
    }

    @Override
    public void onLqsCallSucceeded(LqsOperation operation, List<String> licenseIds, boolean cacheOnly) {
    }

    @Override
    public void onAldCallFailed(AldOperation operation, String appSku, String flowId, String responseError) {
    }

    @Override
    public void onAldCallSucceeded(AldOperation operation, String appSku, String flowId) {
    }
}
