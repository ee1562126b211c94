/*
 * Runs app startup: it stores the application context, reads the screen size once, registers a
 * receiver that relaunches the app, and starts crash reporting. It also offers static helpers for
 * chunked logcat output and font swapping by reflection. mContext and application are set in
 * onCreate, so getAppContext and restartApp depend on onCreate having run. A second path restarts
 * the app through a one-second alarm and then kills the current process.
 */
package com.sydara.autopaint.phone.common;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import com.sydara.autopaint.log.Logger;
import com.sydara.autopaint.phone.activity.MainActivity;
import com.sydara.autopaint.phone.print.UserDataFileController;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends Application {
    private static MyApplication application;
    private static final String TAG = "MyApplication";
    public static Context mContext;
    public static int sScreenWidth;
    public static int sScreenHeight;
    public Typeface TypeFaceYaHei;
    public static Context getAppContext(){
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install here lets classes from secondary dex files load before onCreate runs.
        super.attachBaseContext(base);
        //增加这句话即可
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        mContext = getApplicationContext();
        application = this;
        // Handing the context to ControllerUtility is what lets its WriteLog methods read
        // LogSetting later.
        ControllerUtility.setContext(mContext);
        //初始化获取设备宽高
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Width and height are read in pixels once at startup, so later rotation does not update
        // sScreenWidth or sScreenHeight.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        sScreenWidth = displayMetrics.widthPixels;
        sScreenHeight = displayMetrics.heightPixels;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An empty VmPolicy replaces the current one, so no VM checks stay active, including
            // the file-URI exposure check.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .build());
        }
        ScreenUtils.init(this);
        disableAPIDialog();

        Logger logger = new Logger();
        // The log path is changed only when the storage path is non-empty; otherwise Logger keeps
        // its own default.
        if (!UICommUtility.GetSDcardDirPath().equals("")) {
            Logger.logPath = UICommUtility.GetSDcardDirPath();
        }
        msgReceiver= new MsgReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.sydara.restart.RECEIVER");
        // From API 33 a runtime receiver can be registered with an export flag.
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(msgReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(msgReceiver,intentFilter);
        }

        //bugly注册
        try {
            // A failure while starting crash reporting is printed and does not stop startup.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 去除android 9.0弹窗提示
     */
    private void disableAPIDialog(){
        // Below API 28 this returns at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)return;
            try {
                // Reflection fetches the current ActivityThread and sets its
                // mHiddenApiWarningShown field to true, so the hidden-API warning counts as
                // already shown. Any reflection failure is printed and ignored.
                Class clazz = Class.forName("android.app.ActivityThread");
                Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
                currentActivityThread.setAccessible(true);
                Object activityThread = currentActivityThread.invoke(null);
                Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
    /**
     * 错误异常捕获，尝试重启APP
     */
    private Thread.UncaughtExceptionHandler handler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            restartApp();
        }
    };
    /**
     * Java Logcat  日志打印重写
     *
     * @param tag
     * @param msg
     */
    public static void lg(String tag, String msg) {
        // With tag "App" (3 chars) each chunk holds 1998 chars, so a 5000-char message is logged
        // as 1998, 1998 and then 1004 chars.
        final int MAX_STR_LEN = 2001 - tag.length();
        while (msg.length() > MAX_STR_LEN) {
            Log.i(tag, msg.substring(0, MAX_STR_LEN));
            msg = msg.substring(MAX_STR_LEN);
        }
        Log.i(tag, msg);
// 剩余部分
    }
    /**
     * 重启应用
     */
    public void restartApp(){
// 定义intent指向任意Class类
        Intent intent = new Intent(this, MainActivity.class);
        // Request code 0 and FLAG_IMMUTABLE on API 23 and later. The PendingIntent is built from
        // the static application field set in onCreate.
        PendingIntent restartIntent = PendingIntent.getActivity(application.getApplicationContext(), 0, intent , Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        AlarmManager mgr = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
        // An RTC alarm fires one second from now and opens MainActivity. killProcess then ends
        // this process at once, so nothing after it runs.
        mgr.set(AlarmManager.RTC,System.currentTimeMillis() + 1000, restartIntent); // 1秒钟后重启应用
// 结束进程之前可以把你程序的注销或者退出代码放在这段代码之前
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 恢复备份数据
     */
    private String restoreDataBackup() {
        // Returns null when checkBackUpFile reports true. Otherwise it attempts a restore and
        // returns "1" on success or "0" on failure, counting a thrown exception as failure.
        String resultStr = null;
        if (!checkBackUpFile()) {
            boolean result = false;
            try {
                UserDataFileController mUserDataFileController = new UserDataFileController();
                result = mUserDataFileController.RestoreDataBackup(null, this);
            } catch (Exception e) {
                result = false;
            }
            resultStr = result ? "1" : "0";
        }
        return resultStr;
    }

    /**
     * 备份文件检查
     */
    private boolean checkBackUpFile() {
        try {
            // More than two entries in the userdata directory returns true, so restore is skipped;
            // for example, 3 files give true and 2 give false. An exception returns false, which
            // leads restoreDataBackup to attempt a restore.
            File dir = getDir("userdata", Context.MODE_PRIVATE);
            if (dir != null && dir.isDirectory()) {
                File[] files = dir.listFiles();
                return files != null && files.length > 2;
            } else {
                return true;//文件夹不存在时返回true
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static void setDefaultFont(Context context,
                                      String staticTypefaceFieldName, String fontAssetName) {
        // createFromAsset is not inside a try, so a missing asset throws to the caller before any
        // field is changed.
        final Typeface regular = Typeface.createFromAsset(context.getAssets(),
                fontAssetName);
        replaceFont(staticTypefaceFieldName, regular);
    }

    protected static void replaceFont(String staticTypefaceFieldName,
                                      final Typeface newTypeface) {
        try {
            // The field name must match a static Typeface field such as "MONOSPACE". set(null, …)
            // writes the static value, and an unknown name is printed and ignored.
            final Field staticField = Typeface.class
                    .getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 广播监听重启app
     */
    MsgReceiver msgReceiver;
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The Handler is bound to the looper of the thread running onReceive. The relaunch
            // runs 100 ms after it is posted.
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Handler handler1 = new Handler();
                    handler1.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            // MainActivity.mInstance must be non-null here.
                            // FLAG_ACTIVITY_CLEAR_TOP then starts the launcher activity again.
                            MainActivity.mInstance.finish();
                            Intent intent=getPackageManager().getLaunchIntentForPackage(getPackageName());
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }, 100);

                }
            });

        }
    }
}
