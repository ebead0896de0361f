/*
 * Billing exception whose error code must be supplied by the caller.
 */
package com.ixvozo.billing.error;

public class CodedBillingException extends BillingException {
	public CodedBillingException (String message, String errorCode) {
		super (message, errorCode);
	}
}
