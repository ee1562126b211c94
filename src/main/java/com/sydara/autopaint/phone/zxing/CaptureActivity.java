/*
 * The camera is opened in onResume and released in onPause, and the preview starts once both
 * camera and surface exist, whichever comes second: onResume checks hasSurface and surfaceCreated
 * checks camera. Every preview frame goes to onPreviewFrame, which tries a QR decode on its
 * luminance; frames without a code are dropped and the next is tried, and the first decoded text
 * goes to handOn, which stores it and finishes.
 */
package com.sydara.autopaint.phone.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sydara.autopaint.phone.activity.QueryQrCodeActivity;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.PrefUtils;

/**
 * 扫描二维码: shows the camera preview, decodes QR codes from its frames and hands the code on
 * through the prefs "qrcode_scan_ok" / "qrcode_value". A scan from Home ("isHomeScan") goes on to
 * the colour-chip search, which reads the code when it starts; a scan from that search returns to
 * it and it reads the code in onResume.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Null while closed; closeCamera sets it back to null, so closing twice does nothing.
     */
    private Camera camera;
    /**
     * Read once when the camera opens; onPreviewFrame uses it to read each frame buffer.
     */
    private Camera.Size previewSize;
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface = false;
    /**
     * One reader serves every frame and is reset after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        SurfaceView preview = (SurfaceView) findViewById(R.id.sv_capture_preview);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(this);
        findViewById(R.id.iv_capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open with no argument opens the first back-facing camera or returns null, so
            // a missing camera also ends in the catch below.
            camera = Camera.open();
            previewSize = camera.getParameters().getPreviewSize();
            camera.setPreviewCallback(this);
        } catch (Exception e) {
            // 摄像头不可用(被占用或没有后置摄像头)
            closeCamera();
            // Without a camera the screen closes straight away.
            finish();
            return;
        }
        if (hasSurface) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        // Released before super, so the next onResume or another app can open the camera.
        closeCamera();
        super.onPause();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            // A failed preview is only printed; the screen then stays open with no frames.
            e.printStackTrace();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed first so no frame arrives after the camera is released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface may appear before or after onResume opens the camera.
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /** Decodes one preview frame (NV21: its first width*height bytes are the luminance). */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // After handOn calls finish, later frames are ignored, so only one code is handed on.
        if (data == null || isFinishing()) {
            return;
        }
        // Uses the whole frame, with no crop and no mirroring.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewSize.width, previewSize.height,
                0, 0, previewSize.width, previewSize.height, false);
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return;// 没有二维码,继续扫描
        } finally {
            // The reader is reset whether the decode succeeds or fails.
            reader.reset();
        }
        handOn(result.getText());
    }

    private void handOn(String qrcode) {
        PrefUtils.setBoolean(this, "qrcode_scan_ok", true);
        PrefUtils.setString(this, "qrcode_value", qrcode);
        // Without the home flag this screen only finishes, returning to the search that opened it.
        if (PrefUtils.getBoolean(this, "isHomeScan", false)) {
            startActivity(new Intent(this, QueryQrCodeActivity.class));
        }
        finish();
    }
}
