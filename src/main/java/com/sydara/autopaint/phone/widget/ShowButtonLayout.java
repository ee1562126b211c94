package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout for the search keyword buttons: children run left to right and wrap onto a new line
 * when the width is used up. When the buttons need more than two lines, each layout tells
 * OnAbove2LinesListener the height of the first two lines (so the screen can fold the rest away)
 * and OnAbove2LinesListener2 the height of all lines (so it can unfold them again).
 */
public class ShowButtonLayout extends ViewGroup {

    private OnAbove2LinesListener mListener;
    private OnAbove2LinesListener2 mListener2;
    // 内容高度：前两行与全部行（含上下内边距）
    private int mTwoLinesHeight;
    private int mAllLinesHeight;
    private int mLineCount;

    public ShowButtonLayout(Context context) {
        super(context);
    }

    public ShowButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnAbove2LinesListener listener) {
        mListener = listener;
    }

    public void setListener2(OnAbove2LinesListener2 listener) {
        mListener2 = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxLineWidth = width - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        mLineCount = 0;
        mTwoLinesHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // 换行
                height += lineHeight;
                mLineCount++;
                if (mLineCount == 2) {
                    mTwoLinesHeight = height;
                }
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        if (lineWidth > 0) {
            height += lineHeight;
            mLineCount++;
        }
        int padding = getPaddingTop() + getPaddingBottom();
        mAllLinesHeight = height + padding;
        mTwoLinesHeight += padding;
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? lineWidth : width,
                resolveSize(mAllLinesHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (mLineCount > 2) {
            final int twoLinesHeight = mTwoLinesHeight;
            final int allLinesHeight = mAllLinesHeight;
            // The listeners change this view's layout params, so they run after this layout pass.
            post(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.OnListener(twoLinesHeight);
                    }
                    if (mListener2 != null) {
                        mListener2.OnListener2(allLinesHeight);
                    }
                }
            });
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Gets the height, in pixels, of the first two lines when there are more than two.
     */
    public interface OnAbove2LinesListener {
        void OnListener(int height);
    }

    /**
     * Gets the height, in pixels, of all lines when there are more than two.
     */
    public interface OnAbove2LinesListener2 {
        void OnListener2(int changeHeight);
    }
}
