/*
 * Reads and writes Wire messages one after another in a stream, each preceded by its size as a
 * varint (protobuf's delimited format). A stream that ends between two messages ends the reading;
 * one that ends inside a message, or a message that does not decode, is corrupt.
 */
package com.obvivik.tablet.billing;

import com.google.protobuf.InvalidProtocolBufferException;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import java.io.EOFException;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;

public final class ProtoDelimitedIo {

    private ProtoDelimitedIo() {
    }

    /**
     * The next message of the stream, or null at its end.
     */
    public static <M> M readDelimited(BufferedSource source, ProtoAdapter<M> adapter) throws IOException {
        if (source.exhausted()) {
            return null;
        }
        try {
            long size = readVarint(source);
            byte[] bytes = source.readByteArray(size);
            return adapter.decode(bytes);
        } catch (EOFException e) {
            throw new InvalidProtocolBufferException("Truncated message: " + e.getMessage());
        } catch (IOException | IllegalStateException e) {
            if (e instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e;
            }
            throw new InvalidProtocolBufferException("Malformed message: " + e.getMessage());
        }
    }

    public static void writeDelimited(BufferedSink sink, Message<?, ?> message) throws IOException {
        byte[] bytes = message.encode();
        long size = bytes.length;
        while ((size & ~0x7FL) != 0) {
            sink.writeByte((int) ((size & 0x7F) | 0x80));
            size >>>= 7;
        }
        sink.writeByte((int) size);
        sink.write(bytes);
    }

    private static long readVarint(BufferedSource source) throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = source.readByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("Malformed varint");
    }
}
