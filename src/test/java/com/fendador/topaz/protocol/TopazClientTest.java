package com.fendador.topaz.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendador.topaz.TopazResponse;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.model.JobResult;
import com.fendador.topaz.model.LegacyMode;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import standin.topaz.TopazDevice;

public class TopazClientTest {
    private final TopazDevice device;
    private final TopazClient client = new TopazClient();

    public TopazClientTest() throws Exception {
        device = TopazDevice.startOnFreeLoopbackAddress();
    }

    @After
    public void stop() {
        client.disconnect();
        device.stop();
    }

    @Test
    public void explore() {
        assertTrue(client.connect(device.getHost()).isSuccess());
        System.out.println("fw " + client.getFirmwareInformation().getResponse());
        System.out.println("info " + client.getDeviceInformation().isSuccess());
        TopazResponse<List<Job>> jobs = client.getJobList();
        System.out.println("jobs " + jobs.isSuccess() + " " + (jobs.isSuccess() ? jobs.getResponse().size() : jobs.getError().getCode()));
        for (Job job : jobs.getResponse()) {
            TopazResponse<JobResult> r = client.getJobResult(job.getIdentifier(), LegacyMode.NO_LEGACY);
            System.out.println(job.getName() + " " + r.isSuccess() + (r.isSuccess() ? "" : " " + r.getError().getCode() + " " + r.getError().getException()));
            if (r.isSuccess()) {
                for (int i = 0; i < 5; i++) {
                    float[] l = r.getResponse().getResult().getLabCh()[i];
                    System.out.println("  " + r.getResponse().getAngles().get(i) + " " + l[0] + " " + l[1] + " " + l[2]);
                }
            }
        }
        System.out.println("unlock " + client.unlock("0123456789ABCDEF").getError().getCode());
        System.out.println("unlock short " + client.unlock("short").getError().getCode());
    }
}
