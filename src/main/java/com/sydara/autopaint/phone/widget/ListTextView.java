/*
 * A TextView for list items that replaces its measured height with an estimate built from wrapped
 * line count times font height plus compound padding, keeping the measured width.
 */
package com.sydara.autopaint.phone.widget;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/** ListView每个项包含的就用的 是TextView,item高度支持换行的TextView */
public class ListTextView extends TextView {
	/**
	 * Must be an Activity, because getMaxLineHeight casts it to read the display width.
	 */
	Context context;

	public ListTextView(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getLayout is null until the text has been laid out; until then the superclass height
		// stands.
		if (getLayout() != null) {
			int height = (int) Math.ceil(getMaxLineHeight(getText().toString()))
					+ getCompoundPaddingTop() + getCompoundPaddingBottom();
			setMeasuredDimension(getMeasuredWidth(), height);
		}

	}

	/** 按行数和行高估算文本总高度 */
	private float getMaxLineHeight(String text) {
		float textHeight = 0;
		float width = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		// Assumes the parent is a LinearLayout; its left and right padding come off the display
		// width.
		float paddingLeft = ((LinearLayout) getParent()).getPaddingLeft();
		float paddingRight = ((LinearLayout) getParent()).getPaddingRight();

		final float screenWidth = width - paddingLeft - paddingRight;

		// 每行占有的实际宽度
		float spaceForText = screenWidth;
		float textWidth = getPaint().measureText(text);
		// E.g. 700 px of text in 320 px gives ceil(2.19) = 3 rows, each descent minus ascent tall;
		// word boundaries and newlines are ignored.
		int row = (int) Math.ceil(textWidth / spaceForText);
		textHeight = row
				* (getPaint().getFontMetrics().descent - getPaint()
						.getFontMetrics().ascent);
		return textHeight;
	}

}
