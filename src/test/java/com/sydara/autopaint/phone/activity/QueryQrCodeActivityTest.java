/*
 * Tests the colour chip search screen: a chip code is typed into its field, and Search opens a
 * result list whose codes are compared.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QueryQrCodeActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    /** Home → colour chip; two typed chip codes find different colours (the list keeps the chip). */
    @Test
    public void searchesByColourChip() {
        MainActivity main = run.logIn("demo", "demo123");
        QueryQrCodeActivity query = QueryOemActivityTest.open(main, R.id.tv_colorcode_query_click, QueryQrCodeActivity.class);
        ((TextView) query.findViewById(R.id.et_yatucode)).setText("CM-101");
        assertEquals(List.of("AU-040"), QueryOemActivityTest.search(query));

        ((TextView) query.findViewById(R.id.et_yatucode)).setText("CM-113");
        assertEquals(List.of("AU-218"), QueryOemActivityTest.search(query));
    }
}
