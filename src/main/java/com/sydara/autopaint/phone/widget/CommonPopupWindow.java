package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow over a layout. Subclasses look up their views in initView and bind them in
 * initEvent; both run in the constructor, so the views are ready once it returns.
 * showBashOfAnchor places the popup beside an anchor view as a LayoutGravity describes.
 */
public abstract class CommonPopupWindow extends PopupWindow {

    private OnPopDismissListener mDismissListener;

    public CommonPopupWindow(Context context, int layoutId, int width, int height) {
        super(LayoutInflater.from(context).inflate(layoutId, null), width, height, true);
        // A background lets a touch outside the popup, or Back, dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDismissListener != null) {
                    mDismissListener.OnPopDismiss();
                }
            }
        });
        initView();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initEvent();

    public void setOnPopDismissListener(OnPopDismissListener listener) {
        mDismissListener = listener;
    }

    public void popDismiss() {
        dismiss();
    }

    /**
     * Shows the popup beside anchor, placed by layoutGravity and then moved by xOffset and
     * yOffset pixels.
     */
    public void showBashOfAnchor(View anchor, LayoutGravity layoutGravity, int xOffset, int yOffset) {
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] offset = layoutGravity.getOffset(anchor, content.getMeasuredWidth(), content.getMeasuredHeight());
        // showAsDropDown places the popup's top-left at the anchor's bottom-left, so the offsets
        // are counted from there.
        showAsDropDown(anchor, offset[0] + xOffset, offset[1] + yOffset);
    }

    public interface OnPopDismissListener {
        void OnPopDismiss();
    }

    /**
     * Where the popup goes relative to the anchor, as flags that may be added together: one
     * horizontal (ALIGN_LEFT, ALIGN_RIGHT, TO_LEFT, TO_RIGHT, CENTER_HORIZONTAL) and one vertical
     * (ALIGN_TOP, ALIGN_BOTTOM, TO_TOP, TO_BOTTOM, CENTER_VERTICAL). For example TO_LEFT + TO_BOTTOM
     * (0x10 + 0x80 = 144) puts the popup left of the anchor and below it.
     */
    public static class LayoutGravity {
        public static final int ALIGN_LEFT = 0x01;
        public static final int ALIGN_TOP = 0x02;
        public static final int ALIGN_RIGHT = 0x04;
        public static final int ALIGN_BOTTOM = 0x08;
        public static final int TO_LEFT = 0x10;
        public static final int TO_TOP = 0x20;
        public static final int TO_RIGHT = 0x40;
        public static final int TO_BOTTOM = 0x80;
        public static final int CENTER_HORIZONTAL = 0x100;
        public static final int CENTER_VERTICAL = 0x200;

        private final int layoutGravity;

        public LayoutGravity(int gravity) {
            layoutGravity = gravity;
        }

        /**
         * x and y of the popup's top-left, counted from the anchor's bottom-left.
         */
        int[] getOffset(View anchor, int width, int height) {
            int x = 0;
            int y = -anchor.getHeight();
            if ((layoutGravity & ALIGN_RIGHT) != 0) {
                x += anchor.getWidth() - width;
            } else if ((layoutGravity & TO_LEFT) != 0) {
                x -= width;
            } else if ((layoutGravity & TO_RIGHT) != 0) {
                x += anchor.getWidth();
            } else if ((layoutGravity & CENTER_HORIZONTAL) != 0) {
                x += (anchor.getWidth() - width) / 2;
            }
            if ((layoutGravity & ALIGN_BOTTOM) != 0) {
                y += anchor.getHeight() - height;
            } else if ((layoutGravity & TO_TOP) != 0) {
                y -= height;
            } else if ((layoutGravity & TO_BOTTOM) != 0) {
                y += anchor.getHeight();
            } else if ((layoutGravity & CENTER_VERTICAL) != 0) {
                y += (anchor.getHeight() - height) / 2;
            }
            return new int[]{x, y};
        }
    }
}
