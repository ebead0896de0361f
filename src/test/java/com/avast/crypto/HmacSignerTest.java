package com.avast.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** HmacSigner with PayloadCipher: a signed payload verifies back to its message, a changed one does not. */
public class HmacSignerTest {

    private static final byte[] KEY = "device-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] ADDRESS = "0123456789".getBytes(StandardCharsets.UTF_8);

    @Test
    public void signedPayloadVerifiesBackToTheMessage() throws Exception {
        byte[] payload = HmacVersion.V2.getSigner().sign(ADDRESS, KEY);

        assertEquals(ADDRESS.length + 32, payload.length);
        assertFalse(Arrays.equals(ADDRESS, Arrays.copyOf(payload, ADDRESS.length)));
        assertArrayEquals(ADDRESS, HmacVersion.V2.getSigner().verify(payload, KEY));
    }

    @Test
    public void tamperedPayloadOrOtherKeyIsRejected() throws Exception {
        byte[] payload = HmacVersion.V1.getSigner().sign(ADDRESS, KEY);
        byte[] tampered = payload.clone();
        tampered[3] ^= 0x01;

        assertRejected(tampered, KEY);
        assertRejected(payload, "other-key".getBytes(StandardCharsets.UTF_8));
        assertRejected(new byte[5], KEY);
    }

    private static void assertRejected(byte[] payload, byte[] key) throws Exception {
        try {
            HmacVersion.V1.getSigner().verify(payload, key);
            fail("payload accepted");
        } catch (InvalidPayloadException expected) {
            // the HMAC or the length does not match
        }
    }
}
