package com.avast.android.sdk.billing.tracking;

import com.avast.android.sdk.billing.exception.BillingException;
import com.avast.android.sdk.billing.model.License;

import java.util.List;
import java.util.Map;

/**
 * Receives the outcome of each backend and store call the billing SDK makes, so the app can
 * report them.
 */
public interface BillingTracker {

    /**
     * Calls to the licence discovery backend.
     */
    enum AldOperation {
        DISCOVER_LICENSE,
        USE_LEGACY,
        SWITCH_TO_FREE,
        GET_OFFERS,
        REPORT_PURCHASE,
        RESTORE_PURCHASE,
        LICENSE_INFO,
        ACTIVATE_CODE
    }

    /**
     * Calls to the licence query backend.
     */
    enum LqsOperation {
        LICENSE
    }

    /**
     * Calls to a store provider.
     */
    enum StoreProviderOperation {
        PURCHASE
    }

    void onStoreFindLicenseSucceeded(String expectedStoreName, String appSku, String originSku, License result);

    void onStoreFindLicenseFailed(String expectedStoreName, String appSku, String originSku, BillingException e);

    void onStoreProviderCallSucceeded(StoreProviderOperation operation, Map<String, String> attributes);

    void onLqsCallFailed(LqsOperation operation, List<String> licenseIds, String errorCode);

    void onLqsCallSucceeded(LqsOperation operation, List<String> licenseIds, boolean cacheOnly);

    void onAldCallFailed(AldOperation operation, String appSku, String flowId, String responseError);

    void onAldCallSucceeded(AldOperation operation, String appSku, String flowId);
}
