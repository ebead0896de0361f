/*
 * Selects the HMAC hash: V1 uses SHA-1 with 20-byte tags and V2 uses SHA-256 with 32-byte tags.
 * Each constant owns one signer built on itself, and createMac returns the calling thread's shared
 * Mac instance.
 */
package com.avast.crypto;

import javax.crypto.Mac;

public enum HmacVersion {
	/**
	 * HMac based on SHA1.
	 */
	V1 {
		private final HmacSigner signer = new HmacSigner(this);

		@Override
		public int getMacLength() {
			return 20;
		}

		@Override
		public Mac createMac() {
			return HmacProvider.getSha1Mac();
		}

		@Override
		public HmacSigner getSigner() {
			return signer;
		}
	},
	/**
	 * HMac based on SHA256.
	 */
	V2 {
		private final HmacSigner signer = new HmacSigner(this);

		@Override
		public int getMacLength() {
			return 32;
		}

		@Override
		public Mac createMac() {
			return HmacProvider.getSha256Mac();
		}

		@Override
		public HmacSigner getSigner() {
			return signer;
		}
	};

	public abstract int getMacLength();

	public abstract Mac createMac();

	public abstract HmacSigner getSigner();
}
