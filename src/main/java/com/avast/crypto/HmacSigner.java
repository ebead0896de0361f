package com.avast.crypto;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Thread safe HMAC signer.
 */
public class HmacSigner {

	private final HmacVersion spec;

	/**
	 * Created within the package; each HmacVersion holds one signer.
	 */
	HmacSigner(HmacVersion spec) {
		if (spec == null) {
			throw new NullPointerException("spec");
		}
		this.spec = spec;
	}

	protected Mac initMac(byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
		Mac mac = spec.createMac();
		// The key spec takes the Mac's own algorithm name, so the key matches HmacSHA1 or
		// HmacSHA256.
		mac.init(new SecretKeySpec(key, mac.getAlgorithm()));
		return mac;
	}

	/**
	 * Computes a counter based HMAC.
	 * 
	 * @param msg Message
	 * @param counter Counter
	 * @return HMAC of message
	 */
	public byte[] computeCounterHmac(byte[] msg, long counter) throws CryptoException {
		return HmacCounter.compute(msg, counter, spec.createMac());
	}

	/**
	 * Encodes the message with the key and appends its HMAC to the result.
	 * 
	 * @param address Message to be signed
	 * @param key Secret key
	 * @return Signed message
	 */
	public byte[] sign(final byte[] address, final byte[] key) throws InvalidPayloadException, InvalidKeyException, NoSuchAlgorithmException {
		// The null buffer only asks for the output length; the second call fills payload, leaving
		// getMacLength bytes free after it.
		int int32Length = PayloadCipher.encrypt(key, address, address.length, null);

		byte[] payload = new byte[int32Length + spec.getMacLength()];

		int offset = PayloadCipher.encrypt(key, address, address.length, payload);

		Mac mac = initMac(key);
		// The HMAC is computed over the input address, not over the encrypted bytes.
		mac.update(address, 0, address.length);
		
		byte[] hmac = mac.doFinal();
		assert hmac.length == spec.getMacLength() : "Invalid HMac length";

		System.arraycopy(hmac, 0, payload, offset, spec.getMacLength());
		// Trims to the bytes actually written: with V2, 10 encrypted bytes give a 42-byte result.
		return truncate(payload, offset + spec.getMacLength());
	}

	/**
	 * Verifies correctness of HMAC
	 * 
	 * @param payload Message for signature verification
	 * @param key Secret key
	 * @return Input message if signature verification was successful.
	 * @throws InvalidPayloadException If signature verification failed.
	 */
	public byte[] verify(final byte[] payload, final byte[] key) throws InvalidPayloadException, InvalidKeyException, NoSuchAlgorithmException {
		byte[] addr;
		// An empty payload yields an empty address and skips HMAC checking.
		if (payload.length == 0) {
			addr = new byte[] {};
		} else {
			// The last getMacLength bytes are the HMAC and everything before them is the
			// ciphertext.
			if (payload.length < spec.getMacLength()) {
				throw new InvalidPayloadException("Invalid payload length (" + payload.length + ")");
			}

			int addrLen = PayloadCipher.decrypt(key, payload, payload.length - spec.getMacLength(), null);
			if (addrLen < 0) {
				throw new InvalidPayloadException("Invalid buffer size (" + addrLen + ")");
			}
			byte[] intermediateBuffer = new byte[addrLen];
			// Same length-then-fill pattern as sign, trimmed to the count the second call returns.
			addr = truncate(intermediateBuffer, PayloadCipher.decrypt(key, payload, payload.length - spec.getMacLength(), intermediateBuffer));

			Mac mac = initMac(key);
			mac.update(addr, 0, addr.length);
			
			byte[] hmac = mac.doFinal();

			byte[] receivedHmac = copyRange(payload, payload.length - spec.getMacLength(), payload.length);
			if (!MessageDigest.isEqual(hmac, receivedHmac)) {
				throw new InvalidPayloadException("Computed HMac is not valid.");
			}
		}
		return addr;
	}

	/**
	 * Bytes past the end of array stay zero; from greater than to throws.
	 */
	public static byte[] copyRange(byte[] array, int from, int to) {
		int newLength = to - from;
		if (newLength < 0) {
			throw new IllegalArgumentException(from + " > " + to);
		}
		byte[] copy = new byte[newLength];
		System.arraycopy(array, from, copy, 0, Math.min(array.length - from, newLength));
		return copy;
	}

	private static byte[] truncate(byte[] array, int size) {
		assert size <= array.length : "Trimmed size is bigger that original array (length: " + array.length + ", needed: " + size
				+ ").";

		// Returns the same array when the size already matches.
		if (array.length != size) {
			byte[] newArray = new byte[size];
			System.arraycopy(array, 0, newArray, 0, newArray.length);
			array = newArray;
		}
		return array;
	}

	/**
	 * Same as sign: the message encrypted with the key, followed by its HMAC.
	 */
	public byte[] encrypt(final byte[] message, final byte[] key) throws InvalidPayloadException, InvalidKeyException, NoSuchAlgorithmException {
		return sign(message, key);
	}

	/**
	 * Same as verify: the message, once its HMAC has been checked.
	 */
	public byte[] decrypt(final byte[] payload, final byte[] key) throws InvalidPayloadException, InvalidKeyException, NoSuchAlgorithmException {
		return verify(payload, key);
	}
}
