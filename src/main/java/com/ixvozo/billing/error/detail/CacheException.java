/*
 * Coded billing exception that always carries the error code "cache_error".
 */
package com.ixvozo.billing.error.detail;

import com.ixvozo.billing.error.CodedBillingException;

public class CacheException extends CodedBillingException {
	public CacheException(String message) {
		super(message, "cache_error");
	};
}
