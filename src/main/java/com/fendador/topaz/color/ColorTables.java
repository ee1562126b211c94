package com.fendador.topaz.color;

/**
 * Tables for ColorCalculator's MAXX angle correction, over the 31 wavelength channels and the five
 * angles r45as15, r45as25, r45as45, r45as75 and r45as110.
 * <p>
 * The repository lacks the device's own calibration, so these are neutral standard values chosen
 * in its place: each angle's quadratic is evaluated at that angle's own nominal aspecular angle
 * (15, 25 or 45 degrees), both projections pick the channel itself, and the correction keeps each
 * channel's value. A MAXX result therefore equals the measured spectrum, whose Lab values come from
 * SpectrumToLab's CIE observer and white point.
 */
final class ColorTables {

    private static final int CHANNELS = 31;

    private static final int ANGLES = 5;

    /** Where the r45as15 quadratic is evaluated, per wavelength channel. */
    static final float[] tableA = new float[CHANNELS];

    /** Where the r45as25 quadratic is evaluated. */
    static final float[] tableB = new float[CHANNELS];

    /** Where the r45as45 quadratic is evaluated. */
    static final float[] tableC = new float[CHANNELS];

    /** First of the five spectrum values projected for each channel; stays within 0 to 26. */
    static final int[] indexLow = new int[CHANNELS];

    /** Matrix row used for each channel: the position of the channel itself among its five taps. */
    static final int[] indexHigh = new int[CHANNELS];

    /** Five rows of five weights; row n takes tap n alone. */
    static final double[] matrixLow = {
            1, 0, 0, 0, 0,
            0, 1, 0, 0, 0,
            0, 0, 1, 0, 0,
            0, 0, 0, 1, 0,
            0, 0, 0, 0, 1};

    static final double[] matrixHigh = matrixLow;

    /**
     * correction[term][angle][channel]: term 0 is the offset, then the weights of the spectrum
     * value, the low and the high projection. Offset 0 and spectrum weight 1 keep the value.
     */
    static final double[][][] correction = new double[4][ANGLES][CHANNELS];

    static {
        for (int k = 0; k < CHANNELS; k++) {
            tableA[k] = 15.0f;
            tableB[k] = 25.0f;
            tableC[k] = 45.0f;
            indexLow[k] = Math.min(Math.max(k - 2, 0), CHANNELS - 5);
            indexHigh[k] = k - indexLow[k];
            for (int angle = 0; angle < ANGLES; angle++) {
                correction[1][angle][k] = 1.0;
            }
        }
    }
}
