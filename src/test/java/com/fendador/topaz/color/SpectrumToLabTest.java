/*
 * Checks that SpectrumToLab turns a 31-sample reflectance spectrum into five values: lightness, a,
 * b, then chroma and hue angle derived from a and b. A flat full spectrum must land at lightness
 * 100 with a and b near zero, and reflectance only in the upper samples must give a strongly
 * positive a.
 */
package com.fendador.topaz.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SpectrumToLabTest {

    /**
     * Fills all 31 samples with one reflectance, so the spectrum leans toward no part of the
     * range.
     */
    private static float[] convert(double reflectance) {
        double[] spectrum = new double[31];
        Arrays.fill(spectrum, reflectance);
        float[] lab = new float[5];
        new SpectrumToLab().convertSpectrum(spectrum, lab);
        return lab;
    }

    @Test
    public void flatFullReflectanceIsWhite() {
        float[] lab = convert(1.0);
        assertEquals(100.0, lab[0], 0.1);
        assertEquals(0.0, lab[1], 0.5);
        assertEquals(0.0, lab[2], 0.5);
    }

    @Test
    public void reflectanceOnlyAtLongWavelengthsIsRed() {
        double[] spectrum = new double[31];
        for (int k = 20; k < 31; k++) {
            spectrum[k] = 0.9;
        }
        float[] lab = new float[5];
        new SpectrumToLab().convertSpectrum(spectrum, lab);
        // Positive a and b put the hue in the first quadrant; chroma is the length of (a, b).
        assertTrue(lab[1] > 40 && lab[2] > 0);
        assertEquals(Math.hypot(lab[1], lab[2]), lab[3], 1e-3);
        assertEquals(Math.toDegrees(Math.atan2(lab[2], lab[1])), lab[4], 1e-3);
    }
}
