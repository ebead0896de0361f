package com.avast.crypto;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;

/**
 * Counter mode of HMAC as defined by the HKDF with extract phase, info is empty
 * and the length of extracted key is the length of message.
 */
public class HmacCounter {

	/**
	 * The counter's bytes serve as the salt and msg as the input key material. The output is
	 * msg.length bytes long, so an empty msg gives an empty result.
	 */
	public static byte[] compute(byte[] msg, long counter, Mac mac) throws CryptoException {
		Hkdf hkdf = new Hkdf(mac);

		try {
			byte[] prk = hkdf.extract(LongBytes.toBytes(counter), msg);
			// Info is empty, as the class contract states.
			byte[] result = hkdf.expand(prk, "".getBytes(), msg.length);
			return result;
		} catch (IOException e) {
			throw new CryptoException(e);
		} catch (InvalidKeyException e) {
			throw new CryptoException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new CryptoException(e);
		}
	}

}
