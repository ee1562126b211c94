/*
 * Sends debug messages to logcat under one fixed tag.
 */
package com.sydara.autopaint.phone.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "sydara";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
