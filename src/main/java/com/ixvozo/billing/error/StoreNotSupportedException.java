/*
 * Billing exception that always carries the error code "store_not_supported".
 */
package com.ixvozo.billing.error;

public class StoreNotSupportedException extends BillingException {
	public StoreNotSupportedException(String message) {
		super(message, "store_not_supported");
	}
}
