/*
 * Billing exception that always carries the fixed error code "no_store".
 */
package com.ixvozo.billing.error;

public class NoStoreException extends BillingException {
	public NoStoreException (String message) {
		super(message, "no_store");
	}
}
