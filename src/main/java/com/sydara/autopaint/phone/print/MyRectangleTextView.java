/*
 * Text view that, when built with a stroke value and a hex color, draws a rectangular border of
 * hairline lines (the default Paint width) and then the text over it. The stroke value only pulls
 * the right and bottom lines inward by that many pixels. When built from XML no color is set, so
 * it draws as a plain text view.
 */
package com.sydara.autopaint.phone.print;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyRectangleTextView extends AppCompatTextView {
    private String mStrokeColor;
    private int mStroke;

    public MyRectangleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRectangleTextView(Context context, int stroke, String strokeColor) {
        super(context);
        mStroke = stroke;
        mStrokeColor = strokeColor;

    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeColor == null) {
            super.onDraw(canvas);
            return;
        }
        Paint mPaint = new Paint();
        // The color is stored without "#", so "FF0000" becomes "#FF0000". parseColor throws on any
        // other format, and it runs on every draw.
        mPaint.setColor(Color.parseColor("#" + mStrokeColor));
        // 设置图形上边框框颜色
        canvas.drawLine(0, 0, this.getWidth() - mStroke, 0, mPaint);
        // 设置图形左边框颜色
        canvas.drawLine(0, 0, 0, this.getHeight() - mStroke, mPaint);
        // 设置图形右边框颜色
        canvas.drawLine(this.getWidth() - mStroke, 0, this.getWidth() - mStroke, this.getHeight() - mStroke, mPaint);
        // 设置图形下边框颜色
        canvas.drawLine(0, this.getHeight() - mStroke, this.getWidth() - mStroke, this.getHeight() - mStroke, mPaint);
        // The text is drawn last so it appears on top of the border.
        super.onDraw(canvas);
    }

}
