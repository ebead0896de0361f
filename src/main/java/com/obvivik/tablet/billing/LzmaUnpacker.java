/*
 * Unpacks LZMA ("lzma alone") data, the form update files are downloaded in.
 */
package com.obvivik.tablet.billing;

import org.tukaani.xz.LZMAInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class LzmaUnpacker {

    private LzmaUnpacker() {
    }

    public static byte[] unpack(byte[] data) throws IOException {
        try (LZMAInputStream in = new LZMAInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
