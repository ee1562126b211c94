/*
 * Checks whether the camera can be used by actually opening it. The result routes the user either
 * to the scanning screen or to a dialog that leads to the system settings.
 */
package com.sydara.autopaint.phone.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.sydara.autopaint.phone.zxing.CaptureActivity;

public class CameraUtils {

    public static Activity context;

    /**
     * 检测当前版本的摄像头是否可用
     */
    public static boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        // Opening the camera and writing back its own parameters is the probe itself. An exception
        // from either step, such as a failure to connect, marks the camera as unusable.
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // Releasing the camera keeps the probe from holding it locked when CaptureActivity then
        // opens it. If release throws, the error is logged and the probe result is still returned.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * The positive button opens the general system Settings screen. Because the dialog is
     * cancelable, the back key or an outside tap also closes it without any action.
     */
    public static void skipCameraPage(final Activity context) {
        if (cameraIsCanUse()) {
            context.startActivity(new Intent(context, CaptureActivity.class));
        } else {
            new AlertDialog
                    .Builder(context)
                    .setTitle("权限检查")
                    .setMessage("您没有开启摄像头权限，请点击设置按钮进行权限设置")
                    .setCancelable(true)
                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            context.startActivity(intent);
                        }
                    })
                    .create()
                    .show();
        }
    }
}
