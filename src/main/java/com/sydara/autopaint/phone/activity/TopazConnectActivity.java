/*
 * Lets the user find a spectrometer on the local network, connect to it and unlock it, then either
 * open its work list or send all of its jobs back to the caller. Scanning starts as soon as the
 * screen is built. The device library's discovery callback turns host IPs into mTopazList, which
 * backs the list view, and the first update or stop ends the scan. Tapping a row records ip and
 * starts a chain of background tasks in order: disconnect and reconnect, unlock with the stored
 * key and, when ComeFromOriginCarGet is "1", fetch every job, average its Lab readings into a hex
 * colour, save the lists as JSON in preferences and broadcast before finishing. Loading dialogs
 * are opened and closed around each step through handler, and a help link fetched over HTTP opens
 * in AdDetialActivity.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.TopazListAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.JobRgbs;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.topaz.manage.Lab2RGB;
import com.sydara.topaz.manage.TopazManage;
import com.sydara.topaz.manage.FendadorTopaz;
import com.fendador.topaz.TopazError;
import com.fendador.topaz.TopazResponse;
import com.fendador.topaz.model.HostInfo;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.model.JobResult;
import com.fendador.topaz.model.LegacyMode;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for the Scan, Stop and manual-IP controls; taps on list rows go
 * through an anonymous listener set in initWidgets instead.
 */
