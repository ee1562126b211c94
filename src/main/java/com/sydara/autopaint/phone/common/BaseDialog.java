/*
 * Builds a full-screen dialog with no title, a translucent dark backdrop, and cancel on an outside
 * touch. The three-argument constructor also sets the layout; the two-argument one leaves that to
 * the caller.
 */
package com.sydara.autopaint.phone.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

public class BaseDialog extends Dialog {
    /**
     * res holds the layout id only when the three-argument constructor ran; otherwise it stays 0.
     */
    private int res;
    public BaseDialog(Context context, int themeResId,int layoutId) {
        super(context, themeResId);
        // requestFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(layoutId);
        this.res=layoutId;
        // ARGB 0x66000000 is black at alpha 0x66 (102 of 255), about 40% opacity.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Same window as above, for callers that set the content view themselves.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
    }
}
