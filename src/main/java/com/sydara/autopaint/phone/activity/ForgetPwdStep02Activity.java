/*
 * Second step of a password reset: the user first passes a locally drawn image code, then asks the
 * server to text a verification code to the mobile number handed over by the previous screen, and
 * finally submits that code with a new password. Both requests use OkHttp's asynchronous client,
 * whose callbacks run off the main thread, so most UI updates go through mHandler, either as
 * posted Runnables or as messages 1, 2 and 3. The commit click fills Vcode and modifyPwd just
 * before ModifyPwd reads them, and initView fills BindMobile before either request can be made. A
 * successful reset ends in a dialog that cannot be cancelled and whose button returns the user to
 * LoginActivity.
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
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 忘记密码界面第二步
 */

public class ForgetPwdStep02Activity extends BaseActivity implements View.OnClickListener{

    private EditText et_yanzheng_code;
    private EditText et_modify_pwd;
    private EditText et_modify_pwd_again;
    private TextView tv_modify_pwd_click;
    private String firstPwd;
    private String UserName = "";
    private String Password ="";
    private String Vcode;
    private String modifyPwd;
    private String modifyPwdAgain;
    private TextView tv_modify_fy_bind_des;
    private TextView tv_fy_bind_shop_des;
    private TextView tv_bind_phone;
    private TextView tv_bind_shop_value;
    private TextView tv_bind_sendcode;
    private RelativeLayout mDialogContent;
    private TextView tv_fy_bind_success;
    private TextView tv_bind_success_click;
    private Dialog showSuccessDialog;
    /**
     * Set in onDestroy and checked first in handleMessage, so network callbacks that finish after
     * the screen is gone do not show toasts or dialogs.
     */
    private boolean mActivityDestroyed = false;
    private EditText et_verifycode;
    private ImageView iv_showCode;
    private static String TAG = ForgetPwdStep02Activity.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_step02);
        initView();

    }

    private void initView() {
        // On API 19 and above the navigation bar is made translucent for this window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        et_yanzheng_code = (EditText) findViewById(R.id.et_yanzheng_code);
        et_modify_pwd = (EditText) findViewById(R.id.et_modify_pwd);
        et_modify_pwd_again = (EditText) findViewById(R.id.et_modify_pwd_again);
        tv_modify_pwd_click = (TextView) findViewById(R.id.tv_modify_pwd_click);
        tv_modify_fy_bind_des = (TextView) findViewById(R.id.tv_modify_fy_bind_des);
        tv_fy_bind_shop_des = (TextView) findViewById(R.id.tv_fy_bind_shop_des);
        tv_bind_sendcode = (TextView) findViewById(R.id.tv_bind_sendcode);
        tv_bind_phone = (TextView) findViewById(R.id.tv_bind_phone);
        tv_bind_shop_value = (TextView) findViewById(R.id.tv_bind_shop_value);
        // Each label is looked up by page and control key, and the third argument is the English
        // text used as a fallback.
        tv_modify_fy_bind_des.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_HasSendTo","Has been sent to"));
        tv_fy_bind_shop_des.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_current_bind_shop","Binding account number: "));
        tv_modify_pwd_click.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_bind_commit","Commit"));
        tv_bind_sendcode.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_send_vcode","Send"));
        et_verifycode = (EditText) findViewById(R.id.et_verifycode);
        iv_showCode = (ImageView) findViewById(R.id.iv_showCode);
        et_verifycode.setHint(UICommUtility.getTranslateControlValue("LoginPage","Lbl_enter_input","Please enter"));
        et_modify_pwd.setTypeface(Typeface.DEFAULT);//设置字体
        et_modify_pwd_again.setTypeface(Typeface.DEFAULT);//设置字体
        et_yanzheng_code.setHint(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_VCode","Verification Code"));
        et_modify_pwd.setHint(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_enter_new_psw","Please enter a new password"));
        et_modify_pwd_again.setHint(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_settintspsw_comfirmPsw","Confirm Password"));
        Intent intent = getIntent();
        // The number and account come from the launching Intent. BindMobile is shown here and is
        // also sent as the Mobile field of both requests below.
        BindMobile = intent.getStringExtra("BindMobile");
        BindShop = intent.getStringExtra("BindShop");
        tv_bind_phone.setText(BindMobile);
        tv_bind_shop_value.setText(BindShop);
        // Runs after the labels above are set, so a control it also translates, such as
        // tv_modify_pwd_click, can end up with the SettingsPasswordPage text.
        initLanguage();
        // Draws the first image code. Tapping the image draws a new one, and the code kept by the
        // Code singleton changes with it.
        iv_showCode.setImageBitmap(Code.getInstance().createBitmap()); // 刷新
        iv_showCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
            }
        });
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_ForgetPassword","Forget the password"));
        setTitleBack(true,0);
        // Requesting an SMS is gated by the image code. The comparison upper-cases both sides, so
        // it ignores case: shown "aB3k" and typed "ab3K" both become "AB3K" and match.
        tv_bind_sendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String shownCode = Code.getInstance().getCode(); // 取得字符串
                String enteredCode = et_verifycode.getText().toString().trim();
                if ("".equals(enteredCode)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000131","Please enter the verification code"));
                    return;
                }else {
                    if (!shownCode.toUpperCase().equals(enteredCode.toUpperCase())) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000130","Verification code error"));
                        // On a mismatch a fresh image is drawn and the input is cleared, so the
                        // next try is checked against the new code.
                        iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
                        et_verifycode.setText("");
                        return;
                    }
                }
                sendYZCode();
            }
        });
        // Checks run in a fixed order: verification code, new password, confirmation, then
        // equality. The first failing check shows its toast and stops. Values are trimmed, so "
        // abc" and "abc " count as equal.
        tv_modify_pwd_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Vcode = et_yanzheng_code.getText().toString().trim();
                modifyPwd = et_modify_pwd.getText().toString().trim();
                modifyPwdAgain = et_modify_pwd_again.getText().toString().trim();
                if ("".equals(Vcode)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101926","Verification code cannot be empty"));
                    return;
                }
                if ("".equals(modifyPwd)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000076","Please enter a new password"));
                    return;
                }
                if ("".equals(modifyPwdAgain)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000077","Please enter a confirmation password"));
                    return;
                }
                if (!modifyPwd.equals(modifyPwdAgain)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000078","New password and confirmation password are different"));
                    return;
                }
                // ModifyPwd reads the Vcode and modifyPwd fields just assigned above, so these
                // assignments must stay ahead of this call.
                ModifyPwd();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the queue is cleared, because removeCallbacksAndMessages only
        // drops what is already queued. Messages sent later by a callback still in flight are then
        // ignored by handleMessage.
        mActivityDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private String BindMobile;
    private String BindShop;
    /**
     * Asks the server to send an SMS code to BindMobile. When there is no network, only a toast is
     * shown and no request is made.
     */
    private void sendYZCode() {
        if (NetConn.isNetwork(mContext)){
            // Shows the loading dialog through the handler, the same way the callbacks below close
            // it.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext,"");
                }
            });
            FormBody formBody = new FormBody.Builder()
                    .add("Mode",Mode)
                    .add("ModeUniqueId",ModeUniqueId)
                    .add("SID",SID)
                    .add("Mobile",BindMobile)
                    .add("Type","2")
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl+IdeaApiService.SendSms)
                    .post(formBody)
                    .build();
            // enqueue returns at once. onFailure and onResponse then run on an OkHttp worker
            // thread, which is why every view change below is posted to mHandler.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call,  IOException e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    // Transport failures such as timeouts or no route end in message 3, the "fail
                    // in send" toast.
                    mHandler.sendEmptyMessage(3);
                }

                @Override
                public void onResponse(Call call,  Response response) throws IOException {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    String resultData = "";
                    try {
                        // If the body cannot be read, message 3 is sent and the JSON parse below
                        // is skipped, so the user sees a single send-failed toast.
                        resultData = response.body().string();
                    }catch (Exception e){
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(3);
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(resultData);
                        // getBoolean and getString throw if a key is missing or of the wrong type.
                        // The catch below turns that into message 3.
                        final Boolean isSuccess = jsonObject.getBoolean("IsSucess");
                        final String errorCode = jsonObject.getString("ErrorCode");
                        if (isSuccess){
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // On success the send button gets a countdown built with 60000
                                    // ms in total and a 1000 ms step. It is created inside a
                                    // posted Runnable because it works on tv_bind_sendcode.
                                    new TimeCountUtil(ForgetPwdStep02Activity.this, 60000L, 1000L, tv_bind_sendcode)
                                            .start();
                                }
                            });
                        }else {
                            // org.json returns a JSON null as the text "null", so that text is
                            // treated like an absent code. A real code such as "VP000119" is shown
                            // translated, with the code itself as fallback text.
                            if (errorCode!=null&&!"".equals(errorCode)&&!"null".equals(errorCode)){
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(errorCode,""+errorCode));
                                    }
                                });
                            }else {
                                mHandler.sendEmptyMessage(3);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(3);
                    }
                }
            });
        }else {
            ToastUtils.show(UICommUtility.getTranslateControlValue(
                    "CommonLabel", "Lbl_message_net_fail",
                    "Network connection failed"));
        }

    }

    /**
     * Submits the SMS code and new password for BindMobile. Success sends message 1 and failure
     * sends message 2 or a server error toast, using the same error-code rules as sendYZCode.
     */
    private void ModifyPwd() {
        if (NetConn.isNetwork(mContext)){
            DialogLoadingUtils.createLoadingDialog(mContext,"");
            FormBody formBody = new FormBody.Builder()
                    .add("Mode",Mode)
                    .add("ModeUniqueId",ModeUniqueId)
                    .add("SID",SID)
                    .add("Mobile",BindMobile)
                    .add("NewPassword",modifyPwd)
                    .add("Vcode",Vcode)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl+IdeaApiService.ResetPwd)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call,  IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(2);
                }

                @Override
                public void onResponse(Call call,  Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    String resultData = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(resultData);
                        final Boolean isSuccess = jsonObject.getBoolean("IsSucess");
                        final String errorCode = jsonObject.getString("ErrorCode");
                        if (isSuccess){
                            // The empty string passed as the message object is not read by
                            // handleMessage, which switches only on msg.what.
                            mHandler.obtainMessage(1,"").sendToTarget();
                        }else {
                            // A non-empty ErrorCode is shown directly. An empty or "null" code
                            // falls back to the generic "Modify failed" toast of message 2.
                            if (errorCode!=null&&!"".equals(errorCode)&&!"null".equals(errorCode)){
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(errorCode,""+errorCode));
                                    }
                                });
                            }else {
                                mHandler.sendEmptyMessage(2);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        }else {
            ToastUtils.show(UICommUtility.getTranslateControlValue(
                    "CommonLabel", "Lbl_message_net_fail",
                    "Network connection failed"));
        }
    }
    /**
     * Created during construction on the main thread, so it is bound to the main looper. Messages
     * and Runnables sent from OkHttp threads therefore run where views may be touched.
     */
    private Handler mHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (mActivityDestroyed) {
                return;
            }
            // Codes: 1 shows the success dialog, 2 is a reset failure, 3 is an SMS send failure.
            // Any other value is ignored.
            switch (msg.what){
                case 1:
                    showSuccessDialog();
                    break;
                case 2:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000074","Modify failed"));
                    break;
                case 3:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000119","fail in send"));
                    break;
            }
        }
    };
    /**
     * Reached only after a successful reset. Without a network it also closes the loading dialog;
     * the success dialog is shown either way.
     */
    private void showSuccessDialog() {
        if (!NetConn.isNetwork(mContext)){
            DialogLoadingUtils.closeDialog();
        }
        {
            // The dialog is built once and then reused. Its views are looked up again and
            // relabelled on every call.
            if (showSuccessDialog == null){
                showSuccessDialog = new BaseDialogNormal(mContext,
                        R.style.MyDialogStyle, R.layout.dialog_bind_success);
            }
            mDialogContent = (RelativeLayout) showSuccessDialog
                    .findViewById(R.id.dialog_content);
            tv_fy_bind_success = (TextView) showSuccessDialog
                    .findViewById(R.id.tv_fy_bind_success);
            tv_bind_success_click = (TextView) showSuccessDialog
                    .findViewById(R.id.tv_bind_success_click);
            tv_fy_bind_success.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_modify_succ","Modified successfully"));
            tv_bind_success_click.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_login_retry","Login again"));
            ViewGroup.LayoutParams dialog_content = mDialogContent.getLayoutParams();
            // The dialog content is sized to 70% of the stored screen width. For example, 1080 px
            // times 0.7 gives 756.0, which is cast to 756.
            double width = MyApplication.sScreenWidth * 0.7;
            dialog_content.width = (int) width;
            mDialogContent.setLayoutParams(dialog_content);
            showSuccessDialog.show();
            tv_bind_success_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes to LoginActivity with isSplashCome set to the string "false", closes
                    // the dialog, and finishes this activity so Back cannot return to the reset
                    // form.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("isSplashCome", "false");
                    startActivity(intent);
                    showSuccessDialog.dismiss();
                    finish();
                }
            });
            // The dialog cannot be dismissed with Back or by an outside tap, so the button above
            // is the only way out after a successful reset.
            showSuccessDialog.setCancelable(false);
        }
    }

    /**
     * Maps view ids to keys under the SettingsPasswordPage section and hands the map to
     * UICommUtility to set the translated texts. Two ids share the key Lbl_settintspsw_newPsw, and
     * two others share Lbl_settintspsw_commit.
     */
    private void initLanguage() {
        HashMap<Integer, String> texts = new HashMap<Integer, String>();
        texts.put(R.id.tv_modify_fy_userinfo, "Lbl_settintspsw_userinfo");
        texts.put(R.id.tv_modify_fy_origenpsw, "Lbl_settintspsw_origenPsw");
        texts.put(R.id.tv_modify_fy_newpsw, "Lbl_settintspsw_newPsw");
        texts.put(R.id.tv_modify_fy_ensurepsw, "Lbl_settintspsw_comfirmPsw");
        texts.put(R.id.tv_modify_pwd_click, "Lbl_settintspsw_commit");
        texts.put(R.id.tv_modify_fy_second_psw, "Lbl_settintspsw_second_psw");
        texts.put(R.id.tv_modify_fy_second_new_psw, "Lbl_settintspsw_newPsw");
        texts.put(R.id.tv_modify_second_pwd_click, "Lbl_settintspsw_commit");


        UICommUtility.LanguageTranslateControls(this,
                "SettingsPasswordPage", texts);
    }
}
