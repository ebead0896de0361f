/*
 * Converts bytes to upper-case hexadecimal text, two characters per byte.
 */
package com.avast.android.network;

public class HexUtils {

    protected static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public static String toHex(byte[] data) {
        char[] hex = new char[data.length * 2];

        for (int j = 0; j < data.length; j++) {
            // Masking with 0xFF removes sign extension. For example, byte -81 becomes 175, whose
            // high nibble 10 gives 'A' and low nibble 15 gives 'F', so the pair is "AF".
            int i = data[j] & 0xFF;
            hex[j * 2] = hexDigits[i >>> 4];
            hex[j * 2 + 1] = hexDigits[i & 0xF];
        }

        return new String(hex);
    }
}
