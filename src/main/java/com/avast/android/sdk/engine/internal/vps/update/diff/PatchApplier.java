/*
 * Applies a patch (LZMA-packed) to a file. The unpacked patch is "VPAT", the source length it was
 * made for (int), then operations: 'C' offset length (copy bytes of the source), 'I' length bytes
 * (insert new bytes), 'E' (end). A patch made for another source, or reaching outside it, is
 * corrupted.
 */
package com.avast.android.sdk.engine.internal.vps.update.diff;

import com.obvivik.tablet.billing.LzmaUnpacker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public final class PatchApplier {

    private PatchApplier() {
    }

    public static byte[] apply(byte[] source, Integer sourceInfo, byte[] packedPatch) throws IOException, CorruptedPatchException {
        if (source == null) {
            throw new CorruptedPatchException("No source to patch");
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(LzmaUnpacker.unpack(packedPatch)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] magic = new byte[4];
            in.readFully(magic);
            if (!"VPAT".equals(new String(magic, "US-ASCII"))) {
                throw new CorruptedPatchException("Not a patch");
            }
            int sourceLength = in.readInt();
            if (sourceLength != source.length || (sourceInfo != null && sourceInfo != sourceLength)) {
                throw new CorruptedPatchException("Patch made for a source of " + sourceLength + " bytes, not " + source.length);
            }
            while (true) {
                int op = in.readByte();
                if (op == 'E') {
                    return out.toByteArray();
                } else if (op == 'C') {
                    int offset = in.readInt();
                    int length = in.readInt();
                    if (offset < 0 || length < 0 || offset + length > source.length) {
                        throw new CorruptedPatchException("Copy outside the source");
                    }
                    out.write(source, offset, length);
                } else if (op == 'I') {
                    int length = in.readInt();
                    if (length < 0) {
                        throw new CorruptedPatchException("Negative insert");
                    }
                    byte[] data = new byte[length];
                    in.readFully(data);
                    out.write(data);
                } else {
                    throw new CorruptedPatchException("Unknown patch operation " + op);
                }
            }
        } catch (EOFException e) {
            throw new CorruptedPatchException("Patch ends early");
        }
    }
}
