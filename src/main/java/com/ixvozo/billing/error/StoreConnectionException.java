/*
 * Billing exception that always carries the error code "store_connection_error".
 */
package com.ixvozo.billing.error;

public class StoreConnectionException extends BillingException {
    public StoreConnectionException(String message) {
        super(message, "store_connection_error");
    }
}
