/*
 * Converts between Java primitives and little-endian byte arrays using ByteBuffer. The to* methods
 * read from the start of the array, so extra trailing bytes are ignored and too few throw
 * BufferUnderflowException.
 */
package com.fendador.topaz.protocol.codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteConverter {

    /**
     * Byte order is irrelevant for a single byte.
     */
    public static byte[] fromByte(byte value) {
        return ByteBuffer.allocate(1).put(value).array();
    }

    public static int toInt(byte[] value) {
        return ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static long toLong(byte[] value) {
        return ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getLong();
    }

    public static short toShort(byte[] value) {
        return ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    public static byte[] fromShort(short value) {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(value).array();
    }

    /**
     * For example fromInt(1) gives {1, 0, 0, 0}, and fromShort((short) 0x0102) gives {0x02, 0x01}.
     */
    public static byte[] fromInt(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    public static float toFloat(byte[] value) {
        return ByteBuffer.wrap(value).order(ByteOrder.LITTLE_ENDIAN).getFloat();
    }
}
