package com.fendador.topaz.protocol.codec;

public final class BitFlags {

    // True when bit number bit (0 is the lowest) of value is 1. An int argument is widened, so its
    // bits 0 to 31 keep their positions.
    public static boolean isSet(long value, int bit) {
        return (value & (1L << bit)) != 0;
    }
}
