package com.sydara.autopaint.phone.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen size and density read from the application, which MyApplication hands over at start.
 */
public class ScreenUtils {
    private static Application mApplication;

    public static void init(Application application) {
        mApplication = application;
    }

    public static int getScreenWidth() {
        return mApplication.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return mApplication.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Rounded to the nearest pixel, e.g. 20 dp on a density 3 screen gives 60.
     */
    public static int dp2px(int dp) {
        return DensityUtil.dip2px(mApplication, dp);
    }

    /**
     * Lets the activity draw under a translucent status bar and pads the top of the given view
     * by the status bar height, so its content still starts below the bar.
     */
    public static void setImmerseLayout(View view, Context context) {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
