/*
 * Coded billing failure for cache problems, always carrying cache_error as its code.
 */
package com.ixvozo.billing.exception.coded;

import com.ixvozo.billing.exception.CodedBillingException;

public class CacheException extends CodedBillingException {

	public CacheException(String msg) {
		super(msg, "cache_error");
	}
}
