/*
 * Stand-in for the chart library fork this app imports (com.lwz.chart.hellocharts), which no registry
 * serves: it hands on to the served original, hellocharts-library 1.5.8 (lecho.lib.hellocharts).
 */
package com.lwz.chart.hellocharts.model;

public class Axis extends lecho.lib.hellocharts.model.Axis {
    @Override
    public Axis setHasLines(boolean hasLines) {
        super.setHasLines(hasLines);
        return this;
    }
}
