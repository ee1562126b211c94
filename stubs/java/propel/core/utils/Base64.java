/*
 * Stand-in for the propel.core subset this app calls; not the original library.
 */
package propel.core.utils;

/**
 * Base64 decoding, handed on to the platform's android.util.Base64.
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * Decodes standard Base64 text (line breaks and other white space are skipped). Text that is
     * not Base64 throws IllegalArgumentException.
     */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
