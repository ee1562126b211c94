/*
 * Shows and saves a logged-in user's general settings: currency symbol, decimal separator and
 * digit count, interface and data language, default brand, product, source, coating unit and a
 * Bluetooth printer address. onCreate reads stored preferences and the saved printer, then, for
 * users whose level is not "2", posts a GeneralInit request. Its JSON reply is parsed on the
 * OkHttp thread and passed through the main-thread handler (message 7) to setInitPageData, which
 * fills the choice lists and preselects the values from the user's config. Each row opens a reused
 * list dialog that writes back to a label and to fields such as defBrandId, LanguageId or
 * PaintUnit; picking a brand calls GetProductAndSource, whose reply (message 10) replaces the
 * product and source lists. Submitting validates the labels, saves the printer locally, posts
 * everything to SetGeneral and on success stores the values, applies the language and opens
 * MainActivity, while level-2 users only save a printer address locally.
 */
package com.sydara.autopaint.phone.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.common.CommonException;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.phone.adapter.ShowCurrencyListviewAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ProductByBrandOemBean;
import com.sydara.autopaint.phone.model.SettingStandardInitBean;
import com.sydara.autopaint.phone.model.SoftInitBean;
import com.sydara.autopaint.phone.print.BlueToothDialog;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PermissionsUtils;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.SystemPhoneUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function:通用设置
 */
