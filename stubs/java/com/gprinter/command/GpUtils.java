/*
 * Stand-in for the Gprinter SDK subset this app calls (image helper); written for this app from
 * its callers, not the original library.
 */
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class GpUtils {

    /**
     * Returns bitmap scaled to width x height pixels.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
