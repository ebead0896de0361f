package com.avast.android.shepherd.obfuscated;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * This class mimic the behavior of a {@link java.io.ByteArrayInputStream} using a {@link ByteBuffer}.
 *
 */
public class ByteBufferInputStream extends InputStream {

    /**
     * Reads advance this buffer's position and consume data from the current position up to its
     * limit.
     */
    private final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Reads the next byte of the byte buffer. The value read is
     * treated as an unsigned value.
     *
     * @return the value read, or -1 if the end of the buffer has been reached
     */
    @Override
    public synchronized int read() {
        // Masking with 0xFF returns bytes as 0..255, so a byte of 0xFF is never mistaken for the
        // -1 end marker.
        return buffer.hasRemaining() ? 0xFF & (buffer.get()) : -1;
    }

    /**
     * Reads up to {@code len} bytes from this byte buffer and puts
     * them into {@code byte[] b}, starting at {@code off}.
     *
     * If there are no more bytes to read, the function returns -1.
     *
     * @param b the destination byte array
     * @param off the byte array offset to begin putting bytes read
     * @param len the maximum number of bytes to read
     * @return the number of bytes actually read or -1 if the end of the buffer has been reached
     */
    @Override
    public synchronized int read(byte[] b, int off, int len) {
        int remaining = buffer.remaining();
        if (remaining == 0) {
            return -1;
        } else {
            // Returns fewer than len bytes when less remains. A len of 0 with data left returns 0.
            int nbytes = Math.min(len, remaining);
            buffer.get(b, off, nbytes);
            return nbytes;
        }
    }

}
