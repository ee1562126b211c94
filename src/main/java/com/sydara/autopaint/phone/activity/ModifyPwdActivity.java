/*
 * Lets the user change two passwords: the primary login password (old, new and confirmation) and a
 * second password, each with its own submit button. initView loads the stored credentials and
 * stored passwords, then the click listeners validate the input locally and call ModifyPwd or
 * ModifySecondPwd. Those methods post form requests through the inherited OkHttp client. Replies
 * are parsed with org.json on the callback thread and reported to mHandler: 1 shows success, opens
 * LoginActivity and finishes; 2 shows a generic failure toast. A non-empty ErrorCode from a
 * primary change is shown through a posted Runnable instead. initLanguage maps label views to
 * translation keys.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 修改密码
 */

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener{

    private static String TAG=ModifyPwdActivity.class.getSimpleName();
    private EditText et_origin_pwd;
    private EditText et_modify_pwd;
    private EditText et_modify_pwd_again;
    /**
     * Prefilled with the stored second password. It shows plain text only while focused.
     */
    private EditText et_modify_second_pwd;
    /**
     * The origin, new, confirmation and second-password fields are assigned in the click handlers
     * and read later by the request builders. Each request therefore depends on its handler having
     * run first.
     */
    private String originPwd;
    private String modifyPwd;
    private String modifyPwdAgain;
    private String modifySecondPwd;
    private String UserName="";
    private String Password="";
    private TextView tv_modify_pwd_click;       //修改主窗口
    private TextView tv_modify_second_pwd_click;//修改次窗口
    /**
     * Read from the "SecondPassword" preference. The primary-change handler rejects a new password
     * equal to it.
     */
    private String SecondPwd;   //二次密码
    /**
     * Read from the "PassWord" preference, a different key from the "login_pwd" used for Password.
     * The second-password handler rejects a value equal to it.
     */
    private String firstPwd;    //密码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        initView();
    }

    private void initView(){
        //KitKat and above: translucent navigation bar
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Login credentials that are sent with both change requests.
        UserName= PrefUtils.getString(mContext,"login_user","");
        Password=PrefUtils.getString(mContext,"login_pwd","");
        et_modify_second_pwd=findViewById(R.id.et_modify_second_pwd);
        et_origin_pwd=findViewById(R.id.et_origin_pwd);
        et_modify_pwd=findViewById(R.id.et_modify_pwd);
        et_modify_pwd_again=findViewById(R.id.et_modify_pwd_again);
        tv_modify_pwd_click=findViewById(R.id.tv_modify_pwd_click);

        tv_modify_second_pwd_click = findViewById(R.id.tv_modify_second_pwd_click);

        // Read once here. The click handlers compare against these copies rather than against
        // fresh preference reads.
        SecondPwd= PrefUtils.getString(mContext,"SecondPassword","");
        firstPwd= PrefUtils.getString(mContext,"PassWord","");
        et_modify_second_pwd.setText(SecondPwd);

        // Applies the translated label texts before the listeners and toolbar are set up.
        initLanguage();
        //设置密码输入框是否可见
        et_modify_second_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    et_modify_second_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    et_modify_second_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                et_modify_second_pwd.setSelection(et_modify_second_pwd.getText().toString().length());
            }
        });
        // 绑定toolbar
        setSupportActionBar(initToolbar());
        // 修改标题
        setTitleName(UICommUtility.getTranslateControlValue("SettingsPasswordPage","Lbl_settintspsw_title","Change Password"));
        // 显示返回键
        setTitleBack(true,0);


        tv_modify_pwd_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so a whitespace-only entry counts as empty, and leading or
                // trailing spaces never become part of the new password.
                originPwd=et_origin_pwd.getText().toString().trim();
                modifyPwd=et_modify_pwd.getText().toString().trim();
                modifyPwdAgain=et_modify_pwd_again.getText().toString().trim();
                // Checks run in order and stop at the first failure: each field must be non-empty,
                // the new password must equal the confirmation, and the confirmation must differ
                // from the stored second password. For example, new "abc1", confirmation "abc1"
                // and stored second "abc1" give the VP000069 toast, and no request is sent.
                if ("".equals(originPwd)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000075","Please enter the original password"));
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
                if (SecondPwd.equals(modifyPwdAgain)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000069","Primary and secondary passwords cannot be the same"));
                    return;
                }
                ModifyPwd();

            }
        });

        tv_modify_second_pwd_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed like the primary fields. It must be non-empty and must differ from the
                // stored primary password before ModifySecondPwd is called.
                modifySecondPwd=et_modify_second_pwd.getText().toString().trim();
                if ("".equals(modifySecondPwd)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000076","Please enter a new password"));
                    return;
                }
                if (firstPwd.equals(modifySecondPwd)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000069","Primary and secondary passwords cannot be the same"));
                    return;
                }
                ModifySecondPwd();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created on the main thread, so the toasts and navigation run on the UI thread. Case 1 opens
     * LoginActivity with isSplashCome "true" and finishes this screen, so back does not return to
     * it.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000073","Update successfully"));
                    Intent intent=new Intent(mContext,LoginActivity.class);
                    intent.putExtra("isSplashCome","true");
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000074","Modify failed"));
                    break;
            }
        }
    };


    /**
     * Sends the old and new primary passwords along with the login credentials. originPwd and
     * modifyPwd come from the latest click that passed validation.
     */
    private void ModifyPwd(){
        if (NetConn.isNetwork(mContext)){
            DialogLoadingUtils.createLoadingDialog(mContext,"");
            FormBody formBody=new FormBody.Builder()
                    .add("Mode",Mode)
                    .add("UserName",UserName)
                    .add("Password",Password)
                    .add("ModeUniqueId",ModeUniqueId)
                    .add("SID",SID)
                    .add("OldPassword",originPwd)
                    .add("NewPassword",modifyPwd)
                    .build();
            Request request=new Request.Builder().url(BaseUrl+IdeaApiService.UpdatePwd).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(2);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The dialog is closed first on every response, before the status or the body
                    // is examined.
                    DialogLoadingUtils.closeDialog();
                    if (response.code()==200){
                        String responseStr=response.body().string();
                        try {
                            // getBoolean and getString throw if their key is absent, so any reply
                            // lacking IsSucess or ErrorCode ends in message 2 through the catch.
                            Boolean isSucess=new JSONObject(responseStr).getBoolean("IsSucess");
                            final String errorCode=new JSONObject(responseStr).getString("ErrorCode");
                            if (isSucess){
                                mHandler.sendEmptyMessage(1);
                            }else {
                                // org.json returns "null" for a JSON null value, so that string is
                                // excluded along with empty. For example, ErrorCode "VP000070"
                                // shows the translation of that code, with the code itself as the
                                // fallback text.
                                if (errorCode!=null && !"".equals(errorCode) && !"null".equals(errorCode)){
                                    // Posted as a Runnable so the toast shows on the main thread.
                                    // errorCode is final so the Runnable can capture it.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.show(UICommUtility.LanguageTranslateInfo(errorCode,errorCode+""));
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
                    }else {
                        response.close();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        }else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }

    /**
     * 修改性次窗口密码
     */
    private void ModifySecondPwd(){
        if (NetConn.isNetwork(mContext)){
            DialogLoadingUtils.createLoadingDialog(mContext,"");
            FormBody formBody=new FormBody.Builder()
                    .add("Mode",Mode)
                    .add("ModeUniqueId",ModeUniqueId)
                    .add("SID",SID)
                    .add("UserName",UserName)
                    .add("Password",Password)
                    .add("NewPassword",modifySecondPwd)
                    .build();
            // Posts to the second-password endpoint. The response is handled like the primary
            // change, except that ErrorCode is never read.
            Request request=new Request.Builder().url(BaseUrl+IdeaApiService.UpdateSecondPwd).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(2);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code()==200){
                        String responseStr=response.body().string();
                        try {
                            Boolean isSucess=new JSONObject(responseStr).getBoolean("IsSucess");
                            if (isSucess){
                                mHandler.sendEmptyMessage(1);
                            }else {
                                mHandler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(2);
                        }
                    }else {
                        response.close();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        }else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"));
        }
    }

    /**
     * Each key is a view id, and its value is a label key under "SettingsPasswordPage". Values may
     * repeat: both new-password labels share Lbl_settintspsw_newPsw, and both buttons share the
     * commit key.
     */
    private void initLanguage(){
        HashMap<Integer,String> languageMap=new HashMap<>();
        languageMap.put(R.id.tv_modify_fy_userinfo,"Lbl_settintspsw_userinfo");
        languageMap.put(R.id.tv_modify_fy_origenpsw,"Lbl_settintspsw_origenPsw");
        languageMap.put(R.id.tv_modify_fy_newpsw,"Lbl_settintspsw_newPsw");
        languageMap.put(R.id.tv_modify_fy_ensurepsw,"Lbl_settintspsw_comfirmPsw");
        languageMap.put(R.id.tv_modify_pwd_click,"Lbl_settintspsw_commit");

        languageMap.put(R.id.tv_modify_fy_second_psw,"Lbl_settintspsw_second_psw");
        languageMap.put(R.id.tv_modify_fy_second_new_psw,"Lbl_settintspsw_newPsw");
        languageMap.put(R.id.tv_modify_second_pwd_click,"Lbl_settintspsw_commit");

        UICommUtility.LanguageTranslateControls(this,"SettingsPasswordPage",languageMap);
    }

}
