package com.avast.android.sdk.billing.exception;

/**
 * Base of every exception the billing SDK throws. Each subclass says through getType whether the
 * failure came from the network, the store provider or the API call itself.
 */
public abstract class BillingException extends Exception {

    /**
     * Where a billing failure came from.
     */
    public enum Type {
        NETWORK,
        STORE_PROVIDER,
        API_CALL
    }

    public BillingException(String message) {
        super(message);
    }

    public abstract Type getType();
}
