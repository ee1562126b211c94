/*
 * Shared constants: an unlock key string, the Bundle extra key used for intent arguments, drawable
 * resource ids for the left and right title-bar icons and an add icon, and the text label for the
 * right confirm button.
 */
package com.sydara.autopaint.phone.utils;

import com.sydara.autopaint.phone.ui.yatu.R;

public class Constants {

    //指纹解锁用到的key
    public static final String UNLOCK_KEY = "YOUR_UNLOCK_KEY";

    //intent携带的Bundle数据
    public static final String ARGS = "args";

    //icon
    public static final int icon_left_back_white = R.drawable.icon_back_white;
    public static final int icon_left_back_blue = R.drawable.icon_back_blue;
    public static final int icon_right_sure = R.drawable.icon_right_sure;
    public static final int icon_right_message = R.drawable.icon_home_message;
    public static final int icon_right_scan = R.drawable.icon_home_scan;
    public static final int icon_custom_add = R.drawable.icon_custom_add;

    //text
    public static final String text_right_sure = "Sure";


}
