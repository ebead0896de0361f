/*
 * Base checked exception for billing failures that carries a string error code.
 */
package com.ixvozo.billing.error;

/**
 * The general billing exception.
 */
public class BillingException extends Exception {
    private String errorCode;

    public BillingException(String message) {
        super(message);
        // The constructors that take no code argument default it to "billing_error".
        errorCode = "billing_error";
    }

    public BillingException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public BillingException(Throwable throwable) {
        super(throwable);
        errorCode = "billing_error";
    }
}
