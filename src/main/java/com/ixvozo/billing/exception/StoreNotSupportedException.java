/*
 * Billing failure for an unsupported store, coded store_not_supported.
 */
package com.ixvozo.billing.exception;

public class StoreNotSupportedException extends BillingException {
	
	public StoreNotSupportedException(String msg) {
		super(msg, "store_not_supported");
	}

}
