/*
 * Holds one measured sample: spectral values, Lab values, temperature and timestamp. The arrays
 * are created once and returned live, so producers such as Measurement2.toSample fill them in
 * place rather than replacing them.
 */
package com.fendador.topaz.model;

import java.util.Date;

public class Sample {
    public static final int NUMBER_OF_SPECTRAL_VALUES = 31;
    public static final int LABCH_SIZE = 5;

    /**
     * LABCH_SIZE rows of 31 values, held as doubles although Measurement2 carries floats.
     */
    private final double[][] spectralValues = new double[LABCH_SIZE][NUMBER_OF_SPECTRAL_VALUES];
    private final float[][] labCh = new float[LABCH_SIZE][LABCH_SIZE];
    private float temperature;
    /**
     * Stays null until setTimestamp is called.
     */
    private Date timestamp;

    public float[][] getLabCh() {
        return labCh;
    }

    public double[][] getSpectralValues() {
        return spectralValues;
    }

    public float getTemperature() {
        return this.temperature;
    }

    public Date getTimestamp() {
        return this.timestamp;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }
}
