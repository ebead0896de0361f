/*
 * Coded billing failure for a bad server response, always carrying server_response_error as its
 * code.
 */
package com.ixvozo.billing.exception.coded;

import com.ixvozo.billing.exception.CodedBillingException;

public class ServerResponseException extends CodedBillingException {

	public ServerResponseException(String msg) {
		super(msg, "server_response_error");
	}
}
