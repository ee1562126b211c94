package com.fendador.topaz.protocol.codec;

import java.nio.charset.StandardCharsets;

public final class KeyParser {

    // Turns the key text into its bytes, one byte per character in ISO-8859-1 as the protocol
    // sends strings, so a 16-character key gives 16 bytes.
    public static byte[] parse(String key) {
        return key.getBytes(StandardCharsets.ISO_8859_1);
    }
}
