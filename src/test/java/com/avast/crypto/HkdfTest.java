package com.avast.crypto;

import static org.junit.Assert.assertArrayEquals;

import javax.crypto.Mac;

import org.junit.Test;

/** HKDF (RFC 5869) as the counter HMAC derives its keys: the RFC's own SHA-256 vectors. */
public class HkdfTest {

    @Test
    public void derivesTheRfcKeyFromSaltAndInfo() throws Exception {
        Hkdf hkdf = new Hkdf(Mac.getInstance("HmacSHA256"));
        byte[] prk = hkdf.extract(hex("000102030405060708090a0b0c"), hex("0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b"));
        assertArrayEquals(hex("077709362c2e32df0ddc3f0dc47bba6390b6c73bb50f9c3122ec844ad7c2b3e5"), prk);
        assertArrayEquals(hex("3cb25f25faacd57a90434f64d0362f2a2d2d0a90cf1a5a4c5db02d56ecc4c5bf34007208d5b887185865"),
                hkdf.expand(prk, hex("f0f1f2f3f4f5f6f7f8f9"), 42));
    }

    @Test
    public void emptySaltIsHashLengthZeros() throws Exception {
        Hkdf hkdf = new Hkdf(Mac.getInstance("HmacSHA256"));
        byte[] prk = hkdf.extract(new byte[0], hex("0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b"));
        assertArrayEquals(hex("19ef24a32c717b167f33a91d6f648bdf96596776afdb6377ac434c1c293ccb04"), prk);
        assertArrayEquals(hex("8da4e775a563c18f715f802a063c5a31b8a11f5c5ee1879ec3454e5f3c738d2d9d201395faa4b61a96c8"),
                hkdf.expand(prk, new byte[0], 42));
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
