package com.sydara.autopaint.common;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

public class StringUtil {

    /**
     * 在文字的指定范围内用图片替换显示
     * @param drawables 传入图片资源
     * @param str 传入原有资源
     * @param start 图片起始位置
     * @param end 图片结束位置
     * @return 带图片的文字
     */
    public static SpannableString StringAndImage(Drawable drawables, String str, int start, int end){

        SpannableString spannableString = new SpannableString(str);

        // The bounds are fixed at 25×25 pixels whatever the drawable's own size, and they are set
        // on the passed drawable itself.
        drawables.setBounds(0, 0, 25, 25);
        ImageSpan imageSpan = new ImageSpan(drawables);
        // start and end are character offsets with end exclusive. The image is drawn in place of
        // the characters in that range.
        spannableString.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
