/*
 * Builds the settings menu and starts the screen that belongs to each tapped row. onCreate reads
 * the user level and language from preferences, then labels each row through initRow. The level
 * must be read first because it decides whether three of the rows are hidden. onClick maps the row
 * id to the screen it opens. The shop and password rows send a user who is not logged in to the
 * login screen instead. Function help is the only row that needs the network: getUserHelpUrl posts
 * to the help endpoint, and the answer comes back through handler on the main thread before the
 * page opens.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统设置: the Main drawer's "Settings". Opens the settings screens: brand/product/source guide,
 * general, shop, network, data management, password, user agreement, function help, the settings
 * search, and switching the user. Level "2" users do not see data management, shop and password,
 * as on the settings tab.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stays "1" until onCreate reads the stored "UserLevel". Only the value "2" changes which rows
     * are shown.
     */
    private String userLevel = "1";
    /**
     * onCreate replaces this with the stored "default_language", whose default there is "". With
     * that default, the help URL ends in "?language=" with nothing after it.
     */
    private String InitLanguage = "en-US";
    private TextView tv_setting_datamanage, tv_setting_shop, tv_setting_modify_psw;

    // 1: the help address arrived in msg.obj; 2: the help address could not be fetched
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The URL is the Data string plus the language, e.g. "X" with "en-US" gives
            // "X?language=en-US".
            if (msg.what == 1) {
                Intent intent = new Intent(mContext, AdDetialActivity.class);
                intent.putExtra("url", msg.obj + "?language=" + InitLanguage);
                intent.putExtra("title", UICommUtility.getTranslateControlValue("SettingsPage", "Lbl_settings_function_help", "Function Description"));
                startActivity(intent);
            } else if (msg.what == 2) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Read before the rows are set up, because the check at the end of onCreate uses it.
        userLevel = PrefUtils.getString(mContext, "UserLevel", "1");
        InitLanguage = PrefUtils.getString(mContext, "default_language", "");
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("SettingActivity", "Lbl_setting_system", "Settings"));
        setTitleBack(true, 0);
        // The three rows that may be hidden are kept in fields so their visibility can be set
        // afterwards.
        tv_setting_datamanage = initRow(R.id.tv_setting_datamanage, "SettingsPage", "Lbl_settings_datamanagement", "Data management");
        tv_setting_shop = initRow(R.id.tv_setting_shop, "SettingsPage", "Lbl_settings_shop", "Shop information");
        tv_setting_modify_psw = initRow(R.id.tv_setting_modify_psw, "SettingsPage", "Lbl_settings_modify_psw", "Change password");
        initRow(R.id.tv_setting_brandproduct, "SettingStepOne", "LblStepOneTitle", "Brand product source");
        initRow(R.id.tv_setting_standard, "SettingsPage", "Lbl_settings_standard", "General settings");
        initRow(R.id.tv_setting_net, "SettingActivity", "Lbl_setting_net", "Network config");
        initRow(R.id.tv_setting_protocol, "SettingsPage", "Lbl_settings_user_protocol", "User agreement");
        initRow(R.id.tv_setting_function_help, "SettingsPage", "Lbl_settings_function_help", "Function Description");
        initRow(R.id.tv_setting_search, "CommonLabel", "Lbl_search", "Search");
        initRow(R.id.tv_setting_change_user, "SettingsPage", "Lbl_settings_loginout", "Log out");
        if ("2".equals(userLevel)) {
            tv_setting_datamanage.setVisibility(View.GONE);
            tv_setting_shop.setVisibility(View.GONE);
            tv_setting_modify_psw.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the row in activity_setting, sets its label from
     * UICommUtility.getTranslateControlValue, and makes this activity its click listener. An id
     * missing from the layout gives null here and makes setText throw.
     */
    private TextView initRow(int id, String page, String key, String text) {
        TextView row = (TextView) findViewById(id);
        row.setText(UICommUtility.getTranslateControlValue(page, key, text));
        row.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View view) {
        // BaseActivity sees the click before the row switch.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_setting_brandproduct:
                startActivity(new Intent(this, SettingStepOneActivity.class));
                break;
            case R.id.tv_setting_standard:
                startActivity(new Intent(this, SetttingStandardActivity.class));
                break;
            case R.id.tv_setting_shop:
                //跳转前先判断是否登录
                if (UserId == null || "0".equals(UserId) || "".equals(UserId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, SetttingShopActivity.class));
                }
                break;
            case R.id.tv_setting_net:
                startActivity(new Intent(this, SetttingNetActivity.class));
                break;
            case R.id.tv_setting_datamanage:
                startActivity(new Intent(this, SettingDataManagerActivity.class));
                break;
            case R.id.tv_setting_modify_psw:
                //跳转前先判断是否登录
                if (UserId == null || "0".equals(UserId) || "".equals(UserId)) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ModifyPwdActivity.class));
                }
                break;
            case R.id.tv_setting_protocol:
                Intent accord_intent = new Intent(this, AccordActivity.class);
                accord_intent.putExtra("IsSettingsProtocol", "true");
                startActivity(accord_intent);
                break;
            case R.id.tv_setting_function_help:
                getUserHelpUrl();
                break;
            case R.id.tv_setting_search:
                startActivity(new Intent(this, SearchGlobalActivity.class));
                break;
            case R.id.tv_setting_change_user:
                Intent intent = new Intent(mContext, LoginActivity.class);
                // Switching the user opens the login screen with isSplashCome set to "true" and
                // leaves this screen running.
                intent.putExtra("isSplashCome", "true");
                startActivity(intent);
                break;
        }
        // Runs after every click, including ids the switch does not match. It turns off the
        // transition animation of the screen just started.
        overridePendingTransition(0, 0);
    }

    // 获取功能说明的地址，取到后打开
    private void getUserHelpUrl() {
        // Without a network the toast shows at once and no request is made.
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            return;
        }
        // Mode, ModeUniqueId, BaseUrl and client are inherited from BaseActivity.
        FormBody body = new FormBody.Builder()
                .add("Mode", Mode)
                .add("ModeUniqueId", ModeUniqueId)
                .build();
        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetHelpUrl)
                .post(body)
                .build();
        // OkHttp calls back on its own worker thread, so results reach the UI only through handler
        // messages.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only code 200 is parsed. Any other code sends no message, so the screen stays as
                // it is.
                if (response.code() == 200) {
                    try {
                        JSONObject answer = new JSONObject(response.body().string());
                        // The answer needs a boolean "IsSucess" and a string "Data". A missing key
                        // throws JSONException, which is reported as code 2. Trimming keeps
                        // whitespace out of the URL before the language is appended.
                        if (answer.getBoolean("IsSucess")) {
                            handler.obtainMessage(1, answer.getString("Data").trim()).sendToTarget();
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } catch (JSONException e) {
                        handler.sendEmptyMessage(2);
                    }
                }
                // Closing releases the connection on every path, including codes other than 200.
                response.close();
            }
        });
    }
}
