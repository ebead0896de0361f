package com.avast.android.sdk.engine.internal.vps.update.diff;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.tukaani.xz.LZMA2Options;
import org.tukaani.xz.LZMAOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;

/** A diff update patches the current definition files with LZMA-packed patches from the server. */
public class PatchApplierTest {

    private static final byte[] SOURCE = "sig 1: EICAR\nsig 2: AirPush\n".getBytes(StandardCharsets.US_ASCII);

    @Test
    public void patchKeepsTheCopiedPartsAndInsertsTheNewOnes() throws Exception {
        byte[] patch = pack(patch(SOURCE.length, new Op('C', 0, 13), new Op('I', "sig 3: SmsSend\n"), new Op('C', 13, 15)));

        byte[] target = PatchApplier.apply(SOURCE, null, patch);

        assertArrayEquals("sig 1: EICAR\nsig 3: SmsSend\nsig 2: AirPush\n".getBytes(StandardCharsets.US_ASCII), target);
    }

    @Test
    public void patchForAnotherSourceOrReachingOutsideItIsCorrupted() throws Exception {
        assertCorrupted(pack(patch(SOURCE.length + 1, new Op('C', 0, 4))));
        assertCorrupted(pack(patch(SOURCE.length, new Op('C', 20, 50))));
        assertCorrupted(pack(new byte[] {'V', 'P', 'A', 'T', 0, 0, 0, (byte) SOURCE.length, 'C'}));
    }

    private static void assertCorrupted(byte[] patch) throws Exception {
        try {
            PatchApplier.apply(SOURCE, null, patch);
            fail("patch applied");
        } catch (CorruptedPatchException expected) {
            // refused
        }
    }

    private static final class Op {
        final char kind;
        final int offset;
        final int length;
        final String text;

        Op(char kind, int offset, int length) {
            this.kind = kind;
            this.offset = offset;
            this.length = length;
            this.text = null;
        }

        Op(char kind, String text) {
            this.kind = kind;
            this.offset = 0;
            this.length = 0;
            this.text = text;
        }
    }

    private static byte[] patch(int sourceLength, Op... ops) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBytes("VPAT");
        out.writeInt(sourceLength);
        for (Op op : ops) {
            out.writeByte(op.kind);
            if (op.kind == 'C') {
                out.writeInt(op.offset);
                out.writeInt(op.length);
            } else {
                byte[] data = op.text.getBytes(StandardCharsets.US_ASCII);
                out.writeInt(data.length);
                out.write(data);
            }
        }
        out.writeByte('E');
        return bytes.toByteArray();
    }

    private static byte[] pack(byte[] data) throws Exception {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (LZMAOutputStream out = new LZMAOutputStream(packed, new LZMA2Options(), data.length)) {
            out.write(data);
        }
        return packed.toByteArray();
    }
}
