/*
 * Hands out one HMAC-SHA1 and one HMAC-SHA256 Mac per thread. Each is created on that thread's
 * first request and the same instance is returned afterwards, so callers within one thread share
 * its key state. A missing algorithm surfaces as a RuntimeException thrown from the getter.
 */
package com.avast.crypto;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;

public class HmacProvider {
	private static final ThreadLocal<Mac> sha1Holder = new ThreadLocal<Mac>() {
		@Override
		protected Mac initialValue() {
			return create();
		}

		protected Mac create() {
			try {
				return Mac.getInstance("HmacSHA1");
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException("Cannot create HMAC instance", e);
			}
		}
	};

	private static final ThreadLocal<Mac> sha256Holder = new ThreadLocal<Mac>() {
		@Override
		protected Mac initialValue() {
			return create();
		}

		protected Mac create() {
			try {
				return Mac.getInstance("HmacSHA256");
			} catch (NoSuchAlgorithmException e) {
				throw new RuntimeException("Cannot create HMAC instance", e);
			}
		}
	};

	public static Mac getSha1Mac() {
		return sha1Holder.get();
	}

	public static Mac getSha256Mac() {
		return sha256Holder.get();
	}
}
