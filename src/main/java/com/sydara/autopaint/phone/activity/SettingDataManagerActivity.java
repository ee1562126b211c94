/*
 * Shows the restore points and runs back up, repair and restore on them through
 * UserDataFileController. Every action goes through runFileWork. It opens a loading dialog, runs a
 * FileWork on a new thread and posts the boolean result to handler, tagged 0 for a backup or 1 for
 * a restore or repair. handler closes the dialog, shows the outcome and restarts the app after a
 * successful restore or repair. It then reloads the list in every case.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.config.NetworkSetting;
import com.sydara.autopaint.model.RestorePoint;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.print.UserDataFileController;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据管理: backs the app's data files up as a restore point (sydara/backup), lists the restore
 * points, restores the one tapped, and repairs the data files from the newest restore point of
 * this version, else from the bundled data. The file work runs off the main thread.
 */
public class SettingDataManagerActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv_restore_point;
    private TextView tv_empty;
    /**
     * Used on worker threads for file work and on the main thread for listing restore points.
     */
    private UserDataFileController mUserDataFileController = new UserDataFileController();
    /**
     * mRestorePoints and mRestorePointRows stay in step: row i describes point i. onItemClick
     * relies on this to turn a list position into a restore point.
     */
    private List<RestorePoint> mRestorePoints = new ArrayList<>();
    private List<String> mRestorePointRows = new ArrayList<>();
    /**
     * Wraps mRestorePointRows itself, so initRestorePoints must clear and refill that same list
     * rather than replace it.
     */
    private ArrayAdapter<String> mRestorePointAdapter;

    // msg.obj: true when the backup, restore or repair succeeded; msg.what: 1 after a restore or repair
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DialogLoadingUtils.closeDialog();
            // msg.obj is the Boolean boxed in runFileWork. done is assigned on every path there,
            // so it is never null.
            if ((Boolean) msg.obj) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success2", "Save finished"));
                if (msg.what == 1) {
                    // 还原、修复后，像网络设置那样重启应用：内存里的设置先丢弃，重启后读还原后的文件
                    ApplicationSetting.releaseSettingsInstance();
                    NetworkSetting.releaseInstance();
                    // NEW_TASK with CLEAR_TASK clears the existing task, so this screen does not
                    // stay behind the restarted app.
                    startActivity(new Intent(mContext, SplashActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            } else {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
            }
            // Runs after failures and backups as well, so a new restore point shows up at once.
            initRestorePoints();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_data_manager);
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("SettingsPage", "Lbl_settings_datamanagement", "Data management"));
        setTitleBack(true, 0);
        TextView tv_data_backup = (TextView) findViewById(R.id.tv_data_backup);
        TextView tv_data_repair = (TextView) findViewById(R.id.tv_data_repair);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        lv_restore_point = (ListView) findViewById(R.id.lv_restore_point);
        tv_data_backup.setText(UICommUtility.getTranslateControlValue("SettingActivity", "Lbl_setting_data_backup", "Back up"));
        tv_data_repair.setText(UICommUtility.getTranslateControlValue("SettingActivity", "Lbl_setting_data_repair", "Repair"));
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        tv_data_backup.setOnClickListener(this);
        tv_data_repair.setOnClickListener(this);
        mRestorePointAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRestorePointRows);
        lv_restore_point.setAdapter(mRestorePointAdapter);
        lv_restore_point.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Declared final so the worker thread can use it. The position is valid because
                // the rows were built from this same list.
                final RestorePoint restorePoint = mRestorePoints.get(position);
                // Tag 1, so a successful restore also restarts the app.
                runFileWork(1, new FileWork() {
                    @Override
                    public boolean run() throws Exception {
                        return mUserDataFileController.RestoreRestorePoint(restorePoint);
                    }
                });
            }
        });
        initRestorePoints();
    }

    // 还原点列表，最新的在前
    private void initRestorePoints() {
        // Runs on the main thread. The row texts are rebuilt in the same order, e.g. "Description
        // Version".
        mRestorePoints = mUserDataFileController.GetAllRestorePoints();
        mRestorePointRows.clear();
        for (RestorePoint point : mRestorePoints) {
            mRestorePointRows.add(point.Description + "  " + point.Version);
        }
        mRestorePointAdapter.notifyDataSetChanged();
        // The empty label shows only when there are no restore points.
        tv_empty.setVisibility(mRestorePoints.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_data_backup:
                // Tag 0: success gives the toast and a list reload, with no restart. The getTime()
                // value is passed to CreateRestorePoint.
                runFileWork(0, new FileWork() {
                    @Override
                    public boolean run() throws Exception {
                        return mUserDataFileController.CreateRestorePoint(getTime());
                    }
                });
                break;
            case R.id.tv_data_repair:
                runFileWork(1, new FileWork() {
                    @Override
                    public boolean run() {
                        return mUserDataFileController.RepairAllFile();
                    }
                });
                break;
        }
    }

    private interface FileWork {
        boolean run() throws Exception;
    }

    /**
     * An exception from the work counts as a failure. A message is therefore always posted, and
     * handler always closes the dialog.
     */
    private void runFileWork(final int what, final FileWork work) {
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean done;
                try {
                    done = work.run();
                } catch (Exception e) {
                    e.printStackTrace();
                    done = false;
                }
                // done is boxed to a Boolean here for the cast in handleMessage. what carries the
                // 0 or 1 tag.
                handler.obtainMessage(what, done).sendToTarget();
            }
        }).start();
    }
}
