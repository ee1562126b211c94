package com.sydara.autopaint.phone.utils.picselector;

import android.util.Base64;

import java.io.IOException;

/**
 * Bytes of a Base64 text; line breaks in the text are skipped.
 */
public class BASE64Decoder {

    /**
     * Text that is not Base64 throws IOException, which the callers already handle.
     */
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException("Invalid Base64 text", e);
        }
    }
}
