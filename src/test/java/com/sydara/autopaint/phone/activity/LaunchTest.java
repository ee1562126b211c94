package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertNotNull;

import com.sydara.autopaint.phone.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void logsInToMain() {
        MainActivity main = run.logIn("demo", "demo123");
        assertNotNull(main);
    }
}
