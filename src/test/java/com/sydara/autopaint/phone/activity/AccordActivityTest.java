/*
 * Logs in and opens the user agreement row of the main screen's settings tab. It then checks that
 * the agreement screen's WebView loads the English asset page and that this asset holds the
 * privacy statement.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user agreement, from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class AccordActivityTest {
    /**
     * Each test gets a new AppRun, which resets the app's static settings and starts its own
     * formula server; stop() shuts that server down after the test.
     */
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void showsTheBundledAgreementInTheAppLanguage() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        AccordActivity accord = AppRun.start(AccordActivity.class, AppRun.fromSettingsTab(main, R.id.tv_setting_protocol));
        WebView page = accord.findViewById(R.id.webview);
        assertEquals("file:///android_asset/protocol_en.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = accord.getAssets().open("protocol_en.html")) {
            assertTrue(new String(asset.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Statement"));
        }
    }
}
