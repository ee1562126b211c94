/*
 * Settings screen. onCreateView inflates the layout, reads the user level and language from
 * preferences, wires the rows to onClick, registers a refresh receiver and starts an asynchronous
 * request for the help-page URL. For user level "2", the data management, shop and password rows
 * and both binding rows are hidden. onClick opens the matching activity with no transition
 * animation, and the protocol and help rows check the network first. onResume re-reads the bound
 * mobile and email from preferences, and onDestroy unregisters the receiver.
 */
package com.sydara.autopaint.phone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.activity.AccordActivity;
import com.sydara.autopaint.phone.activity.AdDetialActivity;
import com.sydara.autopaint.phone.activity.BindEmailActivity;
import com.sydara.autopaint.phone.activity.BindMobileActivity;
import com.sydara.autopaint.phone.activity.LoginActivity;
import com.sydara.autopaint.phone.activity.ModifyPwdActivity;
import com.sydara.autopaint.phone.activity.SettingDataManagerActivity;
import com.sydara.autopaint.phone.activity.SetttingShopActivity;
import com.sydara.autopaint.phone.activity.SetttingStandardActivity;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.VersionUpdateUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DataManageFragment extends BaseFragment implements View.OnClickListener {
    private MsgReceiver msgReceiver;
    /**
     * Starts as "1" and is replaced in onCreateView by the "UserLevel" preference; in initView,
     * only the value "2" changes which rows are shown.
     */
    private String userLevel="1";
    /**
     * Replaced in onCreateView by the "default_language" preference, which is empty if unset, and
     * appended to the help URL as its language parameter.
     */
    private String InitLanguage="en-US";
    TextView tv_setting_bind_mobile,tv_setting_bind_email,tv_setting_bind_mobile_value,
            tv_setting_bind_email_value,tv_setting_datamanage,tv_setting_standard,tv_setting_shop, tv_setting_modify_psw, tv_setting_exit,tv_setting_protocol,tv_setting_function_help,tv_setting_show_version,tv_setting_show_version_value;
    LinearLayout ll_user_level_show;
    FrameLayout fl_setting_bind_mobile,fl_setting_bind_email,fl_setting_version;
    /**
     * Stays empty until the callback in getUserHelpUrl succeeds, so tapping the help row before
     * then, or after a failed request, opens AdDetialActivity with an empty url.
     */
    private String UserHelpUrl="";
    private String BindMobile="";
    private String BindEmail="";
    /**
     * Stores the message under "args". initView calls getArguments().getString, so the fragment
     * needs arguments set, as this factory does, or that call fails on null.
     */
    public static DataManageFragment newInstance(String message) {
        DataManageFragment fragment = new DataManageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", message);
        fragment.setArguments(bundle);
        return fragment;
    }

    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view field has to be assigned before initView runs, because initView looks up
        // several rows through this.view rather than through its parameter.
        view = inflater.inflate(R.layout.fragment_sub_setting_content, container, false);
        userLevel = PrefUtils.getString(mContext,"UserLevel","1");
        InitLanguage=PrefUtils.getString(getActivity(),"default_language","");
        initView(view);
        // The null check keeps one registration per fragment instance even when the view is
        // recreated; the matching unregister happens only in onDestroy.
        if (msgReceiver == null) {
            msgReceiver = new MsgReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sydara.menu.refresh.RECEIVER");
            getActivity().registerReceiver(msgReceiver, intentFilter);
        }
        // These are read after initView has already set the binding row texts, so those texts come
        // from the fields' earlier contents; onResume, which runs after onCreateView, writes these
        // preference values to the rows.
        BindMobile=PrefUtils.getString(mContext,"BindMobile","");
        BindEmail=PrefUtils.getString(mContext,"BindEmail","");
        // Catches anything thrown while the request is built or enqueued, such as OkHttp rejecting
        // a malformed BaseUrl, so view creation still completes.
        try {
            getUserHelpUrl();
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    private void initView(View view) {
        getArguments().getString("args");
        tv_setting_datamanage=(TextView) view.findViewById(R.id.tv_setting_datamanage);
        tv_setting_standard=(TextView) view.findViewById(R.id.tv_setting_standard);
        tv_setting_shop =(TextView) view.findViewById(R.id.tv_setting_shop);
        tv_setting_modify_psw=(TextView) view.findViewById(R.id.tv_setting_modify_psw);
        tv_setting_exit =(TextView) view.findViewById(R.id.tv_setting_exit);
        tv_setting_protocol =(TextView) view.findViewById(R.id.tv_setting_protocol);
        tv_setting_function_help=(TextView) this.view.findViewById(R.id.tv_setting_function_help);
        tv_setting_show_version=(TextView) this.view.findViewById(R.id.tv_setting_show_version);
        tv_setting_show_version_value=(TextView) this.view.findViewById(R.id.tv_setting_show_version_value);
        tv_setting_bind_mobile=(TextView) this.view.findViewById(R.id.tv_setting_bind_mobile);
        tv_setting_bind_email=(TextView) this.view.findViewById(R.id.tv_setting_bind_email);
        tv_setting_bind_mobile_value=(TextView) this.view.findViewById(R.id.tv_setting_bind_mobile_value);
        tv_setting_bind_email_value=(TextView) this.view.findViewById(R.id.tv_setting_bind_email_value);
        ll_user_level_show=(LinearLayout)view.findViewById(R.id.ll_user_level_show);
        fl_setting_bind_mobile=(FrameLayout) view.findViewById(R.id.fl_setting_bind_mobile);
        fl_setting_bind_email=(FrameLayout) view.findViewById(R.id.fl_setting_bind_email);
        fl_setting_version=(FrameLayout) view.findViewById(R.id.fl_setting_version);
        tv_setting_shop .setOnClickListener(this);
        tv_setting_modify_psw .setOnClickListener(this);
        tv_setting_exit.setOnClickListener(this);
        tv_setting_datamanage.setOnClickListener(this);
        tv_setting_standard.setOnClickListener(this);
        tv_setting_protocol.setOnClickListener(this);
        tv_setting_function_help.setOnClickListener(this);
        tv_setting_show_version.setOnClickListener(this);
        fl_setting_bind_mobile.setOnClickListener(this);
        fl_setting_bind_email.setOnClickListener(this);
        // If getVersionName throws NameNotFoundException, the version value keeps the text from
        // the layout.
        try {
            tv_setting_show_version_value.setText("V"+VersionUpdateUtils.getVersionName(mContext));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_setting_bind_mobile_value.setText(BindMobile);
        tv_setting_bind_mobile.setText(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_BindMobile", "Bind mobile phone number"));

        tv_setting_bind_email_value.setText(BindEmail);
        tv_setting_bind_email.setText(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_BindEmail", "Bind email"));
        // Only level "2" hides these five rows; any other value, including the default "1", makes
        // them visible.
        if ("2".equals(userLevel)){
            tv_setting_datamanage.setVisibility(View.GONE);
            tv_setting_shop.setVisibility(View.GONE);
            tv_setting_modify_psw.setVisibility(View.GONE);
            fl_setting_bind_mobile.setVisibility(View.GONE);
            fl_setting_bind_email.setVisibility(View.GONE);
        }else {
            tv_setting_datamanage.setVisibility(View.VISIBLE);
            tv_setting_shop.setVisibility(View.VISIBLE);
            tv_setting_modify_psw.setVisibility(View.VISIBLE);
            fl_setting_bind_mobile.setVisibility(View.VISIBLE);
            fl_setting_bind_email.setVisibility(View.VISIBLE);
        }
        // Runs last, so the translated texts replace the layout texts of the mapped rows.
        initLanguage();
    }
    @Override
    public void onClick(View v) {
        // Each branch that opens an activity calls overridePendingTransition(0, 0) right after
        // startActivity, which turns off the enter and exit animations.
        switch(v.getId()) {
            case R.id.tv_setting_datamanage:
                startActivity(new Intent(getActivity(), SettingDataManagerActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_setting_standard:
                startActivity(new Intent(getActivity(), SetttingStandardActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_setting_shop:
                startActivity(new Intent(getActivity(), SetttingShopActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_setting_modify_psw:
                startActivity(new Intent(getActivity(), ModifyPwdActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            // Logging out opens LoginActivity with isSplashCome set to "true"; this fragment's
            // activity is not finished here.
            case R.id.tv_setting_exit:
                Intent intent=new Intent(mContext, LoginActivity.class);
                intent.putExtra("isSplashCome","true");
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_setting_protocol:
                // The protocol and help rows both need a connection. When NetConn reports none, a
                // translated toast is shown and nothing is opened.
                if (NetConn.isNetwork(mContext)) {
                    Intent accord_intent = new Intent(getActivity(), AccordActivity.class);
                    accord_intent.putExtra("IsSettingsProtocol", "true");
                    startActivity(accord_intent);
                    getActivity().overridePendingTransition(0, 0);
                }else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                    return;
                }
                break;
            case R.id.tv_setting_function_help:
                if (NetConn.isNetwork(mContext)) {
                    Intent intent2 = new Intent(mContext, AdDetialActivity.class);
                    // UserHelpUrl may still be empty if the help URL request has not finished or
                    // did not succeed.
                    intent2.putExtra("url", UserHelpUrl);
                    intent2.putExtra("title", UICommUtility.getTranslateControlValue("SettingsPage", "Lbl_settings_function_help", "Function Description"));
                    startActivity(intent2);
                    getActivity().overridePendingTransition(0, 0);
                }else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                    return;
                }
                break;
            case R.id.fl_setting_bind_mobile:
                Intent mobile_intent = new Intent(getActivity(), BindMobileActivity.class);
                // Passes the value currently held in the field; when the user comes back, onResume
                // re-reads the preference.
                mobile_intent.putExtra("BindMobile",BindMobile);
                startActivity(mobile_intent);
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.fl_setting_bind_email:
                Intent email_intent = new Intent(getActivity(), BindEmailActivity.class);
                email_intent.putExtra("BindEmail",BindEmail);
                startActivity(email_intent);
                getActivity().overridePendingTransition(0, 0);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //更新绑定的值
        if (tv_setting_bind_mobile_value!=null&&!TextUtils.isEmpty(BindMobile = PrefUtils.getString(mContext,"BindMobile",""))){
            tv_setting_bind_mobile_value.setText(BindMobile);
        }
        if (tv_setting_bind_email_value!=null&&!TextUtils.isEmpty(BindEmail = PrefUtils.getString(mContext,"BindEmail",""))){
            tv_setting_bind_email_value.setText(BindEmail);
        }
    }

    /**
     * Posts Mode and ModeUniqueId as a form to BaseUrl plus the help endpoint and returns at once;
     * the callbacks run on an OkHttp worker thread. With no network, nothing is sent and
     * UserHelpUrl keeps its current value.
     */
    private void getUserHelpUrl() {
        if (NetConn.isNetwork(mContext)) {
            RequestBody rb;
            rb = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .build();
            //新建一个请求对象，绑定传送对象和地址
            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetHelpUrl)
                    .post(rb)
                    .build();
            //发送请求获取响应
            Call call = client.newCall(request);
            //请求加入调度
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        // string() reads the whole body and closes it, so only the non-200 branch
                        // needs an explicit close.
                        String responseBodyStr = response.body().string();
                        try {
                            // If the "IsSucess" or "Data" key is missing, a JSONException is
                            // thrown and swallowed below, leaving UserHelpUrl unchanged.
                            Boolean isSuccess=new JSONObject(responseBodyStr).getBoolean("IsSucess");
                            String helpUrl=new JSONObject(responseBodyStr).getString("Data");
                            if (isSuccess&&helpUrl!=null){
                                // For example, a Data value of " help " with language "en-US"
                                // gives "help?language=en-US"; with no saved language, the result
                                // ends in "?language=".
                                UserHelpUrl=helpUrl.trim()+"?language="+InitLanguage;
                            }
                        } catch (JSONException e) {
                        }
                    } else {
                        response.close();
                    }
                }
            });
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the single registerReceiver call made in onCreateView.
        getActivity().unregisterReceiver(msgReceiver);
    }

    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
    /**
     * Maps each view id to its label key and passes the map, the root view and the "SettingsPage"
     * group to UICommUtility.LanguageTranslateControls.
     */
    private void initLanguage() {
        HashMap<Integer, String> langMap = new HashMap<Integer, String>();
        langMap.put(R.id.tv_title_white, "Lbl_settings_title");
        langMap.put(R.id.tv_setting_datamanage, "Lbl_settings_datamanagement");
        langMap.put(R.id.tv_setting_standard, "Lbl_settings_standard");
        langMap.put(R.id.tv_setting_shop, "Lbl_settings_shop");
        langMap.put(R.id.tv_setting_modify_psw, "Lbl_settings_modify_psw");
        langMap.put(R.id.tv_setting_exit, "Lbl_settings_loginout");
        langMap.put(R.id.tv_setting_protocol, "Lbl_settings_user_protocol");
        langMap.put(R.id.tv_setting_function_help, "Lbl_settings_function_help");
        langMap.put(R.id.tv_setting_show_version, "Lbl_settings_version");
        UICommUtility.LanguageTranslateControls(view, "SettingsPage", langMap);
    }
}
