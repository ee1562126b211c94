/*
 * Checks that a set with at least five channels names the five 45-degree angles it needs, then
 * adjusts each measurement's r45as75 raw spectrum in place. For each measurement it converts raw
 * spectra to Lab and derives a ratio from the L values at 15, 110 and 45 degrees. A measurement
 * whose ratio is 2 or less is left unchanged. Otherwise a correction built from the per-wavelength
 * slope and offset tables, weighted by logistic factors, is added to each of the 31 values.
 * validate stores the channel names that applyCorrection reads.
 */
package com.fendador.topaz.color;

import com.fendador.topaz.TopazErrorCode;
import com.fendador.topaz.protocol.TopazException;
import com.fendador.topaz.measure.Measurement2;

import java.util.List;

/**
 * Validate the measure set and in some cases adjust the 45°AS75 measure data.
 */
public class SampleValidator {

    /**
     * One entry per spectral index, 31 in all, matching the loop in applyCorrection.
     */
    private static final double[] SLOPES = {-7.57496528948112e-05, -0.000326895056562082, -0.000302124216425138, -0.000270724328532546,
            -0.000237362408979172, -0.000242148941209718, -0.000214641551557441, -0.000319580432158195, -0.000442629747516885,
            -0.000601778583543208, -0.00060367170415255, -0.000687974044013075, -0.000782428793691892, -0.000821885522415089,
            -0.000918240416270402, -0.000922262850254425, -0.000992249196292724, -0.00104492751614188, -0.00111315233922758,
            -0.00112772782944062, -0.00118568923329135, -0.00121682247547577, -0.00122719992743548, -0.00125225987177211,
            -0.00124470215626685, -0.00127434336491255, -0.00127423405642896, -0.00128181934580121, -0.00127838466217514,
            -0.00128296771805167, -0.0012390275321601};
    private static final double[] OFFSETS = {-0.000381444887009417,    -0.000114326856574685,    -0.000328785301433053,    -0.000240702983733107,    -0.000165969209839785,    -0.000186956627677408,    -0.000343931443533347,    -0.000267763998822598,    -0.000126111874681459,    -4.23776537984179e-05,    -9.95147636135979e-05,    -2.81626749955082e-05,    7.14210482428674e-05,    0.000115837369965519,    0.000250036350018927,    0.000281786408726867,    0.000274092336320171,    0.000227794688049806,    0.000266878490300038,    0.000287897801776041,    0.000364264222328953,    0.000419766295737964,    0.000400630009584051,    0.000429560548074005,    0.000400701717985231,    0.000411777865086487,    0.000386770832651134,    0.000368722462863509,    0.000411184615794114,    0.000301031897195482,    0.000287505389810847};

    private List<String> channelNames;

    /**
     * Logistic curve from 0 to 1 that gives 0.5 at x = center. k sets its steepness and a negative
     * k makes it fall.
     */
    private double logistic(double x, double k, double center) {
        return 1.0 / (1.0 + Math.exp(-k * (x - center)));
    }

    /**
     * Checks if the given measurement set can be validated, and if sufficient gloss keys are
     * detected, validate the measurement set
     *
     * @param measurements The measurement set
     * @throws TopazException if the measurement set does not contain keys at needed angles
     */
    public void validate(List<Measurement2> measurements, List<String> channelNames) throws TopazException {
        // too few channels to validate
        if (channelNames.size() < 5) {
            // Sets with fewer than five channels return without checks or changes.
            return;
        }

        // make sure all required angles are there
        if (!channelNames.contains("r45as15")
                || !channelNames.contains("r45as25")
                || !channelNames.contains("r45as45")
                || !channelNames.contains("r45as75")
                || !channelNames.contains("r45as110")) {
            throw new TopazException(TopazErrorCode.UNEXPECTED_ANGLES_IDENTIFIERS);
        }

        // Kept for applyCorrection, which finds the channel positions by name.
        this.channelNames = channelNames;

        for (Measurement2 measurement : measurements) {
            applyCorrection(measurement);
        }
    }

