package com.fendador.topaz.protocol.codec;

public final class PayloadCodec {

    // Frames a payload as a little-endian int length followed by its bytes, the layout the
    // protocol uses for strings and arrays.
    public static byte[] encode(byte[] payload) {
        return ArrayCopy.combine(ByteConverter.fromInt(payload.length), payload);
    }
}
