/*
 * A ListView that takes over a touch stream only once a scroll is clearly vertical, leaving
 * horizontal and diagonal drags to its children. The gesture detector built in the constructors is
 * fed every event from onInterceptTouchEvent.
 */
package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

//让listview 和scrollview嵌套是 Listview的左右滑动和优先于上下滑动
public class MyListview extends ListView {

	View.OnTouchListener mGestureListener;
	private GestureDetector mGestureDetector;

	public MyListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mGestureDetector = new GestureDetector(new YScrollDetector());
	}

	public MyListview(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both constructors create the gesture detector that onInterceptTouchEvent uses.
		mGestureDetector = new GestureDetector(new YScrollDetector());
		setFadingEdgeLength(0);
	}

	// Return false if we're scrolling in the x direction
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The superclass still sees each event so its own touch tracking stays current, but its
		// result is discarded.
		super.onInterceptTouchEvent(event);
		return mGestureDetector.onTouchEvent(event);
	}

	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		// 纵向滑动距离超过横向的两倍时才拦截
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// E.g. distanceY 30 and distanceX 10 give 3 > 2, so the list intercepts; a purely
			// vertical move gives Infinity and intercepts, while 0/0 gives NaN and does not.
			if (Math.abs(distanceY) / Math.abs(distanceX) > 2) {
				return true;
			}
			return false;
		}
	}

}
