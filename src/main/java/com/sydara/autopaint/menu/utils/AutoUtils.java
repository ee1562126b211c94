package com.sydara.autopaint.menu.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Screen adaptation against a 720 x 1280 pixel design drawn at density 2 (360 dp wide).
 * getDisplayWidthValue and getDisplayHeightValue turn a design pixel value into screen pixels
 * in proportion to the screen's width or height. auto scales a laid-out view tree from the 360 dp
 * design width to the screen's width in dp, so a screen 360 dp wide keeps the sizes unchanged.
 */
public class AutoUtils {
    private static final int DESIGN_WIDTH = 720;
    private static final int DESIGN_HEIGHT = 1280;
    private static final float DESIGN_DENSITY = 2f;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * E.g. 120 on a 1080 pixel wide screen gives 180.
     */
    public static int getDisplayWidthValue(int designValue) {
        return Math.round(designValue * (float) metrics().widthPixels / DESIGN_WIDTH);
    }

    public static int getDisplayHeightValue(int designValue) {
        return Math.round(designValue * (float) metrics().heightPixels / DESIGN_HEIGHT);
    }

    private static float scale(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return (metrics.widthPixels / metrics.density) / (DESIGN_WIDTH / DESIGN_DENSITY);
    }

    /**
     * Scales the view and, for a ViewGroup, all views inside it: fixed widths and heights,
     * margins, padding and text sizes. MATCH_PARENT and WRAP_CONTENT stay as they are. Call it
     * once per inflated view; a second call scales again.
     */
    public static void auto(View view) {
        autoView(view, scale(view));
    }

    /**
     * Scales only the fixed width and height of the view.
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        scaleSize(params, scale(view));
        view.setLayoutParams(params);
    }

    private static void autoView(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            scaleSize(params, scale);
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.leftMargin = Math.round(margins.leftMargin * scale);
                margins.topMargin = Math.round(margins.topMargin * scale);
                margins.rightMargin = Math.round(margins.rightMargin * scale);
                margins.bottomMargin = Math.round(margins.bottomMargin * scale);
            }
            view.setLayoutParams(params);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                autoView(group.getChildAt(i), scale);
            }
        }
    }

    private static void scaleSize(ViewGroup.LayoutParams params, float scale) {
        if (params.width > 0) {
            params.width = Math.round(params.width * scale);
        }
        if (params.height > 0) {
            params.height = Math.round(params.height * scale);
        }
    }
}
