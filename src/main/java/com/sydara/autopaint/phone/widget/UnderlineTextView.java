/*
 * Draws a solid bar across the full width at the bottom of a text view, with its colour and
 * thickness read from the UnderlineTextView styleable attributes. The setPadding override adds the
 * bar's thickness to the bottom padding so the text sits above it, and onDraw paints the bar after
 * the text.
 */
package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydara.autopaint.phone.ui.yatu.R;

public class UnderlineTextView extends AppCompatTextView {

    private final Paint paint = new Paint();
    private int underlineHeight = 0;
    private int underLineColor;

    /**
     * Reads no attributes, so when this constructor is called directly the thickness stays 0 and
     * no bar is reserved or drawn.
     */
    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UnderlineTextView);
        underLineColor = typedArray.getColor(0, getTextColors().getDefaultColor());
        // Thickness defaults to 2dp converted to pixels and truncated, for example 6 px at density
        // 3.
        underlineHeight = (int) typedArray.getDimension(1,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        typedArray.recycle();
        // Reapplies the current padding through the override so the bottom gains the thickness
        // just read; any padding applied while the superclass constructor ran saw a thickness of
        // 0.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // reserve room below the text for the underline
        super.setPadding(left, top, right, bottom + underlineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(underLineColor);
        canvas.drawRect(0, getHeight() - underlineHeight, getWidth(), getHeight(), paint);
    }
}
