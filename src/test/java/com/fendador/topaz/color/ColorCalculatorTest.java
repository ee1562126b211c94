package com.fendador.topaz.color;

import static org.junit.Assert.assertEquals;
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
