/*
 * Lets the user type or pick a device IP address, connects the shared topaz manager to it in the
 * background, and then unlocks the device with the key saved in preferences. The connect task's
 * onPostExecute starts UnlockTask, so unlocking only follows a successful connect. After a
 * successful unlock the flow depends on the ComeFromOriginCarGet extra. With "1", every job and
 * its result is downloaded, each job's Lab values are averaged into a hex colour, the lists are
 * saved as JSON in preferences and a broadcast reports completion. With any other value,
 * TopazWorkListActivity is opened with the IP. On either branch the unlocked IP is saved as
 * "topaz_history" and offered as a shortcut next time.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.JobRgbs;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.RegexMatches;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.topaz.manage.Lab2RGB;
import com.sydara.topaz.manage.TopazManage;
import com.sydara.topaz.manage.FendadorTopaz;
import com.fendador.topaz.TopazResponse;
import com.fendador.topaz.model.Job;
import com.fendador.topaz.model.JobResult;
import com.fendador.topaz.model.LegacyMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

public class TopazInputActivity extends BaseActivity {

    private static String TAG = TopazInputActivity.class.getSimpleName();
    private EditText et_topaz_input;
    private RelativeLayout rl_topaz_input_clear_click;
    private TextView tv_connect_ip, tv_topaz_history01, tv_topaz_history02;
    private String userLevel = "1";
    private String historyIp = "";
    /**
     * Filled from preferences in onCreate and sent to the device by UnlockTask; it falls back to
     * the supplied default when nothing was saved.
     */
    private String UnlockKey="";
    /**
     * "1" makes a successful unlock fetch the job list here and report back by broadcast; anything
     * else opens the work list screen instead.
     */
    String ComeFromOriginCarGet = "0";
    /**
     * Set only when connect is tapped. UnlockTask reads it after the connect finishes, both to
     * save history and to pass the address on.
     */
    String ip = "";
    private TopazManage topaz = FendadorTopaz.getInstance();
    /**
     * Created with the activity on the main thread, so runnables posted from the background tasks
     * open and close the loading dialog on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Broadcast sent once, after the job data has been saved, carrying getOk=true.
     */
    private Intent intent = new Intent("com.sydara.get.topazlist.RECEIVER");
    /**
     * These lists are filled by getConnectJobList and serialized in its onPostExecute.
     */
    private List<Job> jobList = new ArrayList<>();
    private List<JobResult> jobResultList = new ArrayList<>();
    private List<JobRgbs> mJobRgbsModelList = new ArrayList<>();
    private List<String> mTopazWorkList = new ArrayList<>();
    /**
     * Averaged L, a, b of the job being processed; overwritten for each job before the colour
     * conversion.
     */
    private double[] labSets = new double[]{0.0, 0.0, 0.0};
    /**
     * Scratch copy of one angle's L, a, b inside the averaging loop.
     */
    private double[] currAngleSets = new double[]{0.0, 0.0, 0.0};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        UnlockKey = PrefUtils.getString(this, "UnlockKey", "UNLOCK_KEY_PLACEHOLDER");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topaz_connect_input);
        initView();
    }

    private void initView() {
        // FLAG_TRANSLUCENT_NAVIGATION only exists from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter", "Spectrometer"));
        setTitleBack(true, 0);
        ComeFromOriginCarGet = getIntent().getStringExtra("ComeFromOriginCarGet");
        // A missing extra becomes "0", which selects the work list path after unlocking.
        if(ComeFromOriginCarGet==null){
            ComeFromOriginCarGet="0";
        }
        initWidgets();
    }

    private void initWidgets() {
        rl_topaz_input_clear_click = getView(R.id.rl_topaz_input_clear_click);
        et_topaz_input = (EditText) findViewById(R.id.et_topaz_input);
        tv_connect_ip = getView(R.id.tv_connect_ip);
        tv_topaz_history01 = getView(R.id.tv_topaz_history01);
        tv_topaz_history02 = getView(R.id.tv_topaz_history02);
        rl_topaz_input_clear_click.setOnClickListener(this);
        tv_connect_ip.setOnClickListener(this);
        tv_topaz_history01.setOnClickListener(this);
        tv_topaz_history02.setOnClickListener(this);
        historyIp = PrefUtils.getString(mContext, "topaz_history", "");
        // With no saved address the first history entry is hidden; otherwise it shows the last
        // unlocked IP.
        if ("".equals(historyIp)) {
            tv_topaz_history01.setVisibility(View.GONE);
        } else {
            tv_topaz_history01.setVisibility(View.VISIBLE);
            tv_topaz_history01.setText(historyIp);

        }
        initLanguage();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_topaz_input_clear_click:
                et_topaz_input.setText("");
                break;
            case R.id.tv_connect_ip:
                // Trimmed so that leading or trailing spaces do not fail the IP check.
                ip = et_topaz_input.getText().toString().trim();
                if (TextUtils.isEmpty(ip)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000107", "Input IP cannot be empty"));
                    return;
                }
                // Only input that passes RegexMatches.isValidIp is connected; empty input was
                // already rejected above with its own message.
                if (RegexMatches.isValidIp(ip)) {
                    connectTopaz(ip);
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000108", "Please enter a valid IP"));
                    return;
                }
                break;
            case R.id.tv_topaz_history01:
                // Tapping a history entry only fills the input field; the user still has to press
                // connect.
                et_topaz_input.setText(tv_topaz_history01.getText().toString());
                break;
            case R.id.tv_topaz_history02:
                et_topaz_input.setText(tv_topaz_history02.getText().toString());
                break;
            default:
                break;
        }
    }

    private void connectTopaz(final String ip) {
        // The dialog opened here is closed at the end of onPostExecute on every branch.
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        AsyncTask task = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                return topaz.connect(ip);
            }

            @Override
            protected void onPostExecute(Object o) {
                // A null result is reported the same way as an unsuccessful response.
                if (o != null) {
                    TopazResponse<Integer> response = (TopazResponse<Integer>) o;

                    if (response.isSuccess()) {
                        topaz.isConnected();
                        // Unlocking runs as a separate task; the connect dialog is closed right
                        // after this is scheduled, so no dialog shows while unlocking.
                        new UnlockTask().execute();
                    } else {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000102", "Connection failed"));
                    }
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000102", "Connection failed"));
                }
                DialogLoadingUtils.closeDialog();
            }
        };
        // Each connect runs on a newly created cached pool rather than AsyncTask's default serial
        // executor.
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Sends the stored unlock key to the connected device and, on success, chooses between
     * fetching jobs here and opening the work list.
     */
    public  class UnlockTask extends AsyncTask<String, Void, TopazResponse<Void>> {
        @Override
        protected TopazResponse<Void> doInBackground(String... args) {
            return topaz.unlock(UnlockKey);
        }

        @Override
        protected void onPostExecute(TopazResponse<Void> response) {
            if (response.isSuccess()) {
                // Both branches save the IP as history. The "1" path stays in this activity to
                // download jobs, while the other passes the IP as "TopazIp".
                if("1".equals(ComeFromOriginCarGet)){
                    PrefUtils.setString(mContext, "topaz_history", ip);
                    getConnectJobList(ip);
                }else{
                    Intent intent = new Intent(mContext, TopazWorkListActivity.class);
                    intent.putExtra("TopazIp", ip);
                    PrefUtils.setString(mContext, "topaz_history", ip);
                    startActivity(intent);
                }
            } else {
                String msg = "";
                if (response != null) {
                    // When an error object is present, its code is appended directly to the
                    // message with no separator.
                    if (null != response.getError()) {
                        msg += response.getError().getCode();
                    } else {
                        msg += "";
                    }
                }
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000114", "Unlocking failed, please try again") + msg);
            }
        }
    }

    private void initLanguage() {
        // Maps each view id to a translation key in the ColorMeasureFunction group, which
        // LanguageTranslateControls applies to this activity's views.
        HashMap<Integer, String> langKeyMaps = new HashMap<>();
        langKeyMaps.put(R.id.tv_fy_connect_spectrometer, "Lbl_colorimeter_connect");
        langKeyMaps.put(R.id.tv_fy_pls_inputip, "Lbl_colorimeter_input_ip");
        langKeyMaps.put(R.id.tv_fy_input_history, "Lbl_colorimeter_record");
        langKeyMaps.put(R.id.tv_connect_ip, "Lbl_colorimeter_sure");
        UICommUtility.LanguageTranslateControls(this, "ColorMeasureFunction", langKeyMaps);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getConnectJobList(String ip) {
        // Posting defers opening the dialog to a later turn of the main thread's message loop.
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogLoadingUtils.createLoadingDialog(mContext, "");
            }
        });
        AsyncTask asyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                try {
                    // Waits one second before the first request; an interrupt only prints a trace
                    // and the fetch continues.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                TopazResponse<List<Job>> jobs = topaz.getJobList();
                if (jobs.isSuccess()) {
                    jobList = jobs.getResponse();
                    mTopazWorkList.clear();
                    mJobRgbsModelList.clear();
                    // Reverses the device's list in place, and the reversed order is what gets
                    // saved.
                    Collections.reverse(jobList);
                    for (Job job : jobList) {
                        try {
                            // Each job's result is requested separately. A null result skips the
                            // job, so it is added to none of the lists.
                            JobResult jobResult = topaz.getJobResult(job.getIdentifier(), LegacyMode.NO_LEGACY).getResponse();
                            if (jobResult == null) {
                                continue;
                            } else {
                                // A job with no angles is still added to jobResultList and
                                // mTopazWorkList but gets no JobRgbs entry, so mJobRgbsModelList
                                // can be shorter than the other two.
                                if (null != jobResult.getAngles() && jobResult.getAngles().size() > 0) {
                                    // Average the Lab values over all measured angles
                                    Double sumL = 0.0;
                                    Double sumA = 0.0;
                                    Double sumB = 0.0;
                                    int angleCount = jobResult.getAngles().size();
                                    // The angle index selects the row of getLabCh, so its row
                                    // count must be at least the angle count. Example: two angles
                                    // with L of 50 and 60 give an averaged L of 55.
                                    for (int i = 0; i < jobResult.getAngles().size(); i++) {
                                        BigDecimal l = new BigDecimal(String.valueOf(jobResult.getResult().getLabCh()[i][0]));
                                        BigDecimal a = new BigDecimal(String.valueOf(jobResult.getResult().getLabCh()[i][1]));
                                        BigDecimal b = new BigDecimal(String.valueOf(jobResult.getResult().getLabCh()[i][2]));
                                        currAngleSets[0] = l.doubleValue();
                                        currAngleSets[1] = a.doubleValue();
                                        currAngleSets[2] = b.doubleValue();
                                        sumL += currAngleSets[0];
                                        sumA += currAngleSets[1];
                                        sumB += currAngleSets[2];
                                    }
                                    labSets[0] = sumL / angleCount;
                                    labSets[1] = sumA / angleCount;
                                    labSets[2] = sumB / angleCount;
                                    // Averaged Lab is converted to XYZ, then to sRGB integers,
                                    // then to a hex string.
                                    int[] rgbs = Lab2RGB.XYZ2sRGB(Lab2RGB.Lab2XYZ(labSets));
                                    String rgbHex = Lab2RGB.toHex(rgbs[0], rgbs[1], rgbs[2]);
                                    JobRgbs jobRgbs = new JobRgbs();
                                    // The job identifier, not a network address, is stored through
                                    // setJobIp.
                                    jobRgbs.setJobIp(job.getIdentifier());
                                    jobRgbs.setJobName(job.getName());
                                    jobRgbs.setJobRGB(rgbHex);
                                    mJobRgbsModelList.add(jobRgbs);
                                }
                                jobResultList.add(jobResult);
                                mTopazWorkList.add(job.getName());
                            }
                        } catch (Exception e) {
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
                // Success is judged later only by the job-list call, so individual jobs that
                // failed or were skipped do not stop the save.
                return jobs;
            }

            @Override
            protected void onPostExecute(Object o) {
                // The dialog is closed on both the success and failure branches.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogLoadingUtils.closeDialog();
                    }
                });
                TopazResponse<List<Job>> response = (TopazResponse<List<Job>>) o;
                if (response.isSuccess()) {
                    // The three lists are stored as JSON under fixed keys, replacing whatever a
                    // previous fetch saved.
                    Gson gson = new Gson();
                    String jobListString = gson.toJson(jobList);
                    String jobResultListString = gson.toJson(jobResultList);
                    String mJobRgbsModelListString = gson.toJson(mJobRgbsModelList);
                    PrefUtils.setString(mContext, "jobListString", jobListString);
                    PrefUtils.setString(mContext, "jobResultListString", jobResultListString);
                    PrefUtils.setString(mContext, "mJobRgbsModelListString", mJobRgbsModelListString);
                    // Only on success is the broadcast sent, the device disconnected and the
                    // activity finished; on failure the activity stays open.
                    intent.putExtra("getOk", true);
                    sendBroadcast(intent);
                    topaz.disconnect();
                    finish();
                } else {
                    // If the response carries no error object, reading its code throws here, and
                    // the catch then skips the message.
                    try {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000109", "Connection failed, please check the network or device and try again") + response.getError().getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
