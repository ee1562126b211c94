/*
 * Cuts a byte array into fixed 131072-byte blocks, each a fresh array.
 */
package com.fendador.topaz.protocol.codec;

import java.util.ArrayList;
import java.util.List;

public final class ChunkSplitter {
    // Splits data into 131072-byte chunks; the last chunk is padded with 0xFF.
    public static List<byte[]> split(byte[] data) {
        List<byte[]> result = new ArrayList<>();
        // Example: 200000 bytes give two chunks; the second holds the last 68928 bytes followed by
        // 62144 bytes of 0xFF. Empty input yields an empty list, and an exact multiple gets no
        // padding.
        for (int pos = 0; pos < data.length; pos += 131072) {
            byte[] temp = new byte[131072];
            System.arraycopy(data, pos, temp, 0, Math.min(data.length - pos, 131072));
            if (data.length - pos < 131072) {
                for (int i = data.length - pos; i < 131072; i++) {
                    temp[i] = -1;
                }
            }
            result.add(temp);
        }
        return result;
    }
}
