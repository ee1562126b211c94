/*
 * Stand-in for the chart library fork this app imports (com.lwz.chart.hellocharts), which no registry
 * serves: it hands on to the served original, hellocharts-library 1.5.8 (lecho.lib.hellocharts).
 */
package com.lwz.chart.hellocharts.gesture;

public enum ZoomType {
    HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL;

    public lecho.lib.hellocharts.gesture.ZoomType toLecho() {
        return lecho.lib.hellocharts.gesture.ZoomType.valueOf(name());
    }
}
