/*
 * Checked billing failure that carries a string error code; both constructors without an explicit
 * code set it to billing_error.
 */
package com.ixvozo.billing.exception;

public class BillingException extends Exception {

    private String code;

	public BillingException(String msg, String code) {
		super(msg);
        this.code = code;
	}

	public BillingException(String msg) {
		super(msg);
        this.code = "billing_error";
	}

	public BillingException(Throwable tr) {
		super(tr);
        this.code = "billing_error";
	}

}
