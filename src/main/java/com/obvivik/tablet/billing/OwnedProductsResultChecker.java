/*
 * Converts a store result whose status is not SUCCESS into a BillingOwnedProductsException, and
 * returns silently on SUCCESS.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingOwnedProductsException;

import com.avast.android.sdk.billing.interfaces.store.StoreResult;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class OwnedProductsResultChecker {
    @Inject
    OwnedProductsResultChecker() {
    }

    void checkResult(StoreResult result) throws BillingOwnedProductsException {
        StoreStatus status = result.getStatus();
        if (status != StoreStatus.SUCCESS) {
            String message = result.getMessage();
            // Every non-success status, the listed ones included, falls through to the same
            // UNKNOWN_OWNED_PRODUCTS_ERROR, with the message text as its message.
            switch (status) {
                case USER_CANCELLED:
                case ITEM_NOT_AVAILABLE:
                case ITEM_ALREADY_OWNED:
                default:
                    throw new BillingOwnedProductsException(BillingOwnedProductsException.ErrorCode.UNKNOWN_OWNED_PRODUCTS_ERROR, message);
            }
        }
    }
}
