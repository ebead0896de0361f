/*
 * BillingException variant whose constructor always requires an explicit error code.
 */
package com.ixvozo.billing.exception;

public class CodedBillingException extends BillingException {

	public CodedBillingException(String msg, String errorCode) {
		super(msg, errorCode);
	}

}
