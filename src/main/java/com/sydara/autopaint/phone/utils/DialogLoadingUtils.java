package com.sydara.autopaint.phone.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One loading dialog for the whole app: createLoadingDialog shows it while a request runs and
 * closeDialog hides it again. The view is built in code, a spinner with the message below it.
 */
public class DialogLoadingUtils {
    private static Dialog mLoadingDialog;

    /**
     * A dialog still open from an earlier call is closed first, so only one is ever shown. An
     * empty message shows the spinner alone. Back closes it; a touch outside does not. Called from
     * a network callback (a request started after another one), it does its work on the main
     * thread.
     */
    public static void createLoadingDialog(final Context context, final String msg) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    createLoadingDialog(context, msg);
                }
            });
            return;
        }
        closeDialog();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(msg)) {
            TextView textView = new TextView(context);
            textView.setText(msg);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
        }

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        mLoadingDialog = dialog;
        dialog.show();
    }

    /**
     * Safe to call when no dialog is open. A dialog whose screen is already gone is dropped
     * without an error. Called from a network callback, it closes on the main thread, after a
     * dialog whose creation that thread handed there.
     */
    public static void closeDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    closeDialog();
                }
            });
            return;
        }
        if (mLoadingDialog != null) {
            try {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            mLoadingDialog = null;
        }
    }
}
