/*
 * Drives the QR scanner end to end in Robolectric. After logging in and tapping the Home scan
 * icon, the test brings up CaptureActivity's preview surface, feeds its shadow camera a synthetic
 * NV21 frame and checks how the activity reacts. A frame holding a formula's colour map code
 * should end the scan, store the value in preferences and open the colour-chip search, whose
 * result list must show rows for that code. A plain grey frame must leave the scanner open and
 * previewing. The AppRun field supplies the app and the formula server, and is stopped after each
 * test.
 */
package com.sydara.autopaint.phone.zxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ListView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sydara.autopaint.phone.AppRun;
import com.sydara.autopaint.phone.activity.MainActivity;
import com.sydara.autopaint.phone.activity.QueryOemActivityTest;
import com.sydara.autopaint.phone.activity.QueryQrCodeActivity;
import com.sydara.autopaint.phone.activity.QueryResultListActivity;
import com.sydara.autopaint.phone.model.FinalResultListBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import standin.formula.Store;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    /**
     * Frame size given to the preview callback; frame() lays out its NV21 buffer for exactly this
     * size.
     */
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;

    private final AppRun run = new AppRun();

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void scanFromHomeIconShowsColourChipResult() throws Exception {
        // The first stored formula with a non-empty ColorMap; its code is what gets scanned, so
        // the search that follows has rows to find.
        String colorMap = Store.first(run.server.store().formulas, f -> f.ColorMap != null && !f.ColorMap.isEmpty()).ColorMap;
        CaptureActivity capture = openScanner();

        // The frame is delivered through the shadow camera's preview callback, the way a device
        // camera hands frames to the activity.
        cameraOf(capture).invokePreviewCallback(frame(colorMap));

        assertTrue(capture.isFinishing());
        assertTrue(PrefUtils.getBoolean(run.app, "qrcode_scan_ok", false));
        assertEquals(colorMap, PrefUtils.getString(run.app, "qrcode_value", ""));
        // The next activity must be the colour-chip query; AppRun.start launches it with that
        // intent, and the intent it starts in turn opens the result list.
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(QueryQrCodeActivity.class.getName(), next.getComponent().getClassName());

        // The colour-chip search takes the scanned code and opens its result list.
        QueryQrCodeActivity query = AppRun.start(QueryQrCodeActivity.class, next);
        QueryResultListActivity result = AppRun.start(QueryResultListActivity.class, AppRun.nextStarted(query));
        QueryOemActivityTest.results(result);
        ListView list = result.findViewById(R.id.listview_result);
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Only DataBean rows are counted; other adapter items are passed over, and each
            // counted row must carry the scanned colour map.
            if (row instanceof FinalResultListBean.DataBean) {
                assertEquals(colorMap, ((FinalResultListBean.DataBean) row).getColorMap());
                rows++;
            }
        }
        assertTrue("rows found for " + colorMap, rows > 0);
    }

    @Test
    public void frameWithoutCodeKeepsScanning() throws Exception {
        CaptureActivity capture = openScanner();

        cameraOf(capture).invokePreviewCallback(frame(null));

        assertFalse(capture.isFinishing());
        assertFalse(PrefUtils.getBoolean(run.app, "qrcode_scan_ok", false));
        assertNull(shadowOf(capture).getNextStartedActivity());
        // The preview must still be running after a frame without a code, so that later frames can
        // still be read.
        assertTrue(cameraOf(capture).isPreviewing());
    }

    /** Logs in, taps the Home scan icon and brings up the scanner's preview surface. */
    private CaptureActivity openScanner() {
        MainActivity main = run.logIn("demo", "demo123");
        AppRun.click(main.findViewById(R.id.iv_home_scan));
        CaptureActivity capture = AppRun.start(CaptureActivity.class, AppRun.nextStarted(main));
        SurfaceView preview = capture.findViewById(R.id.sv_capture_preview);
        // The fake holder does not raise surfaceCreated itself, so each registered callback is
        // called here to run the activity's surface-created handling.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return capture;
    }

    private static org.robolectric.shadows.ShadowCamera cameraOf(CaptureActivity capture) {
        // Reads the activity's private field named camera by reflection; the lookup depends on
        // that exact field name.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        return shadowOf(camera);
    }

    /** An NV21 preview frame: grey, or a QR code of the text on white in its middle. */
    private static byte[] frame(String text) throws Exception {
        // NV21 holds a full-size luminance plane followed by half as many bytes of interleaved
        // chroma, so 640×480 takes 460800 bytes.
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        // 128 everywhere gives mid-grey luminance and neutral chroma: a frame with no code in it.
        Arrays.fill(nv21, (byte) 128);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            // Centres the code: for a 300-square matrix, left is (640−300)/2 = 170 and top is
            // (480−300)/2 = 90.
            int left = (WIDTH - code.getWidth()) / 2;
            int top = (HEIGHT - code.getHeight()) / 2;
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    // Only the luminance plane is written, black for set modules and white
                    // otherwise; the chroma bytes stay neutral.
                    nv21[(top + y) * WIDTH + left + x] = (byte) (code.get(x, y) ? 0 : 255);
                }
            }
        }
        return nv21;
    }
}
