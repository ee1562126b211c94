/*
 * Screen for setting a second password: it shows the stored value, checks the entry, posts it to
 * the server and saves it locally only when the server reports success. initView wires the views
 * and two click listeners, and the confirm listener calls ModifySecondPwd. That method's OkHttp
 * callback runs off the main thread and reports back only through mHandler, with message 1 for
 * success and 2 for failure. The handler shows the result, and on success it saves the field
 * modifySecondPwd, so that field must still hold the submitted text when the reply arrives.
 */
package com.sydara.autopaint.phone.activity;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 次级密码界面
 */
public class ModifySecondPwdActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "ModifySecondPwdActivity";
    private EditText et_second_pwd;
    private TextView tv_modify_second_pwd_click;
    /**
     * Starts as the stored second password and is replaced by the trimmed text on each confirm;
     * the handler persists whatever it holds on success.
     */
    private String modifySecondPwd;
    /**
     * Primary password from preferences, used only to reject a second password equal to it.
     */
    private String firstPwd;
    private ImageView iv_pwd_state;
    /**
     * Starts false to match the password input type set in initView; the eye icon flips it.
     */
    private boolean isPwdVisible = false;//默认不可见

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_second_pwd);

        initView();
    }

    private void initView() {
        // The translucent navigation flag exists only from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        et_second_pwd = findViewById(R.id.et_second_pwd);
        tv_modify_second_pwd_click = findViewById(R.id.tv_modify_second_pwd_click);
        iv_pwd_state =  findViewById(R.id.iv_pwd_state);
        et_second_pwd.setHint(UICommUtility.getTranslateControlValue("SettingActivity",
                "Lbl_setting_second_pwd", "Second password"));
        tv_modify_second_pwd_click.setText(UICommUtility.getTranslateControlValue("SettingNetActivity",
                "Lbl_setting_net_soft_commit", "OK"));
        et_second_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD); //设置为密码格式
        // Set after the input type so the field keeps the default font rather than the one the
        // password type applies.
        et_second_pwd.setTypeface(Typeface.DEFAULT);
        modifySecondPwd = PrefUtils.getString(mContext, "SecondPassword", "");
        // Defaults to an empty string when nothing is stored; empty input is rejected first, so an
        // empty primary never matches.
        firstPwd = PrefUtils.getString(mContext, "PassWord", "");
        et_second_pwd.setText(modifySecondPwd);

        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("SettingActivity",
                "Lbl_setting_second_pwd", "Second password"));
        setTitleBack(true, 0);

        modifySecondPwd = PrefUtils.getString(mContext, "SecondPassword", "");
        tv_modify_second_pwd_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so "  abc " submits "abc" and input of only spaces becomes empty and
                // fails the first check.
                modifySecondPwd = et_second_pwd.getText().toString().trim();
                if ("".equals(modifySecondPwd)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("SettingActivity",
                            "Lbl_setting_second_pwd_empty", "Please enter the second password"));
                } else if (firstPwd.equals(modifySecondPwd)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000069",
                            "Primary and secondary passwords cannot be the same"));
                } else {
                    // Reached only with non-empty text that differs from the primary password.
                    ModifySecondPwd();
                }
            }
        });
        iv_pwd_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state, and the branch below applies the matching display and
                // icon.
                isPwdVisible= !isPwdVisible;

                if (isPwdVisible) {
                    et_second_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//密码可见
                    iv_pwd_state.setImageResource(R.drawable.btn_open_your_eyes);//睁眼
                } else {
                    et_second_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());//密码不可见
                    iv_pwd_state.setImageResource(R.drawable.btn_closed_eyes);//闭眼
                }
                // Keeps the cursor at the end of the text after the display mode changes.
                et_second_pwd.setSelection(et_second_pwd.getText().toString().length());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created on the main thread, so messages sent from OkHttp worker threads are handled there
     * and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("SettingModifyPwdActivity",
                            "Lbl_setting_modify_pwd_succ", "Modify password success"));
                    // Written only after the server confirmed success, so a failed request leaves
                    // the stored value unchanged.
                    PrefUtils.setString(mContext, "SecondPassword", modifySecondPwd);
                    finish();
                    break;
                case 2:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("SettingModifyPwdActivity",
                            "Lbl_setting_modify_pwd_fail", "Modify password fail"));
                    break;
            }
        }
    };

    /**
     * 二级密码修改接口
     */
    private void ModifySecondPwd() {
        if (NetConn.isNetwork(mContext)) {
            // Every callback path closes this dialog before reporting a result.
            DialogLoadingUtils.createLoadingDialog(mContext, "");

            FormBody.Builder builder = new FormBody.Builder();
            // UserId, Mode, ModeUniqueId and SID come from the base class; only NewPwd comes from
            // this screen.
            FormBody body = builder.add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .add("NewPwd", modifySecondPwd)
                    .build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.UpdateSecondPwd).post(body).build();
            // enqueue returns at once, and the callbacks below run on a background thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(2);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    // Only HTTP 200 has its body parsed; any other status closes the body and
                    // reports failure.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        try {
                            JSONObject object = new JSONObject(result);
                            // getBoolean throws if the key is missing or not a boolean, which
                            // lands in the catch as a failure; for example {"IsSucess":true} sends
                            // message 1.
                            Boolean issucess = object.getBoolean("IsSucess");
                            if (issucess) {
                                mHandler.sendEmptyMessage(1);
                            } else {
                                mHandler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(2);
                        }
                    } else {
                        // Closing the unread body frees the connection.
                        response.body().close();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        } else {
            // Without a network only this toast appears; no request is sent and no dialog is
            // opened.
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }
}
