/*
 * Stand-in for the chart library fork this app imports (com.lwz.chart.hellocharts), which no registry
 * serves: it hands on to the served original, hellocharts-library 1.5.8 (lecho.lib.hellocharts).
 */
package com.lwz.chart.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class Line extends lecho.lib.hellocharts.model.Line {
    /** Transparency of the area under a line that fades out, on lecho's 0-255 scale. */
    private static final int GRADIENT_AREA_TRANSPARENCY = 48;

    public Line(List<PointValue> values) {
        super(new ArrayList<lecho.lib.hellocharts.model.PointValue>(values));
    }

    public Line setShape(ValueShape shape) {
        super.setShape(shape.toLecho());
        return this;
    }

    /**
     * The fork fills the area under the line with its colour fading to transparent. The original
     * draws no gradient: the area is filled with the line's colour, faint.
     */
    public Line setHasGradientToTransparent(boolean hasGradientToTransparent) {
        if (hasGradientToTransparent) {
            setFilled(true);
            setAreaTransparency(GRADIENT_AREA_TRANSPARENCY);
        }
        return this;
    }
}
