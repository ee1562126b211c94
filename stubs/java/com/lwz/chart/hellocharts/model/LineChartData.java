/*
 * Stand-in for the chart library fork this app imports (com.lwz.chart.hellocharts), which no registry
 * serves: it hands on to the served original, hellocharts-library 1.5.8 (lecho.lib.hellocharts).
 */
package com.lwz.chart.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class LineChartData extends lecho.lib.hellocharts.model.LineChartData {
    public LineChartData(List<Line> lines) {
        super(new ArrayList<lecho.lib.hellocharts.model.Line>(lines));
    }
}
