package com.ixvozo.billing.integration;

/**
 * How a purchase flow ended, as the billing screens report it to their listener.
 */
public final class BillingResult {

    private BillingResult() {
    }

    public enum PurchaseResult {
        /** The user left the purchase flow. */
        CANCELLED,
        /** The screen closed without a purchase and without a known reason. */
        UNKNOWN_FAILURE
    }
}
