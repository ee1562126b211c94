package com.sydara.autopaint.phone.http;

import com.fendador.topaz.color.SpectrumToLab;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.model.JobResult;
import com.fendador.topaz.model.Sample;
import com.google.gson.GsonBuilder;
import com.sydara.topaz.manage.Lab2RGB;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A measured job for opening the colour search without a device (DebugSwitch.isDebug with
 * isColorMeasureConnectDebug). The extras are built the way TopazWorkListActivity builds them
 * from a real job: JobResultJson is the job result as JSON, JobResultRGB the "#RRGGBB" of its Lab
 * averaged over the angles.
 */
public class TopazTestData {
    /**
     * A neutral grey whose flat reflectance falls from the near to the far angles.
     */
    private static final List<String> ANGLES = Arrays.asList("45as-15", "45as15", "45as25", "45as45", "45as75");
    private static final double[] REFLECTANCE = {0.60, 0.45, 0.35, 0.25, 0.20};

    public static final String JobResultJson;
    public static final String JobResultRGB;

    static {
        Sample sample = new Sample();
        SpectrumToLab spectrumToLab = new SpectrumToLab();
        double[] labSum = new double[3];
        for (int i = 0; i < ANGLES.size(); i++) {
            Arrays.fill(sample.getSpectralValues()[i], REFLECTANCE[i]);
            spectrumToLab.convertSpectrum(sample.getSpectralValues()[i], sample.getLabCh()[i]);
            for (int k = 0; k < 3; k++) {
                labSum[k] += sample.getLabCh()[i][k];
            }
        }
        Date now = new Date();
        sample.setTimestamp(now);
        JobResult jobResult = new JobResult(new Job("1", "Test", 3), now, sample,
                Collections.singletonList(sample), ANGLES);
        JobResultJson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(jobResult);

        double[] labAverage = {labSum[0] / ANGLES.size(), labSum[1] / ANGLES.size(), labSum[2] / ANGLES.size()};
        int[] rgb = Lab2RGB.XYZ2sRGB(Lab2RGB.Lab2XYZ(labAverage));
        JobResultRGB = Lab2RGB.toHex(rgb[0], rgb[1], rgb[2]);
    }
}
