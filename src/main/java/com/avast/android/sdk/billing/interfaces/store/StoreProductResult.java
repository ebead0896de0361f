/*
 * Adds one PurchaseDetails to the status and message; the field is private with no setter, so its
 * reference is fixed at construction.
 */
package com.avast.android.sdk.billing.interfaces.store;

import com.obvivik.tablet.billing.StoreStatus;
import com.obvivik.tablet.billing.PurchaseDetails;

public class StoreProductResult extends StoreResult {

    private PurchaseDetails product;

    public StoreProductResult(StoreStatus status, String message,
            PurchaseDetails product) {
        super(status, message);
        this.product = product;
    }

    public PurchaseDetails getProduct() {
        return product;
    }
}
