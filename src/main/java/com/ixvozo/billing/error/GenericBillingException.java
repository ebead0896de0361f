/*
 * Billing exception built from a message and an error code, which are both passed to its parent.
 */
package com.ixvozo.billing.error;

public class GenericBillingException extends BillingException {

	public GenericBillingException(String message, String errorCode) {
		super(message, errorCode);
	}

}
