/*
 * Runs the email branch of password recovery: the user passes a locally drawn image code, asks the
 * server to email a verification code, then submits that code together with a new password entered
 * twice. Both server calls are OkHttp async posts whose callbacks run off the UI thread, so
 * outcomes reach the screen through mHandler, either as posted Runnables or as message codes 1
 * (reset succeeded), 2 (reset failed) or 3 (send failed). The commit click stores Vcode, modifyPwd
 * and modifyPwdAgain in fields before ModifyPwd reads them. A successful reset opens a
 * non-cancelable dialog whose button returns to the login screen and finishes this activity.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.Code;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.TimeCountUtil;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Function 忘记密码
 */
public class ForgetPwdStep02EmailActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = "ForgetPwdStep02EmailActivity";

    private TextView tv_modify_pwd_click;
    private TextView tv_modify_fy_bind_des;
    private TextView tv_fy_bind_shop_des;
    private TextView tv_fy_bind_success;
    private TextView tv_bind_success_click;
    private TextView tv_bind_phone;
    private TextView tv_bind_shop_value;

    private EditText et_modify_pwd;
    private EditText et_modify_pwd_again;
    private ImageView iv_showCode;
    private Dialog showSuccessDialog;
    /**
     * Set in onDestroy and checked first in handleMessage, so results that arrive after the screen
     * is gone are dropped.
     */
    private boolean mActivityDestroyed = false;

    private TextView tv_bind_sendcode;
    private EditText et_yanzheng_code;
    private String Vcode;

    private String firstPwd;

    private String BindMobile;
    private String BindShop;

    private EditText et_verifycode;

    private String modifyPwd;
    private String modifyPwdAgain;

    private String UserName = "";
    private String Password = "";

    private RelativeLayout mDialogContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_step02_email);
        initView();
    }

    private void initView() {

        // Translucent navigation is only requested on KITKAT and later; older devices skip the
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        //get username and password saved at login
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        et_yanzheng_code = (EditText) findViewById(R.id.et_yanzheng_code);//验证码
        et_modify_pwd = (EditText) findViewById(R.id.et_modify_pwd);
        et_modify_pwd_again = (EditText) findViewById(R.id.et_modify_pwd_again);
        tv_modify_pwd_click = (TextView) findViewById(R.id.tv_modify_pwd_click);
        tv_modify_fy_bind_des = (TextView) findViewById(R.id.tv_modify_fy_bind_des);
        tv_fy_bind_shop_des = (TextView) findViewById(R.id.tv_fy_bind_shop_des);
        tv_bind_sendcode = (TextView) findViewById(R.id.tv_bind_sendcode);
        tv_bind_phone = (TextView) findViewById(R.id.tv_bind_phone);
        tv_bind_shop_value = (TextView) findViewById(R.id.tv_bind_shop_value);
        tv_modify_fy_bind_des.setText(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_HasSendTo", "Has been sent to"));
        tv_fy_bind_shop_des.setText(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_current_bind_shop", "Binding account number: "));//当前绑定账号:
        tv_modify_pwd_click.setText(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_bind_commit", "Commit"));
        tv_bind_sendcode.setText(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_send_vcode", "Send"));//发送
        et_verifycode = (EditText) findViewById(R.id.et_verifycode);
        iv_showCode = (ImageView) findViewById(R.id.iv_showCode);
        et_verifycode.setHint(UICommUtility.getTranslateControlValue("LoginPage", "Lbl_enter_input", "Please enter"));//"Please enter"
        et_modify_pwd.setTypeface(Typeface.DEFAULT);
        et_modify_pwd_again.setTypeface(Typeface.DEFAULT);

        et_yanzheng_code.setHint(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_VCode", "Verification Code"));
        et_modify_pwd.setHint(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_enter_new_psw", "Please enter a new password"));
        et_modify_pwd_again.setHint(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_settintspsw_comfirmPsw", "Confirm Password"));//确认密码

        Intent intent = getIntent();
        // Shown to the user and later sent as the "Email" form field in both requests, so a null
        // extra reaches the request bodies as well.
        BindMobile = intent.getStringExtra("BindMobile");//手机or邮箱
        BindShop = intent.getStringExtra("BindShop");

        tv_bind_phone.setText(BindMobile);
        tv_bind_shop_value.setText(BindShop);

        // Runs after the setText calls above, so any label it translates, including
        // tv_modify_pwd_click, replaces the text set there.
        initLanguage();//语言包

        // The first image code is drawn on entry; each tap on the image draws a new one, and the
        // send click compares against whatever Code.getInstance().getCode() returns at that
        // moment.
        iv_showCode.setImageBitmap(Code.getInstance().createBitmap());

        iv_showCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
            }
        });

        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_ForgetPassword", "Forget the password"));
        setTitleBack(true, 0);

        //获取验证码-->点击发送时 检验验证码是否正确--> 正确时 发送邮件
        tv_bind_sendcode.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Only after this local image code check passes is the email request sent.
                String YZCode = Code.getInstance().getCode();
                String YZCodeStr = et_verifycode.getText().toString().trim();

                if ("".equals(YZCodeStr)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000131", "Please enter the verification code"));
                    return;
                }
                // The comparison ignores case, so an image code "aB3x" typed as "AB3X" passes. On
                // a mismatch a fresh image is drawn and the input is cleared, so every retry needs
                // the new code.
                if (!(YZCode.toUpperCase().equals(YZCodeStr.toUpperCase()))) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000130", "Verification code error"));
                    iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
                    et_verifycode.setText("");
                    return;
                }

                sendYZCode();
            }
        });

        //提交新密码
        tv_modify_pwd_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These values go into fields rather than locals because ModifyPwd reads Vcode and
                // modifyPwd from them when it builds the request.
                Vcode = et_yanzheng_code.getText().toString().trim();
                modifyPwd = et_modify_pwd.getText().toString().trim();
                modifyPwdAgain = et_modify_pwd_again.getText().toString().trim();

                // The checks run in order, and the first failing one shows its message and stops,
                // so at most one message appears per click.
                if ("".equals(Vcode)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101926", "Verification code cannot be empty"));
                    return;
                }
                if ("".equals(modifyPwd)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000076", "Please enter a new password"));
                    return;
                }

                //修改密码-确认密码
                if ("".equals(modifyPwdAgain)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000077", "Please enter a confirmation password"));//"请输入确认密码" "Please enter a confirmation password"
                    return;
                }

                // Both passwords are compared after trim, so "abc " and "abc" count as equal, and
                // the trimmed value is what gets sent.
                if (!modifyPwd.equals(modifyPwdAgain)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000078", "New password and confirmation password are different"));
                    return;
                }

                ModifyPwd();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The flag is set before pending messages are removed, so a callback that sends a message
        // after this point is still ignored by handleMessage.
        mActivityDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 发送验证码（EMAIL）
     */
    private void sendYZCode() {

        // With no network a toast is shown and no request or loading dialog is created.
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog is queued through mHandler, so it is created on the main looper
            // after the current click handling returns.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });

            // "Type" is fixed at "2" for this email code request; the other form values come from
            // fields of the activity.
            RequestBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .add("Email", BindMobile)
                    .add("Type", "2")
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.SendEmailSms)
                    .post(body)
                    .build();

            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // OkHttp calls onFailure on a background thread, so the loading dialog is
                    // closed through mHandler, and message 3 shows the "fail in send" toast.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    mHandler.sendEmptyMessage(3);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });

                    String msg = "";
                    try {
                        // If reading the body fails, the send-failure message is queued and msg
                        // stays "". The empty string then fails to parse, and the second catch
                        // logs it and queues the send-failure message as well.
                        msg = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(3);
                    }

                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        // The keys are read exactly as "IsSucess" and "ErrorCode". If either is
                        // absent, getBoolean or getString throws, and the catch below reports a
                        // send failure.
                        Boolean result = jsonObject.getBoolean("IsSucess");
                        final String error = jsonObject.getString("ErrorCode");

                        // On success a 60000 ms countdown with 1000 ms ticks, so 60 ticks, is
                        // started on the send button. It is built inside a Runnable because it
                        // touches the view from the main thread.
                        if (result) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    TimeCountUtil timeCount = new TimeCountUtil(ForgetPwdStep02EmailActivity.this,
                                            60000, 1000, tv_bind_sendcode);
                                    timeCount.start();
                                }
                            });

                        } else {
                            // An ErrorCode that is empty, or the text "null" (what org.json's
                            // getString returns for a JSON null), gets the generic send-failure
                            // toast. Any other code is passed to the translator with the code
                            // itself as the fallback text.
                            if (error != null && !"".equals(error) && !"null".equals(error)) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(error, "" + error));
                                    }
                                });

                            } else {
                                mHandler.sendEmptyMessage(3);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(3);
                    }
                }
            });


        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    /**
     * 重置密码接口（邮箱+验证码+新密码）
     */
    private void ModifyPwd() {

        // The reset request is only built when a network is present; otherwise only the failure
        // toast appears.
        if (!NetConn.isNetwork(mContext))
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        else {

            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // Vcode and modifyPwd hold the values checked by the commit click just before this
            // call.
            RequestBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .add("Email", BindMobile)
                    .add("NewPassword", modifyPwd)
                    .add("Vcode", Vcode)
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.ResetPwdByEmail)
                    .post(body)
                    .build();

            Call call = client.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(2);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    // Unlike sendYZCode, the body is read outside the try. A read failure
                    // propagates out of onResponse instead of queuing message 2.
                    String msg = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(msg);
                        Boolean result = jsonObject.getBoolean("IsSucess");
                        final String error = jsonObject.getString("ErrorCode");

                        if (result) {
                            // The "" object attached to message 1 is not read by handleMessage;
                            // only what selects the branch.
                            mHandler.obtainMessage(1, "").sendToTarget();
                        } else {
                            // Same rule as in sendYZCode: a real ErrorCode becomes a translated
                            // toast, while empty or "null" falls back to the "Modify failed"
                            // message 2.
                            if (error != null && !"".equals(error) && !"null".equals(error)) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(error, "" + error));
                                    }
                                });

                            } else {
                                mHandler.sendEmptyMessage(2);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(2);
                    }

                }
            });

        }
    }


    /**
     * Created on the thread that builds the activity, so every message and posted Runnable runs
     * there. Codes that match no case are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mActivityDestroyed) {
                return;
            }
            switch (msg.what) {

                case 1:
                    showSuccessDialog();
                    break;

                case 2:

                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000074", "Modify failed"));
                    break;

                case 3:

                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000119", "fail in send"));//发送失败
                    break;
            }

        }

    };

    /**
     * function 显示修改成功的弹框
     */
    private void showSuccessDialog() {

        // With no network at this moment, the loading dialog is closed; the success dialog
        // appears either way.
        if (!NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.closeDialog();
        }
        {
            // The dialog is built once and reused, but its views are looked up and relabelled on
            // every call, so showing it a second time refreshes the texts.
            if (null == showSuccessDialog)
                showSuccessDialog = new BaseDialogNormal(mContext, R.style.MyDialogStyle, R.layout.dialog_bind_success);

            mDialogContent = (RelativeLayout) showSuccessDialog.findViewById(R.id.dialog_content);
            tv_fy_bind_success = (TextView) showSuccessDialog.findViewById(R.id.tv_fy_bind_success);
            tv_bind_success_click = (TextView) showSuccessDialog.findViewById(R.id.tv_bind_success_click);
            tv_fy_bind_success.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_modify_succ", "Modified successfully"));
            tv_bind_success_click.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_login_retry", "Login again"));

            //设置弹框宽度
            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            // Width is 70% of the stored screen width, cast down, e.g. 1080 px gives 756 px.
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.7);
            mDialogContent.setLayoutParams(layoutParams);

            showSuccessDialog.show();

            // Opens the login screen with "isSplashCome" as the string "false", then dismisses the
            // dialog and finishes, so this screen is not left on the back stack.
            tv_bind_success_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("isSplashCome", "false");
                    startActivity(intent);
                    showSuccessDialog.dismiss();
                    finish();
                }
            });

            //点击空白处不能取消弹框
            showSuccessDialog.setCancelable(false);
        }

    }


    /*获取语言包*/
    private void initLanguage() {

        // Maps view ids to label keys of the "SettingsPasswordPage" group;
        // UICommUtility.LanguageTranslateControls applies them to this activity's views.
        HashMap<Integer, String> config = new HashMap<>();

        config.put(R.id.tv_modify_fy_userinfo, "Lbl_settintspsw_userinfo");
        config.put(R.id.tv_modify_fy_origenpsw, "Lbl_settintspsw_origenPsw");
        config.put(R.id.tv_modify_fy_newpsw, "Lbl_settintspsw_newPsw");
        config.put(R.id.tv_modify_fy_ensurepsw, "Lbl_settintspsw_comfirmPsw");
        config.put(R.id.tv_modify_pwd_click, "Lbl_settintspsw_commit");

        config.put(R.id.tv_modify_fy_second_psw, "Lbl_settintspsw_second_psw");
        config.put(R.id.tv_modify_fy_second_new_psw, "Lbl_settintspsw_newPsw");
        config.put(R.id.tv_modify_second_pwd_click, "Lbl_settintspsw_commit");

        UICommUtility.LanguageTranslateControls(this, "SettingsPasswordPage", config);
    }

}
