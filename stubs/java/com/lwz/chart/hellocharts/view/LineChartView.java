/*
 * Stand-in for the chart library fork this app imports (com.lwz.chart.hellocharts), which no registry
 * serves: it hands on to the served original, hellocharts-library 1.5.8 (lecho.lib.hellocharts).
 */
package com.lwz.chart.hellocharts.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lwz.chart.hellocharts.gesture.ZoomType;

public class LineChartView extends lecho.lib.hellocharts.view.LineChartView {
    public LineChartView(Context context) {
        super(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setZoomType(ZoomType zoomType) {
        super.setZoomType(zoomType.toLecho());
    }
}
