/*
 * Holds one decoded measurement frame and turns it into a Sample or a SpectralTable. The getters
 * return the live 5x31 and 5x5 arrays, so ProtocolReader.readMeasurement fills the raw, reference
 * and Lab arrays in place. setSpectra fills the processed spectra from a table. toSample and
 * createSpectraTable pass this object's array first and the target's array second to
 * ArrayCopy.copy.
 */
package com.fendador.topaz.measure;

import com.fendador.topaz.model.Sample;
import com.fendador.topaz.protocol.codec.ArrayCopy;

import java.util.Date;

public class Measurement2 {
    private Date timestamp;
    private float temperature;
    /**
     * Five rows of 31 values; readMeasurement rejects a measurementSize above five before it
     * writes into these rows.
     */
    private float[][] rawSpectra = new float[5][31];
    private float[][] referenceSpectra = new float[5][31];
    private float[][] spectra = new float[5][31];
    /**
     * Only the first three columns of each row are filled by readMeasurement; the other two stay
     * zero.
     */
    private float[][] labValues = new float[5][5];

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public float[][] getLabValues() {
        return labValues;
    }

    public float[][] getSpectra() {
        return spectra;
    }

    public float[][] getRawSpectra() {
        return rawSpectra;
    }

    public Sample toSample() {
        Sample sample = new Sample();
        if (timestamp != null) {
            // Copying the Date keeps the sample from sharing this mutable object; a null timestamp
            // leaves the sample's timestamp unset.
            sample.setTimestamp(new Date(timestamp.getTime()));
        }
        sample.setTemperature(temperature);
        ArrayCopy.copy(this.spectra, sample.getSpectralValues());
        ArrayCopy.copy(this.labValues, sample.getLabCh());
        return sample;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float[][] getReferenceSpectra() {
        return referenceSpectra;
    }

    public SpectralTable createSpectraTable(float[] measurementConditions) {
        SpectralTable spectraTable = new SpectralTable();
        ArrayCopy.copy(this.rawSpectra, spectraTable.getValues());
        return spectraTable;
    }

    public void setSpectra(SpectralTable spectraTable) {
        ArrayCopy.copy(spectraTable.getValues(), spectra);
    }
}
