/*
 * An ExpandableListView that, while expanded is true (the default), measures its height to fit all
 * of its content and writes that height back into its layout params. setExpanded(false) returns it
 * to normal measuring.
 */
package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

public class ExpandableListViewMes extends ExpandableListView {

	boolean expanded = true;

	public ExpandableListViewMes(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ExpandableListViewMes(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableListViewMes(Context context) {
		super(context);
	}

	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (isExpanded()) {

			// 以 AT_MOST 和一个很大的高度测量，使列表展开显示全部内容
			int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			// The size is shifted right by two because MeasureSpec keeps the mode in the top two
			// bits, leaving 30 bits for the size.
			super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);

			ViewGroup.LayoutParams params = getLayoutParams();
			// getLayoutParams is null until the view has a parent, which would throw here.
			params.height = getMeasuredHeight();
		} else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Takes effect on the next measure pass, since no relayout is requested here.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

}
