/*
 * The cipher HmacSigner wraps a payload in: AES in counter mode, keyed by the first 16 bytes of
 * the SHA-256 of the secret key, so the encrypted payload is exactly as long as the plain one.
 * Each call first tells the output length when given no output buffer (output == null), then
 * fills the buffer and returns the number of bytes written.
 */
package com.avast.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PayloadCipher {

    private static final String TRANSFORMATION = "AES/CTR/NoPadding";
    private static final int KEY_LENGTH = 16;

    private PayloadCipher() {
    }

    public static int encrypt(byte[] key, byte[] input, int length, byte[] output)
            throws InvalidPayloadException, InvalidKeyException, NoSuchAlgorithmException {
        return run(Cipher.ENCRYPT_MODE, key, input, length, output);
    }

    public static int decrypt(byte[] key, byte[] input, int length, byte[] output)
            throws InvalidPayloadException, InvalidKeyException, NoSuchAlgorithmException {
        return run(Cipher.DECRYPT_MODE, key, input, length, output);
    }

    private static int run(int mode, byte[] key, byte[] input, int length, byte[] output)
            throws InvalidPayloadException, InvalidKeyException, NoSuchAlgorithmException {
        if (length < 0 || length > input.length) {
            throw new InvalidPayloadException("Invalid input length (" + length + ")");
        }
        if (output == null) {
            return length;
        }
        if (output.length < length) {
            throw new InvalidPayloadException("Output buffer too small (" + output.length + " < " + length + ")");
        }
        if (length == 0) {
            return 0;
        }
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key);
        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(digest, KEY_LENGTH), "AES");
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, keySpec, new IvParameterSpec(new byte[KEY_LENGTH]));
            return cipher.doFinal(input, 0, length, output, 0);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new InvalidPayloadException(e);
        }
    }
}
