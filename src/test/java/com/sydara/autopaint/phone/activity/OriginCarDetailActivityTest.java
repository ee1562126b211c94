/*
 * Checks the car colours the shop has uploaded: the list on the collect screen's query tab, its
 * period filter, and a detail screen with one curve per measuring angle. Each test first posts a
 * colour straight to the server's upload endpoint through upload, then reaches the list from the
 * main screen. Two tests cover the detail call going wrong: an answer that is not JSON must give a
 * data-failure toast, and an answer that arrives after the collect screen is destroyed must start
 * nothing. For the second case the collect screen is built with an ActivityController, so the test
 * can drive its lifecycle.
 */
package com.sydara.autopaint.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.ui.yatu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.view.LineChartView;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.formula.FormulaServer;

/** The shop's uploaded car colours listed (none in an earlier period), one opened with its curves per angle. */
@RunWith(RobolectricTestRunner.class)
public class OriginCarDetailActivityTest {
    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void listsTheUploadedColoursAndChartsOne() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        // The upload happens after login but before the collect screen opens, so its first load
        // already lists the colour.
        upload();
        AppRun.click(main.findViewById(R.id.tv_origin_collect_click));
        OriginCollectActivity collect = AppRun.start(OriginCollectActivity.class, AppRun.nextStarted(main));
        AppRun.click(collect.findViewById(R.id.rl_click_origin_query));
        ListView list = collect.findViewById(R.id.mListview);
        AppRun.waitFor("the uploaded colour", () -> AppRun.rows(list) == 1);
        // The query controls live in the fragment tagged TopazListFragment, so its date fields and
        // buttons are found in that fragment's view.
        View query = collect.getSupportFragmentManager().findFragmentByTag("TopazListFragment").getView();
        AppRun.pickDate(query.findViewById(R.id.tv_start_time), "2020-01-15");
        AppRun.pickDate(query.findViewById(R.id.tv_end_time), "2020-02-29");
        AppRun.click(query.findViewById(R.id.tv_query_search));
        // A period before the upload lists no rows; the reset brings the unfiltered list back.
        AppRun.waitFor("none in early 2020", () -> AppRun.rows(list) == 0);
        AppRun.click(query.findViewById(R.id.tv_query_reset));
        AppRun.waitFor("the uploaded colour again", () -> AppRun.rows(list) == 1);

        // Position 1 is the first data row, the same position the helper below taps.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        OriginCarDetailActivity detail = AppRun.start(OriginCarDetailActivity.class, AppRun.nextStarted(collect));
        assertEquals("Focus", ((TextView) detail.findViewById(R.id.tv_auto_value)).getText().toString());
        LineChartView chart = detail.findViewById(R.id.column_chart_cc);
        // Five lines, one per uploaded angle, each with 31 points, one per BMAR value sent.
        AppRun.waitFor("a curve per angle", () -> chart.getLineChartData().getLines().size() == 5);
        assertEquals(31, chart.getLineChartData().getLines().get(0).getValues().size());
    }

    /** A detail answered with a page that is not JSON tells that the data was not got. */
    @Test
    public void tellsADetailThatIsNotJson() throws Exception {
        // Set before the screen opens, so the first detail call already gets the non-JSON page.
        run.answerNotJson("Custom/CarColorDetail");
        openDetailOfTheUploadedColour();
        String failed = UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get");
        AppRun.waitFor("data not got", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A detail answered after the user left the screen opens nothing. */
    @Test
    public void detailAnsweredAfterLeavingOpensNothing() throws Exception {
        CountDownLatch left = new CountDownLatch(1);
        // The one-element array lets the lambda read the handler that replace returns, which is
        // only assigned after the lambda is made. The wrapper waits on the latch for up to 20
        // seconds, then hands the request to that handler.
        FormulaServer.Handler[] detail = new FormulaServer.Handler[1];
        detail[0] = run.server.replace("Custom/CarColorDetail", (req) -> {
            left.await(20, TimeUnit.SECONDS);
            return detail[0].handle(req);
        });
        ActivityController<OriginCollectActivity> collect = openDetailOfTheUploadedColour();
        // The collect screen is destroyed while the detail answer is held back, and only then is
        // the answer released.
        collect.pause().stop().destroy();
        left.countDown();
        // Waits until the shared client has no call running, then idles the main looper, so that
        // any callback the answer posted has run before the check.
        AppRun.waitFor("the detail's answer", () -> CommonOkHttpClient.mOkHttpClient.dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        // No next started activity means the late answer opened no detail screen.
        assertNull(shadowOf(collect.get()).getNextStartedActivity());
    }

    /** Uploads a colour, lists it on the collect screen's query tab and taps it. */
    private ActivityController<OriginCollectActivity> openDetailOfTheUploadedColour() throws Exception {
        MainActivity main = run.logIn("demo", "demo123");
        upload();
        AppRun.click(main.findViewById(R.id.tv_origin_collect_click));
        // setup() creates, starts and resumes the screen and returns the controller, which the
        // caller needs in order to destroy it.
        ActivityController<OriginCollectActivity> collect = Robolectric.buildActivity(OriginCollectActivity.class, AppRun.nextStarted(main)).setup();
        AppRun.click(collect.get().findViewById(R.id.rl_click_origin_query));
        ListView list = collect.get().findViewById(R.id.mListview);
        AppRun.waitFor("the uploaded colour", () -> AppRun.rows(list) == 1);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        return collect;
    }

    /** A car colour of five angles as the collect screen sends it (Custom/CarColorUpload). */
    private void upload() throws Exception {
        // The body carries the user name and password of the demo login, as the collect screen
        // sends them.
        JsonObject body = new JsonObject();
        body.addProperty("UserName", "demo");
        body.addProperty("Password", "demo123");
        body.addProperty("WorkName", "Magnetic Gray door");
        body.addProperty("Manufacturer", "Ford");
        body.addProperty("Auto", "Focus");
        body.addProperty("StandardCode", "1G3");
        body.addProperty("RGB", "5C5F65");
        body.addProperty("L", 41.6);
        JsonArray angles = new JsonArray();
        // At each of the five angles, L is 41.6 × 45 / angle, so 41.6 at 45 and 124.8 at 15; every
        // BMAR value is likewise 0.12 × 45 / angle.
        for (int angle : new int[] {15, 25, 45, 75, 110}) {
            JsonObject measurement = new JsonObject();
            measurement.addProperty("Angle", angle);
            measurement.addProperty("L", 41.6 * 45 / angle);
            // k from 0 to 30 gives 31 keys, BMAR400 to BMAR700 in steps of 10.
            for (int k = 0; k < 31; k++) {
                measurement.addProperty("BMAR" + (400 + 10 * k), 0.12 * 45 / angle);
            }
            angles.add(measurement);
        }
        body.add("MeasurementLst", angles);
        // Posted with a plain OkHttpClient to the server's port rather than with the app's client;
        // the try block closes the response.
        Request request = new Request.Builder().url("http://127.0.0.1:" + run.server.getPort() + "/Api/Custom/CarColorUpload")
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Success is read from the literal IsSucess field of the JSON answer.
            assertTrue(response.body().string().contains("\"IsSucess\":true"));
        }
    }
}
