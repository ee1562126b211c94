/*
 * Logs in, reaches the function help row of the settings tab and follows the help address the
 * server sends. The detail screen's WebView must load a page under the server's /files/ path with
 * an en-US language parameter, and fetching that address must answer 200 with HTML.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The function help page the server names, from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class AdDetialActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void showsTheServersHelpPage() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        // This first call shows the tab and taps the row once; the intent it returns is not used,
        // since it may come before the help address has arrived.
        AppRun.fromSettingsTab(main, R.id.tv_setting_function_help);
        // The tab asks for the help address when it opens; a tap before the answer opens no page.
        Intent[] help = new Intent[1];
        // Each turn taps the row again and takes whatever it started, and ends only when an intent
        // carries a non-empty url extra.
        AppRun.waitFor("the help address", () -> {
            AppRun.click(main.findViewById(R.id.tv_setting_function_help));
            help[0] = shadowOf(main).getNextStartedActivity();
            return help[0] != null && !TextUtils.isEmpty(help[0].getStringExtra("url"));
        });
        AdDetialActivity detail = AppRun.start(AdDetialActivity.class, help[0]);
        String url = shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + run.server.getPort() + "/files/"));
        assertTrue(url, url.endsWith("?language=en-US"));
        // Connects to the loaded address outside the app, to show that the server really serves
        // the page.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream body = page.getInputStream()) {
            assertTrue(new String(body.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }
}
