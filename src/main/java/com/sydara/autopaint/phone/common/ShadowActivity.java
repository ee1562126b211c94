/*
 * Shows a consent dialog (Chinese or English) explaining why permissions are needed, then requests
 * the permissions passed in the launching intent. onCreate builds and shows the dialog. The commit
 * button closes it and starts the system permission request. onRequestPermissionsResult then
 * closes the activity whatever the user chose. Because outside touches and the back key are both
 * blocked, the commit button is the only way out of the dialog, apart from opening the agreement
 * screen on top of it.
 */
package com.sydara.autopaint.phone.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sydara.autopaint.phone.activity.AccordActivity;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.SystemPhoneUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;

/**
 * 需要申请权限时的影子Activity：先弹对话框，点确定后申请权限
 */

public class ShadowActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private TextView tv_cancle, tv_commit, tv_fy_comtent_title, tv_fy_comtent_des, tv_accord_des, tv_accord_click;

    private Dialog ProtocolDialog;
    private RelativeLayout mDialogContent;

    /**
     * Holds "en-US" only until onCreate replaces it with the normalised "zh-CN" or "en-US", which
     * is also passed on to the agreement screen.
     */
    String SystemLanguage = "en-us";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The array under the "permissions" extra is handed unchanged to requestPermissions when
        // the user confirms.
        final String[] permissions = getIntent().getStringArrayExtra("permissions");  //新添加的所有请求

        SystemLanguage = SystemPhoneUtils.getSystemLanguage(this);
        // Any system language containing "zh-" (for example "zh-TW" or "zh-HK") is mapped to
        // "zh-CN". Everything else falls back to "en-US", so the dialog only ever shows these two
        // texts.
        if (SystemLanguage.contains("zh-")) {
            SystemLanguage = "zh-CN";
        } else {
            SystemLanguage = "en-US";
        }

        // A freshly created activity always has a null field here, so a new dialog is built on
        // each onCreate.
        if (ProtocolDialog == null) {
            ProtocolDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_protocol);
        }
        mDialogContent = ProtocolDialog.findViewById(R.id.dialog_content);
        tv_commit = ProtocolDialog.findViewById(R.id.tv_commit);
        tv_fy_comtent_title = ProtocolDialog.findViewById(R.id.tv_fy_comtent_title);
        tv_fy_comtent_des = ProtocolDialog.findViewById(R.id.tv_fy_comtent_des);
        tv_accord_des = ProtocolDialog.findViewById(R.id.tv_accord_des);
        tv_accord_click = ProtocolDialog.findViewById(R.id.tv_accord_click);

        if (SystemLanguage.equals("zh-CN")) {
            tv_fy_comtent_title.setText("提示");
            tv_fy_comtent_des.setText("欢迎使用Color+!\n" +
                    "1.为保障您能更好的使用本应用，我们会根据具体功能需要，收集必要的用户信息\n" +
                    "2.为保障您的账号与使用安全,您需要授权我们读取本机识别码;为了读取和使用数据缓存及图片,降低流量消耗我们需要您授权读取存储权限;为了更好的使用扫码等功能,您需要授权我们使用摄像头权限.您有权拒绝或取消授权.\n" +
                    "3.在您使用Color+时，请认真阅读并充分理解有关条款");
            tv_accord_des.setText("前往查看");
            tv_accord_click.setText("《用户协议和隐私声明》");
            tv_commit.setText("我知道了");
        } else {
            tv_fy_comtent_title.setText("Tips");
            tv_fy_comtent_des.setText("Welcome to Color+ !\n" +
                    "1. To ensure that you can enjoy this application, necessary user information will be collected based on specific function.\n" +
                    "2. To ensure your account security, pls. authorize us to read local identification code. In order to read and use data cache and pictures, also to reduce data consumption, pls. authorize us to read the storage. For better use of scanning barcode and other function, pls. authorize us to use your camera. You have the right to refuse or cancel the authorization.\n" +
                    "3. Before using Color+, pls. read and fully understand following terms.");
            tv_accord_des.setText("View");
            tv_accord_click.setText(" User Agreement and Privacy Statement");
            tv_commit.setText("Accept");
        }


        // The description is long, so a scrolling movement method lets it scroll inside its
        // TextView instead of being cut off.
        tv_fy_comtent_des.setMovementMethod(ScrollingMovementMethod.getInstance());

        ViewGroup.LayoutParams params = mDialogContent.getLayoutParams();
        // Width is 82% of the screen, truncated to int: a 1080 px screen gives 1080 * 0.82 =
        // 885.6, so 885 px.
        params.width = (int) (MyApplication.sScreenWidth * 0.82);
        mDialogContent.setLayoutParams(params);

        // Together with the back-key listener below, this keeps the dialog open until the commit
        // button is pressed.
        ProtocolDialog.setCanceledOnTouchOutside(false);

        ProtocolDialog.show();

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDialog.dismiss();
                // Request code 42 is not checked in onRequestPermissionsResult, so any result ends
                // the activity.
                ActivityCompat.requestPermissions(ShadowActivity.this,
                        permissions,
                        42);
            }
        });

        tv_accord_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement text over the still-visible dialog. The language and the
                // string "false" are passed as extras for that screen to read.
                Intent intent = new Intent(ShadowActivity.this, AccordActivity.class);
                intent.putExtra("SystemLanguage", SystemLanguage);
                intent.putExtra("IsSettingsProtocol", "false");
                startActivity(intent);
            }
        });

        ProtocolDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 拦截返回事件，让其不隐藏
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });


    }

    private void finishRequest(String[] permissions) {
        int length = permissions.length;//所有请求的权限
        int[] grantResults = new int[length];
        for (int i = 0; i < length; i++) {
            grantResults[i] = PackageManager.PERMISSION_DENIED;
        }

        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Grant results are ignored; the activity closes whether the permissions were granted or
        // denied.
        finish();
    }
}
