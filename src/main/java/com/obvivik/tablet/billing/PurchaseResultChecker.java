/*
 * Turns a store purchase result into either a normal return, when its status is SUCCESS, or a
 * BillingPurchaseException whose error code mirrors the failing status.
 */
package com.obvivik.tablet.billing;

import com.avast.android.sdk.billing.exception.BillingPurchaseException;

import com.avast.android.sdk.billing.interfaces.store.StoreResult;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Class designed for checking a store result with the status of purchase.
 *
 */
@Singleton
public class PurchaseResultChecker {
    @Inject
    PurchaseResultChecker() {
    }

    void checkPurchaseResult(StoreResult result) throws BillingPurchaseException {
        //  Result was successful:
        if (result.getStatus() == StoreStatus.SUCCESS)
            return;

            //  Result was unsuccessful:
            String rawMessage = result.getMessage();
            // Each known failure status maps to its own error code; for example, USER_CANCELLED
            // becomes CANCELLED. Any other status becomes UNKNOWN_PURCHASE_ERROR, and the text
            // from b() is kept as the message.
            switch (result.getStatus()) {

                case USER_CANCELLED:
                    throw new BillingPurchaseException(BillingPurchaseException.ErrorCode.CANCELLED, rawMessage);

                case ITEM_NOT_AVAILABLE:
                    throw new BillingPurchaseException(BillingPurchaseException.ErrorCode.ITEM_NOT_AVAILABLE, rawMessage);

                case ITEM_ALREADY_OWNED:
                    throw new BillingPurchaseException(BillingPurchaseException.ErrorCode.ITEM_ALREADY_OWNED, rawMessage);

                default:
                    throw new BillingPurchaseException(BillingPurchaseException.ErrorCode.UNKNOWN_PURCHASE_ERROR, rawMessage);
        }
    }
}
