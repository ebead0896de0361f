/*
 * Computes SHA-1 digests of byte arrays and encodes bytes as uppercase hexadecimal.
 */
package com.obvivik.tablet.billing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    public static byte[] sha1(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest sha1Md = MessageDigest.getInstance("SHA-1");
        return sha1Md.digest(data);
    }

    public static String toHex(byte[] array) {
        final char[] hexDigits = "0123456789ABCDEF".toCharArray();
        final char[] result = new char[array.length * 2];

        for (int i = 0; i < array.length; i++) {
            // Masking turns the signed byte into 0..255. For example, byte -81 becomes 175 (0xAF):
            // the high nibble 10 gives 'A' and the low nibble 15 gives 'F'.
            final int b = array[i] & 0xFF;
            result[i * 2] = hexDigits[b >>> 4];
            result[i * 2 + 1] = hexDigits[b & 0x0F];
        }

        return new String(result);
    }

}
