package com.avast.android.sdk.billing.interfaces.store;

/**
 * Asks a store what the user owns, with the SKU details or without them.
 */
public class PurchaseInfoRequest {

    private final boolean queryDetails;

    public PurchaseInfoRequest(boolean queryDetails) {
        this.queryDetails = queryDetails;
    }

    public boolean isQueryDetails() {
        return queryDetails;
    }
}
