/*
 * Sanity checks on downloaded update data before it is used: an archive must carry a valid LZMA
 * header (a properties byte below 225 and a dictionary size of at least 4 KiB), a definition must
 * be a release definition.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import java.nio.charset.StandardCharsets;

public final class DataVerifier {

    private static final int LZMA_HEADER_SIZE = 13;

    private DataVerifier() {
    }

    public static boolean verifyArchive(byte[] data) {
        if (data == null || data.length < LZMA_HEADER_SIZE) {
            return false;
        }
        int props = data[0] & 0xff;
        long dictSize = (data[1] & 0xffL) | (data[2] & 0xffL) << 8 | (data[3] & 0xffL) << 16 | (data[4] & 0xffL) << 24;
        return props < 9 * 5 * 5 && dictSize >= 4096;
    }

    public static boolean verifyDefinition(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        String xml = new String(data, StandardCharsets.UTF_8).trim();
        return (xml.startsWith("<?xml") || xml.startsWith("<release")) && xml.contains("</release>");
    }
}
