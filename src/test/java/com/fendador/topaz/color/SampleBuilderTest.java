package com.fendador.topaz.color;

import static org.junit.Assert.assertEquals;

import com.fendador.topaz.measure.Measurement2;
import com.fendador.topaz.model.LegacyMode;
import com.fendador.topaz.model.Sample;
import com.fendador.topaz.protocol.TopazException;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SampleBuilderTest {

    @Test
    public void averageLeavesOutTheSampleFarthestFromTheMedian() throws TopazException {
        List<Measurement2> measurements = Arrays.asList(ColorCalculatorTest.flatMeasurement(3, 1.0f),
                ColorCalculatorTest.flatMeasurement(3, 0.0f), ColorCalculatorTest.flatMeasurement(3, 1.0f));
        List<String> angles = Arrays.asList("r45as15", "r45as45", "r45as110");
        new ColorCalculator().computeColors(LegacyMode.NO_LEGACY, measurements, angles, new float[31]);

        Sample average = new SampleBuilder().build(measurements, angles.size());

        for (int r = 0; r < angles.size(); r++) {
            assertEquals(1.0, average.getSpectralValues()[r][15], 1e-6);
            assertEquals(100.0, average.getLabCh()[r][0], 0.1);
        }
    }
}
