package com.sydara.autopaint.phone.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one OkHttpClient every screen sends its requests with, and the get/post calls of
 * RequestCenter, which parse the answer and report to the listener on the main thread.
 */
public class CommonOkHttpClient {
    private static final int TIME_OUT = 30;

    public static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .build();

    public static void get(Request request, DisposeDataHandle handle) {
        send(request, handle);
    }

    public static void post(Request request, DisposeDataHandle handle) {
        send(request, handle);
    }

    /**
     * onSuccess gets the bean parsed from the answer (or its text when the handle names no
     * class); onFailure gets the IOException of a failed call, or the exception of an answer
     * that is not 200 or does not parse.
     */
    private static void send(Request request, final DisposeDataHandle handle) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handle, false, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    Object result = handle.mClass == null ? body : new Gson().fromJson(body, handle.mClass);
                    deliver(handle, true, result);
                } catch (Exception e) {
                    deliver(handle, false, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final DisposeDataHandle handle, final boolean success, final Object value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    handle.mListener.onSuccess(value);
                } else {
                    handle.mListener.onFailure(value);
                }
            }
        });
    }
}
