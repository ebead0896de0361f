/*
 * Adds a map of PurchaseDetails values keyed by string to the status and message; the map is kept
 * by reference, and same-package code can reassign the field.
 */
package com.avast.android.sdk.billing.interfaces.store;

import com.obvivik.tablet.billing.StoreStatus;
import com.obvivik.tablet.billing.PurchaseDetails;

import java.util.Map;

public class StoreDetailsResult extends StoreResult {

    Map<String, PurchaseDetails> details;

    public StoreDetailsResult(StoreStatus status, String message, Map<String, PurchaseDetails> details) {
        super(status, message);
        this.details = details;
    }

    public Map<String, PurchaseDetails> getDetails() {
        return details;
    }
}
