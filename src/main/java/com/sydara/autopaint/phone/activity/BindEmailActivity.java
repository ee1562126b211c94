/*
 * Lets the logged-in user bind an email address. If the launching intent carries BindEmail, only
 * the bound address is shown; otherwise the user types an address and a code. Sending a code takes
 * two requests in order: checkEmail asks GetShopCodeByEmail about the address, and only an empty
 * Data result makes mHandler start sendYZCode on a worker thread. sendYZCode calls SendEmailSms
 * and, on success, starts a 60-second countdown on the send button. Binding posts the address,
 * stored credentials and code to BindEmail, saves the address in preferences and shows a success
 * dialog. OkHttp callbacks run off the main thread, so their results reach the UI through mHandler
 * message codes.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.TimeCountUtil;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Description:  Bind Email
 */

public class BindEmailActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = BindEmailActivity.class.getSimpleName();
    private LinearLayout ll_switch_bind;
    private String UserName = "";
    private String Password = "";
    private EditText et_input_yanzhengma;
    private TextView tv_bind_sendcode;
    private EditText et_input_phone;
    private TextView tv_bind_mobile_click;
    private TextView tv_switch_bind_textdes;
    private String email_p = "^[a-zA-Z0-9]+([-_.][A-Za-z\\d]+)*@([a-zA-Z0-9]+[-.])+[A-Za-z\\d]{2,5}$";
    private String InputEmail;
    private String verifyCode;
    private Intent bindIntent;
    private String BindEmail;
    private LinearLayout ll_no_bind_layout;
    private LinearLayout ll_has_bind_layout;
    private TextView tv_bind_mobile_value;
    private Dialog showSuccessDialog;
    private RelativeLayout mDialogContent;
    private TextView tv_fy_bind_success;
    private TextView tv_bind_success_click;
    /**
     * Set in onDestroy so that mHandler ignores any message that still arrives afterwards.
     */
    private boolean mActivityDestroyed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already run initWidget, so mContext, BaseUrl, SID and ModeUniqueId
        // are loaded before initView uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the queue is cleared; removeCallbacksAndMessages(null) drops
        // every pending message and posted Runnable on mHandler.
        mActivityDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        bindIntent = getIntent();
        // A non-empty value shows the already-bound view with the address; null or empty shows the
        // input form.
        BindEmail = bindIntent.getStringExtra("BindEmail");
        et_input_phone = (EditText) findViewById(R.id.et_input_phone);
        et_input_yanzhengma = (EditText) findViewById(R.id.et_input_yanzhengma);
        tv_bind_sendcode = (TextView) findViewById(R.id.tv_bind_sendcode);
        tv_bind_mobile_click = (TextView) findViewById(R.id.tv_bind_mobile_click);
        tv_bind_mobile_value = (TextView) findViewById(R.id.tv_bind_mobile_value);
        tv_switch_bind_textdes = (TextView) findViewById(R.id.tv_switch_bind_textdes);
        ll_switch_bind = (LinearLayout) findViewById(R.id.ll_switch_bind);
        ll_no_bind_layout = (LinearLayout) findViewById(R.id.ll_no_bind_layout);
        ll_has_bind_layout = (LinearLayout) findViewById(R.id.ll_has_bind_layout);
        if (!TextUtils.isEmpty(BindEmail)){
            ll_no_bind_layout.setVisibility(View.GONE);
            ll_has_bind_layout.setVisibility(View.VISIBLE);
            tv_bind_mobile_value.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_current_bind_email","Current bound email: ")+BindEmail);
        }else {
            ll_no_bind_layout.setVisibility(View.VISIBLE);
            ll_has_bind_layout.setVisibility(View.GONE);
        }
        et_input_phone.setHint(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_input_email","Please enter Email"));
        et_input_yanzhengma.setHint(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_VCode","Verification Code"));
        tv_bind_mobile_click.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_bind","Bind"));
        tv_bind_sendcode.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_send_vcode","Send"));
        tv_switch_bind_textdes.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_BindMobile","Bind mobile phone number"));
        // The stored login name and password go into the requests below; empty strings are used
        // when nothing is stored.
        UserName = PrefUtils.getString(mContext,"login_user", "");
        Password = PrefUtils.getString(mContext,"login_pwd", "");
        // Second toolbar lookup: the first one, in BaseActivity.onCreate before setContentView,
        // found no views, so this is the call that actually binds the toolbar for setTitleName.
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_BindEmail","Bind a Email"));
        // true keeps the back arrow working, and in that case the 0 image id is ignored.
        setTitleBack(true, 0);
        ll_switch_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored BindMobile value and finishes this screen with no transition
                // animation, so the two bind screens replace each other instead of stacking.
                Intent intent = new Intent(mContext, BindMobileActivity.class);
                intent.putExtra("BindMobile", PrefUtils.getString(mContext,"BindMobile",""));
                startActivity(intent);
                overridePendingTransition(0,0);
                finish();
            }
        });
        tv_bind_sendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending only needs a non-empty address that matches email_p; the code field is
                // not checked yet.
                InputEmail = et_input_phone.getText().toString().trim();
                if ("".equals(InputEmail)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101940","Email cannot be empty"));
                    return;
                }
                Pattern pattern = Pattern.compile(email_p);
                Matcher matcher = pattern.matcher(InputEmail);
                boolean b = matcher.matches();
                if (b == false) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101941","Email format error"));
                    return;
                }
                // Check if it is already bound
                checkEmail();
            }
        });
        tv_bind_mobile_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Binding needs a non-empty address, a non-empty code and a valid email format
                // before any request. Each failure shows a toast and stops.
                InputEmail = et_input_phone.getText().toString().trim();
                verifyCode = et_input_yanzhengma.getText().toString().trim();
                Pattern pattern = Pattern.compile(email_p);
                if ("".equals(InputEmail)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101925","Mobile Phone number cannot be empty"));
                    return;
                }
                if ("".equals(verifyCode)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101926","Verification code cannot be empty"));
                    return;
                }
                Matcher matcher = pattern.matcher(InputEmail);
                boolean b = matcher.matches();
                if (b == false) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("V880120","Mobile phone number format error"));
                    return;
                }
                bindEmailClick();
            }
        });
    }

    private void initLanguage() {
    }

    private void checkEmail() {
        // Without a network only a toast is shown, and neither a dialog nor a request is started.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody body = new FormBody.Builder().add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID).add("Email", InputEmail).add("UserName", UserName).build();
            // The form carries the Mode, ModeUniqueId and SID session fields plus the address and
            // stored user name.
            Request mRequest = new Request.Builder().url(BaseUrl + IdeaApiService.GetShopCodeByEmail).post(body).build();
            client.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(2);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String responseStr = response.body().string();
                    DialogLoadingUtils.closeDialog();
                    try {
                        JSONObject res = new JSONObject(responseStr);
                        // getBoolean and getString throw JSONException when a key is missing, and
                        // the catch turns that into message 2.
                        Boolean IsSucess = res.getBoolean("IsSucess");
                        final String ErrorCode = res.getString("ErrorCode");
                        String Data = res.getString("Data");
                        if (IsSucess) {
                            mHandler.obtainMessage(1,Data).sendToTarget();
                        }else {
                            // org.json returns the text "null" for a JSON null, so that string is
                            // treated like a missing or empty code.
                            if(ErrorCode == null || "".equals(ErrorCode) || "null".equals(ErrorCode)) {
                                mHandler.sendEmptyMessage(2);
                            }else {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A non-empty ErrorCode serves both as the translation key
                                        // and as the fallback text.
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(ErrorCode,ErrorCode+""));
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }

    private void sendYZCode() {
        if (NetConn.isNetwork(mContext)) {
            // This method runs on a worker thread started by mHandler, so creating the loading
            // dialog is posted back to the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            FormBody body = new FormBody.Builder().add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID).add("Email", InputEmail).add("UserName", UserName).add("Type", "1").build();
            Request mRequest = new Request.Builder().url(BaseUrl + IdeaApiService.SendEmailSms).post(body).build();
            client.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(2);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    // Starts empty, so a failed body read goes on to the JSON parse, which then
                    // throws and sends message 2.
                    String responseStr = "";
                    try {
                        responseStr = response.body().string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        JSONObject res = new JSONObject(responseStr);
                        Boolean IsSucess = res.getBoolean("IsSucess");
                        final String ErrorCode = res.getString("ErrorCode");
                        if (IsSucess) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A countdown of 60000 ms that ticks every 1000 ms on the send
                                    // button, created on the main thread through mHandler.
                                    new TimeCountUtil(BindEmailActivity.this, 60000, 1000, tv_bind_sendcode).start();
                                }
                            });
                        } else{
                            if(ErrorCode == null || "".equals(ErrorCode) || "null".equals(ErrorCode)){
                                mHandler.sendEmptyMessage(2);
                            }
                            else {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(ErrorCode, ""+ErrorCode));
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }
    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there. The codes are 1 for the email check result with Data in obj, 2 for a send failure, 3
     * for a bind success and 4 for a bind failure.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mActivityDestroyed) {
                return;
            }
            switch (msg.what) {
                case 1:
                    String shopCode = (String) msg.obj;
                    // "", null, "null" and "Null" all let the code be sent; any other value is
                    // reported as an address that already exists.
                    if ("".equals(shopCode) || shopCode == null || "null".equals(shopCode)||"Null".equals(shopCode)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                sendYZCode();
                            }
                        }).start();
                    } else {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101943","Email already exists"));
                    }
                    break;
                case 2:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000119","fail in send"));
                    break;
                case 3:
                    showSuccessDialog();
                    break;
                case 4:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000117","Binding failed"));
                    break;
            }
        }
    };

    private void bindEmailClick() {
        // Called from the click handler on the main thread, yet the loading dialog is still queued
        // through mHandler, as in sendYZCode.
        if (NetConn.isNetwork(mContext)) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            // Unlike the other two requests, this one also carries the stored Password and the
            // typed code as Vcode.
            FormBody body = new FormBody.Builder().add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .add("Email", InputEmail)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("Vcode",verifyCode).build();
            Request mRequest = new Request.Builder().url(BaseUrl + IdeaApiService.BindEmail).post(body).build();
            client.newCall(mRequest).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(4);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    String responseStr = response.body().string();
                    try {
                        JSONObject res = new JSONObject(responseStr);
                        Boolean IsSucess = res.getBoolean("IsSucess");
                        final String ErrorCode = res.getString("ErrorCode");
                        if (IsSucess) {
                            // Stores the address under BindEmail before message 3 is sent, so it
                            // is already saved when the success dialog appears.
                            PrefUtils.setString(mContext,"BindEmail", InputEmail.trim());
                            mHandler.sendEmptyMessage(3);
                        }else {
                            if (ErrorCode == null || "".equals(ErrorCode) || "null".equals(ErrorCode)) {
                                mHandler.sendEmptyMessage(4);
                            } else {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(ErrorCode, "" + ErrorCode));
                                    }
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(4);
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }

    private void showSuccessDialog() {
        // The loading dialog is only closed here when there is no network; the success dialog
        // below is shown either way.
        if (!NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.closeDialog();
        }
        {
            // The dialog is created on the first success and reused after that, so the lookups
            // below find the same views each time.
            if (showSuccessDialog == null){
                showSuccessDialog = new BaseDialogNormal(mContext, R.style.MyDialogStyle, R.layout.dialog_bind_success);
            }
            mDialogContent = (RelativeLayout) showSuccessDialog.findViewById(R.id.dialog_content);
            tv_fy_bind_success = (TextView) showSuccessDialog.findViewById(R.id.tv_fy_bind_success);
            tv_bind_success_click = (TextView) showSuccessDialog.findViewById(R.id.tv_bind_success_click);
            tv_fy_bind_success.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_bind_success","Binding succeeded"));
            tv_bind_success_click.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_bind_finish"," Finish"));
            ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
            // The dialog content takes 70% of the stored screen width; for example, 1080 px gives
            // (int) 756.0 = 756.
            layoutParams.width = (int) (MyApplication.sScreenWidth * 0.7);
            mDialogContent.setLayoutParams(layoutParams);
            // Tapping outside dismisses the dialog but leaves this screen open; only the finish
            // button also closes the activity.
            showSuccessDialog.setCanceledOnTouchOutside(true);
            showSuccessDialog.show();
            tv_bind_success_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSuccessDialog.dismiss();
                    finish();
                }
            });
        }
    }

}
