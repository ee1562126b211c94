/*
 * Loads and edits a shop's profile: name, address, after-sales contact, after-sales phone, cell
 * phone and email. On creation it posts the stored login, together with Mode, SID and ModeUniqueId
 * inherited from BaseActivity, to the initSettingShop endpoint. It parses the JSON reply into
 * settingShopInitBean, and message 7 then copies the values into the EditTexts. Pressing tv_commit
 * checks the name and cell phone; commitData then posts all fields to the SetShop endpoint, and
 * message 8 closes the screen. OkHttp callbacks run off the main thread, so they report only
 * through the handler, which shows a network error for codes 2 and 3.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ApplyFormulaInitBean;
import com.sydara.autopaint.phone.model.ProductByBrandBean;
import com.sydara.autopaint.phone.model.SettingShopInitBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 设置门店基本信息
 */
public class SetttingShopActivity extends BaseActivity implements View.OnClickListener {
    private static String TAG = SetttingShopActivity.class.getSimpleName();
    private EditText et_shop_name,et_shop_address,et_shop_person,et_shop_tel,et_shop_phone,et_shop_mail,et_auto,et_innercolor,et_apply_maker,et_apply_color_des;
    private FrameLayout fl_apply_brand_click,fl_apply_product_click,fl_apply_rgb_click;
    private TextView tv_apply_brand,tv_apply_product,tv_apply_rgb,tv_fy_shop_info,tv_fy_shop_name,tv_fy_shop_address,tv_fy_shop_person,tv_fy_shop_tel,tv_fy_shop_phone,tv_fy_shop_mail,tv_commit;
    private String shopName,shopAddress,shopPerson,shopTel,shopPhone,shopMail;
    private Dialog brandDialog, productDialog;
    private ListView mContentListView;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private RelativeLayout mDialogContent;
    private String FormulaType, BrandId, ProductId;
    private String brandName = "";
    private String productName = "";
    private ProductByBrandBean productByBrandBean = null;
    private String title = "";
    private String UserName = "", Password = "";
    ApplyFormulaInitBean applyFormulaInitBean = null;
    private SettingShopInitBean settingShopInitBean;
    private List<String> brandArray = new ArrayList<>();
    private List<String> productList = new ArrayList<>();
    private int currBrandPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_shop);
        initView();
        // initView must run first because it loads UserName and Password and finds the EditTexts
        // that the query's reply fills in.
        initSettingShop();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The saved login is sent with both the query and the save request; a missing value
        // becomes an empty string.
        UserName = PrefUtils.getString(mContext,"login_user","");
        Password = PrefUtils.getString(mContext,"login_pwd","");
        initWidgets();
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("SettingsShopPage", "Lbl_settintshop_title", "Shop"));//设置Shop标题
        setTitleBack(true, 0);
    }

    private void initWidgets() {
        et_shop_name = (EditText) findViewById(R.id.et_shop_name);
        et_shop_address= (EditText) findViewById(R.id.et_shop_address);
        et_shop_person= (EditText) findViewById(R.id.et_shop_person);
        et_shop_tel= (EditText) findViewById(R.id.et_shop_tel);
        et_shop_phone= (EditText) findViewById(R.id.et_shop_phone);
        et_shop_mail= (EditText) findViewById(R.id.et_shop_mail);

        tv_commit = (TextView) findViewById(R.id.tv_commit);
        // tv_commit is the only view given this listener, and onClick checks for its id.
        tv_commit.setOnClickListener(this);

        tv_fy_shop_info = (TextView) findViewById(R.id.tv_fy_shop_info);
        tv_fy_shop_name = (TextView) findViewById(R.id.tv_fy_shop_name);
        tv_fy_shop_address = (TextView) findViewById(R.id.tv_fy_shop_address);
        tv_fy_shop_person = (TextView) findViewById(R.id.tv_fy_shop_person);
        tv_fy_shop_tel = (TextView) findViewById(R.id.tv_fy_shop_tel);
        tv_fy_shop_phone= (TextView) findViewById(R.id.tv_fy_shop_phone);
        tv_fy_shop_mail = (TextView) findViewById(R.id.tv_fy_shop_mail);

        // Each label is looked up in the SettingsShopPage translation group, with the English text
        // as the fallback.
        tv_fy_shop_info.setText(UICommUtility.getTranslateControlValue("SettingsShopPage","Lbl_settintshop_info","Shop Info"));
        tv_fy_shop_name.setText(UICommUtility.getTranslateControlValue("SettingsShopPage","Lbl_settintshop_name","Name"));
        tv_fy_shop_address.setText(UICommUtility.getTranslateControlValue("SettingsShopPage","Lbl_settintshop_address","Address"));
        tv_fy_shop_person.setText(UICommUtility.getTranslateControlValue("SettingsShopPage","Lbl_settintshop_contact","Contact"));
        tv_fy_shop_tel.setText(UICommUtility.getTranslateControlValue("SettingsShopPage","Lbl_settintshop_tel","Tel"));
        tv_fy_shop_phone.setText(UICommUtility.getTranslateControlValue("SettingsShopPage","Lbl_settintshop_phone","Cell"));
        tv_fy_shop_mail.setText(UICommUtility.getTranslateControlValue("SettingsShopPage","Lbl_settintshop_email","Email"));

        tv_commit.setText(UICommUtility.getTranslateControlValue("SettingsShopPage","Lbl_settintshop_commit","OK"));
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_commit) {
            commitEditShop();
        }
    }

    private void commitEditShop() {
        // Reads the fields into the shop* strings that commitData sends; trimming makes input of
        // only whitespace empty.
        shopName = et_shop_name.getText().toString().trim();
        shopAddress = et_shop_address.getText().toString().trim();
        shopPerson = et_shop_person.getText().toString().trim();
        shopTel = et_shop_tel.getText().toString().trim();
        shopPhone = et_shop_phone.getText().toString().trim();
        shopMail = et_shop_mail.getText().toString().trim();
        // Only the shop name and the cell phone are required; address, contact, tel and email may
        // be sent as empty strings.
        if ("".equals(shopName)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("SettingShopActivity", "Lbl_setting_shop_name_null", "Shop name cannot be empty"));
            return;
        }
        if ("".equals(shopPhone)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000019", "Phone number cannot be empty"));
            return;
        }
        commitData();
    }

    /**
     * Created along with the activity, so it handles on the main thread the codes that the network
     * callbacks post: 7 for a query result, 8 for an accepted save, 2 for a bad HTTP status or an
     * unparsable reply, 3 for a connection failure.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 7:
                    // settingShopInitBean was assigned in the callback before message 7 was sent,
                    // so it is read here; msg.obj carries only the raw text.
                    shopName = settingShopInitBean.getData().getShopName();
                    shopAddress = settingShopInitBean.getData().getShopAddress();
                    shopPerson = settingShopInitBean.getData().getAfterSaleServiceContact();
                    shopTel = settingShopInitBean.getData().getAfterSaleServicePhone();
                    shopPhone = settingShopInitBean.getData().getShopPhone();
                    shopMail = settingShopInitBean.getData().getEmail();
                    // Null values from the server are shown as empty fields.
                    if (shopName == null) shopName = "";
                    et_shop_name.setText(shopName);
                    if (shopAddress == null) shopAddress = "";
                    et_shop_address.setText(shopAddress);
                    if (shopPerson == null) shopPerson = "";
                    et_shop_person.setText(shopPerson);
                    if (shopTel == null) shopTel = "";
                    et_shop_tel.setText(shopTel);
                    if (shopPhone == null) shopPhone = "";
                    et_shop_phone.setText(shopPhone);
                    if (shopMail == null) shopMail = "";
                    et_shop_mail.setText(shopMail);
                    break;
                // Any HTTP 200 reply counts as success, and its body is not inspected.
                case 8:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    finish();
                    break;
                // A non-200 status, a JSON parse failure and a connection failure all show the
                // same network error.
                case 2:
                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                    break;
            }

        }
    };

    private void commitData(){
        // Without a network connection the request is not sent and only a toast is shown.
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog is closed in both callbacks, after the message is posted.
            DialogLoadingUtils.createLoadingDialog(mContext,"");
            // Field mapping: the contact field goes to AfterSaleServiceContact, tel goes to
            // AfterSaleServicePhone and the cell phone goes to ShopPhone. UserId, Mode, SID,
            // ModeUniqueId, BaseUrl and client are inherited from BaseActivity.
            FormBody formBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ShopName", shopName)
                    .add("AfterSaleServiceContact", shopPerson)
                    .add("ShopAddress", shopAddress)
                    .add("Email", shopMail)
                    .add("AfterSaleServicePhone", shopTel)
                    .add("ShopPhone", shopPhone)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.SetShop)
                    .post(formBody)
                    .build();
            // enqueue runs the call on OkHttp's background threads, so all UI work is passed to
            // the handler.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        // Reading the body as a string also closes the response.
                        String responseText = response.body().string();
                        handler.obtainMessage(8,responseText).sendToTarget();
                    } else {
                        // Closing a non-200 response releases its connection; the status code is
                        // sent as the message object.
                        response.close();
                        handler.obtainMessage(2,response.code()).sendToTarget();
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    /***
     * 查询门店信息
     */
    protected void initSettingShop() {
        // Query only: no loading dialog is shown, and the result arrives later through message 7.
        if (NetConn.isNetwork(mContext)){
            // Unlike commitData, this request sends no UserId.
            FormBody formBody = new FormBody.Builder()
                    .add("Mode",Mode)
                    .add("ModeUniqueId",ModeUniqueId)
                    .add("SID",SID)
                    .add("UserName",UserName)
                    .add("Password",Password)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl+IdeaApiService.initSettingShop)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseText = response.body().string();
                        Gson gson = new Gson();
                        try {
                            // The parsed bean is kept in a field so the main-thread handler can
                            // read it for message 7.
                            settingShopInitBean = gson.fromJson(responseText,SettingShopInitBean.class);
                        } catch (JsonParseException e) {
                            // An unparsable body is reported like a bad status, with code 200 as
                            // the message object.
                            handler.obtainMessage(2, response.code()).sendToTarget();
                            return;
                        }
                        // A reply without a data object is ignored silently, and the fields stay
                        // blank.
                        if (settingShopInitBean == null || settingShopInitBean.getData() == null){
                            return;
                        }
                        handler.obtainMessage(7, responseText).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        }else{
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

}
