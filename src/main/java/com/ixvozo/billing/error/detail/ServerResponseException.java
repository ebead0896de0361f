/*
 * Coded billing exception that always carries the error code "server_response_error".
 */
package com.ixvozo.billing.error.detail;

import com.ixvozo.billing.error.CodedBillingException;

public class ServerResponseException extends CodedBillingException {
	public ServerResponseException(String message) {
		super(message, "server_response_error");
	}
}
