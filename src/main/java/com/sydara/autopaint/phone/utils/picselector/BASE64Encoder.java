package com.sydara.autopaint.phone.utils.picselector;

import android.util.Base64;

/**
 * Base64 text of a byte array, in one line.
 */
public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
