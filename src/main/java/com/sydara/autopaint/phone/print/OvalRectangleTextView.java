/*
 * Text view that, when given both a stroke color and a background color, fills its whole canvas
 * with the background and outlines an oval inscribed in its bounds at the given stroke width. The
 * text is drawn over it afterwards. If either color is missing it draws as a plain text view.
 * Colors are hex strings without "#".
 */
package com.sydara.autopaint.phone.print;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class OvalRectangleTextView extends AppCompatTextView {
    private String mStrokeColor;
    private String mBackgroudColor;
    private int mStroke;
    private float x;
    float y;

    public OvalRectangleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OvalRectangleTextView(Context context, float x,float y, int stroke, String strokeColor,String backgroudColor) {
        super(context);
        mStroke = stroke;
        mStrokeColor = strokeColor;
        mBackgroudColor = backgroudColor;
        this.x=x;
        this.y=y;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeColor == null || mBackgroudColor == null) {
            super.onDraw(canvas);
            return;
        }
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#" + mStrokeColor));
        // drawColor fills the entire canvas, so the corners outside the oval take the background
        // color too.
        canvas.drawColor(Color.parseColor("#" + mBackgroudColor));
        mPaint.setStrokeWidth(mStroke);
        // The oval spans the full view and the stroke is centered on its edge, so half the width
        // falls beyond the view: a stroke of 4 shows about 2 pixels at the edges.
        RectF rect = new RectF(0, 0, this.getWidth(),
                this.getHeight());
        canvas.drawOval(rect, mPaint);
        super.onDraw(canvas);

    }

}
