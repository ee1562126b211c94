package com.sydara.autopaint.phone.utils;

/**
 * Remembers whether the app went through the splash screen in this process. The status starts
 * at -1 whenever the system recreates the process; SplashActivity sets 2, and BaseActivity sends
 * a screen that finds -1 back to the splash screen.
 */
public class RestartUtils {
    private static RestartUtils instance;
    private int appStatus = -1;

    private RestartUtils() {
    }

    public static RestartUtils getInstance() {
        if (instance == null) {
            instance = new RestartUtils();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
