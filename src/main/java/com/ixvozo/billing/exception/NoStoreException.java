package com.ixvozo.billing.exception;

/**
 * Thrown when a billing store is unavailable.
 */
public class NoStoreException extends BillingException {
	
	public NoStoreException(String msg) {
		super(msg, "no_store");
	}

}
