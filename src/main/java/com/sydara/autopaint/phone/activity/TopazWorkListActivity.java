/*
 * Lists the measurement jobs stored on a colorimeter and shows each with a color swatch averaged
 * from its angle readings. From that list the user can delete a job, open one for color search, or
 * start a firmware update. The FendadorTopaz instance held in xx serves every device call.
 * connectTopaz disconnects, reconnects to the address passed in the intent and then calls Unlock,
 * whose GOTYPE chooses to reload the list, delete the pending job or do nothing. Each device or
 * network step runs off the main thread and returns results through onPostExecute or handler
 * posts. mJobRgbsModelList and jobResultList are filled together, so one position addresses both.
 */
package com.sydara.autopaint.phone.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.TopazWorkListAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.JobRgbs;
import com.sydara.autopaint.phone.model.TopazUpDateBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.CommonUtils;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.topaz.manage.Lab2RGB;
import com.sydara.topaz.manage.TopazManage;
import com.sydara.topaz.manage.FendadorTopaz;
import com.fendador.topaz.Topaz;
import com.fendador.topaz.TopazErrorCode;
import com.fendador.topaz.TopazResponse;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.model.JobResult;
import com.fendador.topaz.model.LegacyMode;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The activity registers itself as the click listener for the refresh bar and as the adapter's
 * delete listener. List taps are handled by an anonymous listener set in initWidgets, so the
 * onItemClick override below is not the one the list uses.
 */
public class TopazWorkListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TopazWorkListAdapter.OnWorkDeleteClickListener {
    /**
     * Read from preferences in onCreate, with "1" as the fallback when nothing is stored.
     */
    private String userLevel = "1";
    private LinearLayout ll_bottom_refresh;
    private ListView lv_topaz_work_list;
    private TopazWorkListAdapter mTopazWorkAdapter = null;
    /**
     * Filled with the name of every job the device returns, including jobs that get no swatch, so
     * its positions can differ from the adapter's.
     */
    private List<String> mTopazWorkList = new ArrayList<>();

    public Dialog TipUpDialog; //提示框是否要更新
    public Dialog TipReastDialog; //提示框更新结束后一定要重启
    /**
     * topaz and xx are both set from FendadorTopaz.getInstance() in onCreate; the firmware flow
     * checks connection state through topaz and makes the device calls through xx.
     */
    private TopazManage topaz = null;
    private FendadorTopaz xx = null;
    /**
     * Passed to xx.unlock after every successful connect; loaded from preferences in onCreate.
     */
    private String UnlockKey = "";

    /**
     * Tells Unlock what to do after a connect and unlock succeed: reload the list, delete the job
     * at currPosition, or just stay connected.
     */
    private enum GOTYPE {
        REFRESH,
        DELETE,
        SKIP
    }

    /**
     * Created while the activity is being built on the main thread, so the runnables posted to it
     * run on the UI thread even when they are posted from background work.
     */
    private Handler handler = new Handler();

    @Override

