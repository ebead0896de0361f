package com.obvivik.tablet.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.avast.android.sdk.billing.exception.BillingPurchaseException;
import com.avast.android.sdk.billing.interfaces.store.StoreProductResult;

import org.junit.Test;

/** A purchase the store did not complete is reported by its reason; only success passes. */
public class PurchaseResultCheckerTest {

    private final PurchaseResultChecker checker = new PurchaseResultChecker();

    @Test
    public void unpaidStoreAnswerEndsInCancelled() {
        assertCode(StoreStatus.USER_CANCELLED, BillingPurchaseException.ErrorCode.CANCELLED);
        assertCode(StoreStatus.ITEM_ALREADY_OWNED, BillingPurchaseException.ErrorCode.ITEM_ALREADY_OWNED);
        assertCode(StoreStatus.BILLING_NOT_AVAILABLE, BillingPurchaseException.ErrorCode.UNKNOWN_PURCHASE_ERROR);
    }

    @Test
    public void successPasses() throws Exception {
        checker.checkPurchaseResult(new StoreProductResult(StoreStatus.SUCCESS, null, null));
    }

    private void assertCode(StoreStatus status, BillingPurchaseException.ErrorCode expected) {
        try {
            checker.checkPurchaseResult(new StoreProductResult(status, "store says " + status, null));
            fail("no exception for " + status);
        } catch (BillingPurchaseException e) {
            assertEquals(expected, e.getErrorCode());
            assertEquals("store says " + status, e.getMessage());
        }
    }
}
