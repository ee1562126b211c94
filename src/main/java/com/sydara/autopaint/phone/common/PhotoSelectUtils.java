package com.sydara.autopaint.phone.common;

import android.app.Activity;
import android.content.Context;

import com.sydara.imageselector.Matisse;
import com.sydara.imageselector.MimeType;
import com.sydara.imageselector.engine.impl.GlideEngine;

/**
 * Opens the app's image picker for the formula pictures. The screens read the result in
 * onActivityResult under request code 21 with Matisse.obtainPathResult, as AddCommentActivity
 * does for its own picker.
 */
public class PhotoSelectUtils {
    public static final int REQUEST_CODE_CHOOSE = 21;

    /**
     * context must be the Activity that receives the result; maxSelectable is how many pictures
     * may be picked at once.
     */
    public static void pickImage(Context context, int maxSelectable) {
        Matisse.from((Activity) context)
                .choose(MimeType.ofImage(), false)
                .maxSelectable(maxSelectable)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }
}
