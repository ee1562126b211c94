/*
 * A fixed 5x31 float grid that callers fill and read in place through getValues.
 */
package com.fendador.topaz.measure;

public class SpectralTable {
    private final float[][] values = new float[5][31];

    public float[][] getValues() {
        return values;
    }
}
