/*
 * Derives key material with HMAC in two steps. extract keys the Mac with a salt and computes the
 * MAC of the input keying material. expand keys the Mac with that result and chains HMAC blocks
 * until there are enough bytes. Both steps re-init the single Mac passed to the constructor, so
 * each call replaces any key set before, and concurrent calls on one instance share that Mac's
 * state.
 */
package com.avast.crypto;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HKDF implementation.
 */
public class Hkdf {

	private final Mac mac;

	public Hkdf(Mac hmac) {
		if (hmac == null) {
			throw new NullPointerException("hmac");
		}

		this.mac = hmac;
	}

	private Key toKey(byte[] key) {
		
		if(key.length == 0) {
			// An empty key is replaced by a mac-length array, e.g. 20 bytes for HMAC-SHA1, because
			// SecretKeySpec rejects a zero-length key.
			key = new byte[mac.getMacLength()];
		}
		
		return new SecretKeySpec(key, mac.getAlgorithm());
	}

	private static byte[] hmacOf(byte[] message, Mac hmac) {
		hmac.update(message);

		byte[] messageHmac = hmac.doFinal();
		hmac.reset(); // make sure it is zerores
		return messageHmac;
	}

	private Mac initMacWithKey(byte[] anyKey) throws NoSuchAlgorithmException, InvalidKeyException {
		mac.init(toKey(anyKey));
		return mac;
	}

	private static byte[] hexToBytes(String paddedHex) {
		// Odd-length hex gets a leading zero so the digits pair into bytes: 256 gives "100", which
		// becomes "0100" and then {0x01, 0x00}.
		if (paddedHex.length() % 2 == 1) {
			paddedHex = "0" + paddedHex;
		}

		byte[] result = new byte[paddedHex.length() / 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = (byte) Integer.parseInt(paddedHex.substring(i * 2, i * 2 + 2), 16);
		}

		return result;
	}

	private static byte[] concat(byte[] bytes1, byte[]... bytes) {
		int length = bytes1.length + 0;
		for (byte[] bs : bytes) {
			length += bs.length;
		}

		byte[] result = new byte[length];
		int offset = bytes1.length;
		System.arraycopy(bytes1, 0, result, 0, offset);
		for (byte[] bs : bytes) {
			System.arraycopy(bs, 0, result, offset, bs.length);
			offset += bs.length;
		}
		return result;
	}

	public byte[] extract(byte[] salt, byte[] ikm) throws NoSuchAlgorithmException, InvalidKeyException {
		Mac hmac = initMacWithKey(salt);
		return hmacOf(ikm, hmac);
	}

	// HKDF-Expand(PRK, info, L) => OKM
	public byte[] expand(byte[] prk, byte[] info, int keylen) throws NoSuchAlgorithmException, InvalidKeyException {

		Mac hmac = initMacWithKey(prk);

		byte[] okm = new byte[0];
		byte[] tmp = new byte[0];

		// let N = ceil(L/HashLen)
		int N = (int) Math.ceil((double) keylen / hmac.getMacLength());

		// T = T(1) | T(2) | T(3) | ... | T(N)
		// T(i) = HMAC-Hash(PRK, T(i-1) | info | i)
		for (int i = 0, n = N; i < n; i++) {
			// hmac-input = T(i-1) || info || i
			byte[] input = concat(tmp, info, hexToBytes(Integer.toHexString(i + 1)));
			tmp = hmacOf(input, hmac);

			// OKM = T(1) || T(2) || T(3) || ... || T(N)
			okm = concat(okm, tmp);
		}

		// The okm may be longer than requested, e.g. three 20-byte blocks give 60 bytes, which are
		// cut down to the requested 50.
		byte[] result = new byte[keylen];
		System.arraycopy(okm, 0, result, 0, keylen);
		return result;
	}
}
