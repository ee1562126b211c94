/*
 * Provides a registration screen: the user enters an account name, a password twice, a shop code
 * and a distributor code, and the screen checks them locally before posting them to the server.
 * Clicking the register text reads and checks the fields, then calls Register, which sends the
 * form asynchronously through OkHttp. The network callbacks run on a worker thread and only send
 * integer codes 1 to 4 to mHandler. mHandler shows the matching translated toast on the main
 * thread, and on code 1 it opens the login screen and closes this one. The shop-code flag is read
 * once from preferences and drives both the red required marker and the click check.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = "RegisterActivity";
    private TextView tv_nopwd_login, tv_tip_login, tv_register_shopcode_red;
    private TextView tv_tologin_click;
    private TextView tv_register_click;
    private EditText et_register_name, et_register_pwd, et_register_pwd_again, et_register_shop_code, et_register_organization_name;
    /**
     * Filled from the edit texts on every register click and read afterwards by Register to build
     * the form, so Register has to run only after the click handler has set them.
     */
    private String registerName, registerPwd, registerPwdAgain, registerShopCode, registerOrganizationName;
    /**
     * Loaded once in initView from preferences, with false when the key is absent; the click check
     * unboxes it, so it must be set before any click can happen.
     */
    private Boolean IsShopCodeRequired;//用于判断是否需要店铺编码；true为需要，false为不需要

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // The layout must be set before initView, otherwise every findViewById there returns null.
        setContentView(R.layout.activity_register);
        initView();
    }

    /**
     * In this method, the register layout and interface components are initialized
     */
    private void initView() {
        // The translucent navigation flag is only applied on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        et_register_name = findViewById(R.id.et_register_name);
        et_register_pwd = findViewById(R.id.et_register_pwd);
        et_register_pwd_again = findViewById(R.id.et_register_pwd_again);
        et_register_shop_code = findViewById(R.id.et_register_shop_code);
        et_register_organization_name = findViewById(R.id.et_register_organization_name);
        tv_tologin_click = findViewById(R.id.tv_tologin_click);
        tv_register_click = findViewById(R.id.tv_register_click);
        tv_register_shopcode_red = findViewById(R.id.tv_register_shopcode_red);
        tv_tip_login = findViewById(R.id.tv_tip_login);
        //密码框隐藏显示
        et_register_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // A password input type switches the field to a monospace font, so the default typeface is
        // set again after it; the confirmation field below is handled the same way.
        et_register_pwd.setTypeface(Typeface.DEFAULT);
        et_register_pwd_again.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_register_pwd_again.setTypeface(Typeface.DEFAULT);
        setSupportActionBar(initToolbar());

        setTitleName(UICommUtility.getTranslateControlValue("RegisterActivity", "Lbl_btn_register", "Register"));
        tv_register_click.setText(UICommUtility.getTranslateControlValue("RegisterActivity", "Lbl_btn_register", "Register"));
        tv_tologin_click.setText(UICommUtility.getTranslateControlValue("LoginActivity", "Lbl_btn_Login", "Login"));
        tv_tip_login.setText(UICommUtility.getTranslateControlValue("RegisterActivity", "Lbl_HasUser", "Have account,immediately "));
        et_register_name.setHint(UICommUtility.LanguageTranslateInfo("VP000021", "Please enter Account"));
        et_register_pwd.setHint(UICommUtility.LanguageTranslateInfo("VP000022", "Please enter password"));
        et_register_pwd_again.setHint(UICommUtility.LanguageTranslateInfo("VP000024", "Please enter a confirmation password"));
        et_register_shop_code.setHint(UICommUtility.getTranslateControlValue("RegisterActivity", "Lbl_ShopCode", "Shop code"));
        et_register_organization_name.setHint(UICommUtility.getTranslateControlValue("RegisterActivity", "Lbl_DealerCode", "Distributor code"));
        setTitleBack(true,0);
        // Without a required shop code the red marker is hidden with GONE, so it takes no layout
        // space.
        IsShopCodeRequired = PrefUtils.getBoolean(mContext,"IsShopCodeRequired",false);
        if(IsShopCodeRequired){
            tv_register_shopcode_red.setVisibility(View.VISIBLE);
        }else{
            tv_register_shopcode_red.setVisibility(View.GONE);
        }
        // The login link starts LoginActivity without calling finish, so this screen stays on the
        // back stack.
        tv_tologin_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        tv_register_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is trimmed, passwords included, so "  abc " and "abc" are sent and
                // compared as the same password.
                registerName = et_register_name.getText().toString().trim();
                registerPwd = et_register_pwd.getText().toString().trim();
                registerPwdAgain = et_register_pwd_again.getText().toString().trim();
                registerShopCode = et_register_shop_code.getText().toString().trim();
                registerOrganizationName = et_register_organization_name.getText().toString().trim();
                // The checks run in a fixed order and stop at the first failure with a single
                // toast, for example an empty name is reported even when both passwords are also
                // empty.
                if ("".equals(registerName)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000026", "User name is empty"));
                    return;
                }
                if ("".equals(registerPwd)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000025", "Password is empty"));
                    return;
                }
                if ("".equals(registerPwdAgain)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000047", "Please enter a confirmation password"));
                    return;
                }
                // The match check runs only after both password fields are known to be non-empty,
                // on the trimmed values.
                if (!registerPwd.equals(registerPwdAgain)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000046", "The new password is different from the confirmation password."));
                    return;
                }
                // The shop code is only required when the preference flag is true; the
                // organization name is never checked and may be sent as an empty string.
                if(IsShopCodeRequired && "".equals(registerShopCode)){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000068","Please enter the shop code"));
                    return;
                }
                Register();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void Register() {
        // With no network only a toast is shown; no dialog is opened and no request is made.
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog opened here is closed at the start of both onFailure and
            // onResponse, before any result message is sent.
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // UserId and SID are fixed values, while Mode and ModeUniqueId come from inherited
            // fields; the form body URL-encodes every value.
            RequestBody body = new FormBody.Builder()
                    .add("UserId", "0")
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", "-1")
                    .add("UserName", registerName)
                    .add("Password", registerPwd)
                    .add("ShopCode",registerShopCode)
                    .add("OrganizationName",registerOrganizationName)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.RegisterUser)
                    .post(body)
                    .build();
            // enqueue returns at once and calls back on an OkHttp worker thread, which is why the
            // callbacks only post codes to mHandler instead of touching views.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    mHandler.sendEmptyMessage(2);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    // Only status 200 is parsed; any other status, including other 2xx codes,
                    // reports the generic failure.
                    if (response.code() == 200) {
                        // string() reads the whole body and closes it, so the success path needs
                        // no explicit close.
                        String result = response.body().string();
                        try {
                            // Parsing happens on the OkHttp worker thread. A missing IsSucess or
                            // ErrorCode key throws, and the catch below logs it and reports the
                            // generic failure. A false IsSucess also reports the generic failure.
                            Boolean IsSucess = new JSONObject(result).getBoolean("IsSucess");
                            String ErrorCode = new JSONObject(result).getString("ErrorCode");
                            // Mapping, traced: IsSucess true with ErrorCode V8801412 sends 3 (user
                            // exists toast), V8801107 sends 4 (shop code toast), an empty or
                            // "null" code sends 1 (success), and any other code sends 2.
                            if (IsSucess) {
                                if ("V8801412".equals(ErrorCode)) {
                                    mHandler.sendEmptyMessage(3);
                                } else if ("V8801107".equals(ErrorCode)) {
                                    mHandler.sendEmptyMessage(4);
                                } else if ("".equals(ErrorCode) || "null".equals(ErrorCode) || ErrorCode == null) {
                                    mHandler.sendEmptyMessage(1);
                                } else {
                                    mHandler.sendEmptyMessage(2);
                                }
                            } else {
                                mHandler.sendEmptyMessage(2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mHandler.sendEmptyMessage(2);
                        }
                    }else {
                        // The body was not read on this path, so closing the response here
                        // releases the connection.
                        response.close();
                        mHandler.sendEmptyMessage(2);
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * The handler is created during field initialization on the main thread, so it is bound to the
     * main looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Success finishes this activity after starting the login screen, so Back does not
                // return to the filled-in form.
                case 1:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000020", "Registered"));
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                    // 完成本activity
                    finish();
                    break;
                case 2:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000023", "Registration failed"));
                    break;
                case 3:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000045", "The user already exists."));
                    break;
                case 4:
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000067", "Shop code not exists."));
                    break;
                // Unknown codes are ignored.
                default:
                    break;
            }
        }

    };
}
