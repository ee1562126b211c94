/*
 * Stand-in for the Gprinter SDK subset this app calls (image helper); written for this app from
 * its callers, not the original library.
 */
package com.gprinter.command;

import android.graphics.Bitmap;

public class GpUtils {

    /**
     * Returns bitmap scaled to width x height pixels.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
