/*
 * Stand-in for the ksoap2-android subset this app calls (org.kobjects); not the original library.
 */
package org.kobjects.base64;

/**
 * Base64 encoding and decoding, handed on to the platform's android.util.Base64.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Encodes the bytes as standard Base64 text on one line.
     */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * Decodes standard Base64 text (line breaks and other white space are skipped). Text that is
     * not Base64 throws IllegalArgumentException.
     */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
