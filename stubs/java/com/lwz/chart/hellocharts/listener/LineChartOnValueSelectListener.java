/*
 * Stand-in for the chart library fork this app imports (com.lwz.chart.hellocharts), which no registry
 * serves: it hands on to the served original, hellocharts-library 1.5.8 (lecho.lib.hellocharts).
 */
package com.lwz.chart.hellocharts.listener;

import com.lwz.chart.hellocharts.model.PointValue;

public interface LineChartOnValueSelectListener extends lecho.lib.hellocharts.listener.LineChartOnValueSelectListener {
    void onValueSelected(int lineIndex, int pointIndex, PointValue value);

    @Override
    default void onValueSelected(int lineIndex, int pointIndex, lecho.lib.hellocharts.model.PointValue value) {
        onValueSelected(lineIndex, pointIndex, value instanceof PointValue ? (PointValue) value
                : new PointValue(value.getX(), value.getY()));
    }
}
