package com.avast.android.sdk.billing.exception;

/**
 * Thrown when a billing call could not reach the backend.
 */
public class BillingNetworkException extends BillingException {

    public BillingNetworkException(String message) {
        super(message);
    }

    @Override
    public Type getType() {
        return Type.NETWORK;
    }
}
