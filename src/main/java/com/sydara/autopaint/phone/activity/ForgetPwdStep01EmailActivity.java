/*
 * Checks an email address typed on the email variant of the first forgot-password screen and asks
 * the server which store it is bound to. A click checks the address against email_p and then calls
 * checkEmail, which posts the address with the saved login user name. The asynchronous response
 * comes back through mHandler, which either explains why it cannot go on or opens the email
 * variant of step two. InputEmail is set on each click and read again by mHandler when step two is
 * opened.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/*
忘记密码第一步·邮箱方式
 */
public class ForgetPwdStep01EmailActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = ForgetPwdStep01EmailActivity.class.getSimpleName();
    private TextView tv_modify_fy_userphone;
    private EditText et_input_phone;
    private TextView tv_forget_pwd_step01_click;
    private String InputEmail;
    private EditText et_verifycode;
    private ImageView iv_showCode;
    private LinearLayout ll_switch_bind;
    private TextView tv_switch_bind_textdes;
    private String SecondPwd;
    private String UserName="";
    private String Password="";
    private String email_p = "^[a-zA-Z0-9]+([-_.][A-Za-z\\d]+)*@([a-zA-Z0-9]+[-.])+[A-Za-z\\d]{2,5}$";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_step01_email);
        initView();
    }

    private void initLanguage() {

    }

    private void initView() {
        // The translucent navigation flag only exists from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The email is typed into the field with the phone-named id, because this screen uses its
        // own layout but the same view ids.
        et_input_phone = (EditText) findViewById(R.id.et_input_phone);
        tv_modify_fy_userphone = (TextView) findViewById(R.id.tv_modify_fy_userphone);
        tv_forget_pwd_step01_click = (TextView) findViewById(R.id.tv_forget_pwd_step01_click);
        et_verifycode = (EditText) findViewById(R.id.et_verifycode);
        iv_showCode = (ImageView) findViewById(R.id.iv_showCode);
        tv_switch_bind_textdes = (TextView) findViewById(R.id.tv_switch_bind_textdes);
        ll_switch_bind = (LinearLayout) findViewById(R.id.ll_switch_bind);
        et_verifycode.setHint(UICommUtility.getTranslateControlValue("LoginPage", "Lbl_enter_input", "Please enter"));
        tv_modify_fy_userphone.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_input_email_title","Enter email"));
        et_input_phone.setHint(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_enter_phone","Please enter"));
        tv_forget_pwd_step01_click.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_forget_psw_next","Next step"));
        tv_switch_bind_textdes.setText(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_modifypwd_phone","Modify psw by phone"));


        // The saved login user name, or "" if none is stored, is read once here and later sent
        // with the email so the server can match the address against that account.
        UserName= PrefUtils.getString(mContext,"login_user","");
        Password=PrefUtils.getString(mContext,"login_pwd","");
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("PageBindMobile","Lbl_ForgetPassword","Forget the password"));
        setTitleBack(true, 0);
        ll_switch_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone variant replaces this screen without animation, and finish keeps the
                // two variants from stacking.
                Intent intent=new Intent(mContext,ForgetPwdStep01Activity.class);
                startActivity(intent);
                overridePendingTransition(0,0);
                finish();
            }
        });
        tv_forget_pwd_step01_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is trimmed first, so an entry of only spaces counts as empty and gets
                // the "cannot be empty" message rather than the format error.
                InputEmail=et_input_phone.getText().toString().trim();
                Pattern p = Pattern.compile(email_p);
                if (!"".equals(InputEmail)){
                    if(p.matcher(InputEmail).matches()) {
                        checkEmail();
                    }else {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101941","Email format error"));
                    }
                }else{
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("I0101940","Email cannot be empty"));
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Does nothing but toast when offline; otherwise it opens a loading dialog that both callbacks
     * close.
     */
    private void checkEmail() {
        if(NetConn.isNetwork(mContext)){
            DialogLoadingUtils.createLoadingDialog(mContext,"");
            final RequestBody requestBody = new FormBody.Builder()
                    .add("Mode",Mode)
                    .add("ModeUniqueId",ModeUniqueId)
                    .add("SID","-1")
                    .add("Email",InputEmail)
                    .add("UserName",UserName)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl+ IdeaApiService.GetShopCodeByEmail)
                    .post(requestBody)
                    .build();
            // Both callbacks run on an OkHttp worker thread, so each result is passed to mHandler
            // instead of touching views here.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(2);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The dialog is closed only after the body has been read in full.
                    String json=response.body().string();
                    DialogLoadingUtils.closeDialog();
                    try {

                        // If "IsSucess", "ErrorCode" or "Data" is missing, an exception is thrown
                        // and logged. The dialog still closes and the generic failure message is shown.
                        JSONObject jresult=new JSONObject(json);
                        Boolean IsScuess=jresult.getBoolean("IsSucess");
                        final String ErrorCode=jresult.getString("ErrorCode");
                        String Data=jresult.getString("Data");

                        if(IsScuess){//成功
                            // Data is passed through as the message object, and mHandler treats ""
                            // and "null" as "not bound".
                            mHandler.obtainMessage(1,Data).sendToTarget();
                        }else{
                            // Android's getString turns a JSON null into the text "null", which is
                            // why that case is excluded. A usable code is itself the translation
                            // key and, untranslated, the text shown.
                            if((ErrorCode!=null) && !"".equals(ErrorCode) && !"null".equals(ErrorCode)){//显示错误码对应的提示
                                // The server's error code is shown through a Runnable posted to
                                // the main thread, because toasts must not be raised from the
                                // worker thread.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(ErrorCode,ErrorCode+""));
                                    }
                                });

                            }else{
                                mHandler.sendEmptyMessage(2);
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // Any JSON problem falls back to the same "Failed to detect email" message
                        // used for network failures.
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        }else{
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }
    /**
     * Created with the activity on the main thread, so its messages are handled there. Message 1
     * carries the store code from a successful response, and message 2 means the email could not
     * be checked.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    String BindShopCode=(String)msg.obj;
                    // A success reply with no usable store code stops here with a "not bound"
                    // toast instead of going on.
                    if(("").equals(BindShopCode) || ("null").equals(BindShopCode) || (BindShopCode==null)){
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000151","The current email is not bound to a store"));
                    }else{
                        Intent intent=new Intent(mContext,ForgetPwdStep02EmailActivity.class);
                        // The email goes under the key "BindMobile", the same key the phone flow
                        // uses, together with the trimmed store code.
                        intent.putExtra("BindMobile",InputEmail.trim());
                        intent.putExtra("BindShop",BindShopCode.trim());
                        startActivity(intent);
                    }
                    break;
                case 2:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000152","Failed to detect email"));
                    break;
            }
        }
    };

}