public class SetttingStandardActivity extends BaseActivity implements View.OnClickListener,
        ShowCurrencyListviewAdapter.OnItemDeleteClickListener {
    private static String TAG = SetttingStandardActivity.class.getSimpleName();

    /**
     * Swapped by message 3 and setInitPageData: the empty image is shown when loading fails or is
     * impossible, the content layout when init data arrived.
     */
    private ImageView iv_empty;
    private LinearLayout ll_content;
    private TextView tv_setting_dollar; //币种
    private TextView tv_setting_dot; //小数点
    private TextView tv_setting_print; //fy打印机
    private TextView tv_setting_language; //语言
    private TextView tv_setting_unit; //默认涂布单位
    private TextView tv_setting_brand; //默认品牌
    private TextView tv_setting_product; //默认产品
    private TextView tv_setting_dotCount; //小数点位数
    private TextView tv_setting_data_language; //数据语言
    private TextView tv_setting_source; //来源
    private FrameLayout fl_setting_dollar_click;
    private FrameLayout fl_setting_dot_click;
    private FrameLayout fl_setting_print_click;
    private FrameLayout fl_setting_language_click;
    private FrameLayout fl_setting_unit_click;
    private FrameLayout fl_setting_brand_click;
    private FrameLayout fl_setting_product_click;
    private FrameLayout fl_setting_dotCount_click;
    private FrameLayout fl_setting_data_language_click;
    private FrameLayout fl_setting_source_click;
    private TextView tv_commit;
    ///====二级用户控件
    private TextView tv_fy_printer_second;
    /**
     * Views of the printer-only layout; initWidgets binds them only when userLevel is "2", so they
     * stay null for every other user and must only be touched on that branch.
     */
    private LinearLayout ll_content_second;
    private FrameLayout fl_setting_print_click_second;  //fy打印机
    private TextView tv_setting_print_second; //打印机
    private TextView tv_commit_second;

    /**
     * Each dialog is built on its first show and reused afterwards; its list adapter is rebuilt on
     * every show so the dialog always reflects the current backing list.
     */
    private Dialog mCurrencyDialog;     //币种
    private Dialog mDotDialog;      //小数点
    private Dialog mDotCountDialog;      //小数点位数
    private Dialog mLanguageDialog;     //语言
    private Dialog mUnitDialog;     //涂布单位
    private Dialog mBrandDialog;     //品牌
    private Dialog mProductDialog;     //产品
    private Dialog mDataLanguageDialog;   //数据语言
    private Dialog addCurrencyDialog = null;
    private Dialog deleteCurrencyDialog;
    private Dialog mSourceDialog;     // 来源

    /**
     * Shared by every list dialog: each show method rebinds these to the dialog it is opening, so
     * after several dialogs they refer to whichever one was shown last.
     */
    private RelativeLayout mDialogContent;
    private ListView mContentListView;
    private EditText et_add_currency;
    private ImageView iv_add_currency;

    private String brandName = "";
    private String productName = "";
    /**
     * Set from either the init data's RegionId or the brand reply's Id, depending on which data
     * SourceList was last built from; the submit itself sends the source label text as
     * DefaultSource.
     */
    private String sourceId;        //来源id
    /**
     * defBrandCode and defProductCode are what the submit sends as Brand and DefaultProduct; the
     * matching ids are written to the preferences defaultChangeBrandId and defaultChangeProductId
     * whenever a selection changes.
     */
    private String defProductId;  //默认产品id
    private String defProductCode;  //默认产品编码
    private String defBrandId;  //默认品牌id
    private String defBrandCode;  //默认品牌编码
    private String BrandId;  //默认品牌id
    private String ProductId;  //默认产品id

    private String mLocalLanguagePath;
    private List<String> mLocalLanguageList = new ArrayList<>();

    /**
     * Read from preferences in onCreate; "2" selects the printer-only layout and skips loading the
     * form data, any other value gets the full form.
     */
    private String userLevel = "1"; //用户级别
    private String title = "";
    BlueToothDialog Scandialog;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private String UserName = "";
    private String Password = "";
    /**
     * Null until a brand is picked; once set, the product and source dialogs take their codes and
     * ids from it instead of the init lists, because message 10 rebuilt ProductList and SourceList
     * from it.
     */
    private ProductByBrandOemBean productByBrandOemBean;

    /**
     * Sent as PaintUnit in the submit; filled from the config's can unit during init and from the
     * unit dialog, not read back from the label.
     */
    private String PaintUnit = "";      //默认的涂布单位
    /**
     * Local application settings; used for the printer address in both layouts and for the
     * interface language in setLanguageInit, each time cleared from read-only before setting and
     * saving.
     */
    private ApplicationSetting mApplicationSetting;
    private String mTempPrinterAddress;
    /**
     * Both values are overwritten by initDot from preferences and later by the server config in
     * setInitPageData; the digit count is kept within "1" to "3".
     */
    private String default_dot = "."; //默认的小数点
    private String default_dotCount = "2"; //默认的小数点位数
    SoftInitBean softInitBean;
    private String FormulaType;

    /**
     * Receives printer addresses: this handler is given to each BlueToothDialog, and the object of
     * any message it gets is written as text to the printer label of the layout in use. It is
     * created with the activity, so it runs on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Level "2" shows the second layout, whose printer label is the only one bound, so the
            // address must go there.
            if ("2".equals(userLevel)) {
                tv_setting_print_second.setText(msg.obj.toString());
            } else {
                tv_setting_print.setText(msg.obj.toString());
            }
        }

    };
    /**
     * Backing lists for the select dialogs; a tapped position indexes straight into these and into
     * the parallel bean list, so BrandList must stay in the order of defaultBrandSetBean,
     * ProductList in that of the current product set, and SourceList in that of the current source
     * set.
     */
    private List<String> BrandList = new ArrayList<>(); //品牌
    private List<String> ProductList = new ArrayList<>(); //产品
    private List<String> SourceList = new ArrayList<>(); //来源
    private List<String> CurrencyList = new ArrayList<>();
    private List<String> LngList = new ArrayList<>();
    private List<String> PointsList = new ArrayList<>();
    private List<String> DotCountList = new ArrayList<>();
    private List<String> LanguageList = new ArrayList<>();
    private List<String> UnitList = new ArrayList<>();
    /**
     * Position 0 is the "Default Language" row added in setInitPageData, so position i maps to
     * lngListBean entry i - 1.
     */
    private List<String> DataLngList = new ArrayList<>();       //数据语言
    ShowCurrencyListviewAdapter mCurrencyListviewAdapter;

    /**
     * Language code sent by commitData; it is computed from the language label at submit time and
     * read again by the delayed success runnable.
     */
    private String currLang;

    private String language_temp = "\u7cfb\u7edf";
    private Intent intent = new Intent("com.sydara.refresh.RECEIVER");
    /**
     * Main-thread dispatcher for network results; the OkHttp callbacks run on a worker thread and
     * only send codes here. 3 shows the empty state, 5 a fetch-failure toast, 7 fills the page, 8
     * and 9 end a submit, 10 applies a brand's products and sources, 16 and 17 report a currency
     * add or delete.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    DialogLoadingUtils.closeDialog();
                    break;
                case 3:
                    DialogLoadingUtils.closeDialog();
                    // Hides the whole settings form, not only a row; GeneralInit and
                    // GetProductAndSource both report failures with this code, so a failed brand
                    // lookup also leaves the screen empty.
                    iv_empty.setVisibility(View.VISIBLE);
                    ll_content.setVisibility(View.GONE);
                    break;
                case 5:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_getdata_fail", "Data failed to get"));
                    break;
                case 7:
                    try {
                        // An exception while filling the page, such as a nested getter on a
                        // missing config section, becomes a failure toast so the loading dialog
                        // still closes.
                        setInitPageData();
                        DialogLoadingUtils.closeDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogLoadingUtils.closeDialog();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                "Lbl_message_getdata_fail", "Data failed to get"));
                    }
                    break;
                case 8: //提交设置成功
                    // Same local save as the delayed success path of commitData, except that the
                    // language is fixed to en-US and neither the data-language id nor the
                    // first-login flag is written.
                    DialogLoadingUtils.closeDialog();
                    //保存到本地
                    PrefUtils.setString(SetttingStandardActivity.this, "default_language", "en-US");
                    PrefUtils.setString(SetttingStandardActivity.this, "default_currency",
                            tv_setting_dollar.getText().toString().trim());
                    PrefUtils.setString(SetttingStandardActivity.this, "default_dot",
                            tv_setting_dot.getText().toString().trim());
                    PrefUtils.setString(SetttingStandardActivity.this, "default_dotCount",
                            tv_setting_dotCount.getText().toString().trim());
                    PrefUtils.setString(SetttingStandardActivity.this, "default_unit",
                            tv_setting_unit.getText().toString().trim());
                    UICommUtility.InitLanguage(SetttingStandardActivity.this, "en-US");
                    LanguageLocal.SetCurrentDot(tv_setting_dot.getText().toString().trim());
                    //发送一个广播通知主界面刷新币种
                    sendBroadcast(intent);
                    startActivity(new Intent(SetttingStandardActivity.this, MainActivity.class));
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_commit_success1", "Submit finished"));
                    finish();
                    break;
                case 9:// 提交设置失败
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_commit_fail1", "Submit failed"));
                    // A failed submit also finishes the activity; onClick sends this code directly
                    // when the device is offline.
                    finish();
                    break;
                case 16:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_commit_success2", "Save successfully"));
                    DialogLoadingUtils.closeDialog();
                    break;
                case 17:
                    String message;
                    // obj is expected to be the server's ErrorCode string, which is translated
                    // below; when a sender passed an Integer HTTP code instead, this cast throws
                    // and the generic submit-failed toast is shown.
                    try {
                        message = (String) msg.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                "Lbl_message_commit_fail1", "Submit failed"));
                        DialogLoadingUtils.closeDialog();
                        break;
                    }
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo(message, "Operation failed"));
                    DialogLoadingUtils.closeDialog();
                    break;
                case 10://产品
                    // Rebuilds the product list from the picked brand's reply and selects its
                    // first product, storing its Describes2 as code and Id as id; an empty product
                    // set clears the label, code, id and preference.
                    ProductList.clear();
                    if (productByBrandOemBean.getProductSet() != null && productByBrandOemBean.getProductSet().size() > 0) {
                        for (int i = 0; i < productByBrandOemBean.getProductSet().size(); i++) {
                            ProductList.add(productByBrandOemBean.getProductSet().get(i).getDescribes());
                        }
                        tv_setting_product.setText(productByBrandOemBean.getProductSet().get(0).getDescribes());
                        defProductCode = productByBrandOemBean.getProductSet().get(0).getDescribes2();
                        defProductId = "" + productByBrandOemBean.getProductSet().get(0).getId();
                        PrefUtils.setString(SetttingStandardActivity.this, "defaultChangeProductId", defProductId);
                    } else {
                        tv_setting_product.setText("");
                        defProductCode = "";
                        defProductId = "";
                        PrefUtils.setString(SetttingStandardActivity.this, "defaultChangeProductId", "");
                    }

                    // 来源
                    SourceList.clear();
                    // SourceList was just cleared, so with an empty or missing source set the list
                    // stays empty while the source label and sourceId keep their earlier values.
                    if (productByBrandOemBean != null && productByBrandOemBean.getSourceSet() != null &&
                            productByBrandOemBean.getSourceSet().size() > 0) {
                        for (int i = 0; i < productByBrandOemBean.getSourceSet().size(); i++) {
                            SourceList.add(productByBrandOemBean.getSourceSet().get(i).getDescribes());
                        }
                        tv_setting_source.setText(productByBrandOemBean.getSourceSet().get(0).getDescribes());
                        sourceId = "" + productByBrandOemBean.getSourceSet().get(0).getId();
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Parsed GeneralInit reply; written on the OkHttp thread and read by setInitPageData once
     * message 7 reaches the main thread.
     */
    private SettingStandardInitBean settingStandardInitBean;
    private List<SettingStandardInitBean.PointsBean> pointsBeans = new ArrayList<>();
    /**
     * User config part of the init reply; its nested sections supply the preselected currency,
     * separator, digit count, brand, product, unit, source and data language.
     */
    private SettingStandardInitBean.UserConfigBean configsBean = null;
    private List<SettingStandardInitBean.BrandSetBean> defaultBrandSetBean = new ArrayList<>();
    private List<SettingStandardInitBean.ProductSetBean> defaultProductSetBean = new ArrayList<>();
    private List<SettingStandardInitBean.LanguagesListBean> lngListBean = new ArrayList<>();
    private List<SettingStandardInitBean.UnitSetBean> unitSetBean = new ArrayList<>();
    private List<SettingStandardInitBean.SourceSetBean> sourceSetBean = new ArrayList<>();
    private String CurrencyInitArray = "";
    /**
     * Sent as LanguageId; 0 stands for the Default Language row of the data-language dialog.
     */
    private int LanguageId = 0;
    private String DefaultSource = "";
    private int dataLanguageId;
    private int currBrandPosition = 0;
    private String showLanguage;
    private String colorDes = "";
    private String innerColorCode = "";
    private String maker = "";
    private String auto = "";
    /**
     * While true, dispatchKeyEvent swallows the back key, so the screen can only be left through a
     * successful submit, which clears the stored flag.
     */
    private Boolean isFirstLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the views are set up because initWidgets branches on it to pick the full or
        // printer-only layout.
        userLevel = PrefUtils.getString(this, "UserLevel", "1");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_standard);

        // Stored credentials are added to every request form built on this screen.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        // Runs before setInitPageData so the separator has a locale-based value even if no server
        // value arrives.
        initDot();
        isFirstLogin = PrefUtils.getBoolean(mContext, "isFirstLogin", false);
        initLanguage();
        initView();
        mLocalLanguagePath = this.getDir("userdata", Context.MODE_PRIVATE)
                .getAbsolutePath() + "/language";
        // Interface languages are derived from the file names in the private userdata/language
        // directory.
        LanguageList = getFilesAllName(mLocalLanguagePath);
        // getFilesAllName returns null when the directory is missing or cannot be listed, so an
        // empty list is used instead.
        if (LanguageList == null) {
            LanguageList = new ArrayList<>();
        }
        // "System" is always inserted first, so position 0 of the language dialog means following
        // the device language.
        LanguageList.add(0, "System");

        try {
            // The printer address is loaded for both layouts; a failure here is only logged and
            // leaves the label as laid out.
            mApplicationSetting = ApplicationSetting.Instance(this);
            mTempPrinterAddress = mApplicationSetting.getGeneral_App_Printer();
            if ("2".equals(userLevel)) {
                tv_setting_print_second.setText(mTempPrinterAddress);
            } else {
                tv_setting_print.setText(mTempPrinterAddress);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Offline users go straight to the empty state; level-2 users never load form data
            // because their layout has none.
            if (NetConn.isNetwork(this)) {
                if (!"2".equals(userLevel)) {
                    GeneralInit();
                }
            } else {
                // obj is ignored by case 3; only the code matters.
                handler.obtainMessage(3, "").sendToTarget();
            }
        } catch (Exception e) {

            // A synchronous exception from GeneralInit ends here; the two panels are looked up
            // again before switching to the empty state and failure toast.
            settingStandardInitBean = null;
            iv_empty = findViewById(R.id.iv_empty);
            ll_content = findViewById(R.id.ll_content);
            iv_empty.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
            DialogLoadingUtils.closeDialog();
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_getdata_fail", "Data failed to get"));


        }
    }

    /**
     * The stored separator wins; when none is stored, it is inferred from the device locale by
     * formatting 10.88 with the pattern 0.00, which gives "10,88" in a locale with a comma
     * separator and "10.88" otherwise, so "," or "." is chosen.
     */
    private void initDot() {
        default_dot = PrefUtils.getString(mContext, "default_dot", "");
        default_dotCount = PrefUtils.getString(mContext, "default_dotCount", "2");
        // Only "1", "2" or "3" decimal digits are accepted; any other stored value, such as "4" or
        // "", falls back to "2".
        if (!default_dotCount.equals("1") && !default_dotCount.equals("2") && !default_dotCount.equals("3")) {
            default_dotCount = "2";
        }
        if ("".equals(default_dot)) {
            String number = "10.88";
            DecimalFormat df = new DecimalFormat("0.00");
            String decimalNumberStr = df.format((Double.parseDouble(number)));
            if (decimalNumberStr.contains(",")) {
                default_dot = ",";
            } else {
                default_dot = ".";
            }
        }
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19以及以上，设置透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setSupportActionBar(this.initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("SettingsStandardPage",
                "Lbl_settintstandard_title", "General"));
        setTitleBack(true, 0);
        // Lookup or listener errors are only logged, so the activity still opens with whatever
        // views were bound.
        try {
            initWidgets();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initWidgets() {
        // Views of the full form are bound for every user level; the level-2 branch below then
        // hides that form.
        iv_empty = (ImageView) findViewById(R.id.iv_empty);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        fl_setting_dollar_click = (FrameLayout) findViewById(R.id.fl_setting_dollar_click);
        fl_setting_dot_click = (FrameLayout) findViewById(R.id.fl_setting_dot_click);
        fl_setting_dotCount_click = (FrameLayout) findViewById(R.id.fl_setting_dotcount_click);
        fl_setting_language_click = (FrameLayout) findViewById(R.id.fl_setting_language_click);
        fl_setting_unit_click = (FrameLayout) findViewById(R.id.fl_setting_unit_click);
        fl_setting_brand_click = (FrameLayout) findViewById(R.id.fl_setting_brand_click);
        fl_setting_product_click = (FrameLayout) findViewById(R.id.fl_setting_product_click);
        fl_setting_print_click = (FrameLayout) findViewById(R.id.fl_setting_print_click);
        fl_setting_source_click = (FrameLayout) findViewById(R.id.fl_setting_source_click);
        fl_setting_data_language_click = (FrameLayout) findViewById(R.id.fl_setting_data_language_click);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        iv_add_currency = (ImageView) findViewById(R.id.iv_add_currency);
        iv_add_currency.setOnClickListener(this);

        // These rows first get the activity as listener, but each one is given its own anonymous
        // listener further down, so only iv_add_currency and tv_commit still reach onClick.
        fl_setting_dollar_click.setOnClickListener(this);
        fl_setting_dot_click.setOnClickListener(this);
        fl_setting_dotCount_click.setOnClickListener(this);
        fl_setting_language_click.setOnClickListener(this);
        fl_setting_unit_click.setOnClickListener(this);
        fl_setting_brand_click.setOnClickListener(this);
        fl_setting_product_click.setOnClickListener(this);
        fl_setting_source_click.setOnClickListener(this);

        tv_setting_dollar = (TextView) findViewById(R.id.tv_setting_dollar);
        tv_setting_dot = (TextView) findViewById(R.id.tv_setting_dot);
        tv_setting_dotCount = (TextView) findViewById(R.id.tv_setting_dotcount);
        tv_setting_language = (TextView) findViewById(R.id.tv_setting_language);
        tv_setting_unit = (TextView) findViewById(R.id.tv_setting_unit);
        tv_setting_print = (TextView) findViewById(R.id.tv_setting_print);
        tv_setting_source = (TextView) findViewById(R.id.tv_setting_source);
        tv_setting_brand = (TextView) findViewById(R.id.tv_setting_brand);
        tv_setting_product = (TextView) findViewById(R.id.tv_setting_product);
        tv_setting_data_language = (TextView) findViewById(R.id.tv_setting_data_language);


        // Level-2 branch: hides the full form, shows the second layout and wires its printer row
        // and its own submit button.
        if ("2".equals(userLevel)) {
            tv_fy_printer_second = (TextView) findViewById(R.id.tv_fy_printer_second);
            ll_content_second = (LinearLayout) findViewById(R.id.ll_content_second);
            fl_setting_print_click_second = (FrameLayout) findViewById(R.id.fl_setting_print_click_second);
            tv_setting_print_second = (TextView) findViewById(R.id.tv_setting_print_second);
            ll_content.setVisibility(View.GONE);
            ll_content_second.setVisibility(View.VISIBLE);
            // This printer row opens the Bluetooth dialog directly, without the location
            // permission check used by the full form's printer row.
            fl_setting_print_click_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new BlueToothDialog(SetttingStandardActivity.this, SetttingStandardActivity.this,
                            mHandler).show();
                }
            });
            tv_commit_second = (TextView) findViewById(R.id.tv_commit_second);
            tv_commit_second.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 提交完成
                    if ("".equals(tv_setting_print_second.getText().toString().trim())) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000070",
                                "The printer address is empty"));
                        return;
                    }
                    // Read-only is cleared before the setters and Save, the same sequence used by
                    // savePrintSetting and setLanguageInit.
                    mApplicationSetting.setReadOnly(false);
                    mApplicationSetting.setGeneral_App_Printer(tv_setting_print_second.getText().toString().trim());
                    mApplicationSetting.setGeneral_App_Printer_Type(0);
                    try {
                        mApplicationSetting.Save();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                "Lbl_message_commit_success1", "Submit finished"));
                        finish();
                    } catch (CommonException e1) {
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                "Lbl_message_commit_fail1", "Submit failed"));
                    }
                }
            });
        }

        // Replaces the activity listener set above; the brand dialog needs a network connection
        // because a pick triggers a product request.
        fl_setting_brand_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBrandDialog();
            }
        });
        fl_setting_product_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductDialog();
            }
        });
        fl_setting_dollar_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCurrencyDialog();
            }
        });
        fl_setting_dot_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPointDialog();
            }
        });
        fl_setting_dotCount_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDotCountDialog();
            }
        });
        fl_setting_unit_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUnitDialog();
            }
        });
        fl_setting_language_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLanguageDialog();
            }
        });
        fl_setting_data_language_click.setOnClickListener(new View.OnClickListener()    //数据语言选择
        {
            @Override
            public void onClick(View v) {
                showDataLanguageDialog();
            }
        });

        // The full form's printer row checks location permissions first; the Bluetooth dialog
        // opens only from permissionsResult.
        fl_setting_print_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermisstion();
            }
        });
        fl_setting_source_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSourceDialog();
            }
        });

    }


    //显示品牌对话框
    public void showBrandDialog() {

        // Offline, nothing opens, because choosing a brand needs GetProductAndSource.
        if (NetConn.isNetwork(this)) {
            if (mBrandDialog == null) {
                mBrandDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
            }
            mContentListView = (ListView) mBrandDialog.findViewById(R.id.lv_text_list);
            mDialogContent = (RelativeLayout) mBrandDialog.findViewById(R.id.dialog_list_view);

            // A new adapter on each show keeps the reused dialog in step with BrandList.
            mTextListviewAdapter = new ShowTextListviewAdapter(this, BrandList);
            mContentListView.setAdapter(mTextListviewAdapter);
            mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Position i indexes both BrandList and defaultBrandSetBean, which
                    // setInitPageData filled in the same order; the original brand name becomes
                    // the code sent on submit, the brand id is used for the product request.
                    if (NetConn.isNetwork(SetttingStandardActivity.this)) {
                        tv_setting_brand.setText(BrandList.get(i));
                        //获取 默认的品牌编码
                        defBrandCode = defaultBrandSetBean.get(i).getOriginalBrandName();
                        defBrandId = "" + defaultBrandSetBean.get(i).getBrandId();
                        PrefUtils.setString(SetttingStandardActivity.this,
                                "defaultChangeBrandId", defBrandId);
                        currBrandPosition = i;
                        // Fires the product and source request; its reply, handled as message 10,
                        // replaces ProductList and SourceList and selects their first entries.
                        GetProductAndSource(defBrandId);

                        mBrandDialog.dismiss();
                    } else {
                        // If the network dropped while the dialog was open, the tap only closes it
                        // and nothing changes.
                        mBrandDialog.cancel();
                    }
                }
            });
            // Sizes the list panel to 80% of the screen width and 40% of its height, e.g. 864 by
            // 768 pixels on a 1080 by 1920 screen; the same sizing is used by every list dialog.
            ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
            para.width = (int) (MyApplication.sScreenWidth * 0.8);
            para.height = (int) (MyApplication.sScreenHeight * 0.4);
            mDialogContent.setLayoutParams(para);
            mBrandDialog.setCanceledOnTouchOutside(true);
            mBrandDialog.show();
        }
    }

    //显示产品对话框
    public void showProductDialog() {

        if (NetConn.isNetwork(this)) {
            if (mProductDialog == null) {
                mProductDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
            }
            mContentListView = (ListView) mProductDialog.findViewById(R.id.lv_text_list);
            mDialogContent = (RelativeLayout) mProductDialog.findViewById(R.id.dialog_list_view);

            mTextListviewAdapter = new ShowTextListviewAdapter(this, ProductList);
            mContentListView.setAdapter(mTextListviewAdapter);
            mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (NetConn.isNetwork(SetttingStandardActivity.this)) {
                        tv_setting_product.setText(ProductList.get(i));
                        //获取 默认的产品编码；切换过品牌时 ProductList 来自 GetProductAndSource
                        if (productByBrandOemBean != null) {
                            defProductCode = productByBrandOemBean.getProductSet().get(i).getDescribes2();
                            defProductId = "" + productByBrandOemBean.getProductSet().get(i).getId();
                        } else {
                            defProductCode = defaultProductSetBean.get(i).getOriginalProductName();
                            defProductId = "" + defaultProductSetBean.get(i).getProductId();
                        }
                        PrefUtils.setString(SetttingStandardActivity.this,
                                "defaultChangeProductId", defProductId);
                        // A product without a code counts as no product: code, id and stored
                        // preference are cleared, while the label keeps the picked name.
                        if (defProductCode == null) {
                            defProductCode = "";
                            defProductId = "";
                            PrefUtils.setString(SetttingStandardActivity.this,
                                    "defaultChangeProductId", "");
                        }
                        mProductDialog.dismiss();
                    } else {
                        mProductDialog.cancel();
                    }
                }
            });
            ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
            para.width = (int) (MyApplication.sScreenWidth * 0.8);
            para.height = (int) (MyApplication.sScreenHeight * 0.4);
            mDialogContent.setLayoutParams(para);
            mProductDialog.setCanceledOnTouchOutside(true);
            mProductDialog.show();
        }
    }

    // 显示来源对话框
    public void showSourceDialog() {
        // Works like the product dialog and also requires a network connection.
        if (NetConn.isNetwork(this)) {
            if (mSourceDialog == null) {
                mSourceDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
            }
            mContentListView = (ListView) mSourceDialog.findViewById(R.id.lv_text_list);
            mDialogContent = (RelativeLayout) mSourceDialog.findViewById(R.id.dialog_list_view);

            mTextListviewAdapter = new ShowTextListviewAdapter(this, SourceList);
            mContentListView.setAdapter(mTextListviewAdapter);
            mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (NetConn.isNetwork(SetttingStandardActivity.this)) {
                        tv_setting_source.setText(SourceList.get(i));
                        // After a brand pick the id is the reply's Id at this position; before any
                        // brand pick it is the init data's RegionId.
                        if (productByBrandOemBean != null && productByBrandOemBean.getSourceSet() != null) {
                            sourceId = "" + productByBrandOemBean.getSourceSet().get(i).getId();
                        } else {
                            sourceId = "" + sourceSetBean.get(i).getRegionId();
                        }
                        mSourceDialog.dismiss();

                    } else {
                        mSourceDialog.cancel();
                    }
                }
            });
            ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
            para.width = (int) (MyApplication.sScreenWidth * 0.8);
            para.height = (int) (MyApplication.sScreenHeight * 0.4);
            mDialogContent.setLayoutParams(para);
            mSourceDialog.setCanceledOnTouchOutside(true);
            mSourceDialog.show();
        }

    }

    //显示添加币种对话框
    private void showAddCurrencyDialog() {
        // Offline, only any loading dialog is closed and the add dialog does not open.
        if (NetConn.isNetwork(mContext)) {
            if (addCurrencyDialog == null) {
                addCurrencyDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_maker_add);
            }
            // Views are looked up on every show and the input cleared, so a reopened dialog starts
            // empty.
            mDialogContent = (RelativeLayout) addCurrencyDialog.findViewById(R.id.dialog_content);
            et_add_currency = (EditText) addCurrencyDialog.findViewById(R.id.et_manager_maker);
            TextView tv_fy_title = (TextView) addCurrencyDialog.findViewById(R.id.tv_fy_title);
            TextView tv_fy_item_name = (TextView) addCurrencyDialog.findViewById(R.id.tv_fy_item_name);
            tv_fy_title.setText(UICommUtility.getTranslateControlValue("SettingsStandardPage",
                    "Lbl_add_new_currency", "Add currency"));
            tv_fy_item_name.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_searchlist_maker", "Manufacturer"));
            TextView tv_cancle = (TextView) addCurrencyDialog.findViewById(R.id.tv_cancle);
            TextView tv_commit = (TextView) addCurrencyDialog.findViewById(R.id.tv_commit);
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_ok", "OK"));
            et_add_currency.setText("");
            ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
            para.width = (int) (MyApplication.sScreenWidth * 0.8);
            mDialogContent.setLayoutParams(para);
            // Outside taps do not close this dialog, so it is left only through Cancel or OK.
            addCurrencyDialog.setCanceledOnTouchOutside(false);
            addCurrencyDialog.show();
            // Listeners are set again on each show because the dialog and its buttons are reused.
            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addCurrencyDialog.dismiss();
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetConn.isNetwork(mContext)) {
                        String s = et_add_currency.getText().toString();
                        // The check is on the raw text without trimming; only a completely empty
                        // field is rejected.
                        if ("".equals(s)) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000116",
                                    "The input content cannot be empty"));
                        } else {
                            try {
                                // The request is asynchronous, so the dialog closes at once; the
                                // result arrives later as message 16 or 17.
                                commitCurrencyAddOrDelete("add", s);
                                addCurrencyDialog.dismiss();
                            } catch (Exception e) {
                                DialogLoadingUtils.closeDialog();
                                addCurrencyDialog.dismiss();
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                        "Lbl_message_commit_fail1", "Submit failed"));
                            }
                        }
                    }
                }
            });
        } else {
            DialogLoadingUtils.closeDialog();
        }
    }


    /**
     * 添加或者删除币种
     *
     * @param Type add 添加 delete 删除
     */
    private void commitCurrencyAddOrDelete(String Type, String Currency) {
        // Type picks the endpoint: "add" posts to AddCurrency, "delete" to DeleteCurrency, both
        // with the credentials plus Currency. CurrencyList is changed only after the server
        // reports IsSucess true.
        Call call;
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog opened here is closed by the handler when message 16 or 17
            // arrives.
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            Request request = null;
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Currency", Currency)
                    .build();
            if ("add".equals(Type)) {
                request = new Request.Builder()
                        .url(BaseUrl + IdeaApiService.AddCurrency)
                        .post(body)
                        .build();
            } else if ("delete".equals(Type)) {
                request = new Request.Builder()
                        .url(BaseUrl + IdeaApiService.DeleteCurrency)
                        .post(body)
                        .build();
            }

            call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(17, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String mReturnStr;
                    if (response.code() == 200) {
                        try {
                            mReturnStr = response.body().string();
                            // The reply must contain both IsSucess and ErrorCode; if either key is
                            // missing, the JSONException path sends message 17 with the HTTP code.
                            Boolean returnBool = new JSONObject(mReturnStr).getBoolean("IsSucess");
                            String ErrorCode = new JSONObject(mReturnStr).getString("ErrorCode");
                            if (!returnBool) {
                                handler.obtainMessage(17,
                                        ErrorCode == null ? "" : ErrorCode).sendToTarget();
                            } else {
                                // The list change runs on the main thread because the currency
                                // adapter shows CurrencyList; message 16 is queued after this
                                // runnable on the same handler, so the list is updated before the
                                // success toast appears.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if ("add".equals(Type)) {
                                            CurrencyList.add(Currency);
                                        } else if ("delete".equals(Type)) {
                                            CurrencyList.remove(Currency);
                                        }
                                        if (mCurrencyListviewAdapter != null) {
                                            mCurrencyListviewAdapter.setList(CurrencyList);
                                        }
                                    }
                                });
                                handler.obtainMessage(16, "").sendToTarget();
                            }
                        } catch (JSONException e) {
                            handler.obtainMessage(17, response.code()).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(17, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Unlike the brand, product and source dialogs, this one opens offline, since a pick only
     * changes the label until submit; the adapter also reports delete taps through
     * itemDeleteListener.
     */
    public void showCurrencyDialog() {
        if (mCurrencyDialog == null) {
            mCurrencyDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) mCurrencyDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) mCurrencyDialog.findViewById(R.id.dialog_list_view);

        mCurrencyListviewAdapter = new ShowCurrencyListviewAdapter(this, CurrencyList);
        mContentListView.setAdapter(mCurrencyListviewAdapter);
        mCurrencyListviewAdapter.setOnItemDeleteClickListener(this);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the label changes; the currency is sent from the label text on submit.
                tv_setting_dollar.setText(CurrencyList.get(i));
                mCurrencyDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
        para.width = (int) (MyApplication.sScreenWidth * 0.8);
        para.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(para);
        mCurrencyDialog.setCanceledOnTouchOutside(true);
        mCurrencyDialog.show();
    }

    //显示删除币种框
    private void showDeleteCurrencyDialog(String currency) {
        // The currency is captured for this show; the OK listener is replaced each time, so it
        // always deletes the currency of the latest request.
        if (NetConn.isNetwork(mContext)) {
            if (deleteCurrencyDialog == null) {
                deleteCurrencyDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_delete_comment);
            }
            RelativeLayout dialog_content = (RelativeLayout) deleteCurrencyDialog.findViewById(R.id.dialog_content);
            TextView tv_cancle = (TextView) deleteCurrencyDialog.findViewById(R.id.tv_cancle);
            TextView tv_commit = (TextView) deleteCurrencyDialog.findViewById(R.id.tv_commit);
            TextView tv_fy_delete_comtent_title = (TextView) deleteCurrencyDialog.findViewById(R.id.tv_fy_delete_comtent_title);
            TextView tv_fy_delete_comtent_des = (TextView) deleteCurrencyDialog.findViewById(R.id.tv_fy_delete_comtent_des);
            tv_fy_delete_comtent_title.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage",
                    "Lbl_customermanagement_delete_fy", "Delete"));
            tv_fy_delete_comtent_des.setText(UICommUtility.getTranslateControlValue("CustomerManagemePage",
                    "Lbl_customermanagement_delete_content_fy", "Delete the data?"));
            tv_cancle.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_cancel", "Cancel"));
            tv_commit.setText(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_ok", "OK"));

            ViewGroup.LayoutParams para = dialog_content.getLayoutParams();
            para.width = (int) (MyApplication.sScreenWidth * 0.7);
            dialog_content.setLayoutParams(para);
            deleteCurrencyDialog.setCanceledOnTouchOutside(true);
            deleteCurrencyDialog.show();

            tv_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrencyDialog.dismiss();
                }
            });
            tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes right away; the loading dialog and message 16 or 17 report
                    // the outcome.
                    commitCurrencyAddOrDelete("delete", currency);
                    deleteCurrencyDialog.dismiss();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
            DialogLoadingUtils.closeDialog();
        }
    }


    /**
     * Separator choices are the Points descriptions from the init reply; a pick only changes the
     * label, which the submit and the success save read.
     */
    public void showPointDialog() {
        if (mDotDialog == null) {
            mDotDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) mDotDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) mDotDialog.findViewById(R.id.dialog_list_view);

        mTextListviewAdapter = new ShowTextListviewAdapter(this, PointsList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv_setting_dot.setText(PointsList.get(i));

                mDotDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
        para.width = (int) (MyApplication.sScreenWidth * 0.8);
        para.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(para);
        mDotDialog.setCanceledOnTouchOutside(true);
        mDotDialog.show();
    }

    /**
     * Choices are the fixed "1", "2" and "3" added in setInitPageData; the label is sent as
     * DotCount.
     */
    public void showDotCountDialog() {
        if (mDotCountDialog == null) {
            mDotCountDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) mDotCountDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) mDotCountDialog.findViewById(R.id.dialog_list_view);

        mTextListviewAdapter = new ShowTextListviewAdapter(this, DotCountList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv_setting_dotCount.setText(DotCountList.get(i));

                mDotCountDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
        para.width = (int) (MyApplication.sScreenWidth * 0.8);
        para.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(para);
        mDotCountDialog.setCanceledOnTouchOutside(true);
        mDotCountDialog.show();
    }


    /**
     * Entries are "System" followed by display names from the local language files; commitData
     * turns the picked name back into a code.
     */
    public void showLanguageDialog() {
        if (mLanguageDialog == null) {
            mLanguageDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) mLanguageDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) mLanguageDialog.findViewById(R.id.dialog_list_view);

        mTextListviewAdapter = new ShowTextListviewAdapter(this, LanguageList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the label is set here; showLanguage and the applied language change only
                // after a successful submit.
                tv_setting_language.setText(LanguageList.get(i));
                mLanguageDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
        para.width = (int) (MyApplication.sScreenWidth * 0.8);
        para.height = (int) (MyApplication.sScreenHeight * 0.4);

        mDialogContent.setLayoutParams(para);
        mLanguageDialog.setCanceledOnTouchOutside(true);
        mLanguageDialog.show();
    }


    //显示数据语言
    public void showDataLanguageDialog() {
        if (mDataLanguageDialog == null) {
            mDataLanguageDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) mDataLanguageDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) mDataLanguageDialog.findViewById(R.id.dialog_list_view);

        mTextListviewAdapter = new ShowTextListviewAdapter(this, DataLngList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the Default Language row and maps to id 0; any other position i
                // maps to lngListBean entry i - 1, e.g. position 2 takes the id of the second
                // server language.
                if (i == 0) {
                    tv_setting_data_language.setText("Default Language");
                    LanguageId = 0;
                } else {
                    tv_setting_data_language.setText(DataLngList.get(i));
                    LanguageId = lngListBean.get(i - 1).getLngId();
                }

                mDataLanguageDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
        para.width = (int) (MyApplication.sScreenWidth * 0.8);
        para.height = (int) (MyApplication.sScreenHeight * 0.4);

        mDialogContent.setLayoutParams(para);
        mDataLanguageDialog.setCanceledOnTouchOutside(true);
        mDataLanguageDialog.show();
    }

    /**
     * Unit names come from the init reply's UnitSet in the same order as UnitList.
     */
    public void showUnitDialog() {
        if (mUnitDialog == null) {
            mUnitDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) mUnitDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) mUnitDialog.findViewById(R.id.dialog_list_view);

        mTextListviewAdapter = new ShowTextListviewAdapter(this, UnitList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv_setting_unit.setText(UnitList.get(i));
                // PaintUnit is what the submit sends, so it must be set along with the label.
                PaintUnit = UnitList.get(i);
                mUnitDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams para = mDialogContent.getLayoutParams();
        para.width = (int) (MyApplication.sScreenWidth * 0.8);
        para.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(para);
        mUnitDialog.setCanceledOnTouchOutside(true);
        mUnitDialog.show();
    }


    /**
     * Swallows the back key while isFirstLogin is true, so a first-time user cannot leave before a
     * successful submit clears the flag; every other key, and back after that, is handled
     * normally.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isFirstLogin) {
                return true;
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }

    }

    /**
     * Only the add-currency icon and the full form's submit button reach this method, because
     * initWidgets gives the rows their own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_currency:
                showAddCurrencyDialog();
                break;
            case R.id.tv_commit:
                // 提交完成
                if (NetConn.isNetwork(this)) {
                    // These cached entries are blanked as soon as the button is tapped online,
                    // even when the validation in commitApplyFormula then stops the submit.
                    PrefUtils.setString(this, "init_query_data", "");
                    PrefUtils.setString(this, "init_base_data", "");
                    PrefUtils.setString(this, "init_maker_data", "");
                    commitApplyFormula();
                } else {
                    // Offline, message 9 shows the submit-failed toast and closes the screen.
                    handler.obtainMessage(9, "").sendToTarget();
                }
                break;
        }
    }

    // 显示页面中的数据
    private void setInitPageData() {
        // Runs on the main thread from message 7; it picks the visible panel, then fills each list
        // from the reply and preselects the entry matching the user's saved config.
        if (settingStandardInitBean == null) {
            iv_empty.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.GONE);
        } else {
            iv_empty.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
        }
        // The bean lists are replaced by the reply's lists, which may be null; each section below
        // checks for null or empty before use.
        pointsBeans = settingStandardInitBean.getPoints();
        defaultBrandSetBean = settingStandardInitBean.getBrandSet();
        defaultProductSetBean = settingStandardInitBean.getProductSet();
        unitSetBean = settingStandardInitBean.getUnitSet();
        configsBean = settingStandardInitBean.getUserConfig();
        CurrencyInitArray = settingStandardInitBean.getCurrency();
        sourceSetBean = settingStandardInitBean.getSourceSet();
        // The interface language label shows "System" when showLanguage says so; otherwise it
        // shows the stored language, or the device language when none is stored.
        String currLang = PrefUtils.getString(this, "default_language", "");
        showLanguage = PrefUtils.getString(this, "showLanguage", "System");
        if ("".equals(currLang)) {
            currLang = SystemPhoneUtils.getSystemLanguage(this);
        }
        // The label needs a display name, so the code is converted here; this is a local variable,
        // not the field used by commitData.
        currLang = SystemPhoneUtils.getLanguageNameFromeCode(currLang);

        if (showLanguage.equals("System")) {
            tv_setting_language.setText("System");
        } else {
            tv_setting_language.setText(currLang);
        }

        // Fixed digit-count choices, in the order the dialog shows them.
        DotCountList.add("1");
        DotCountList.add("2");
        DotCountList.add("3");
        // 数据语言
        DataLngList.clear();
        DataLngList.add("Default Language");
        if (settingStandardInitBean.getLanguagesList() != null && settingStandardInitBean.getLanguagesList().size() > 0) {
            lngListBean = settingStandardInitBean.getLanguagesList();
            for (int i = 0; i < lngListBean.size(); i++) {
                DataLngList.add(lngListBean.get(i).getLngName());
                // Each language id is compared with the config's data language id; a missing
                // config section throws, which resets the label and LanguageId to Default Language
                // for that pass.
                try {
                    if (configsBean.getGeneralZ().getApps().getLanguageId() == lngListBean.get(i).getLngId()) {
                        LanguageId = lngListBean.get(i).getLngId();
                        tv_setting_data_language.setText("" + lngListBean.get(i).getLngName());
                    }
                } catch (Exception e) {
                    tv_setting_data_language.setText(DataLngList.get(0));
                    LanguageId = 0;
                }
            }
        }
        // With no match LanguageId stays 0, so the label falls back to Default Language.
        if (LanguageId == 0) {
            tv_setting_data_language.setText(DataLngList.get(0));
        }

        // Currencies arrive as one string separated by |, which must be escaped in the split
        // regex; for example A|B|C gives three entries, and the one equal to the config's currency
        // symbol is shown as selected.
        if (CurrencyInitArray != null && !"".equals(CurrencyInitArray.trim())) {
            String[] currencys = CurrencyInitArray.trim().split("\\|");
            for (int i = 0; i < currencys.length; i++) {
                CurrencyList.add(currencys[i]);
                if (configsBean.getGeneralZ().getRegoins().getCurrencySymbol().equals(currencys[i])) {
                    tv_setting_dollar.setText(currencys[i]);
                }
            }
        }

        // Separator choices are listed in the reply's order.
        if (pointsBeans != null && pointsBeans.size() > 0) {
            for (int i = 0; i < pointsBeans.size(); i++) {
                PointsList.add(pointsBeans.get(i).getDescription());
            }
        }
        try {
            // The config's separator overrides the one from initDot; a null value keeps it, and
            // any exception on the way sets ".".
            if (settingStandardInitBean != null && settingStandardInitBean.getUserConfig().getGeneralZ().getRegoins().getDot() != null) {
                default_dot = settingStandardInitBean.getUserConfig().getGeneralZ().getRegoins().getDot();
            }
        } catch (Exception e) {
            default_dot = ".";
        }

        tv_setting_dot.setText(default_dot);
        try {
            // Same range rule as initDot: a server value outside "1" to "3" becomes "2".
            if (settingStandardInitBean != null && settingStandardInitBean.getUserConfig().getGeneralZ().getRegoins().getDotCount() != null) {
                default_dotCount = settingStandardInitBean.getUserConfig().getGeneralZ().getRegoins().getDotCount();
                if (!default_dotCount.equals("1") && !default_dotCount.equals("2") && !default_dotCount.equals("3")) {
                    default_dotCount = "2";
                }
            }
        } catch (Exception e) {
            default_dotCount = "2";
        }
        tv_setting_dotCount.setText(default_dotCount);


        // Matches the config's DefaultBrand with each brand's original name; an entry without one
        // is compared using the first entry's name instead. The last match wins, and its position,
        // code and id become the defaults.
        if (defaultBrandSetBean != null && defaultBrandSetBean.size() > 0) {
            for (int i = 0; i < defaultBrandSetBean.size(); i++) {
                BrandList.add(defaultBrandSetBean.get(i).getBrandName());
                String BrandConfig = configsBean.getGeneralZ().getApps().getDefaultBrand();
                BrandConfig = BrandConfig == null ? "" : BrandConfig;
                if (BrandConfig.equals((defaultBrandSetBean.get(i).getOriginalBrandName() == null ? defaultBrandSetBean.get(0).getOriginalBrandName() :
                        defaultBrandSetBean.get(i).getOriginalBrandName()))) {
                    tv_setting_brand.setText(defaultBrandSetBean.get(i).getBrandName());
                    currBrandPosition = i;
                    defBrandCode = defaultBrandSetBean.get(i).getOriginalBrandName();
                    defBrandId = "" + defaultBrandSetBean.get(i).getBrandId();
                    PrefUtils.setString(this, "defaultChangeBrandId", defBrandId);

                }
            }

            // No match leaves the label empty, so the first brand becomes the default.
            if ("".equals(tv_setting_brand.getText().toString().trim())) {
                tv_setting_brand.setText(defaultBrandSetBean.get(0).getBrandName());
                currBrandPosition = 0;
                defBrandCode = defaultBrandSetBean.get(0).getOriginalBrandName();
                defBrandId = "" + defaultBrandSetBean.get(0).getBrandId();
                PrefUtils.setString(this, "defaultChangeBrandId", defBrandId);
            }
        } else {
            // With no brands at all, both brand and product defaults are cleared in fields and
            // preferences, and the empty labels later stop the submit.
            defBrandCode = "";
            defBrandId = "";
            PrefUtils.setString(this, "defaultChangeBrandId", "");

            defProductCode = "";
            defProductId = "";
            PrefUtils.setString(this, "defaultChangeProductId", "");
        }

        // Products follow the brand rules: match on original product name, the last match wins,
        // and the first product is the fallback.
        if (defaultProductSetBean != null && defaultProductSetBean.size() > 0) {
            for (int i = 0; i < defaultProductSetBean.size(); i++) {
                ProductList.add(defaultProductSetBean.get(i).getProductName());
                String ProductConfig = configsBean.getGeneralZ().getApps().getDefaultProduct();
                ProductConfig = ProductConfig == null ? "" : ProductConfig;
                if (ProductConfig.equals((defaultProductSetBean.get(i).getOriginalProductName() == null ?
                        defaultProductSetBean.get(0).getOriginalProductName() :
                        defaultProductSetBean.get(i).getOriginalProductName()

                ))) {
                    tv_setting_product.setText(defaultProductSetBean.get(i).getProductName());
                    defProductCode = defaultProductSetBean.get(i).getOriginalProductName();
                    defProductId = "" + defaultProductSetBean.get(i).getProductId();
                    PrefUtils.setString(this, "defaultChangeProductId", defProductId);
                }
            }

            // No product match falls back to the first entry, so a product list with entries
            // always ends with a selection.
            if ("".equals(tv_setting_product.getText().toString().trim())) {
                tv_setting_product.setText(defaultProductSetBean.get(0).getProductName());
                defProductCode = defaultProductSetBean.get(0).getOriginalProductName();
                defProductId = "" + defaultProductSetBean.get(0).getProductId();
                PrefUtils.setString(this, "defaultChangeProductId", defProductId);
            }
        } else {
            defProductCode = "";
            defProductId = "";
            PrefUtils.setString(this, "defaultChangeProductId", "");
        }

        // The unit label is set only when CanUnit names a listed unit; the empty-unit check in
        // commitApplyFormula then stops the submit until one is picked.
        if (unitSetBean != null && unitSetBean.size() > 0) {
            for (int i = 0; i < unitSetBean.size(); i++) {
                UnitList.add(unitSetBean.get(i).getUNITNAME());
                if (configsBean.getTintZ().getFormulas().getCanUnit() != null) {
                    if (configsBean.getTintZ().getFormulas().getCanUnit().equals(unitSetBean.get(i).getUNITNAME())) {
                        tv_setting_unit.setText(unitSetBean.get(i).getUNITNAME());
                        PaintUnit = unitSetBean.get(i).getUNITNAME();
                    }
                } else {
                    // A null CanUnit blanks the label on every pass, so no unit is preselected.
                    tv_setting_unit.setText("");
                }
            }
        } else {
            tv_setting_unit.setText("");
        }

        //设置来源
        if (sourceSetBean != null && sourceSetBean.size() > 0) {
            // Sources match on description text rather than id: the label shows the config's
            // DefaultSource text and sourceId the matched RegionId.
            for (int i = 0; i < sourceSetBean.size(); i++) {
                SourceList.add(sourceSetBean.get(i).getDescription()); //显示区域描述
                if (configsBean != null && configsBean.getGeneralZ() != null
                        && configsBean.getGeneralZ().getApps() != null
                        && configsBean.getGeneralZ().getApps().getDefaultSource() != null
                        && configsBean.getGeneralZ().getApps().getDefaultSource().equals(sourceSetBean.get(i).getDescription())) {
                    sourceId = "" + sourceSetBean.get(i).getRegionId();
                    tv_setting_source.setText(configsBean.getGeneralZ().getApps().getDefaultSource());
                }
            }

            // No source match falls back to the first source.
            if ("".equals(tv_setting_source.getText().toString().trim())) {
                tv_setting_source.setText(sourceSetBean.get(0).getDescription());
                sourceId = "" + sourceSetBean.get(0).getRegionId();
            }
        } else {
            tv_setting_source.setText("");
        }
    }


    //一级用户的提交设置
    private void commitApplyFormula() {
        // Checks six labels in order and stops at the first empty one with its own toast; the dot
        // count, data language and source are not checked.
        if (NetConn.isNetwork(SetttingStandardActivity.this)) {
            if ("".equals(tv_setting_dollar.getText().toString().trim())) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("SettingStandardActivity",
                        "Lbl_setting_standard_dollar_empty", "Currency symbol cannot be empty"));
                return;
            }
            if ("".equals(tv_setting_dot.getText().toString().trim())) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("SettingStandardActivity",
                        "Lbl_setting_standard_dot_empty", "Decimal point cannot be empty"));
                return;
            }
            if ("".equals(tv_setting_language.getText().toString().trim())) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("SettingStandardActivity",
                        "Lbl_setting_standard_language_empty", "Language cannot be empty"));
                return;
            }
            if ("".equals(tv_setting_brand.getText().toString().trim())) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("SettingStandardActivity",
                        "Lbl_setting_standard_defbrand_empty", "Default brand cannot be empty"));
                return;
            }
            if ("".equals(tv_setting_product.getText().toString().trim())) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("SettingStandardActivity",
                        "Lbl_setting_standard_defproduct_empty", "Default product cannot be empty"));
                return;
            }
            if ("".equals(tv_setting_unit.getText().toString().trim())) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("SettingStandardActivity",
                        "Lbl_setting_standard_defunit_empty", "Default unit cannot be empty"));
                return;
            }
            // The printer is saved locally before the request, so the address stays even when the
            // submit fails.
            savePrintSetting();
            commitData();
        }
    }

    //保存打印设置
    private void savePrintSetting() {
        // Save errors are ignored here, so a failed local save does not stop commitData.
        mApplicationSetting.setReadOnly(false);
        mApplicationSetting.setGeneral_App_Printer(tv_setting_print.getText().toString().trim());
        mApplicationSetting.setGeneral_App_Printer_Type(0);
        try {
            mApplicationSetting.Save();
        } catch (CommonException e1) {
        }
    }

    /**
     * Posts every choice to SetGeneral; the loading dialog opened here is closed by the delayed
     * success runnable or by message 9.
     */
    private void commitData() {
        Call call;
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // 语言名称转换为语言编码
            currLang = tv_setting_language.getText().toString().trim();
            // Labels hold display names but the server expects a language code, except the literal
            // "System", which is sent unchanged.
            if (!currLang.equals("System")) {
                currLang = SystemPhoneUtils.getCodeFromeLanguageName(currLang);
            }
            DefaultSource = tv_setting_source.getText().toString().trim();
            // Brand and DefaultProduct carry the codes, not the shown names, while Currency,
            // Point, DotCount and DefaultSource are label text and PaintUnit the field value.
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Currency", tv_setting_dollar.getText().toString().trim())
                    .add("Point", tv_setting_dot.getText().toString().trim())
                    .add("Language", currLang)
                    .add("Brand", defBrandCode)
                    .add("DefaultProduct", defProductCode)
                    .add("PaintUnit", PaintUnit)
                    .add("DefaultSource", DefaultSource)
                    .add("LanguageId", "" + LanguageId)
                    .add("DotCount", "" + tv_setting_dotCount.getText())
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.SetGeneral)
                    .post(body)
                    .build();
            call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure becomes message 9, which shows a toast and closes the
                    // screen.
                    handler.obtainMessage(9, e.toString()).sendToTarget();

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String mReturnStr = response.body().string();
                        try {
                            // IsSucess false, or a body that is not JSON with that key, ends in
                            // message 9 as well.
                            Boolean returnBool = new JSONObject(mReturnStr).getBoolean("IsSucess");
                            if (returnBool) {
                                // Waits 1500 milliseconds on the main thread, then applies the
                                // language, stores currency, separator, digits, unit and
                                // data-language id, passes the separator to LanguageLocal,
                                // broadcasts, opens MainActivity and clears isFirstLogin before
                                // finishing.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogLoadingUtils.closeDialog();
                                        //提交成功后 保存设置到本地
                                        if (!currLang.equals("System")) {
                                            currLang = SystemPhoneUtils.getCodeFromeLanguageName(currLang);
                                        }
                                        // setLanguageInit stores showLanguage, default_language
                                        // and the app language, and switches the translated texts.
                                        setLanguageInit(currLang);
                                        PrefUtils.setString(mContext, "default_currency",
                                                tv_setting_dollar.getText().toString().trim());
                                        PrefUtils.setString(mContext, "default_dot",
                                                tv_setting_dot.getText().toString().trim());
                                        PrefUtils.setString(mContext, "default_dotCount",
                                                tv_setting_dotCount.getText().toString().trim());
                                        PrefUtils.setString(mContext, "default_unit",
                                                tv_setting_unit.getText().toString().trim());
                                        PrefUtils.setString(mContext, "defaultLanguageId", "" + LanguageId);
                                        LanguageLocal.SetCurrentDot(tv_setting_dot.getText().toString().trim());
                                        //发送一个广播通知主界面刷新币种
                                        sendBroadcast(intent);
                                        startActivity(new Intent(SetttingStandardActivity.this,
                                                MainActivity.class));
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                                "Lbl_message_commit_success1", "Submit finished"));
                                        // Clearing the flag lets the back key work on later
                                        // visits.
                                        PrefUtils.setBoolean(mContext, "isFirstLogin", false);
                                        finish();
                                    }
                                }, 1500);
                            } else {
                                handler.obtainMessage(9, "").sendToTarget();
                            }
                        } catch (JSONException e) {
                            handler.obtainMessage(9, "").sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(9, "").sendToTarget();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }

    }


    // 切换语言，保存语言编码
    public void setLanguageInit(String currLang) {
        // Resolves the code to apply: empty or null becomes the device language, and "System" is
        // remembered as showLanguage "System" but applied as the device language, while any other
        // code is remembered as given.
        try {
            if ("".equals(currLang) || currLang == null) {
                currLang = SystemPhoneUtils.getSystemLanguage(this);
            }
            if (currLang.equals("System")) {
                PrefUtils.setString(mContext, "showLanguage", "" + currLang);
                currLang = SystemPhoneUtils.getSystemLanguage(this);

            } else {
                PrefUtils.setString(mContext, "showLanguage", "" + currLang);

            }

            // The code is applied only when a local language file exists for it; otherwise en-US
            // is stored and applied instead.
            if (SystemPhoneUtils.isLocalLanguageExist(mContext, currLang)) {
                PrefUtils.setString(mContext, "default_language", currLang);
                // 保存到本地
                if (mApplicationSetting == null) {
                    mApplicationSetting = ApplicationSetting.Instance(mContext);
                    mApplicationSetting.setReadOnly(false);
                    mApplicationSetting.setGeneral_App_Language(currLang);
                } else {
                    mApplicationSetting.setReadOnly(false);
                    mApplicationSetting.setGeneral_App_Language(currLang);
                }
                try {
                    mApplicationSetting.Save();
                } catch (CommonException e) {
                    e.printStackTrace();
                }
                UICommUtility.InitLanguage(mContext, currLang);

            } else {
                // Fallback when no local file exists for the code: preferences, app settings and
                // the interface all switch to en-US.
                PrefUtils.setString(mContext, "default_language", "en-US");
                // 保存到本地
                if (mApplicationSetting == null) {
                    mApplicationSetting = ApplicationSetting.Instance(mContext);
                    mApplicationSetting.setReadOnly(false);
                    mApplicationSetting.setGeneral_App_Language("en-US");
                } else {
                    mApplicationSetting.setReadOnly(false);
                    mApplicationSetting.setGeneral_App_Language("en-US");
                }
                try {
                    mApplicationSetting.Save();
                } catch (CommonException e) {
                    e.printStackTrace();
                }
                UICommUtility.InitLanguage(mContext, "en-US");

            }
        } catch (Exception e) {
            // On any exception the interface is still switched to the resolved code, though it may
            // not have been saved.
            UICommUtility.InitLanguage(mContext, currLang);
        }


    }

    /**
     * Fetches the form data with the account credentials; each outcome is sent to the handler, 7
     * on success and 3 otherwise, because this callback runs off the main thread and must not
     * touch views.
     */
    protected void GeneralInit() {

        // 获取网络数据
        Call call;
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody body = new FormBody.Builder()
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .build();
            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GeneralInit)
                    .post(body)
                    .build();
            call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String mReturnStr;
                    if (response.code() == 200) {
                        mReturnStr = response.body().string();
                        // A body starting with an html tag is a page, not JSON, so it is treated
                        // as a failure.
                        if (mReturnStr.startsWith("<html>")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    handler.obtainMessage(3, "").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue
                                            ("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });

                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            // Gson fills the bean from the JSON; a malformed body throws
                            // JsonSyntaxException and is reported the same way as an html page.
                            settingStandardInitBean = gson.fromJson(mReturnStr, SettingStandardInitBean.class);
                        } catch (JsonSyntaxException je) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    handler.obtainMessage(3, "").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                            "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });

                            return;
                        }
                        // A null parse result, as Gson returns for an empty body, or IsSucess
                        // false shows the empty state.
                        if (settingStandardInitBean == null) {
                            handler.obtainMessage(3, mReturnStr).sendToTarget();
                        } else if (!settingStandardInitBean.isIsSucess()) {
                            handler.obtainMessage(3, mReturnStr).sendToTarget();
                        } else {
                            handler.obtainMessage(7, mReturnStr).sendToTarget();
                        }
                    } else {
                        response.close();
                        // obj carries the HTTP code, but case 3 does not use it.
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    //根据品牌获取产品
    protected void GetProductAndSource(final String defBrandId) {
        // 获取网络数据
        Call call;
        // Same request as GeneralInit plus BrandId; success is message 10, any failure message 3,
        // which hides the form.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody body = new FormBody.Builder()
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .add("BrandId", defBrandId)
                    .build();
            final Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetProductAndSource)
                    .post(body)
                    .build();
            call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String mReturnStr;
                    if (response.code() == 200) {

                        mReturnStr = response.body().string();
                        if (mReturnStr.startsWith("<html>")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    handler.obtainMessage(3, "").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue
                                            ("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });

                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            // Assigned before the success check below; once non-null, the product
                            // and source dialogs take their ids from it.
                            productByBrandOemBean = gson.fromJson(mReturnStr, ProductByBrandOemBean.class);
                        } catch (JsonSyntaxException je) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    handler.obtainMessage(3, "").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                                            "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });

                            return;
                        }

                        // Only a successful reply reaches message 10, which rebuilds ProductList
                        // and SourceList.
                        if (productByBrandOemBean == null) {
                            handler.obtainMessage(3, mReturnStr).sendToTarget();
                        } else if (!productByBrandOemBean.isIsSucess()) {
                            handler.obtainMessage(3, mReturnStr).sendToTarget();
                        } else {
                            handler.obtainMessage(10, mReturnStr).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    /**
     * 得到文件下所有的名称
     */
    public static List<String> getFilesAllName(String path) {
        // Lists the directory and turns each file name into a language display name; a missing or
        // unreadable directory returns null.
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            int dotIndex = files[i].getName().lastIndexOf('.');
            // Names without a dot are skipped; for a name of the form code.ext the part before the
            // last dot, code, is passed to getLanguageNameFromeCode.
            if (dotIndex > -1 && dotIndex < files[i].getName().length()) {
                String language = files[i].getName().substring(0, dotIndex);
                language = SystemPhoneUtils.getLanguageNameFromeCode(language);
                names.add(language);
            }
        }
        return names;
    }

    /**
     * Maps view ids to translation keys of the SettingsStandardPage section and translates them in
     * one call; the labels and submit buttons of both layouts are included, whichever is shown.
     */
    private void initLanguage() {
        HashMap<Integer, String> map = new HashMap<>();
        map.put(R.id.tv_fy_info_standard, "Lbl_settintstandard_title");
        map.put(R.id.tv_fy_info_yingyong, "Lbl_settintstandard_yingyong_fy");
        map.put(R.id.tv_fy_money, "Lbl_settintstandard_dollor");
        map.put(R.id.tv_fy_dot, "Lbl_settintstandard_dot");
        map.put(R.id.tv_fy_dotcount, "Lbl_settintstandard_dotCount");
        map.put(R.id.tv_fy_language, "Lbl_settintstandard_language");
        map.put(R.id.tv_fy_defunit, "Lbl_settintstandard_paint_unit");
        map.put(R.id.tv_fy_source, "Lbl_settintstandard_default_source");
        map.put(R.id.tv_fy_printer, "Lbl_settintstandard_print");
        map.put(R.id.tv_fy_printer_second, "Lbl_settintstandard_print");
        map.put(R.id.tv_fy_defbrand, "Lbl_settintstandard_default_brand");
        map.put(R.id.tv_fy_defproduct, "Lbl_settintstandard_default_product");
        map.put(R.id.tv_fy_defdate_language, "Lbl_settintstandard_data_language");
        map.put(R.id.tv_commit, "Lbl_settintstandard_sure");
        map.put(R.id.tv_commit_second, "Lbl_settintstandard_sure");
        UICommUtility.LanguageTranslateControls(this, "SettingsStandardPage", map);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 点击删除按钮
     */
    @Override
    public void itemDeleteListener(View view) {
        // The currency adapter stores the row position as the view's tag, which indexes
        // CurrencyList.
        int position = (int) view.getTag();
        String s = tv_setting_dollar.getText().toString().trim();
        // The currency currently shown as selected cannot be deleted; a fixed message replaces the
        // confirm dialog.
        if (s.equals(CurrencyList.get(position))) {
            ToastUtils.show("当前货币符号正在使用中");
            return;

        }
        showDeleteCurrencyDialog(CurrencyList.get(position));

    }

    private void requestPermisstion() {
        // Asks for fine and coarse location without an explanation dialog; the outcome comes back
        // through permissionsResult.
        String[] permis = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        //不再弹出提示框
        PermissionsUtils.getInstance(this).chekPermissionsNoDialog(this, permis, permissionsResult);
    }

    /**
     * Granted opens the Bluetooth printer dialog wired to mHandler; refused opens a settings
     * screen, and returning from it with request code 300 retries this check after one second.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            new BlueToothDialog(SetttingStandardActivity.this, SetttingStandardActivity.this, mHandler).show();
        }

        @Override
        public void forbitPermissons() {
            startSettingPage();
        }
    };


    /**
     * Build.BRAND, lowercased, is matched against the names of three device-vendor families, each
     * with its own permission editor; every other brand gets the standard app-details screen. All
     * paths use request code 300, which onActivityResult watches.
     */
    private void startSettingPage() {
        String sdk = Build.VERSION.SDK;    // SDK号
        String model = Build.MODEL;   // 手机型号
        String release = Build.VERSION.RELEASE;    // android系统版本号
        String brand = Build.BRAND;//手机厂商
        if (TextUtils.equals(brand.toLowerCase(), "redmi") || TextUtils.equals(brand.toLowerCase(), "xiaomi")) {
            gotoMiuiPermission();//小米
        } else if (TextUtils.equals(brand.toLowerCase(), "meizu")) {
            gotoMeizuPermission();
        } else if (TextUtils.equals(brand.toLowerCase(), "huawei") || TextUtils.equals(brand.toLowerCase(), "honor")) {
            gotoHuaweiPermission();
        } else {
            //其他手机
            startActivityForResult(getAppDetailSettingIntent(), 300);
        }

    }

    /**
     * Tries two permission-editor activity names in turn and falls back to app details when
     * neither can be started.
     */
    private void gotoMiuiPermission() {
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            // extra_pkgname tells the editor which package to show.
            intent.putExtra("extra_pkgname", mContext.getPackageName());
            startActivityForResult(intent, 300);
        } catch (Exception e) {
            try {
                Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", mContext.getPackageName());
                startActivityForResult(intent, 300);
            } catch (Exception e1) {
                startActivityForResult(getAppDetailSettingIntent(), 300);
            }
        }
    }

    private void gotoMeizuPermission() {
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra("packageName", getPackageName());
            startActivityForResult(intent, 300);
        } catch (Exception e) {
            e.printStackTrace();
            startActivityForResult(getAppDetailSettingIntent(), 300);
        }
    }

    private void gotoHuaweiPermission() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
            intent.setComponent(comp);
            // If this explicit component is absent, starting it throws and the app-details screen
            // opens instead.
            startActivityForResult(intent, 300);
        } catch (Exception e) {
            e.printStackTrace();
            startActivityForResult(getAppDetailSettingIntent(), 300);
        }

    }

    /**
     * API 9 and up use the app-details settings action with a package URI, API 8 and lower the
     * older InstalledAppDetails activity with the package as an extra; the two ranges cover every
     * API level.
     */
    private Intent getAppDetailSettingIntent() {

        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));

        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a settings screen re-runs the permission check after one second,
        // whatever the result code; if still refused, the settings screen opens again.
        if (requestCode == 300) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestPermisstion();
                }
            }, 1000);

        }
    }
}