public class TopazConnectActivity extends BaseActivity implements
        View.OnClickListener , AdapterView.OnItemClickListener {

    private static String TAG = "TopazConnectActivity";

    private LinearLayout ll_bottom_scan_start;
    private LinearLayout ll_bottom_scan_stop;
    private TextView tv_bottom_scan_start;
    private TextView tv_bottom_scan_stop;
    private ImageView iv_bottom_scan_start;
    private ImageView iv_bottom_scan_stop;
    private TextView tv_operate_step;
    private ProgressBar pb_scan;
    private ListView lv_topaz_list;
    private LinearLayout ll_content_topaz_empty;
    private TextView tv_ip_input_click;
    private TextView tv_fy_connect_spectrometer;
    private TextView tv_fy_connectable_device;
    private TextView tv_fy_empty;


    private String userLevel = "1";

    private TopazListAdapter mTopazAdapter = null;
    /**
     * Discovered IP addresses in list order. The adapter shows this list and a tapped row's
     * position indexes it directly, so it is only rebuilt together with the adapter, in
     * discoverDevices, displayUI and displayEmpty.
     */
    private List<String> mTopazList = new ArrayList<>();

    private Handler mHandler = new Handler();

    /**
     * Shared device manager from getInstance. fendadorTopaz is the same object cast to the
     * concrete type and is assigned lazily the first time discovery starts or stops; connect,
     * unlock and the job calls all go through that cast field.
     */
    private TopazManage topaz = null;
    private FendadorTopaz fendadorTopaz = null;
    /**
     * Replaced by reference with each list a discovery callback delivers.
     */
    private List<HostInfo> hostList = new ArrayList<>();
    /**
     * Read once in onCreate and passed unchanged to unlock in UnlockTask.
     */
    private String UnlockKey="";
    private int clickPosition=-1;
    /**
     * Created while the activity is built on the main thread, so its posts run on the main looper;
     * it opens and closes loading dialogs from task and OkHttp callbacks.
     */
    private Handler handler = new Handler();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        userLevel = PrefUtils.getString(this, "UserLevel", "1");
        // UnlockKey must be loaded here, before any row can be tapped, because UnlockTask reads
        // the field without loading it again.
        UnlockKey=PrefUtils.getString(this, "UnlockKey", "UNLOCK_KEY_PLACEHOLDER");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topaz_connect);

        // Only the shared manager is stored here. The concrete-typed field is filled when
        // getTopazList runs during initView below, provided the manager is of that type.
        topaz = FendadorTopaz.getInstance();

        String comeFromExtra=getIntent().getStringExtra("ComeFromOriginCarGet");

        // A missing extra is treated as "0".
        if (comeFromExtra==null){
            ComeFromOriginCarGet="0";
        }else {
            ComeFromOriginCarGet=comeFromExtra;
        }


        // initView also starts the first scan, so discovery is already running when the screen
        // appears.
        initView();
        initLanguage();
    }



    private void testData() {
        mTopazList.clear();
        for (int i = 0; i < 3; i++) {
            mTopazList.add("10.10.0.152");
        }

        if (isFirstClick) {
            mTopazList.clear();
            isFirstClick = false;
        }
    }

    private void initView() {
        // The translucent navigation flag exists only from KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter", "Spectrometer"));
        setTitleBack(true, 0);

        initWidgets();


    }

    private void initWidgets() {
        ll_bottom_scan_start = (LinearLayout) getView(R.id.ll_bottom_scan_start);
        ll_bottom_scan_stop = (LinearLayout) getView(R.id.ll_bottom_scan_stop);
        tv_bottom_scan_start = (TextView) getView(R.id.tv_bottom_scan_start);
        tv_bottom_scan_stop = (TextView) getView(R.id.tv_bottom_scan_stop);
        iv_bottom_scan_start = (ImageView) getView(R.id.iv_bottom_scan_start);
        iv_bottom_scan_stop = (ImageView) getView(R.id.iv_bottom_scan_stop);
        tv_operate_step = (TextView) getView(R.id.tv_operate_step);
        pb_scan = (ProgressBar) getView(R.id.pb_scan);
        lv_topaz_list = (ListView) getView(R.id.lv_topaz_list);
        ll_content_topaz_empty = (LinearLayout) getView(R.id.ll_content_topaz_empty);
        tv_ip_input_click = (TextView) getView(R.id.tv_ip_input_click);
        tv_fy_connect_spectrometer = (TextView) getView(R.id.tv_fy_connect_spectrometer);
        tv_fy_connectable_device = (TextView) getView(R.id.tv_fy_connectable_device);
        tv_fy_empty = (TextView) getView(R.id.tv_fy_empty);
        tv_ip_input_click = (TextView) getView(R.id.tv_ip_input_click);

        tv_fy_connect_spectrometer.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_connect"
            , "Connecting the Spectrometer"));
        tv_fy_connectable_device.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction",
                "Lbl_colorimeter_connect_require", "Connectable device"));
        tv_bottom_scan_start.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction",
                "Lbl_colorimeter_scan", "Scan"));
        tv_bottom_scan_stop.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction",
                "Lbl_colorimeter_stop", "Stop"));
        tv_fy_empty.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction",
                "Lbl_colorimeter_scan_nor_ip", "No device scanned, please enter IP manually to try to connect"));
        tv_ip_input_click.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction",
                "Lbl_colorimeter_input_ip", "Enter IP address"));
        tv_operate_step.setText(UICommUtility.getTranslateControlValue("OriginCarUploadFunction", "Lbl_origin_operate_step", "Operate Step"));

        ll_bottom_scan_start.setOnClickListener(this);
        ll_bottom_scan_stop.setOnClickListener(this);
        tv_ip_input_click.setOnClickListener(this);

        // The adapter is created once here and attached to the list; later scans reuse it through
        // clearList and setList.
        if (mTopazAdapter == null) {
            mTopazAdapter = new TopazListAdapter(mContext);
            lv_topaz_list.setAdapter(mTopazAdapter);
        }

        lv_topaz_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //connect
                if (!NetConn.isNetwork(mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail",
                            "Network connection failed"));
                    return;
                }
                if (UICommUtility.isFastClick()){
                    return;
                }

                try {
                    // The index and IP are remembered so UnlockTask uses the same IP after the
                    // asynchronous connect and unlock.
                    clickPosition=position;
                    ip=mTopazList.get(position);
                    connectTopaz(ip);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }

            }
        });

        // Scanning starts as soon as the widgets are ready, without waiting for the Scan button.
        discoverDevices();

        tv_operate_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserHelpUrl();
            }
        });

    }

    /**
     * Fetches the help page URL and opens it. A network or JSON failure, or a reply whose IsSucess
     * is false, shows the network-failure toast; a non-200 reply is closed and ignored.
     */
    private void getUserHelpUrl(){
        if (NetConn.isNetwork(mContext)){
            // Read before the request so the language can be appended to the help URL; a missing
            // setting leaves the language value empty.
            String InitLanguage=PrefUtils.getString(mContext, "default_language","");


            // Mode and ModeUniqueId are posted as form fields, and the endpoint is BaseUrl
            // followed by the GetHelpUrl path.
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .build();
            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetHelpUrl)
                    .post(formBody)
                    .build();
            // One runnable serves every failure path. It is posted to handler because OkHttp runs
            // these callbacks off the main thread, and posting shows the toast on the main thread.
            final Runnable helpFailed = () -> ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(helpFailed);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responsestring = response.body().string();
                        try {
                            // The body is parsed once per field. A missing or mistyped IsSucess or
                            // Data throws JSONException, which leads to the same failure toast.
                            Boolean IsSucess= new JSONObject(responsestring).getBoolean("IsSucess");
                            String url= new JSONObject(responsestring).getString("Data");
                            if (IsSucess && url!=null){
                                // Example: Data " help/page " with default_language "en" becomes
                                // "help/page?language=en", which is passed to AdDetialActivity
                                // with a translated title.
                                url=url.trim()+"?language="+InitLanguage;

                                Intent intent = new Intent(mContext, AdDetialActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title",UICommUtility.getTranslateControlValue
                                        ("SettingsPage", "Lbl_settings_function_help", "Function Description"));
                                startActivity(intent);
                                // Passing 0, 0 turns off the transition animation for the opened
                                // page.
                                overridePendingTransition(0, 0);

                                return;
                            }else {
                                handler.post(helpFailed);
                                return;
                            }

                        } catch (JSONException e) {
                            handler.post(helpFailed);
                            return;
                        }
                    } else {
                        response.close();
                    }
                }
            });
        }
    }

    private void connectTopaz(final String ip) {

        // The dialog opened here is closed in onPostExecute and opened again there only when
        // unlocking follows.
        DialogLoadingUtils.createLoadingDialog(mContext,"");

        // Runs on a new cached thread pool instead of AsyncTask's default serial executor, so it
        // is not queued behind other AsyncTasks.
        new AsyncTask<String, Void, TopazResponse<Void>>() {
            @Override
            protected TopazResponse<Void> doInBackground(final String... params) {
                // Any previous session is dropped first, then a one-second pause comes before
                // connecting to the tapped IP.
                fendadorTopaz.disconnect();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109","Connection failed, please check the network or device and try again")+e.getMessage());
                }

                return fendadorTopaz.connect(ip);
            }

            @Override
            protected void onPostExecute(TopazResponse<Void> result) {
                // onPostExecute already runs on the main thread. Posted runnables run in posting
                // order, so on success the dialog is closed and then reopened for the unlock step.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogLoadingUtils.closeDialog();
                    }
                });

                if (result != null) {
                    if (result.isSuccess()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogLoadingUtils.createLoadingDialog(mContext,"");
                            }
                        });
                        // Unlocking runs only after a successful connect; execute uses AsyncTask's
                        // default serial executor.
                        new UnlockTask().execute();
                    } else {
                        // A failed connect shows the translated message with the error code
                        // appended directly after it.
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109","Connection failed, please check the network or device and try again")+result.getError().getCode());
                    }
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109","Connection failed, please check the network or device and try again"));

                }
            }

        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Second step of the connect chain. After a one-second pause it unlocks the connected device
     * with UnlockKey, then either fetches jobs or opens the work list for ip.
     */
    public class UnlockTask extends AsyncTask<String, Void, TopazResponse<Void>> {
        @Override
        protected TopazResponse<Void> doInBackground(final String... params) {

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            TopazResponse<Void> result = fendadorTopaz.unlock(UnlockKey);
            return result;
        }

        @Override
        protected void onPostExecute(TopazResponse<Void> result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.closeDialog();
                }
            });

            if (result.isSuccess()) {
                // With "1" the connection stays open so getConnectJobList can read jobs from the
                // same device; any other value opens the work list screen.
                if ("1".equals(ComeFromOriginCarGet)){
                    getConnectJobList(ip);
                }else {
                    // ip was stored at tap time, so a rebuilt mTopazList does not change which
                    // IP is opened and saved as topaz_history.
                    String history_ip=ip;
                    Intent intent = new Intent(mContext, TopazWorkListActivity.class);
                    intent.putExtra("TopazIp", history_ip);
                    PrefUtils.setString(mContext, "topaz_history", history_ip);
                    startActivity(intent);
                }

            } else {
                // The code stays empty when the response carries no error, so the toast then shows
                // only the message.
                String error_code = "";

                if (result != null && result.getError() != null) {
                    error_code = "" + result.getError().getCode();
                }
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000114","Unlocking failed, please try again") + error_code);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onClick(View view) {
        // Handles the three controls registered in initWidgets; a view id not listed here falls
        // through with no effect.
        switch (view.getId()) {
            case R.id.ll_bottom_scan_start: {
                if (!NetConn.isNetwork(mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail",
                            "Network connection failed"));
                    return;
                }

                if (UICommUtility.isFastClick()){
                    return;
                }

                isFirstClick = true;
                try {
                    // Restarting discovery clears the current rows first, so old addresses
                    // disappear while the new scan runs.
                    discoverDevices();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            // This branch only asks the library to stop; it does not itself switch the buttons or
            // hide the progress bar.
            case R.id.ll_bottom_scan_stop: {
                if (UICommUtility.isFastClick()){
                    return;
                }
                try {
                    stopDiscovery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.tv_ip_input_click: {
                // The chosen mode is forwarded so manual entry follows the same after-unlock path,
                // and this screen finishes, leaving the back stack.
                Intent intent = new Intent(mContext, TopazInputActivity.class);
                intent.putExtra("ComeFromOriginCarGet",ComeFromOriginCarGet);
                startActivity(intent);

                finish();

            }
            break;
        }
    }

    /**
     * Resets the list and adapter to empty, switches to the scanning UI, then starts discovery.
     */
    private void discoverDevices() {
        if (mTopazList != null) {
            mTopazList.clear();
        }
        if (mTopazAdapter == null) {
            mTopazAdapter = new TopazListAdapter(mContext);
        } else {
            mTopazAdapter.clearList();
        }
        mTopazAdapter.setList(mTopazList);
        displayDiscoveryStartedState();
        getTopazList("");
    }

    /**
     * Called from the Stop button, both discovery callbacks, onDestroy and onBackPressed.
     * Exceptions from the library call are printed and ignored, so the caller's remaining steps
     * still run.
     */
    private void stopDiscovery() {
        if (fendadorTopaz == null) {
            fendadorTopaz = (FendadorTopaz) topaz;
        }

        try {
            fendadorTopaz.stopDevicesDiscovery();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scanning state: progress visible, Stop in place of Scan, and the list shown instead of the
     * empty panel.
     */
    private void displayDiscoveryStartedState() {
        pb_scan.setVisibility(View.VISIBLE);
        ll_bottom_scan_start.setVisibility(View.GONE);
        ll_bottom_scan_stop.setVisibility(View.VISIBLE);

        lv_topaz_list.setVisibility(View.VISIBLE);
        ll_content_topaz_empty.setVisibility(View.GONE);


    }

    /**
     * Only toggles the progress bar and buttons; displayUI decides whether the list or the empty
     * panel is shown.
     */
    private void displayDiscoveryStoppedState() {

        pb_scan.setVisibility(View.GONE);
        ll_bottom_scan_start.setVisibility(View.VISIBLE);
        ll_bottom_scan_stop.setVisibility(View.GONE);
    }

    private void getTopazList(String manualInputIPAddress) {
        // Discovery starts only when the shared manager is the concrete type; otherwise nothing
        // starts and the scanning UI set by discoverDevices stays.
        if (topaz instanceof FendadorTopaz) {
            // 自动发现
            if (fendadorTopaz == null) {
                fendadorTopaz = (FendadorTopaz) topaz;
            }

            // Every callback ends the scan. An error also closes the screen, and both the stopped
            // and the updated callbacks render the host list and then stop discovery, so only the
            // first update is shown.
            TopazManage.DeviceDiscoveryCallback deviceDiscoveryCallback = new TopazManage.DeviceDiscoveryCallback() {
                // 设备发现程序出错时调用的回调
                @Override
                public void onError(TopazError topazError) {
                    try {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000104","Spectrometer connection failed"));
                        displayDiscoveryStoppedState();
                        stopDiscovery();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // finish sits outside the try, so a discovery error closes this screen even if
                    // the UI or stop calls threw.
                    finish();

                }

                // 设备发现停止时调用的回调
                @Override
                public void onDiscoveryStopped(List<HostInfo> list) {
                    displayUI(list);
                    displayDiscoveryStoppedState();
                    stopDiscovery();
                }

                // 在发现程序发现了新的设备时调用的回调
                @Override
                public void onDevicesListUpdated(List<HostInfo> list) {
                    displayUI(list);
                    displayDiscoveryStoppedState();
                    stopDiscovery();
                }
            };

            // 开始设备发现
            fendadorTopaz.startDevicesDiscovery(mContext, deviceDiscoveryCallback);
        }
    }

    // 显示发现的 Topaz 设备IP地址列表
    private void displayUI(List<HostInfo> list) {

        // Rebuilds mTopazList from each host's IP in the order given. For example, hosts with
        // addresses A and B give rows 0 and 1, which a tap maps back to A and B.
        mTopazList.clear();

        hostList = list;
        for (int i = 0; i < hostList.size(); i++) {
            mTopazList.add(hostList.get(i).getIpAddress());
        }

        // No hosts switches to the empty panel with the manual-IP prompt; otherwise the list is
        // shown.
        if (mTopazList.size() <= 0) {
            displayEmpty();
        } else {
            ll_content_topaz_empty.setVisibility(View.GONE);
            lv_topaz_list.setVisibility(View.VISIBLE);
        }

        // clearList followed by setList refreshes the adapter with the rebuilt list; a failure in
        // setList is printed and ignored.
        mTopazAdapter.clearList();
        try {
            mTopazAdapter.setList(mTopazList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty panel and gives the adapter an empty list, so no stale row remains to be
     * tapped.
     */
    private void displayEmpty() {
        ll_content_topaz_empty.setVisibility(View.VISIBLE);
        lv_topaz_list.setVisibility(View.GONE);

        mTopazList.clear();
        mTopazAdapter.setList(mTopazList);
    }

    @Override
    protected void onDestroy() {
        // Discovery is stopped whenever the screen is destroyed, including after finish from a
        // callback or from the manual-IP button.
        super.onDestroy();

        stopDiscovery();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Closes any loading dialog still open when the screen returns to the foreground, for
        // example after leaving the work list that UnlockTask opened.
        DialogLoadingUtils.closeDialog();
    }

    @Override
    public void onBackPressed() {
        // The inherited back handling runs first, then discovery is stopped.
        super.onBackPressed();

        stopDiscovery();
    }

    /**
     * Mode from the launching intent: "1" makes UnlockTask fetch jobs and return them by
     * broadcast; any other value opens the work list.
     */
    String ComeFromOriginCarGet="0";
    private Boolean isFirstClick=false;
    /**
     * Broadcast sent once the job data has been saved to preferences, with getOk set to true.
     */
    private Intent intent = new Intent("com.sydara.get.topazlist.RECEIVER"); //创建Intent对象
    String ip="";
    /**
     * Filled by getConnectJobList on its background thread and serialized in onPostExecute;
     * jobList is replaced by the library's list and reversed in place.
     */
    private List<Job> jobList = new ArrayList<>();
    private List<JobResult> jobResultList = new ArrayList<>();
    private List<JobRgbs> mJobRgbsModelList = new ArrayList<>();
    private List<String> mTopazWorkList = new ArrayList<>();
    /**
     * Scratch arrays reused for every job: currAngleSets holds one angle's Lab values and labSets
     * their average across angles.
     */
    private double[] labSets=new double[3];
    private double[] currAngleSets=new double[3];
    private void getConnectJobList(final String ip) {

        // The unlock dialog was closed just before this call; this reopens it for the job
        // download.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogLoadingUtils.createLoadingDialog(mContext,"");
            }
        });

        new AsyncTask<Object, Object, TopazResponse<List<Job>>>() {
            @Override
            protected TopazResponse<List<Job>> doInBackground(Object... params) {


                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The job list is fetched after a one-second pause. A failed response skips the
                // loop and is reported in onPostExecute.
                TopazResponse<List<Job>> result = fendadorTopaz.getJobList();

                if (result.isSuccess()) {
                    jobList = result.getResponse();
                    // Names and colours are cleared for each fetch and the list is reversed before
                    // the loop, so the names, colours and results follow the reversed order.
                    mTopazWorkList.clear();
                    mJobRgbsModelList.clear();

                    Collections.reverse(jobList);

                    for (Job job : jobList) {

                        try {

                        // The name is added before the result is fetched, so a job with a null
                        // result still appears in mTopazWorkList but not in the colour or result
                        // lists.
                        mTopazWorkList.add(job.getName());
                        JobResult jobResult = fendadorTopaz.getJobResult(job.getIdentifier(), LegacyMode.NO_LEGACY).getResponse();
                        if (jobResult == null)
                            continue;

                        // Only jobs with at least one angle get a colour. The loop reads one LabCh
                        // row per angle, so a result with fewer rows than angles throws and is
                        // handled by the catch below.
                        if (jobResult.getAngles() != null && jobResult.getAngles().size() > 0) {
                            Double sumL = 0.0;
                            Double sumA = 0.0;
                            Double sumB = 0.0;
                            for (int i = 0; i < jobResult.getAngles().size(); i++) {
                                // Each angle's first three LabCh values go through their decimal
                                // string into doubles before they are summed.
                                currAngleSets[0] = new BigDecimal(String.valueOf(jobResult.getResult().getLabCh()[i][0])).doubleValue();
                                currAngleSets[1] = new BigDecimal(String.valueOf(jobResult.getResult().getLabCh()[i][1])).doubleValue();
                                currAngleSets[2] = new BigDecimal(String.valueOf(jobResult.getResult().getLabCh()[i][2])).doubleValue();
                                sumL = sumL + currAngleSets[0];
                                sumA = sumA + currAngleSets[1];
                                sumB = sumB + currAngleSets[2];
                            }

                            // Each component is divided by the angle count. For example, rows (50,
                            // 10, -20) and (60, 20, 0) give L 55, a 15 and b -10.
                            labSets[0] = sumL / jobResult.getAngles().size();
                            labSets[1] = sumA / jobResult.getAngles().size();
                            labSets[2] = sumB / jobResult.getAngles().size();

                            // The average Lab is converted to XYZ, then to sRGB integers, then to
                            // a hex string, which is stored with the job's identifier and name.
                            double[] xyz = Lab2RGB.Lab2XYZ(labSets);
                            int[] RGB = Lab2RGB.XYZ2sRGB(xyz);

                            String hexRGB = Lab2RGB.toHex(RGB[0], RGB[1], RGB[2]);

                            JobRgbs jobRgbsModel = new JobRgbs();
                            jobRgbsModel.setJobIp(job.getIdentifier());
                            jobRgbsModel.setJobName(job.getName());
                            jobRgbsModel.setJobRGB(hexRGB);
                            mJobRgbsModelList.add(jobRgbsModel);
                        }

                        // Every non-null result is kept, including jobs without angles, so
                        // jobResultList can be longer than mJobRgbsModelList.
                        jobResultList.add(jobResult);

                        }catch (Exception e){
                            // A failure on one job shows a toast and closes the dialog, then the
                            // loop moves on to the next job.
                            e.printStackTrace();
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109","Connection failed, please check the network or device and try again"));
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogLoadingUtils.closeDialog();
                                }
                            });
                        }
                    }
                }

                return result;
            }

            @Override
            protected void onPostExecute(TopazResponse<List<Job>> result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogLoadingUtils.closeDialog();
                    }
                });

                // On success the three lists are saved as JSON under fixed preference keys before
                // the broadcast is sent; the device is then disconnected and the screen finishes.
                if (result.isSuccess()) {
                    Gson gson = new Gson();
                    String jobListString = gson.toJson(jobList);
                    String jobResultListString = gson.toJson(jobResultList);
                    String mJobRgbsModelListString = gson.toJson(mJobRgbsModelList);

                    PrefUtils.setString(mContext, "jobListString", jobListString);
                    PrefUtils.setString(mContext, "jobResultListString", jobResultListString);
                    PrefUtils.setString(mContext, "mJobRgbsModelListString", mJobRgbsModelListString);
                    intent.putExtra("getOk", true);
                    sendBroadcast(intent);
                    fendadorTopaz.disconnect();
                    finish();
                } else {
                    try {
                        // getError may be absent; any exception while building this toast is
                        // printed instead.
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109","Connection failed, please check the network or device and try again")+result.getError().getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private void initLanguage(){

    }
}
