/*
 * Computes a 32-bit MurmurHash3 over the UTF-8 encoding of a char range, producing the UTF-8 bytes
 * on the fly and packing them into 32-bit little-endian blocks instead of building a byte array.
 */
package com.avast.android.mobilesecurity.util;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings
public final class Murmur3Hash {

    /**
     * Returns a MurmurHash3 32-bit hash without decoding the input string, so no new (memory hungry)
     * String objects are needed, thus avoiding GC pressure. It handles only up to 4-bytes long UTF-8
     * characters.
     *
     * @param data   the data to be hashed
     * @param pos    starting position in data
     * @param length length of data to be hashed
     * @param seed   seed
     * @return the computed hash as a little-endian 32-bit int
     */

    public static int murmurHash3(final CharSequence data, final int pos, final int length, final int seed) {

        final int c1 = 0xcc9e2d51;
        final int c2 = 0x1b873593;

        // end is counted in chars, while d counts emitted UTF-8 bytes and is mixed in as the
        // length. val buffers pending bytes, and rem says how many of its bits are filled.
        final int end = pos + length;
        int h1 = seed;

        int d = 0, r = 0, val = 0, rem = 0;

        for (int i = pos; i < end; ) {
            int c = data.charAt(i++);
            if (c < 0x0080) {
                r = 8;
            } else if (c < 0x0800) {
                // For example, U+00E9 yields bytes C3 A9, packed low byte first as 0xA9C3 with r
                // 16.
                c = (c >> 0x6 | 0xC0) | (c & 0x3F | 0x80) << 8;
                r = 16;
            } else if (c < 0xd800 || c > 0xdfff || i >= end) {
                c = (c >> 0xc | 0xE0) | (c >> 0x6 & 0x3F | 0x80) << 8 | (c & 0x3F | 0x80) << 16;
                r = 24;
            } else {
                // For example, D83D DE00 rebuilds 0x1F600, which is then emitted as four bytes.
                c = ((c - (0xd800 - (0x10000 >> 10))) << 10) + (data.charAt(i++) & 0x3ff);
                c =
                    (c >> 0x12 | 0xF0) & 0xFF | (c >> 0xc & 0x3F | 0x80) << 8 | (c >> 0x6 & 0x3F | 0x80) << 16 | (c & 0x3F | 0x80) << 24;
                r = 32;
            }

            val |= (c << rem);
            if ((rem + r) >= 32) {
                int k1 = val * c1;
                k1 = (k1 << 15) | (k1 >>> 17);
                k1 *= c2;

                h1 ^= k1;

                h1 = (h1 << 13) | (h1 >>> 19);
                h1 = h1 * 5 + 0xe6546b64;

                d += 4;
                rem = (rem + r) - 32;
                // Bytes that overflowed the block carry over: rem 24 plus r 16 fills the block
                // with one byte and leaves rem 8, so val keeps c's top byte.
                val = rem != 0 ? c >>> (r - rem) : 0;
            } else {
                rem += r;
            }
        }

        // process the last 1-3 bytes if needed
        if (rem > 0) {
            d += (rem >> 3);
            int k1 = val * c1;
            k1 = (k1 << 15) | (k1 >>> 17);
            k1 *= c2;
            h1 ^= k1;
        }

        h1 ^= d;

        h1 ^= h1 >>> 16;
        h1 *= 0x85ebca6b;
        h1 ^= h1 >>> 13;
        h1 *= 0xc2b2ae35;
        h1 ^= h1 >>> 16;

        return h1;
    }
}
