/*
 * Computes message digests as lowercase hex strings. digest passes an unknown algorithm name to
 * the caller as NoSuchAlgorithmException. sha1Hex logs that failure and returns "" instead.
 */
package com.avast.android.utils.hash;

import com.avast.android.utils.UtilsLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    /**
     * Lookup table indexed by a 4-bit value, giving lowercase output.
     */
    private static final char[] hexDigits = "0123456789abcdef".toCharArray();

    public static String sha1Hex(byte[] bytes) {
        String sha1 = "";
        try {
            sha1 = digest(bytes, "SHA1");
        } catch (NoSuchAlgorithmException e) {
            UtilsLogger.log.error(e, "HashUtils.sha1AsHex() failed");
        }
        return sha1;
    }

    public static String digest(byte[] bytes, String algorithm) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.update(bytes, 0, bytes.length);
        byte[] digest = md.digest();
        return toHex(digest);
    }

    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masks the signed byte to 0..255, so that -1 becomes 255 and encodes as "ff".
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = hexDigits[v >>> 4];
            hexChars[i * 2 + 1] = hexDigits[v & 0x0F];
        }
        return new String(hexChars);
    }
}
