/*
 * Adds a map of PurchaseReceipt values keyed by string to the status and message; the map is kept
 * by reference, and same-package code can reassign the field.
 */
package com.avast.android.sdk.billing.interfaces.store;

import com.obvivik.tablet.billing.StoreStatus;
import com.obvivik.tablet.billing.PurchaseReceipt;

import java.util.Map;

public class StoreProductsResult extends StoreResult {

    Map<String, PurchaseReceipt> products;

    public StoreProductsResult(StoreStatus status, String message,
            Map<String, PurchaseReceipt> products) {
        super(status, message);
        this.products = products;
    }

    public Map<String, PurchaseReceipt> getProducts() {
        return products;
    }
}
