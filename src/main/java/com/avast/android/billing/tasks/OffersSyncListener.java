package com.avast.android.billing.tasks;

/**
 * Told whether the offers of a request were loaded from the store.
 */
public interface OffersSyncListener {

    void onOffersSynced(int requestId);

    void onOffersSyncFailed(String message, int requestId);
}
