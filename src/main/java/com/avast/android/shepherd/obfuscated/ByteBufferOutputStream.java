package com.avast.android.shepherd.obfuscated;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

/**
 * This class is an extension to {@link java.io.ByteArrayOutputStream} but
 * using a linked list of {@link java.nio.ByteBuffer} instead of bytes arrays.
 * 
 *
 */
public class ByteBufferOutputStream extends OutputStream {

    /**
     * List of buffers used to handle data
     */
    protected final List<ByteBuffer> buffers = new LinkedList<ByteBuffer>();

    /**
     * Requested size of the underlying buffers; at least 1024 bytes are allocated for each
     */
    protected final int chunkSize;

    /**
     * Current "active" buffer. When this buffer gets full it is pushed to the list of buffers to be joined in {@link #toByteBuffer()}
     */
    protected ByteBuffer current;

    /**
     * Total size used for the different buffers
     */
    protected int totalSize = 0;

    /**
     * Constructs a new ByteBufferOutputStream with chunks of at least 1024 bytes.
     */
    public ByteBufferOutputStream(int chunkSize) {

        // Kept as given, but every chunk gets at least 1024 bytes, so a chunk size of 100 still
        // yields 1024-byte chunks.
        this.chunkSize = chunkSize;

        current = ByteBuffer.allocate(Math.max(1024, chunkSize));
    }


    /**
     * Flips the full chunk to read mode before storing it, so toByteBuffer copies it starting from
     * position zero.
     */
    protected void flushCurrent() {
        ((Buffer) current).flip();
        buffers.add(current);
        current = ByteBuffer.allocate(Math.max(1024, chunkSize));
    }

    /**
     * Converts the written data to a ByteBuffer.
     *
     * @return a byte buffer backed by a byte array.
     */
    public synchronized ByteBuffer toByteBuffer() {
        // if the current ByteBuffer is the only one
        // we return that ByteBuffer directly
        if(buffers.isEmpty()) {
            // we shall return a view of the current buffer in a readable manner
            ByteBuffer view = current.duplicate();
            ((Buffer) view).flip();
            // The single-chunk case returns a view of the live buffer without copying. Its capacity may
            // exceed the data, but the limit marks where the written bytes end.
            return view;
        }

        // we flip a view of the current buffer to be able to copy its data into the final buffer.
        ByteBuffer tail = current.duplicate();
        ((Buffer) tail).flip();
        // totalSize counts every byte written, so this exactly fits all stored chunks plus the
        // current one.
        ByteBuffer result = ByteBuffer.allocate(totalSize);
        // we copy the stored buffers, then the current one, through views.
        for(ByteBuffer buffer : buffers) {
            result.put(buffer.duplicate());
        }
        result.put(tail);

        ((Buffer) result).flip();
        // Already flipped, so the caller reads from position zero up to totalSize.
        return result;
    }


    /**
     * Writes the specified byte to this {@code ByteBufferOutputStream}.
     *
     * @param oneByte
     *            the byte to be written.
     */
    @Override
    public synchronized void write(int oneByte) {
        // A new chunk is started only when a byte actually needs space.
        if(current.remaining() == 0) {
            flushCurrent();
        }
        current.put((byte) oneByte);
        totalSize = totalSize + 1;
    }

    /**
     * Writes len bytes from the specified byte array starting at offset to this
     * {@code ByteBufferOutputStream}.
     *
     * @param buffer
     *            the buffer to write.
     * @param offset
     *            the index of the first byte in buffer to write.
     * @param len
     *            the number of bytes to write.
     */
    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        while(len > 0) {
            if(current.remaining() == 0) {
                flushCurrent();
            }
            // Example: writing 1500 bytes into an empty 1024-byte chunk fills it with 1024 bytes,
            // then puts 476 into a fresh chunk.
            int canWrite = Math.min(current.remaining(), len);
            current.put(buffer, offset, canWrite);
            offset = offset + canWrite;
            len = len - canWrite;
            totalSize = totalSize + canWrite;
        }
    }




}
