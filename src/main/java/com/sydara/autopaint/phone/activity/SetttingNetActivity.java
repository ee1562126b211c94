/*
 * Lets the user edit the server host, server port, message port and retry count, then saves them
 * and restarts the app from its splash screen. On creation the fields are filled by splitting the
 * stored "baseUrl" preference into a host and a port, or the NetworkSetting proxy values when no
 * URL is stored. A click on the view with id iv_right01 runs commitNetSetting. That method
 * requires a non-empty host and port, then saveNetSetting writes preferences, IdeaApiService's
 * config and NetworkSetting. Two restart helpers are also provided: one goes through AlarmManager
 * and a process kill, the other through the package launch intent.
 */
package com.sydara.autopaint.phone.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.sydara.autopaint.config.NetworkSetting;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ApplyFormulaInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.util.HashMap;

public class SetttingNetActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = SetttingNetActivity.class.getSimpleName();
    private NetworkSetting mNetworkSetting;
    private EditText et_host_path,et_host_port,et_connect_times,et_message_port,et_soft_update_path;
    private String title = "";
    private String netMessagePort,netConnectTimes,etSoftUpdatePath;
    private String netHostPath = "";
    private String netHostPort = "";
    ApplyFormulaInitBean applyFormulaInitBean = null;
    private Intent intent = new Intent("com.sydara.restart.RECEIVER");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_net);
        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        initLanguage();
        initWidgets();
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("SettingActivity", "Lbl_setting_net", "Network config"));//设置“网络设置”标题
        setTitleRightImgOne(R.drawable.icon_right_sure);
        setTitleBack(true, 0);
    }

    private void initData() {
        mNetworkSetting = NetworkSetting.Instance(this);
        et_host_path.setText(mNetworkSetting.getProxy_ProxyAddress());
        et_host_port.setText(mNetworkSetting.getProxy_ProxyPort());
        et_connect_times.setText(""+mNetworkSetting.getServices_RepeatTimes());

    }

    private void initLanguage() {
        HashMap<Integer, String> controls = new HashMap<>();
        controls.put(R.id.tv_fy_host_path, "Lbl_setting_net_server");
        controls.put(R.id.tv_fy_host_port, "Lbl_setting_net_server_port");
        controls.put(R.id.tv_fy_connect_times, "Lbl_setting_net_connect_times");
        controls.put(R.id.tv_fy_message_port, "Lbl_setting_net_message_port");
        UICommUtility.LanguageTranslateControls(this, "SettingNetActivity", controls);
    }

    private void initWidgets() {
        // Gets the shared NetworkSetting, which saveNetSetting later writes to, then splits the
        // saved server URL into the host and port fields.
        mNetworkSetting = NetworkSetting.Instance(mContext);
        et_host_path = (EditText) findViewById(R.id.et_host_path);
        et_host_port = (EditText) findViewById(R.id.et_host_port);
        et_message_port = (EditText) findViewById(R.id.et_message_port);
        et_connect_times = (EditText) findViewById(R.id.et_connect_times);
        et_soft_update_path = (EditText) findViewById(R.id.et_soft_update_path);
        // netHostPath starts as an empty string, so the parse below runs on the first call, and
        // its result is kept in netHostPath and netHostPort.
        if ("".equals(netHostPath)) {
            String baseUrl = PrefUtils.getString(MyApplication.getAppContext(), "baseUrl", "");
            // No saved URL, so the host and port come from NetworkSetting and are joined with ":"
            // to pass through the same split below.
            if ("".equals(baseUrl)) {
                //没有设置过，使用默认参数
                netHostPath = mNetworkSetting.getProxy_ProxyAddress();
                netHostPort = mNetworkSetting.getProxy_ProxyPort();
                baseUrl = netHostPath + ":" + netHostPort;
            } else {
                // 截取掉 /Api/ 字符串
                if (baseUrl.contains("/Api/")){
                    baseUrl = baseUrl.replace("/Api/", "").trim();
                }
            }
            String returnHostPort;
            if (baseUrl.startsWith("http://")) {
                String hostAndPort = baseUrl.replace("http://", "");
                // Without an explicit port the scheme's standard port is assumed: 80 for http, 443
                // for https below, and 80 when there is no scheme.
                if (!hostAndPort.contains(":")) {
                    returnHostPort = "80";
                } else {
                    // split(":") splits on every colon and only the first two pieces are used, so
                    // "host:8080:x" gives port "8080".
                    String[] pathAndPort = hostAndPort.split(":");
                    baseUrl = "http://" + pathAndPort[0];
                    returnHostPort = pathAndPort[1];
                }
            } else if (baseUrl.startsWith("https://")) {
                String hostAndPort = baseUrl.replace("https://", "");
                if (!hostAndPort.contains(":")) {
                    returnHostPort = "443";
                } else {
                    String[] pathAndPort = hostAndPort.split(":");
                    baseUrl = "https://" + pathAndPort[0];
                    returnHostPort = pathAndPort[1];
                }
            } else {
                if (!baseUrl.contains(":")) {
                    returnHostPort = "80";
                } else {
                    String[] pathAndPort = baseUrl.split(":");
                    baseUrl = pathAndPort[0];
                    returnHostPort = pathAndPort[1];
                }
            }
            netHostPath = baseUrl;
            netHostPort = returnHostPort;
        }
        // The host field shows the host with its scheme prefix, and the port field shows the port
        // alone.
        et_host_path.setText(netHostPath);
        et_host_port.setText(netHostPort);
        // The retry count is an int, so it is prefixed with an empty string to make text; the
        // message port falls back to "80" when it was never saved.
        et_connect_times.setText(""+mNetworkSetting.getServices_RepeatTimes());
        et_message_port.setText(PrefUtils.getString(SetttingNetActivity.this,"netMessagePort","80"));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the view with id iv_right01 triggers a save; other clicks are ignored.
        if (i == R.id.iv_right01) {
            commitNetSetting();

        }
    }

    private void commitNetSetting() {
        // Input is trimmed, so entries made only of whitespace count as empty.
        netHostPath = et_host_path.getText().toString().trim();
        netHostPort = et_host_port.getText().toString().trim();
        netMessagePort = et_message_port.getText().toString().trim();
        netConnectTimes = et_connect_times.getText().toString().trim();

        // Host and port are required; the message port and retry count may be left empty.
        if ("".equals(netHostPath)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_server_null", "Server address cannot be empty"));
            return;
        }
        if ("".equals(netHostPort)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_server_port_null", "Port number cannot be empty"));
            return;
        }

        saveNetSetting();
    }

    /**
     * Handles message codes 8 and 10 on the thread that created the activity; other codes are
     * ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 8:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    finish();
                    // falls through
                case 10:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    break;
            }

        }
    };

    private void saveNetSetting() {
        // The message port is stored under the same key that initWidgets reads back, with "80" as
        // its default there.
        PrefUtils.setString(MyApplication.getAppContext(), "netMessagePort",netMessagePort);
        PrefUtils.setString(MyApplication.getAppContext(), "connectTimes",netConnectTimes);

        IdeaApiService.setNetConfig(netHostPath,netHostPort,netConnectTimes);

        try {
            // Clears the read-only flag before the proxy values are changed and saved.
            mNetworkSetting.setReadOnly(false);
            mNetworkSetting.setProxy_ProxyAddress(netHostPath);
            mNetworkSetting.setProxy_ProxyPort(netHostPort);

            // An empty retry count is stored as 0; a non-numeric one throws NumberFormatException,
            // which the catch reports, so Save is skipped.
            mNetworkSetting.setServices_RepeatTimes(Integer.parseInt("".equals(netConnectTimes) ? "0" : netConnectTimes));

            mNetworkSetting.Save();
        } catch (Exception ex) {
            ExceptionAnalysis.ShowException(ex, mContext, "SaveData()");
        }
        // This block runs even when saving failed above; after one second SplashActivity starts in
        // a new task with the old task cleared, so the activity stack starts over from the splash
        // screen.
        try {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save finished"));
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    Intent intent = new Intent(mContext, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            }, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules SplashActivity through AlarmManager one second ahead, then kills this process so
     * the launch comes from the alarm. FLAG_CANCEL_CURRENT replaces an earlier pending intent with
     * request code 0, and FLAG_IMMUTABLE is added only from API 23, where the flag exists.
     */
    public void restartApp() {
        Intent intent = new Intent(this, SplashActivity.class);
        PendingIntent restartIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);

        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Relaunches the package's launch activity without killing the process; the intent carries
     * FLAG_ACTIVITY_CLEAR_TOP and the "REBOOT" extra.
     */
    public  void restartApp2() {
        //*重新启动*
        Intent mStartActivity = getBaseContext().getPackageManager() .getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.putExtra("REBOOT", "reboot");
        startActivity(mStartActivity);
    }

}
