/*
 * Output stream that sends every written byte both to a Mac and to a wrapped stream. After
 * writing, computeDigest gives the MAC of exactly the bytes that went through.
 */
package com.obvivik.tablet.billing;

import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Mac;

public class MacOutputStream extends OutputStream {

    private final Mac mac;

    private final OutputStream out;

    public MacOutputStream(Mac mac, OutputStream out) {
        this.mac = mac;
        this.out = out;
    }

    /**
     * doFinal returns the MAC of all bytes written since creation or since the previous call, then
     * resets the Mac, so a second call starts a new computation.
     */
    public byte[] computeDigest() {
        return mac.doFinal();
    }

    @Override
    public void write(int oneByte) throws IOException {
        // The cast keeps only the low 8 bits, the same byte that OutputStream.write(int) writes.
        mac.update((byte) oneByte);
        out.write(oneByte);
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        mac.update(buffer);
        out.write(buffer);
    }

    @Override
    public void write(byte[] buffer, int offset, int len) throws IOException {
        mac.update(buffer, offset, len);
        out.write(buffer, offset, len);
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        // Closing doesn't finish the Mac, so computeDigest can still be called afterwards.
        out.close();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        try {
            close();
        } catch (IOException ime) {
            // Ignore
        }
    }

}
