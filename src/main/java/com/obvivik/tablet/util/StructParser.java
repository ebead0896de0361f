package com.obvivik.tablet.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads primitive fields out of the byte structures the engine SDK exchanges.
 */
public final class StructParser {

    private StructParser() {
    }

    /**
     * Reads a value of the primitive type (Byte.TYPE, Short.TYPE, Integer.TYPE or Long.TYPE) at
     * the offset, boxed. The engine writes its structures in little-endian order, which a null
     * order means. A buffer too short for the value throws IndexOutOfBoundsException.
     */
    public static Object read(byte[] data, ByteOrder order, Class<?> type, int offset) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(order != null ? order : ByteOrder.LITTLE_ENDIAN);
        if (type == Integer.TYPE) {
            return buffer.getInt(offset);
        } else if (type == Short.TYPE) {
            return buffer.getShort(offset);
        } else if (type == Long.TYPE) {
            return buffer.getLong(offset);
        } else if (type == Byte.TYPE) {
            return buffer.get(offset);
        }
        throw new IllegalArgumentException("Unsupported type " + type);
    }
}