    public void onCreate(Bundle savedInstanceState) {
        // Preferences are read before super.onCreate, so both values are already set when the base
        // setup runs.
        userLevel = PrefUtils.getString(this, "UserLevel", "1");
        UnlockKey = PrefUtils.getString(this, "UnlockKey", "UNLOCK_KEY_PLACEHOLDER");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topaz_worklist);
        topaz = FendadorTopaz.getInstance();
        // getInstance already returns a FendadorTopaz, so this check only guards the first
        // assignment of xx.
        if (topaz instanceof FendadorTopaz && xx == null) {
            xx = (FendadorTopaz) topaz;
        }
        intent = getIntent();
        // The device address for every later connect; onResume skips reconnecting while it is
        // empty.
        ip = intent.getStringExtra("TopazIp");
        try {
            // If a connection is already open, the list loads at once; otherwise connectTopaz with
            // REFRESH connects, unlocks and then loads. Any exception here is only printed.
            if (xx.isConnected()) {
                getConnectJobList(ip);
            } else {
                connectTopaz(ip, GOTYPE.REFRESH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The views are built after the async load starts; its onPostExecute can only run on the
        // main thread after onCreate returns, so the adapter is bound by then.
        initView();
        initLanguage();
    }

    /**
     * Holds the intent that started the activity; TopazIp is read from it.
     */
    Intent intent = null;
    String ip = "";
    private List<Job> jobList = new ArrayList<>();
    private List<JobResult> jobResultList = new ArrayList<>();
    private List<JobRgbs> mJobRgbsModelList = new ArrayList<>();
    /**
     * Average L, a, b over all angles of the job being processed; scratch space written on the
     * loader thread.
     */
    private double[] labSets = new double[3];// L，a，b一体
    /**
     * The L, a, b values of the angle currently being added into the sums.
     */
    private double[] currAngleSets = new double[3];//每次一个角度的LAB，
    /**
     * Lets onResume skip the resume that directly follows onCreate, which has already connected or
     * loaded.
     */
    private Boolean isFirstResume = true;
    /**
     * True once a list load has finished; the refresh button ignores taps while it is false.
     */
    private Boolean isLoadWorkListOk = false;

    /**
     * Loads every job from the device in the background. For each job with angle results it builds
     * a JobRgbs entry holding the averaged color as hex, and stores the matching JobResult. The ip
     * argument is not used by the load itself.
     */
    private void getConnectJobList(String ip) {
        // The loading dialog is posted to the handler so it is created on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogLoadingUtils.createLoadingDialog(mContext, "");
            }
        });
        new AsyncTask<Object, Object, TopazResponse<List<Job>>>() {
            @Override
            protected TopazResponse<List<Job>> doInBackground(Object... params) {
                try {
                    // Waits one second before asking the device for its job list.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Runs on the AsyncTask worker thread; the shared lists are changed here, not on
                // the UI thread.
                TopazResponse<List<Job>> jobListResponse = xx.getJobList();
                if (jobListResponse.isSuccess()) {
                    TopazWorkListActivity.this.jobList = jobListResponse.getResponse();
                    mTopazWorkList.clear();
                    mJobRgbsModelList.clear();
                    // Reverses the order the device returned, so the last job returned is shown
                    // first.
                    Collections.reverse(TopazWorkListActivity.this.jobList);
                    for (Job job : TopazWorkListActivity.this.jobList) {
                        try {
                            mTopazWorkList.add(job.getName());
                            // Fetches the full result for each job one by one without legacy mode;
                            // a null response adds no swatch for that job.
                            JobResult jobResult = xx.getJobResult(job.getIdentifier(), LegacyMode.NO_LEGACY).getResponse();
                            if (jobResult != null) {
                                //在Xrite设备中的标准大角度需要自己先分析平均出来
                                if (jobResult.getAngles() != null && jobResult.getAngles().size() > 0) {
                                    // Sums start at zero and are divided by the angle count, which
                                    // the size check above keeps above zero.
                                    Double sumL = 0.0;
                                    Double sumA = 0.0;
                                    Double sumB = 0.0;
                                    int angleCount = jobResult.getAngles().size();
                                    for (int i = 0; i < jobResult.getAngles().size(); i++) {
                                        // Reads row i of the LabCh table as L, a, b through its
                                        // decimal string form. Only the first angles-size rows are
                                        // read.
                                        currAngleSets[0] = new BigDecimal(String.valueOf(jobResult.getResult().getLabCh()[i][0])).doubleValue();
                                        currAngleSets[1] = new BigDecimal(String.valueOf(jobResult.getResult().getLabCh()[i][1])).doubleValue();
                                        currAngleSets[2] = new BigDecimal(String.valueOf(jobResult.getResult().getLabCh()[i][2])).doubleValue();

                                        sumL = sumL + currAngleSets[0];
                                        sumA = sumA + currAngleSets[1];
                                        sumB = sumB + currAngleSets[2];
                                    }
                                    // Plain mean per channel. With two angles whose L values are
                                    // 50 and 60, labSets[0] becomes 55.
                                    labSets[0] = sumL / angleCount;
                                    labSets[1] = sumA / angleCount;
                                    labSets[2] = sumB / angleCount;

                                    // Converts the mean from Lab to XYZ and then to sRGB; toHex
                                    // turns the three channels into the color string stored with
                                    // the job.
                                    int[] RGB = Lab2RGB.XYZ2sRGB(Lab2RGB.Lab2XYZ(labSets));

                                    String rgb = Lab2RGB.toHex(RGB[0], RGB[1], RGB[2]);
                                    // The entry stores the job identifier in the jobIp field, and
                                    // deletion later reads it back from there.
                                    JobRgbs model = new JobRgbs();
                                    model.setJobIp(job.getIdentifier());
                                    model.setJobName(job.getName());
                                    model.setJobRGB(rgb);
                                    mJobRgbsModelList.add(model);
                                    // Added in the same branch as the JobRgbs entry, so
                                    // jobResultList.get(position) matches the row the user taps.
                                    jobResultList.add(jobResult);
                                }
                            }
                        } catch (Exception e) {
                            // A failure on one job toasts and closes the loading dialog, then the
                            // loop goes on with the next job.
                            e.printStackTrace();
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109", "Connection failed, please check the network or device and try again"));
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    DialogLoadingUtils.closeDialog();
                                }
                            });
                        }
                    }
                }
                // The response is returned even on failure, so onPostExecute can show the error
                // code.
                return jobListResponse;
            }

            @Override
            protected void onPostExecute(TopazResponse<List<Job>> result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogLoadingUtils.closeDialog();
                    }
                });
                // Set whether or not the load succeeded, which turns the refresh button back on.
                isLoadWorkListOk = true;
                if (!result.isSuccess()) {
                    try {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109", "Connection failed, please check the network or device and try again") + result.getError().getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // initWidgets always creates the adapter, so setList is the path that normally
                    // hands the new list to the ListView.
                    if (mTopazWorkAdapter != null) {
                        mTopazWorkAdapter.setList(mJobRgbsModelList);
                    } else {
                        mTopazWorkAdapter = new TopazWorkListAdapter(mContext, mJobRgbsModelList);
                        mTopazWorkAdapter.notifyDataSetChanged();
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    private Dialog deleteDialog;
    private RelativeLayout mDialogContent;
    private TextView tv_cancle, tv_commit, tv_fy_delete_comtent_title, tv_fy_delete_comtent_des;

    /**
     * Builds the delete confirmation, reusing one dialog instance across calls. On OK it deletes
     * at once if xx is connected; otherwise it reconnects with DELETE, and Unlock then deletes the
     * job at currPosition. Nothing happens without a network.
     */
    private void showDeleteDialog(final String jobid) {
        if (NetConn.isNetwork(mContext)) {
            if (deleteDialog == null) {
                deleteDialog = new BaseDialogNormal(TopazWorkListActivity.this, R.style.MyDialogStyle, R.layout.dialog_delete_comment);
            }
            // The shared tv_* and mDialogContent fields are pointed at this dialog's views; the
            // update and restart dialogs reassign the same fields when they open.
            mDialogContent = (RelativeLayout) deleteDialog.findViewById(R.id.dialog_content);
            tv_cancle = (TextView) deleteDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) deleteDialog.findViewById(R.id.tv_commit);
            tv_fy_delete_comtent_title = (TextView) deleteDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des = (TextView) deleteDialog.findViewById(R.id.tv_fy_delete_comtent_des);
            tv_fy_delete_comtent_title.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_delete_fy", "Delete"));
            tv_fy_delete_comtent_des.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage", "Lbl_customermanagement_delete_content_fy", "Delete the data?"));
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            // The dialog content is sized to 70% of the screen width; for example a 1080-pixel
            // screen gives 756 pixels.
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.7);
            mDialogContent.setLayoutParams(layoutParams);
            deleteDialog.setCanceledOnTouchOutside(true);
            deleteDialog.show();
            // Listeners are set on each call, which replaces the ones from the last call, so OK
            // always acts on the jobid passed this time.
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog.dismiss();
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (xx.isConnected()) {
                        try {
                            deleteJob(jobid);
                        } catch (Exception e) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000065", "Failed to delete"));
                        }
                    } else {
                        try {
                            connectTopaz(ip, GOTYPE.DELETE);
                        } catch (Exception e) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000065", "Failed to delete"));
                        }
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * Sends the delete for the job identifier passed as ip. On success it shows a toast, closes
     * the dialog and reloads through the refresh button; on failure it only shows a toast and
     * closes the dialog.
     */
    private void deleteJob(final String ip) {
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        new AsyncTask<Object, Object, TopazResponse<Void>>() {
            @Override
            protected TopazResponse<Void> doInBackground(Object... params) {
                // Runs on the worker thread; the dialogs and toasts are handled in onPostExecute.
                return xx.deleteJob(ip);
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
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_delete_success", "Delete successfully."));
                    if (deleteDialog != null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                    // Reloads by simulating a tap on refresh, so it passes through the same guards
                    // in onClick: a load must have finished, the network must be up and the tap
                    // must not count as a fast click.
                    ll_bottom_refresh.performClick();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_delete_fail1", "Delete failed"));
                    if (deleteDialog != null && deleteDialog.isShowing()) {
                        deleteDialog.dismiss();
                    }
                }
            }

            @Override
            protected void onPreExecute() {
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sets up the window and the toolbar with its translated title, back button and upgrade icon,
     * then binds the list widgets.
     */
    private void initView() {
        // Translucent navigation is only requested on KitKat and above, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter", "Spectrometer"));
        setTitleBack(true, 0);
        setTitleRightImgOne(R.drawable.btn_upgrade);
        initWidgets();
    }

    /**
     * Binds the refresh bar and the list, creating the adapter over mJobRgbsModelList if
     * onPostExecute has not created one.
     */
    private void initWidgets() {
        ll_bottom_refresh = (LinearLayout) getView(R.id.ll_bottom_refresh);
        lv_topaz_work_list = (ListView) getView(R.id.lv_topaz_work_list);
        ll_bottom_refresh.setOnClickListener(this);
        if (mTopazWorkAdapter == null) {
            mTopazWorkAdapter = new TopazWorkListAdapter(mContext, mJobRgbsModelList);
        }
        lv_topaz_work_list.setAdapter(mTopazWorkAdapter);
        mTopazWorkAdapter.setOnWorkItemDeleteListener(this);
        lv_topaz_work_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores repeated taps that UICommUtility reports as too quick.
                if (UICommUtility.isFastClick()) return;
                // Closes the device connection before opening the search screen; when the user
                // comes back, onResume reconnects with SKIP.
                if (xx != null && xx.isConnected()) {
                    try {
                        xx.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Gson gson = new Gson();
                // The tapped position indexes jobResultList and mJobRgbsModelList together, which
                // works because both were added to as a pair.
                String json = gson.toJson(jobResultList.get(position));
                Intent intent = new Intent(mContext, ColorMeasurementAutoSearch.class);
                intent.putExtra("jobResult", json);
                // Passes the averaged hex color of the tapped job as targetRgb, along with the job
                // result serialized to JSON with Gson.
                intent.putExtra("targetRgb", mJobRgbsModelList.get(position).getJobRGB());
                startActivity(intent);
                overridePendingTransition(R.anim.anim_no, R.anim.anim_no);
            }
        });
    }

    /**
     * Reconnects when the user comes back, for example after the search screen closed the
     * connection, without reloading the list.
     */
    @Override
    protected void onResume() {

        super.onResume();

        // The first resume comes right after onCreate, which already handled the connection.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }

        // With no device address there is nothing to reconnect to.
        if ("".equals(ip)) {
            return;
        }
        if (xx == null) {
            return;
        }
        try {
            if (!xx.isConnected()) {

                // SKIP makes Unlock stop after a successful unlock, leaving the shown list as it
                // was.
                connectTopaz(ip, GOTYPE.SKIP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the refresh bar and the toolbar upgrade icon with id iv_right01.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom_refresh:
                // Blocks a refresh while a load is running or after the last load attempt never
                // finished.
                if (!isLoadWorkListOk)
                    return;
                if (!NetConn.isNetwork(mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                    return;
                }
                if (UICommUtility.isFastClick()) return;
                // Falls back to topaz if xx has not been set.
                if (xx == null) {
                    xx = (FendadorTopaz) topaz;
                    topaz = xx;
                }
                // Cleared before the reload starts; getConnectJobList sets it back to true when it
                // finishes.
                isLoadWorkListOk = false;
                if (xx.isConnected()) {
                    // Clears the adapter and both backing lists before reloading, so old and new
                    // rows are never shown together.
                    mTopazWorkAdapter.clearList();
                    mJobRgbsModelList.clear();
                    jobResultList.clear();
                    getConnectJobList("");
                } else {
                    // With no open connection, REFRESH reconnects and unlocks first, then Unlock
                    // does the same clearing and reload.
                    connectTopaz(ip, GOTYPE.REFRESH);
                }
                break;

            case R.id.iv_right01:
                try {
                    // A firmware check is only started while the device is connected; otherwise a
                    // disconnected message is shown.
                    if (topaz.isConnected()) {
                        GetColorMeterLatestVersion();
                    } else {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000135", "测色仪连接已断开，请检查设备"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            default:
                break;
        }
    }

    /**
     * Asks the server for the latest firmware. If the version differs from what the device
     * reports, it downloads the image into dataBin and offers the update. Every path that ends the
     * flow closes the loading dialog.
     */
    private void GetColorMeterLatestVersion() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // Mode, ModeUniqueId, SID, BaseUrl and client are used here but are not declared in
            // this class.
            FormBody formBody = new FormBody.Builder().add("Mode", Mode).add("ModeUniqueId", ModeUniqueId).add("SID", SID).build();
            final String url = BaseUrl + IdeaApiService.GetColorMeterLatestVersion;
            final Request request = new Request.Builder().url(url).post(formBody).build();
            // OkHttp runs these callbacks on a background thread; the later AsyncTask is what
            // brings the download result back to the main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    if (response.code() == 200) {
                        // The body can be read only once, so it is read into a string before
                        // parsing.
                        String result = response.body().string();
                        TopazUpDateBean topazUpDateBean = null;
                        Gson gson = new Gson();
                        try {
                            topazUpDateBean = gson.fromJson(result, TopazUpDateBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                        }
                        // A body that did not parse, or that has no data object, ends the flow
                        // with a failure toast. When the body parsed, the toast adds the server
                        // error code.
                        if (topazUpDateBean == null || topazUpDateBean.getData() == null) {
                            DialogLoadingUtils.closeDialog();
                            if (topazUpDateBean == null) {
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                            } else if (topazUpDateBean.getData() == null) {
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get") + "[" + topazUpDateBean.getErrorCode() + "]");
                            } else {
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                            }
                            return;
                        }
                        if (topazUpDateBean.getData().getIsSuccess()) {
                            //显示升级提示
                            final String DownUrl = topazUpDateBean.getData().getUrl(); //最新版本固件升级路径
                            // Stored in a field so the confirm dialog can show it next to the
                            // device version.
                            UploadVersion = topazUpDateBean.getData().getVersionNo(); //需要升级的版本号
                            if (xx == null) {
                                xx = FendadorTopaz.getInstance();
                            }
                            try {
                                // The device version is the toString of the firmware information
                                // response. Any failure leaves it empty, which never equals a
                                // non-empty server version, so the download goes ahead.
                                colorMeterVersion = xx.getFirmwareInformation().getResponse().toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                colorMeterVersion = "";
                            }
                            // Only an exact string mismatch starts the download. For example, a
                            // device at "1.2.0" and a server at "1.3.0" differ, but equal strings
                            // end the flow quietly.
                            if (!colorMeterVersion.equals(UploadVersion)) {
                                new AsyncTask<String, Void, TopazResponse<Void>>() {
                                    @Override
                                    protected TopazResponse<Void> doInBackground(String... params) {
                                        try {
                                            // Any failure while fetching the image leaves dataBin
                                            // null, and onPostExecute then reports it.
                                            dataBin = CommonUtils.loadRawDataFromURL(DownUrl);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            dataBin = null;
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(TopazResponse<Void> result) {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                DialogLoadingUtils.closeDialog();
                                            }
                                        });
                                        if (dataBin == null) {
                                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                        } else if (topaz.isConnected()) {
                                            showTipUpDialog();
                                        } else {
                                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000135", "测色仪连接已断开，请检查设备"));
                                        }
                                    }
                                }.executeOnExecutor(Executors.newCachedThreadPool());
                            } else {
                                DialogLoadingUtils.closeDialog();
                            }
                        } else {
                            DialogLoadingUtils.closeDialog();
                        }
                    } else {
                        // Any status other than 200 closes the response and the loading dialog
                        // without a message.
                        response.close();
                        DialogLoadingUtils.closeDialog();
                    }
                }
            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Shows the device version against the new version and asks for confirmation. OK clears
     * isDownSuccess and starts the upload dialog. Without a network it only closes the loading
     * dialog.
     */
    private void showTipUpDialog() {
        if (NetConn.isNetwork(mContext)) {
            if (TipUpDialog == null) {
                TipUpDialog = new BaseDialogNormal(mContext, R.style.MyDialogStyle, R.layout.dialog_delete_comment);
            }
            mDialogContent = (RelativeLayout) TipUpDialog.findViewById(R.id.dialog_content);
            tv_cancle = (TextView) TipUpDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) TipUpDialog.findViewById(R.id.tv_commit);
            tv_fy_delete_comtent_title = (TextView) TipUpDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des = (TextView) TipUpDialog.findViewById(R.id.tv_fy_delete_comtent_des);
            String title = UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_update", "固件升级");
            String tip1 = UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_current_version", "连接测色仪版本号: ");
            String tip2 = UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_new_version", "最新版本号为: ");
            String tip3 = UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_is_update", "是否进行升级？");
            // Builds three lines from the translated prefixes, for example current version 1.2.0,
            // new version 1.3.0, then the question.
            String content = tip1 + colorMeterVersion + "\n" + tip2 + UploadVersion + "\n" + tip3;
            tv_fy_delete_comtent_title.setText(title);
            tv_fy_delete_comtent_des.setText(content);
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            // Sized to 75% of the screen width, slightly wider than the delete dialog's 70%.
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.75);
            mDialogContent.setLayoutParams(layoutParams);
            TipUpDialog.setCanceledOnTouchOutside(true);
            TipUpDialog.show();
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipUpDialog.dismiss();
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipUpDialog.dismiss();
                    // Reset before each upload, so a finished earlier upload cannot hide this
                    // one's failure toast.
                    isDownSuccess = false; //开始升级
                    showDownloadDialog();//启动弹窗升级
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * The firmware image downloaded in GetColorMeterLatestVersion and sent by showDownloadDialog;
     * null means no image is available.
     */
    byte[] dataBin = null;
    /**
     * The server's version number, kept for the confirm dialog text.
     */
    String UploadVersion = "0.0";
    String colorMeterVersion = "";
    /**
     * Set true when upload progress reaches 100; from then on, later upload errors show no failure
     * toast.
     */
    private Boolean isDownSuccess = false;

    private Dialog mDownloadDialog;
    private ProgressBar mProgress;
    private TextView tvProgress;
    private TextView tv_update_tip;
    /**
     * Returns false, so it does not consume key events; the dialog's setCancelable(false) is what
     * stops back from closing it.
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            return false;
        }
    };

    /**
     * Shows a progress dialog that cannot be dismissed, then uploads dataBin through xx. Progress
     * is posted to the UI, and reaching 100 moves on to the restart reminder.
     */
    public void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.downloading_layout, null);
        mProgress = (ProgressBar) v.findViewById(R.id.pb);
        tvProgress = (TextView) v.findViewById(R.id.tv_progress);
        tv_update_tip = (TextView) v.findViewById(R.id.tv_update_tip);
        builder.setView(v);
        String tip = UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_update_tip", "升级中，请勿操作测色仪设备");
        tv_update_tip.setText(tip);
        mProgress.setProgress(0);
        mDownloadDialog = builder.create();
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.setOnKeyListener(keylistener);
        mDownloadDialog.show();
        // The dialog is shown first and closed at once when there is no image, so the user sees
        // the failure toast instead of an empty upload.
        if (dataBin == null) {
            mDownloadDialog.dismiss();
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000134", "升级失败"));
            return;
        }
        new AsyncTask<String, Void, TopazResponse<Void>>() {
            @Override
            protected TopazResponse<Void> doInBackground(String... params) {
                return xx.uploadFirmware(dataBin, new Topaz.FirmwareUploadProgressCallback() {
                    @Override
                    public void onProgressUpdate(final int progress) {
                        // Progress callbacks are posted to the handler because the views may only
                        // be changed on the UI thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgress.setProgress(progress);
                                tvProgress.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_updating", "升级中--") + progress + "%");
                                // At 100 percent the upload counts as done, even if the connection
                                // drops afterwards.
                                if (progress == 100) {
                                    isDownSuccess = true;
                                    if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
                                        mDownloadDialog.dismiss();
                                    }
                                    // Opens the restart reminder only after the progress dialog is
                                    // closed.
                                    showTipReastDialog();
                                }
                            }
                        });
                    }
                });
            }

            // A successful result needs no handling here, since the progress callback has already
            // moved on at 100 percent.
            @Override
            protected void onPostExecute(TopazResponse<Void> result) {
                if (!result.isSuccess()) {
                    // For NOT_CONNECTED and error code 0x3410 the activity closes after the
                    // dialog; other error codes only close the dialog.
                    if (result.getError().getCode() == TopazErrorCode.NOT_CONNECTED || result.getError().getCode() == 0x3410) {
                        // Shows the failure toast with the error code only when progress never
                        // reached 100.
                        if (!isDownSuccess) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000134", "升级失败") + "[" + result.getError().getCode() + "]");
                        }
                        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
                            mDownloadDialog.dismiss();
                        }
                        TopazWorkListActivity.this.finish();
                    } else {
                        if (!isDownSuccess) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000134", "升级失败") + "[" + result.getError().getCode() + "]");
                        }
                        if (mDownloadDialog != null && mDownloadDialog.isShowing()) {
                            mDownloadDialog.dismiss();
                        }
                    }
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Tells the user to restart the device so the uploaded firmware installs. Both buttons just
     * close the dialog, and the dialog is not shown without a network.
     */
    private void showTipReastDialog() {
        if (NetConn.isNetwork(mContext)) {
            if (TipReastDialog == null) {
                TipReastDialog = new BaseDialogNormal(mContext, R.style.MyDialogStyle, R.layout.dialog_delete_comment);
            }
            mDialogContent = (RelativeLayout) TipReastDialog.findViewById(R.id.dialog_content);
            tv_cancle = (TextView) TipReastDialog.findViewById(R.id.tv_cancle);
            tv_commit = (TextView) TipReastDialog.findViewById(R.id.tv_commit);
            tv_fy_delete_comtent_title = (TextView) TipReastDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            tv_fy_delete_comtent_des = (TextView) TipReastDialog.findViewById(R.id.tv_fy_delete_comtent_des);
            String title = UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_check_dialog_tips", "Reminded");
            String tip = UICommUtility.LanguageTranslateInfo("VP000133", "更新完成，请重启测色仪设备，进行自动安装");
            tv_fy_delete_comtent_title.setText(title);
            tv_fy_delete_comtent_des.setText(tip);
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.75);
            mDialogContent.setLayoutParams(layoutParams);
            TipReastDialog.setCanceledOnTouchOutside(true);
            TipReastDialog.show();
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipReastDialog.dismiss();
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipReastDialog.dismiss();
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }

    /**
     * Disconnects, waits one second, then connects to ip in the background. On success it hands
     * goType to Unlock; on failure it shows a toast, adding the error code when there is a
     * response.
     */
    private void connectTopaz(String ip, final GOTYPE goType) {
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                // Any existing connection is closed first, so the connect always starts fresh.
                xx.disconnect();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return xx.connect(ip);
            }

            @Override
            protected void onPostExecute(Object result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogLoadingUtils.closeDialog();
                    }
                });
                if (result != null) {
                    // doInBackground returns the connect response typed as Object, so it is cast
                    // back here.
                    TopazResponse<Void> res = (TopazResponse<Void>) result;
                    if (res.isSuccess()) {
                        /**
                         * 开始解锁控制
                         */
                        Unlock(goType);
                    } else {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109", "Connection failed, please check the network or device and try again") + res.getError().getCode());
                    }
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109", "Connection failed, please check the network or device and try again"));
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Maps the job name header and the refresh label to their translation keys in the
     * ColorMeasureFunction group and applies them.
     */
    private void initLanguage() {
        HashMap<Integer, String> maps = new HashMap<Integer, String>();
        maps.put(R.id.tv_fy_jobname, "Lbl_colorimeter_job_name");
        maps.put(R.id.tv_bottom_refresh, "Lbl_colorimeter_refresh");
        UICommUtility.LanguageTranslateControls(this, "ColorMeasureFunction", maps);
    }

    /**
     * The list uses the anonymous listener from initWidgets, so this override receives no list
     * taps.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Closes the device connection when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xx != null) {
            xx.disconnect();
        }
    }

    /**
     * The adapter row chosen for deletion; Unlock reads it again when a delete needed a reconnect
     * first.
     */
    int currPosition = 0;

    @Override
    public void workitemDeleteClick(View v) {
        // The delete view's tag holds its row position as an Integer.
        currPosition = (int) v.getTag();
        // Passes the identifier stored in the row's jobIp field, which deleteJob sends to the
        // device.
        showDeleteDialog(mTopazWorkAdapter.getList().get(currPosition).getJobIp());
    }

    /**
     * Unlocks the connected device with UnlockKey in the background and then does the step that
     * goType asks for. On failure it shows a toast with the error code when one is present.
     */
    public void Unlock(final GOTYPE goType) {
        new AsyncTask<String, Void, TopazResponse<Void>>() {
            @Override
            protected TopazResponse<Void> doInBackground(String... params) {
                TopazResponse<Void> res = xx.unlock(UnlockKey);
                return res;
            }

            @Override
            protected void onPostExecute(final TopazResponse<Void> result) {
                // Only reached after connectTopaz succeeded, so a connection is open for the
                // follow-up call.
                if (result.isSuccess()) {
                    //解锁成功以后
                    try {
                        // DELETE uses currPosition rather than the jobid given to the dialog, so
                        // it acts on the row most recently tapped for deletion.
                        if (goType.equals(GOTYPE.DELETE)) {
                            // delete the job chosen in the delete dialog
                            deleteJob(mTopazWorkAdapter.getList().get(currPosition).getJobIp());
                        } else if (goType.equals(GOTYPE.REFRESH)) {
                            // Clears the adapter and both lists before reloading, the same way a
                            // refresh does while connected.
                            try {
                                mTopazWorkAdapter.clearList();
                                mJobRgbsModelList.clear();
                                jobResultList.clear();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            getConnectJobList("");
                        } else if (goType.equals(GOTYPE.SKIP)) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109", "Connection failed, please check the network or device and try again"));
                    }
                } else {
                    // The error code is added only when the response and its error exist.
                    String error = "";
                    if (result != null && result.getError() != null) {
                        error = error + result.getError().getCode();
                    }
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000114", "Unlocking failed, please try again") + error);
                }
            }
        }.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
