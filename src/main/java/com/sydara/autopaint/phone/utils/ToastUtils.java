package com.sydara.autopaint.phone.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sydara.autopaint.phone.common.MyApplication;

/**
 * Short toast on the application context, so callers need no Context. Calls from a worker
 * thread are posted to the main thread, where a toast must be shown.
 */
public class ToastUtils {

    /**
     * With args the message is a format string, e.g. show("%d saved", 3) shows "3 saved";
     * without args it is shown as it is.
     */
    public static void show(String msg, Object... args) {
        final String text = (args != null && args.length > 0) ? String.format(msg, args) : msg;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getAppContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
