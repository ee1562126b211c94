/*
 * Builds one result Sample from a list of measurements. It takes the per-row, per-wavelength
 * median spectrum, sorts the samples by their distance to that median, and averages the spectra of
 * the closest ones. Lab values are recomputed after each spectrum is formed. build must run first,
 * because it sets rows, samples and median, which distance and SampleDistanceComparator read.
 * These fields are replaced on every call, so concurrent builds on one instance would share them.
 */
package com.fendador.topaz.color;

import com.fendador.topaz.model.Sample;
import com.fendador.topaz.measure.Measurement2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SampleBuilder {

    private List<Sample> samples;

    private int sampleCount;
    /**
     * Package-visible so SampleDistanceComparator can read it while the samples are sorted.
     */
    Sample median;
    private Sample average;

    private int averageCount;

    private int rows;

    /**
     * Compute the median of the samples.
     */
    private void computeMedian() {

        for (int r = 0; r < rows; r++) {
            // Each row holds 31 spectral values and the median is taken per wavelength, so the
            // median spectrum need not equal any single sample.
            for (int w = 0; w < 31; w++) {
                List<Float> values = new ArrayList<>();
                for (Sample sample : samples) {
                    values.add((float) sample.getSpectralValues()[r][w]);
                }
                median.getSpectralValues()[r][w] = median(values);
            }

            // Lab values are derived from the median spectrum because distance compares LabCh
            // entries, not spectra.
            SpectrumToLab spectrumToLab = new SpectrumToLab();
            spectrumToLab.convertSpectrum(median.getSpectralValues()[r], median.getLabCh()[r]);
        }
    }

    private void computeAverageCount() {
        if (sampleCount < 3) {
            averageCount = sampleCount;
        }
        else {
            // From three samples on, about half are averaged, rounded up: 5 samples give 3 and 4
            // give 2. Fewer than three are all averaged.
            averageCount = (sampleCount + 1) / 2;
        }
    }

    /**
     * Compute the final result of the color model.
     */
    private void computeResult() {

        computeMedian();

        // Sorting reads the median's Lab values, so computeMedian must run before it, and
        // computeAverage relies on this order.
        sortByDistance();

        computeAverageCount();

        computeAverage();

        // Set the timestamp of the average sample
        average.setTimestamp(samples.get(0).getTimestamp());
    }

    private void sortByDistance() {
        Collections.sort(samples, new SampleDistanceComparator(this));
    }

    public Sample build(List<Measurement2> measurements, int rowCount) {

        // An empty measurement list ends in an IndexOutOfBoundsException, from the median of an
        // empty list or from samples.get(0).
        sampleCount = measurements.size();
        this.rows = rowCount;

        samples = new ArrayList<>();
        for(Measurement2 measurement : measurements) {
            samples.add(measurement.toSample());
        }

        median = new Sample();
        average = new Sample();

        computeResult();

        return average;
    }

    /**
     * Returns the largest Euclidean difference of LabCh entries 0 to 2 over all rows, so a single
     * badly matching row is enough to rank a sample as far away.
     */
    double distance(Sample o1, Sample to) {

        double max = 0;

        for (int n = 0; n < rows; n++) {
            double ll = Math.pow(o1.getLabCh()[n][0] - to.getLabCh()[n][0], 2);
            double aa = Math.pow(o1.getLabCh()[n][1] - to.getLabCh()[n][1], 2);
            double bb = Math.pow(o1.getLabCh()[n][2] - to.getLabCh()[n][2], 2);

            double d = Math.sqrt(ll + aa + bb);
            if (d > max) {
                max = d;
            }

        }
        return max;
    }

    private float median(List<Float> values) {
        Collections.sort(values);

        // With an even count the two middle values are averaged, so [1, 2, 3, 4] gives 2.5. With
        // an odd count the middle value is returned.
        if (values.size() % 2 == 0) {
            return (float) (((double) values.get(values.size() / 2)
                    + (double) values.get(values.size() / 2 - 1))
                    / 2.0);
        }
        else {
            return values.get(values.size() / 2);
        }

    }

    /**
     * Average the best matching data sets according to their Euclidian distance in CIE L*a*b*.
     *
     */
    private void computeAverage() {

        for (int r = 0; r < rows; r++) {
            for (int w = 0; w < 31; w++) {
                double value = 0.0;
                // Only the first averageCount samples after sorting contribute, which are the ones
                // closest to the median.
                for (int i = 0; i < averageCount; i++) {

                    value += samples.get(i).getSpectralValues()[r][w];
                }
                value /= averageCount;
                average.getSpectralValues()[r][w] = (float) value;
            }

            SpectrumToLab spectrumToLab = new SpectrumToLab();
            spectrumToLab.convertSpectrum(average.getSpectralValues()[r], average.getLabCh()[r]);
        }
    }
}
