/*
 * Converts a long to its 8 bytes, most significant first (as DataOutputStream writes it).
 */
package com.avast.crypto;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class LongBytes {

    private LongBytes() {
    }

    public static byte[] toBytes(long value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(8);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(value);
        out.flush();
        return bytes.toByteArray();
    }
}