    private void applyCorrection(Measurement2 measurement) {
        SpectrumToLab lab = new SpectrumToLab();
        final int as15 = channelNames.indexOf("r45as15");
        final int as45 = channelNames.indexOf("r45as45");
        final int as75 = channelNames.indexOf("r45as75");
        final int as110 = channelNames.indexOf("r45as110");

        // Holds Lab values for raw spectra 0 to 4. Channel positions index its rows and entry 0 is
        // L.
        final float[][] l = new float[5][5];

        for (int i = 0; i < 5; i++) {
            lab.convertFloatSpectrum(measurement.getRawSpectra()[i], l[i]);
        }

        final double l15 = l[as15][0];
        final double l110 = l[as110][0];
        final double l45 = l[as45][0];
        final double l75 = l[as75][0];

        final double z = measureRatio(l15, l110, l45);

        // Ratios of 2 or less, including the -1 that measureRatio returns for unusable L values,
        // leave the measurement untouched.
        if (z <= 2.0) {
            return;
        }

        // gradual detection of problematic measures
        final double a = logistic(z, 1.5, 5.0);
        // b weights by how much brighter 15 degrees is than 75 degrees, reaching 0.5 at an L
        // difference of 40.
        final double b = logistic(l15 - l75, 0.3, 40.0);

        for (int i = 0; i < 31; i++) {
            // The raw 15-degree value at this wavelength drives both the target shape and its
            // intensity weight.
            final double ld = measurement.getRawSpectra()[as15][i];

            double spectralT;

            final double z0 = 3.2;

            // Above z0 the linear model SLOPES*ld+OFFSETS is held at its value at z0, plus a term
            // between about 0.000499 and 0.0005.
            if (ld > z0) {
                spectralT = (0.5 - logistic(ld, -4.0 * SLOPES[i] / 0.001, z0) * 0.001) * 0.001;
                spectralT += SLOPES[i] * z0 + OFFSETS[i];
            } else {
                spectralT = SLOPES[i] * ld + OFFSETS[i];
            }

            // x runs from 400 to 700 in steps of 10. Index 8 gives 480, where p is 0.5, so higher
            // indices get more weight.
            final double x = 400.0 + i * 10.0;
            final double p = logistic(x, 0.1, 480.0);

            // intensity is 0.5 at ld = 0.75 and approaches 1 for larger values.
            double intensity = logistic(ld, 5.0, 0.75);

            // Each factor lies between 0 and 1, so the correction never exceeds spectralT times
            // intensity in size.
            double d = p * a * b;

            double target = spectralT * intensity * d;
            float[] as75Spectrum = measurement.getRawSpectra()[as75];
            double dd = measurement.getRawSpectra()[as75][i];
            // The correction is added to the current 75-degree value at this wavelength.
            as75Spectrum[i] = (float) (dd + target);

        }
    }

    /**
     * Returns -1 when L15 is not above L110, L15 is at most 0.1, L110 is below 0.1, or L45 is at
     * most 0.1. Example: L15=60, L110=10, L45=20 gives 2.69*50^1.11/20^0.86, about 15.7.
     */
    private double measureRatio(double l15, double l110, double l45) {
        double delta = l15 - l110;
        if (delta <= 0.0 || l15 <= 0.1 || l110 < 0.1) {
            return -1.0;
        }
        if (l45 <= 0.1) {
            return -1.0;
        }

        // L45 is floored at 0.5 so that a small divisor cannot inflate the ratio.
        if (l45 <= 0.5) {
            l45 = 0.5;
        }
        double x = 0.0;

        // When L15 is at most 0.5 or L110 is below 0.5, x stays 0 and the ratio is 0.
        if (!(l15 <= 0.5) && !(l110 < 0.5)) {
            x = Math.pow(l15 - l110, 1.11);
        }

        return 2.69 * x / Math.pow(l45, 0.86);
    }
}
