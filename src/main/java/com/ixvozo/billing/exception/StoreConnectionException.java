/*
 * Billing failure for store connection problems, coded store_connection_error.
 */
package com.ixvozo.billing.exception;

public class StoreConnectionException extends BillingException {
	
	public StoreConnectionException(String msg) {
		super(msg, "store_connection_error");
	}
	
}
