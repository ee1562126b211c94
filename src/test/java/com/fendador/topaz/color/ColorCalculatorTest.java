package com.fendador.topaz.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fendador.topaz.measure.Measurement2;
import com.fendador.topaz.model.LegacyMode;
import com.fendador.topaz.protocol.TopazException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ColorCalculatorTest {

    private static final List<String> FIVE_ANGLES =
            Arrays.asList("r45as15", "r45as25", "r45as45", "r45as75", "r45as110");

    static Measurement2 flatMeasurement(int angles, float reflectance) {
        Measurement2 measurement = new Measurement2();
        for (int r = 0; r < angles; r++) {
            Arrays.fill(measurement.getRawSpectra()[r], reflectance);
        }
        return measurement;
    }

    @Test
    public void maxxCorrectionOfGreySpectraKeepsThemNeutral() throws TopazException {
        // Flat over the wavelengths, darker at each wider angle, as a metallic grey.
        float[] reflectance = {0.9f, 0.6f, 0.4f, 0.25f, 0.2f};
        Measurement2 measurement = new Measurement2();
        for (int r = 0; r < 5; r++) {
            Arrays.fill(measurement.getRawSpectra()[r], reflectance[r]);
        }
        new ColorCalculator().computeColors(LegacyMode.MAXX, Collections.singletonList(measurement),
                FIVE_ANGLES, new float[31]);

        float previousL = 101;
        for (int r = 0; r < 5; r++) {
            float[] lab = measurement.getLabValues()[r];
            assertTrue(lab[0] < previousL && lab[0] > 0);
            assertEquals(0.0, lab[1], 0.5);
            assertEquals(0.0, lab[2], 0.5);
            previousL = lab[0];
        }
    }

    @Test
    public void maxxRejectsFourOfTheFiveAngles() {
        try {
            new ColorCalculator().computeColors(LegacyMode.MAXX,
                    Collections.singletonList(flatMeasurement(4, 0.5f)), FIVE_ANGLES.subList(0, 4),
                    new float[31]);
            fail();
        } catch (TopazException e) {
            assertEquals(8208, e.getCode());
        }
    }
}
