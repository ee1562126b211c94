/*
 * Runs an on-site paint colour search screen. It loads the search options from the server, lets
 * the user pick criteria in list and search dialogs, and opens QueryResultListActivity with the
 * chosen values as intent extras. onCreate starts the init request. When it succeeds, the
 * main-thread handler binds the views and fills every option list from the parsed QueryInitBean,
 * so each picker depends on that load. Most picks update a shared field such as ManufacturerId or
 * ColorGroupId and are reported to the server by selectItemQuery. Typing in a search dialog is
 * debounced for 500 ms before a local filter or a fuzzy server query runs. OkHttp callbacks run
 * off the main thread and pass UI work back through the handler's message codes or posted
 * runnables, while a refresh broadcast repeats the whole load.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.AdapterBase;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.BigBinder;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.FormulaSourceSet;
import com.sydara.autopaint.phone.model.PettyCoatSetBean;
import com.sydara.autopaint.phone.model.ProductByBrandOemBean;
import com.sydara.autopaint.phone.model.QueryInitBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.model.SourceByProductBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogFull;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 现场颜色查询
 */
public class QueryOnSiteActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Parsed result of the init request. It stays null until getQueryInitData succeeds, and
     * initPageData hides the criteria panel while it is null. The brand, source, parts, colour
     * group, colour type and formula source pickers index into its sets by the picked list
     * position, so they only work once it has loaded.
     */
    private QueryInitBean queryInitBean = null;

    /**
     * 输入查询参数
     */
    private List<QueryInitBean.ColorGroupSetBean> ColorGroupSetBeanList = new ArrayList<>();
    private List<QueryInitBean.ColorTypeSetBean> ColorTypeSetBeanList = new ArrayList<>();
    private List<QueryInitBean.BrandSetBean> BrandBeanList = new ArrayList<>();
    private List<QueryInitBean.ProductSetBean> ProductBeanList = new ArrayList<>();
    private List<QueryInitBean.SourceSetBean> SourceBeanList = new ArrayList<>();
    /**
     * Manufacturer entries from the init data. The maker search dialog turns them into
     * QueryResultBean rows locally instead of asking the server, and filters them on the device as
     * the user types.
     */
    private List<QueryInitBean.MfrListBean> AutoFacBeanList = new ArrayList<>();
    private List<FormulaSourceSet> formulaSourceList = new ArrayList<>();

    private List<PettyCoatSetBean> pettyCoatsList = new ArrayList<>();
    /**
     * typeQuery holds the grid row labels read by QueryItemListAdapter, and resetQueryItem
     * restores it from typeQueryOrigen. The refresh receiver clears all three of these lists
     * together, so they start empty again after every refresh.
     */
    private final ArrayList<String> typeQueryOrigen = new ArrayList<>();
    private final ArrayList<String> typeQuery = new ArrayList<>();
    private final ArrayList<String> typeQueryAll = new ArrayList<>();
    private final List<String> colorGroupQuery = new ArrayList<>();

    private final List<String> colorTypeQuery = new ArrayList<>();
    /**
     * Brand display names in the same order as the init brand set. A position picked in the brand
     * dialog indexes straight into getBrandSet(), so this list must be rebuilt whenever that set
     * changes.
     */
    private final List<String> brandArray = new ArrayList<>();
    private final List<String> productList = new ArrayList<>();
    /**
     * Display names for the source picker. The list is rebuilt from the init sources, from the
     * product-by-brand response or from the source-by-product response. The pickers assume its
     * order matches whichever set last filled it when they turn a position into SourceId.
     */
    private final List<String> sourceList = new ArrayList<>();
    private final List<String> partsList = new ArrayList<>();
    private final List<String> sautoFacList = new ArrayList<>();
    /**
     * Entries for the particle picker: a translated "Please choose" at index 0, then the strings
     * "1" to "7", filled by initData.
     */
    private final List<String> particleQuery = new ArrayList<>();
    private final List<String> pettyCoatQuery = new ArrayList<>();
    private final List<String> formulaSourceQuery = new ArrayList<>();

    /**
     * Raw JSON of the last successful init response. Both ways of opening the result page pass it
     * along inside a BigBinder, so the result page receives the same option data without fetching
     * it again.
     */
    private String initQueryJsonString;

    public static final int REQUEST_CODE_TO_RESULT_LIST_PAGE = 1;


    private String title = "";
    private final int RelationId = 1;

    /**
     * Grid position and display text of the last picked item. The item listeners and the colour
     * dialogs write these values each time the user makes a selection.
     */
    private int gvClickPosition = 0;
    private String gvClickPositionData = "";
    private int totalSame;


    private QueryItemListAdapter queryItemListAdapter = null;
    private QueryResultAdapter queryResultAdapter;
    private ProductByBrandOemBean productByBrandBean = null;
    private SourceByProductBean sourceByProductBean = null;
    private String productByBrandJsonString;
    private String sourceByproductJsonString;
    private AutoByMakerBean autoByMakerBean = null;

    /**
     * 页码
     */
    private final String PageIndex = "1";
    /**
     * 每页数据的大小
     */
    private final String PageSize = "10";
    /**
     * 品牌名称
     */
    private String BrandName = "";
    /**
     * 产品名称
     */
    private String ProductName = "";
    /**
     * Server-side names kept next to the translated display names. getQueryAllData sends them, and
     * the result intent carries OriginalMaker and OriginalAuto. Picking a new manufacturer clears
     * OriginalAuto together with Auto.
     */
    private String OriginalBrandName = "";
    private String OriginalProductName = "";
    private String OriginalMaker = "";
    private String OriginalAuto = "";

    /**
     * 零件名称
     */
    private String AutoPartsName = "";
    /**
     * "-1" means no part is chosen. resetQueryItem restores this value, and showPartsDialog
     * replaces it with the picked part's id.
     */
    private String AutoPartsId = "-1";
    /**
     * 颗粒度
     */
    private String Particle = "0";
    private static final String TAG = "sydara";
    private EditText et_search;
    private ListView listview_query_result;
    private ImageView iv_query_delete;
    private TextView tv_query_search;
    private TextView tv_query_brand;
    private TextView tv_query_reset;
    private GridView gview;
    private FrameLayout fl_back_click_dialog;
    /**
     * Read from preferences in initData with a default of false, and read again on every refresh.
     */
    private Boolean IsShowSource = false;
    private RelativeLayout mDialogContent;
    private TextWatcher mTextWatcher;
    private String FormulaType;

    /**
     * Login values read from preferences in initData, with "" as the default. Most request forms
     * below include them next to Mode, SID and ModeUniqueId.
     */
    private String UserName = "";
    private String Password = "";
    private final List<TextView> tvList = new ArrayList<>();
    private QueryResultBean queryResultBean = null;
    /**
     * Gates the model picker. It is set when a manufacturer row is clicked and cleared by
     * resetQueryItem, so the model row only opens its dialog after a manufacturer has been chosen.
     */
    private Boolean isMakerItemHasSelect = false;
    /**
     * One list reused for the locally built maker and model rows. It is cleared and refilled
     * whenever either dialog opens, and the queryResultBean built there points at this same list.
     */
    private List<QueryResultBean.DataBean> mCurrResultDataBeans = null;


    public QueryOnSiteActivity() {
    }

    /**
     * Order matters here. initLanguage binds tv_query_particle and translates the labels before
     * initData starts the init request. That request calls initView on the main thread when it
     * succeeds. The receiver registered here lets a refresh broadcast run initLanguage and
     * initData again, and onDestroy unregisters it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //软键盘弹出时调整布局大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_query_onsite);
        initLanguage();
        initData();

        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sydara.query.refresh.RECEIVER");
        registerReceiver(msgReceiver, intentFilter);
    }

    /**
     * Copies the init bean into the picker lists and resolves the current brand, product and
     * source. It is called from initView after the init request has succeeded, so it runs on the
     * main thread and can update views directly.
     */
    private void initPageData() {
        if (queryInitBean == null) {
            rl_queryinit_content.setVisibility(View.GONE);
        } else {
            rl_queryinit_content.setVisibility(View.VISIBLE);

            /**
             * 获取品牌数据及当前品牌ID和名称
             */
            BrandBeanList = queryInitBean.getBrandSet();
            ProductBeanList = queryInitBean.getProductSet();
            SourceBeanList = queryInitBean.getSourceSet();
            // Ids are kept as strings because they go straight into form bodies. The loops below
            // turn them back into numbers with Integer.parseInt to compare them with bean ids.
            BrandId = "" + queryInitBean.getBrandId();
            ProductId = "" + queryInitBean.getProductId();
            SourceId = "" + queryInitBean.getSourceId();
            //颜色组数据
            ColorGroupSetBeanList = queryInitBean.getColorGroupSet();
            ColorTypeSetBeanList = queryInitBean.getColorTypeSet();
            formulaSourceList = queryInitBean.getFormulaSourceSet();
            pettyCoatsList = queryInitBean.getPettyCoatSet();
            brandArray.clear();
            // Builds the brand names in server order and shows the brand whose id equals the init
            // BrandId. When BrandId is "0", no entry matches and the block after the loop falls
            // back to the first brand. For example, with brands A (id 5) and B (id 7), BrandId
            // becomes "5" and A's names fill the label and the name fields.
            if (queryInitBean.getBrandSet() != null && queryInitBean.getBrandSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                    brandArray.add(queryInitBean.getBrandSet().get(i).getBrandName());
                    if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getBrandId()) {
                        tv_query_brand.setText(queryInitBean.getBrandSet().get(i).getBrandName());
                        BrandName = queryInitBean.getBrandSet().get(i).getBrandName();
                        OriginalBrandName = queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                        tv_query_brand.setVisibility(View.VISIBLE);
                    }
                }
                if (BrandId == null || "0".equals(BrandId)) {
                    BrandId = "" + queryInitBean.getBrandSet().get(0).getBrandId();
                    BrandName = queryInitBean.getBrandSet().get(0).getBrandName();
                    OriginalBrandName = queryInitBean.getBrandSet().get(0).getOriginalBrandName();
                    tv_query_brand.setText(BrandName);
                    tv_query_brand.setVisibility(View.VISIBLE);
                }
            } else {
                // With no brands, the id becomes "0", both names become empty and the brand label
                // is hidden.
                BrandId = "0";
                BrandName = "";
                OriginalBrandName = "";
                tv_query_brand.setVisibility(View.GONE);
            }
            productList.clear();
            // Same pattern for products, but without a label. The matching product supplies
            // ProductName and OriginalProductName, and a ProductId of "0" falls back to the first
            // product in the set.
            if (queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getProductSet().size(); i++) {
                    productList.add(queryInitBean.getProductSet().get(i).getProductName());
                    if (Integer.parseInt(ProductId) == queryInitBean.getProductSet().get(i).getProductId()) {
                        ProductName = queryInitBean.getProductSet().get(i).getProductName();
                        OriginalProductName = queryInitBean.getProductSet().get(i).getOriginalProductName();
                    }
                }
                if (ProductId == null || "0".equals(ProductId)) {
                    ProductId = "" + queryInitBean.getProductSet().get(0).getProductId();
                    ProductName = queryInitBean.getProductSet().get(0).getProductName();
                    OriginalProductName = queryInitBean.getProductSet().get(0).getOriginalProductName();
                }
            } else {
                ProductId = "0";
                ProductName = "";
                OriginalProductName = "";
            }
            sourceList.clear();
            // Lists the source descriptions and shows the one whose region id equals the init
            // SourceId. SourceId itself keeps the value copied from the bean above.
            if (queryInitBean.getSourceSet() != null && queryInitBean.getSourceSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getSourceSet().size(); i++) {
                    sourceList.add(queryInitBean.getSourceSet().get(i).getDescription());
                    if (queryInitBean.getSourceId() == queryInitBean.getSourceSet().get(i).getRegionId()) {
                        tv_query_source.setText(queryInitBean.getSourceSet().get(i).getDescription());
                    }
                }
                if (SourceId != null) {
                    "-1".equals(SourceId);
                }
            }
            partsList.clear();
            // Part names are kept in the same order as getAutoPartsSet, so showPartsDialog can
            // look up the id by the picked position.
            if (queryInitBean.getAutoPartsSet() != null && queryInitBean.getAutoPartsSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getAutoPartsSet().size(); i++) {
                    partsList.add(queryInitBean.getAutoPartsSet().get(i).getAutoPartsName());
                }
            }

            colorGroupQuery.clear();
            if (queryInitBean.getColorGroupSet() != null && queryInitBean.getColorGroupSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getColorGroupSet().size(); i++) {
                    colorGroupQuery.add("" + queryInitBean.getColorGroupSet().get(i).getColorGroupName());
                }
            }

            colorTypeQuery.clear();
            if (queryInitBean.getColorTypeSet() != null && queryInitBean.getColorTypeSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getColorTypeSet().size(); i++) {
                    colorTypeQuery.add("" + queryInitBean.getColorTypeSet().get(i).getColorTypeName());
                }
            }

            // Formula source names are kept in the order of getFormulaSourceSet, which
            // showFormulaSourceDialog indexes by position.
            formulaSourceQuery.clear();
            if (queryInitBean.getFormulaSourceSet() != null && queryInitBean.getFormulaSourceSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getFormulaSourceSet().size(); i++) {
                    formulaSourceQuery.add("" + queryInitBean.getFormulaSourceSet().get(i).getSourceName());
                }
            }

            // Coat names come from the petty coat set, and the colour type dialog lists them and
            // takes ColorTypeId from the same index.
            pettyCoatQuery.clear();
            if (queryInitBean.getPettyCoatSet() != null && queryInitBean.getPettyCoatSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getPettyCoatSet().size(); i++) {
                    pettyCoatQuery.add("" + queryInitBean.getPettyCoatSet().get(i).getPettyCoatName());
                }
            }

            colorGroupQuery.clear();
            if (queryInitBean.getColorGroupSet() != null && queryInitBean.getColorGroupSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getColorGroupSet().size(); i++) {
                    colorGroupQuery.add("" + queryInitBean.getColorGroupSet().get(i).getColorGroupName());
                }
            }

            AutoFacBeanList.clear();
            sautoFacList.clear();
            // AutoFacBeanList takes the init bean's manufacturer list only when that list is
            // non-empty. Otherwise it stays cleared, and the maker dialog then returns before
            // building any rows.
            if (queryInitBean.getMfrList() != null && queryInitBean.getMfrList().size() > 0) {
                AutoFacBeanList = queryInitBean.getMfrList();
                for (int i = 0; i < queryInitBean.getMfrList().size(); i++) {
                    if (queryInitBean.getMfrList() != null && queryInitBean.getMfrList().size() > 0) {
                        sautoFacList.add("" + queryInitBean.getMfrList().get(i).getAutoName());
                    }
                }
            }

            // Runs the brand match again with BrandId already settled by the fallback above. This
            // keeps the label, BrandName and OriginalBrandName in line with the final id, and
            // hides the label when there are no brands.
            if (queryInitBean.getBrandSet() != null && queryInitBean.getBrandSet().size() > 0) {
                if (brandArray != null && brandArray.size() > 0) {
                    for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                        if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getBrandId()) {
                            tv_query_brand.setText(queryInitBean.getBrandSet().get(i).getBrandName());
                            BrandName = queryInitBean.getBrandSet().get(i).getBrandName();
                            OriginalBrandName = queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                            tv_query_brand.setVisibility(View.VISIBLE);
                        }

                    }
                }

            } else {
                BrandId = "0";
                BrandName = "";
                OriginalBrandName = "";
                tv_query_brand.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the title, reads the login and preference values, sets up the toolbar, fills the
     * particle list and starts the init request. MsgReceiver runs it again on refresh, so every
     * step here must be safe to repeat.
     */
    private void initData() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }


        Intent intent = getIntent();
        // FormulaType is fixed to "onsite" here. The chain below therefore takes the
        // OnSiteQueryPage title, and every request from this page sends FormulaType=onsite.
        FormulaType = "onsite";
        if ("oem".equals(FormulaType)) {
            title = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_title_advance", "Advanced Search");
        } else if ("advance".equals(FormulaType)) {
            title = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_title_advance", "Advanced Search");
        } else if ("fleet".equals(FormulaType)) {
            title = UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_title", "Fleet Color");
        } else if ("onsite".equals(FormulaType)) {
            title = UICommUtility.getTranslateControlValue("OnSiteQueryPage", "Lbl_onsite_title", "OnSite Color");
        } else {
            title = intent.getStringExtra("title_text");
        }

        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");

        setSupportActionBar(initToolbar());
        setTitleName(title);
        setTitleBack(true, 0);

        rl_content_main = (RelativeLayout) findViewById(R.id.rl_content_main);
        IsShowSource = PrefUtils.getBoolean(mContext, "IsShowSource", false);

        // Cleared first because a refresh broadcast calls initData again. Without it, the eight
        // entries would be added a second time.
        particleQuery.clear();
        particleQuery.add(UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_choose", "Please choose"));

        // i runs from 1 to 7, adding "1" through "7" after the "Please choose" entry, for eight
        // entries in all.
        for (int i = 1; i < 8; i++) {
            particleQuery.add(i + "");
        }
        // The request is asynchronous: the views below are bound only when its success message
        // reaches the handler, and a failure just closes the loading dialog.
        getQueryInitData(FormulaType);
    }


    private TextView tv_query_colorcode;
    private TextView tv_query_colordes;
    private TextView tv_query_maker;
    private TextView tv_query_auto;
    private TextView tv_query_colorgroup;
    private TextView tv_query_year;
    private TextView tv_query_yatucode;
    private TextView tv_query_tuceng;
    private TextView tv_query_source;
    private TextView tv_query_parts;
    private TextView tv_query_particle;
    private TextView tv_query_formula_source;


    private FrameLayout fl_query_colorcode_click;
    private FrameLayout fl_query_colordes_click;
    private FrameLayout fl_query_maker_click;
    private FrameLayout fl_query_auto_click;
    private FrameLayout fl_query_colorgroup_click;
    private FrameLayout fl_query_year_click;
    private FrameLayout fl_query_yatucode_click;
    private FrameLayout fl_query_tuceng_click;
    private FrameLayout fl_query_source_click;
    private FrameLayout fl_query_gongjian_click;
    private FrameLayout fl_query_particle_click;
    private FrameLayout fl_query_formula_source_click;


    /**
     * Shared by every list picker. Whichever dialog opened last owns these references, because
     * each show method rebinds them to its own views, adapter and item listener.
     */
    private ListView mContentListView;
    private ShowTextListviewAdapter mTextListviewAdapter;
    /**
     * Picker dialogs are created on first use and kept. Each show call reattaches a new adapter
     * and listener, so the lists always reflect the current contents of the backing string lists.
     */
    private Dialog brandDialog;
    private Dialog productDialog;
    private Dialog colorGroupDialog;
    private Dialog colorTypeDialog;
    private Dialog sourceDialog;
    private Dialog partsDialog;
    private Dialog colorParticleDialog;
    private Dialog formulaSourceDialog;

    private FrameLayout fl_empty;
    private TextView tv_empty;
    private ImageView iv_empty;
    private RelativeLayout rl_queryinit_content;


    /**
     * Binds the criteria views and their click listeners, then fills them from the init bean. It
     * runs from the handler's SHOW_COMMPAGE case, so the page's click handlers exist only after
     * the init request has succeeded.
     */
    private void initView() {
        Window window = getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        tv_query_brand = (TextView) findViewById(R.id.tv_query_brand);
        tv_query_reset = (TextView) findViewById(R.id.tv_query_reset);
        tv_query_search = (TextView) findViewById(R.id.tv_query_search);

        rl_queryinit_content = (RelativeLayout) getView(R.id.rl_queryinit_content);
        // Shown first, but initPageData hides the panel again if the init bean is null.
        rl_queryinit_content.setVisibility(View.VISIBLE);
        tv_query_brand.setOnClickListener(this);
        tv_query_reset.setOnClickListener(this);
        tv_query_search.setOnClickListener(this);
        fl_query_colorcode_click = (FrameLayout) findViewById(R.id.fl_query_colorcode_click);
        fl_query_colordes_click = (FrameLayout) findViewById(R.id.fl_query_colordes_click);
        fl_query_maker_click = (FrameLayout) findViewById(R.id.fl_query_maker_click);
        fl_query_auto_click = (FrameLayout) findViewById(R.id.fl_query_auto_click);
        fl_query_colorgroup_click = (FrameLayout) findViewById(R.id.fl_query_colorgroup_click);
        fl_query_year_click = (FrameLayout) findViewById(R.id.fl_query_year_click);
        fl_query_yatucode_click = (FrameLayout) findViewById(R.id.fl_query_yatucode_click);
        fl_query_tuceng_click = (FrameLayout) findViewById(R.id.fl_query_tuceng_click);
        fl_query_source_click = (FrameLayout) findViewById(R.id.fl_query_source_click);
        fl_query_gongjian_click = (FrameLayout) findViewById(R.id.fl_query_gongjian_click);
        fl_query_particle_click = (FrameLayout) findViewById(R.id.fl_query_particle_click);
        fl_query_formula_source_click = (FrameLayout) findViewById(R.id.fl_query_formula_source_click);
        fl_query_colorcode_click.setOnClickListener(this);
        fl_query_colordes_click.setOnClickListener(this);
        fl_query_maker_click.setOnClickListener(this);
        fl_query_auto_click.setOnClickListener(this);
        fl_query_colorgroup_click.setOnClickListener(this);
        fl_query_year_click.setOnClickListener(this);
        fl_query_yatucode_click.setOnClickListener(this);
        fl_query_tuceng_click.setOnClickListener(this);
        fl_query_source_click.setOnClickListener(this);
        fl_query_gongjian_click.setOnClickListener(this);
        fl_query_particle_click.setOnClickListener(this);
        fl_query_formula_source_click.setOnClickListener(this);

        tv_query_colorcode = (TextView) findViewById(R.id.tv_query_colorcode);
        tv_query_colordes = (TextView) findViewById(R.id.tv_query_colordes);
        tv_query_maker = (TextView) findViewById(R.id.tv_query_maker);
        tv_query_auto = (TextView) findViewById(R.id.tv_query_auto);
        tv_query_colorcode = (TextView) findViewById(R.id.tv_query_colorcode);
        tv_query_colorgroup = (TextView) findViewById(R.id.tv_query_colorgroup);
        tv_query_year = (TextView) findViewById(R.id.tv_query_year);
        tv_query_yatucode = (TextView) findViewById(R.id.tv_query_yatucode);
        tv_query_tuceng = (TextView) findViewById(R.id.tv_query_tuceng);
        tv_query_source = (TextView) findViewById(R.id.tv_query_source);
        tv_query_parts = (TextView) findViewById(R.id.tv_query_gongjian);
        tv_query_formula_source = (TextView) findViewById(R.id.tv_query_formula_source);

        initPageData();
    }


    private TextView tv_fy_query_particle;
    private RelativeLayout rl_content_main;

    /**
     * Maps label view ids to translation keys of the AdvanceQuery page and lets UICommUtility set
     * their texts. It then handles the two particle labels separately, because their keys come
     * from other pages.
     */
    private void initLanguage() {
        HashMap<Integer, String> maps = new HashMap<>();

        maps.put(R.id.tv_fy_query_colorcode, "Lbl_colorcode");
        maps.put(R.id.tv_fy_query_colordes, "Lbl_colordesc");
        maps.put(R.id.tv_fy_query_maker, "Lbl_colormaker");
        maps.put(R.id.tv_fy_query_auto, "Lbl_colorauto");
        maps.put(R.id.tv_fy_query_colorgroup, "Lbl_colorgroup");
        maps.put(R.id.tv_fy_query_year, "Lbl_coloryear");
        maps.put(R.id.tv_fy_query_yatucode, "Lbl_coloryatucode");
        maps.put(R.id.tv_fy_query_tuceng, "Lbl_colortype");
        maps.put(R.id.tv_fy_query_source, "Lbl_colorsource");
        maps.put(R.id.tv_fy_query_gongjian, "Lbl_colorautoparts");
        maps.put(R.id.tv_fy_query_formula_source, "Lbl_formula_source");
        maps.put(R.id.tv_query_reset, "Lbl_color_clear");
        maps.put(R.id.tv_query_search, "Lbl_color_search");


        UICommUtility.LanguageTranslateControls(QueryOnSiteActivity.this,"AdvanceQuery", maps);


        // tv_query_particle is bound here rather than in initView. This lets resetQueryItem and
        // the particle dialog use it before the init data has loaded.
        tv_query_particle = (TextView) findViewById(R.id.tv_query_particle);
        tv_query_particle.setHint(UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_choose", "Please choose"));
        tv_fy_query_particle = (TextView) findViewById(R.id.tv_fy_query_particle);
        tv_fy_query_particle.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Grain Rank"));
    }


    /**
     * Every branch first asks the shared fast-click guard and returns early on a quick repeated
     * tap. Picker rows store ItemKey, which selectItemQuery and getQueryItemData later send to the
     * server as the field being selected.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_query_colorcode_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "standardcode";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_colordes_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "colordescribe";
                showQueryPageDialog(ItemKey);

                break;
            case R.id.fl_query_maker_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "maker";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_auto_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                // The model list depends on the chosen manufacturer, so without one the user only
                // gets a translated toast.
                if (isMakerItemHasSelect) {
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_choose_maker", "Please select manufacturer"));
                }
                break;
            case R.id.fl_query_colorgroup_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                // Colour group and coat use fixed lists from the init data, so they open the list
                // pickers instead of the search dialog.
                ItemKey = "colorgroup";
                showColorGroupDialog(ItemKey);
                break;
            case R.id.fl_query_year_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "year";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_yatucode_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "innercolor";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_tuceng_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "colortype";
                showColorTypeDialog(ItemKey);
                break;
            case R.id.fl_query_source_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "source";
                showSourceDialog();
                break;
            case R.id.fl_query_gongjian_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "autoparts";
                showPartsDialog();
                break;
            case R.id.fl_query_particle_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                // The particle branch leaves ItemKey unchanged, because the particle choice is
                // never sent through selectItemQuery. It only travels in the search intent.
                showColorParticleDialog();
                break;
            case R.id.fl_query_formula_source_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "formulasource";
                showFormulaSourceDialog();
                break;

            case R.id.tv_query_brand:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                showBrandDialog();
                break;
            case R.id.tv_query_reset:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                // If a source is shown, the server-side source is cleared first, then the server
                // reset follows. Both requests are enqueued on their own, so either may finish
                // first. Local fields are wiped only when the reset answers 200.
                if (!"".equals(tv_query_source.getText().toString().trim())) {
                    clearSourceCache("source");
                }
                resetQueryType();

                break;
            case R.id.tv_query_search:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                // Reads the trimmed texts of all twelve criteria labels. A search needs at least
                // one non-empty label; otherwise only a toast is shown and nothing starts.
                String colorCodeStr = tv_query_colorcode.getText().toString().trim();
                String colorDesStr = tv_query_colordes.getText().toString().trim();
                String makerStr = tv_query_maker.getText().toString().trim();
                String autoStr = tv_query_auto.getText().toString().trim();
                String yearStr = tv_query_year.getText().toString().trim();
                String colorGroupStr = tv_query_colorgroup.getText().toString().trim();
                String yautuCodeStr = tv_query_yatucode.getText().toString().trim();
                String tucengStr = tv_query_tuceng.getText().toString().trim();
                String sourceStr = tv_query_source.getText().toString().trim();
                String gongjianStr = tv_query_parts.getText().toString().trim();
                String particStr = tv_query_particle.getText().toString().trim();
                String formulaSourceStr = tv_query_formula_source.getText().toString().trim();
                if ("".equals(colorCodeStr) && "".equals(colorDesStr) && "".equals(makerStr) && "".equals(autoStr) &&
                        "".equals(yearStr) && "".equals(yautuCodeStr) && "".equals(tucengStr) && "".equals(sourceStr)
                        && "".equals(colorGroupStr) && "".equals(gongjianStr) && "".equals(particStr)
                        && "".equals(formulaSourceStr)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_condition_null", "Search criteria cannot be empty"));
                } else {
                    // Writes DataSource "2" to preferences before the result page opens. The init
                    // JSON travels as a binder in a bundle under BigData, and the product-by-brand
                    // JSON is added only after a brand change has loaded it.
                    PrefUtils.setString(mContext, "DataSource", "2");
                    Intent intent = new Intent(this, QueryResultListActivity.class);
                    BigBinder binder = new BigBinder<>(initQueryJsonString);
                    Bundle bundle = new Bundle();
                    bundle.putBinder("BigData", binder);
                    intent.putExtra("bundle", bundle);
                    if (productByBrandBean != null) {
                        intent.putExtra("productByBrandJsonString", productByBrandJsonString);
                    }
                    try {
                        // Unset criteria go out as "" for texts and as "-1" for the colour group,
                        // type, part, formula source and source ids, with Particle "0". Any
                        // exception while building or starting the intent is only printed.
                        intent.putExtra("Auto", Auto);
                        intent.putExtra("AutoId", AutoId);
                        intent.putExtra("ColorDesc", ColorDesc);
                        intent.putExtra("ColorDescId", ColorDescId);
                        intent.putExtra("ColorGroupId", ColorGroupId);
                        intent.putExtra("ColorTypeId", ColorTypeId);
                        intent.putExtra("InnerColorCode", InnerColorCode);
                        intent.putExtra("Manufacturer", Manufacturer);
                        intent.putExtra("ManufacturerId", ManufacturerId);
                        intent.putExtra("StandardCode", StandardCode);
                        intent.putExtra("StandardCodeId", StandardCodeId);
                        intent.putExtra("Year", Year);
                        intent.putExtra("AutoPartsId", AutoPartsId);
                        intent.putExtra("Particle", Particle);
                        intent.putExtra("FormulaSourceId", FormulaSourceId);
                        intent.putExtra("OriginalMaker", OriginalMaker);
                        intent.putExtra("OriginalAuto", OriginalAuto);
                        intent.putExtra("BrandId", BrandId);
                        intent.putExtra("ProductId", ProductId);
                        intent.putExtra("SourceId", SourceId);
                        intent.putExtra("FormulaType", FormulaType);
                        intent.putExtra("UserId", UserId);
                        intent.putExtra("Mode", Mode);
                        intent.putExtra("title_text", "Query Result");
                        startActivity(intent);
                        overridePendingTransition(0, 0);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * Restores every selection field to its unset value and blanks the labels through
     * clearQueryItem. It is reached from the RESET_DATA message after the server has answered the
     * reset with 200. BrandId, ProductId and the brand label keep their values.
     */
    private void resetQueryItem() {
        // Collections.copy needs typeQuery to be at least as long as typeQueryOrigen, or it throws
        // IndexOutOfBoundsException. The handler catches that and passes it to ExceptionAnalysis.
        Collections.copy(typeQuery, typeQueryOrigen);

        isMakerItemHasSelect = false;
        Auto = "";
        AutoId = "";
        ColorDesc = "";
        ColorDescId = "";
        ColorGroupId = "-1";
        ColorTypeId = "-1";
        InnerColorCode = "";
        Manufacturer = "";
        OriginalMaker = "";
        OriginalAuto = "";
        ManufacturerId = "";
        StandardCode = "";
        StandardCodeId = "";
        Year = "";
        AutoPartsId = "-1";
        AutoPartsName = "";
        SourceId = "-1";

        FormulaSourceId = "-1";

        InnerColorId = "";
        ItemKey = "";
        Particle = "0";
        tv_query_particle.setText("");
        clearQueryItem();
    }

    /**
     * Blanks the eleven criteria labels. The particle label is cleared separately by
     * resetQueryItem before this runs.
     */
    private void clearQueryItem() {
        tv_query_colorcode.setText("");
        tv_query_colordes.setText("");
        tv_query_maker.setText("");
        tv_query_auto.setText("");
        tv_query_colorgroup.setText("");
        tv_query_year.setText("");
        tv_query_yatucode.setText("");
        tv_query_tuceng.setText("");
        tv_query_source.setText("");
        tv_query_parts.setText("");
        tv_query_formula_source.setText("");
    }


    /**
     * 输入查询Item弹框
     */
    private Dialog queryPageDialog = null;

    /**
     * Creates a new search dialog for one item key on every call, unlike the cached pickers. It
     * sets the dialog title from the translated label and LikeKey from the key, then wires the
     * dialog through initQueryPageView. Keys other than the six handled give an empty title and
     * LikeKey "".
     */
    private void showQueryPageDialog(String queryItemTypeKey) {
        queryPageDialog = new BaseDialog(this, R.style.MySearchDialogStyle, R.layout.activity_query_page);
        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryPageDialog.isShowing()) {
                    queryPageDialog.dismiss();
                }
            }
        });
        String queryItemTypeKeyStr = "";
        TextView tv_title_white = (TextView) queryPageDialog.findViewById(R.id.tv_title_white);
        if (queryItemTypeKey.equals("innercolor")) {
            LikeKey = "InnerColorCode";
            queryItemTypeKeyStr = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryatucode", "Yatu No.");
        } else if (queryItemTypeKey.equals("year")) {
            LikeKey = "Year";
            queryItemTypeKeyStr = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryear", "Year");
        } else if (queryItemTypeKey.equals("colordescribe")) {
            LikeKey = "ColorDesc";
            queryItemTypeKeyStr = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colordesc", "Color Name");
        } else if (queryItemTypeKey.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            queryItemTypeKeyStr = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");
        } else if (queryItemTypeKey.equals("maker")) {
            LikeKey = "Maker";
            queryItemTypeKeyStr = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR");
        } else if (queryItemTypeKey.equals("auto")) {
            LikeKey = "Auto";
            queryItemTypeKeyStr = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorauto", "Model");
        } else {
            LikeKey = "";
        }
        tv_title_white.setText(queryItemTypeKeyStr);
        initQueryPageView(queryPageDialog, queryItemTypeKey);
        queryPageDialog.show();
    }

    /**
     * Set when a result row is clicked and reset by the next debounced run or by opening a new
     * dialog. While it is set, the next delayRun does nothing except clear it.
     */
    private Boolean isItemClick = false;

    /**
     * Binds the new dialog's views into the activity fields shared with delayRun and the handler,
     * attaches a fresh QueryResultAdapter, and for the maker and model keys fills the list
     * locally. For the other keys the list stays empty until the user types.
     */
    private void initQueryPageView(Dialog queryPageDialog, final String ItemKey) {
        isItemClick = false;
        // LikeKey names the form field that getQueryItemData uses for the typed text. For example,
        // in the year dialog, typing 2015 posts Year=2015.
        if (ItemKey.equals("innercolor")) {
            LikeKey = "InnerColorCode";
        } else if (ItemKey.equals("year")) {
            LikeKey = "Year";
        } else if (ItemKey.equals("colordescribe")) {
            LikeKey = "ColorDesc";
        } else if (ItemKey.equals("standardcode")) {
            LikeKey = "StandardColorCode";
        } else if (ItemKey.equals("maker")) {
            LikeKey = "Maker";
        } else if (ItemKey.equals("auto")) {
            LikeKey = "Auto";
        } else {
            LikeKey = "";
        }
        // After this, these fields point at the views of the newest search dialog, which the
        // handler's list updates then use.
        et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        tv_empty = (TextView) queryPageDialog.findViewById(R.id.tv_empty);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        iv_empty = (ImageView) queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = (FrameLayout) queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(this, ItemKey);
        listview_query_result.setAdapter(queryResultAdapter);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        // Row clicks need a network connection; without one the click is ignored. isItemClick is
        // raised so that a pending debounced search is skipped once.
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                if (NetConn.isNetwork(QueryOnSiteActivity.this)) {
                    isItemClick = true;
                    if (ItemKey.equals("maker")) {
                        isMakerItemHasSelect = true;
                        // mList is the adapter's current rows, which may be filtered. When it has
                        // rows, position i refers to them; otherwise it refers to
                        // queryResultBean's rows.
                        if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                            gvClickPositionData = queryResultAdapter.mList.get(i).getDescribes();
                            Manufacturer = queryResultAdapter.mList.get(i).getDescribes();
                            OriginalMaker = queryResultAdapter.mList.get(i).getDescribes2();
                            ManufacturerId = "" + queryResultAdapter.mList.get(i).getId();
                            tv_query_maker.setText(Manufacturer);
                            // Choosing a manufacturer clears the previous model, because models
                            // are loaded per manufacturer just below.
                            tv_query_auto.setText("");
                            Auto = "";
                            OriginalAuto = "";
                        } else {
                            gvClickPositionData = queryResultBean.getData().get(i).getDescribes();
                            Manufacturer = queryResultBean.getData().get(i).getDescribes();
                            OriginalMaker = queryResultBean.getData().get(i).getDescribes2();
                            ManufacturerId = "" + queryResultBean.getData().get(i).getId();

                            tv_query_maker.setText(Manufacturer);
                            tv_query_auto.setText("");
                            Auto = "";
                            OriginalAuto = "";
                        }

                        // selectItemQuery runs on a new cached thread pool. onPostExecute fires
                        // once the request has been enqueued, not when it answers. It then waits
                        // 200 ms before getAutoByManufacturer requests the models, whose arrival
                        // opens the model dialog through SHOW_AUTO_PAGE.
                        new AsyncTask<Object, Object, Object>() {
                            @Override
                            protected Object doInBackground(Object... params) {
                                selectItemQuery(i);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Object o) {
                                super.onPostExecute(o);
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getAutoByManufacturer();
                                    }
                                }, 200);
                            }
                        }.executeOnExecutor(Executors.newCachedThreadPool());

                    } else if (ItemKey.equals("auto")) {
                        if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                            gvClickPositionData = queryResultAdapter.mList.get(i).getDescribes();
                            Auto = queryResultAdapter.mList.get(i).getDescribes();
                            OriginalAuto = queryResultAdapter.mList.get(i).getDescribes2();
                            tv_query_auto.setText(Auto);
                        } else {
                            gvClickPositionData = queryResultBean.getData().get(i).getDescribes();
                            Auto = queryResultBean.getData().get(i).getDescribes();
                            OriginalAuto = queryResultBean.getData().get(i).getDescribes2();
                            tv_query_auto.setText(Auto);
                        }
                        // The model pick is reported and the dialog closes at once.
                        // selectItemQuery's callback may also try to dismiss it later.
                        selectItemQuery(i);
                        queryPageDialog.dismiss();

                    } else {
                        // Text criteria take the clicked row's text from queryResultBean. The
                        // dialog stays open until selectItemQuery's callback dismisses it.
                        gvClickPositionData = queryResultBean.getData().get(i).getDescribes();
                        if (ItemKey.equals("innercolor")) {
                            InnerColorId = "" + queryResultBean.getData().get(i).getId();
                            InnerColorCode = "" + queryResultBean.getData().get(i).getDescribes();
                            tv_query_yatucode.setText(gvClickPositionData);
                        } else if (ItemKey.equals("year")) {
                            Year = gvClickPositionData;
                            tv_query_year.setText(gvClickPositionData);
                        } else if (ItemKey.equals("colordescribe")) {
                            ColorDesc = gvClickPositionData;
                            tv_query_colordes.setText(gvClickPositionData);
                        } else if (ItemKey.equals("standardcode")) {
                            StandardCode = gvClickPositionData;
                            tv_query_colorcode.setText(gvClickPositionData);
                        }
                        selectItemQuery(i);
                    }
                }

            }
        });


        iv_query_delete.setOnClickListener(new View.OnClickListener() {//删除按钮
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher, which schedules an empty-text run that
                // clears the result list.
                et_search.setText("");
            }
        });

        // Shared field that the handler's list updates make clickable again.
        tv_right_text = (TextView) queryPageDialog.findViewById(R.id.tv_right_cancel);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));

        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPageDialog.dismiss();
            }
        });
        // Forces capital letters and turns off suggestions, so typed codes reach the search
        // exactly as entered.
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_NORMAL);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Debounce: each change cancels the pending run and schedules a new one 500 ms
                // later. If "A" is typed at 0 ms and "B" at 200 ms, the first run is removed and a
                // single search for "AB" runs at 700 ms. With no network, nothing is scheduled.
                if (NetConn.isNetwork(QueryOnSiteActivity.this)) {

                    if (delayRun != null) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(delayRun);
                    }
                    editString = s.toString();
                    //延迟500ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 500);
                }
            }
        };
        et_search.addTextChangedListener(textWatcher);
        // queryResultBean is replaced before the size check. An empty manufacturer list therefore
        // leaves a bean without rows and returns without telling the handler.
        if (ItemKey.equals("maker")) {

            queryResultBean = new QueryResultBean();
            if (AutoFacBeanList == null || AutoFacBeanList.size() == 0) {
                return;
            }

            if (mCurrResultDataBeans == null) {
                mCurrResultDataBeans = new ArrayList<>();
            } else {
                mCurrResultDataBeans.clear();
            }


            for (int i = 0; i < AutoFacBeanList.size(); i++) {
                QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                dataBean.setDescribes(AutoFacBeanList.get(i).getAutoName());
                dataBean.setId(AutoFacBeanList.get(i).getAutoId());
                dataBean.setDescribes2(AutoFacBeanList.get(i).getOriginalAuto());
                mCurrResultDataBeans.add(dataBean);
            }
            queryResultBean.setData(mCurrResultDataBeans);
            // obtainMessage(what, obj) leaves arg1 at 0, so the handler keeps the queryResultBean
            // built here instead of reading msg.obj.
            handler.obtainMessage(SHOW_EDITDATA_LIST, 4).sendToTarget();
        } else if (ItemKey.equals("auto")) {
            // Model rows come from the last getAutoByManufacturer response. A null response bean
            // or no data returns before anything is shown.
            queryResultBean = new QueryResultBean();
            if (autoByMakerBean == null || autoByMakerBean.getData().size() == 0) {
                return;
            }

            if (mCurrResultDataBeans == null) {
                mCurrResultDataBeans = new ArrayList<>();
            } else {
                mCurrResultDataBeans.clear();
            }


            for (int i = 0; i < autoByMakerBean.getData().size(); i++) {
                QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                dataBean.setDescribes(autoByMakerBean.getData().get(i).getDescribes());
                dataBean.setId(autoByMakerBean.getData().get(i).getId());
                dataBean.setDescribes2(autoByMakerBean.getData().get(i).getDescribes2());
                mCurrResultDataBeans.add(dataBean);
            }
            queryResultBean.setData(mCurrResultDataBeans);
            handler.obtainMessage(SHOW_EDITDATA_LIST, 4).sendToTarget();
        }


    }

    /**
     * Reuses one full-screen dialog. Index 0 of the list means no particle filter.
     */
    public void showColorParticleDialog() {
        if (colorParticleDialog == null) {
            colorParticleDialog = new BaseDialogFull(this,
                    R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorParticleDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorParticleDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, particleQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping "3" at position 3 sets Particle to "3" and shows it. Tapping position 0
                // sets Particle back to "0" and blanks the label.
                if (position == 0) {
                    Particle = "0";
                    tv_query_particle.setText("");

                } else {
                    Particle = particleQuery.get(position);
                    tv_query_particle.setText(Particle);
                }
                colorParticleDialog.dismiss();
            }
        });
        colorParticleDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorParticleDialog.dismiss();
            }
        });
        TextView tv_title_white = (TextView) colorParticleDialog.findViewById(R.id.tv_title_white);
        tv_title_white.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Particle"));

        colorParticleDialog.setCanceledOnTouchOutside(true);
        colorParticleDialog.show();
    }


    /**
     * Returns whether less than 500 ms passed since the previous call, and records the current
     * time either way. For calls at 1000 ms and 1300 ms, the second gets 300 < 500 and returns
     * true.
     */
    public static boolean isFastChange() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        return timeD < MIN_DELAY_TIME;
    }

    /**
     * Static, so the last call time is shared by every instance of this activity.
     */
    private static long lastClickTime;
    private static final int MIN_DELAY_TIME = 500;

    /**
     * Sends the whole current selection plus ItemKey to the server's single-select endpoint. It
     * can run on a background thread, as the maker path calls it from an AsyncTask, so the loading
     * dialog and the toast go through the handler. The response body is read and ignored, and
     * every outcome closes the loading dialog.
     */
    public void selectItemQuery(final int position) {
        if (NetConn.isNetwork(mContext)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            // Text criteria go as they are, so "" means unset, while ColorGroupId, AutoPartsId,
            // FormulaSourceId and SourceId use "-1".
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", BrandId + "")
                    .add("SourceId", SourceId + "")
                    .add("FormulaType", FormulaType + "")
                    .add("Auto", Auto)
                    .add("Maker", Manufacturer)
                    .add("MakerId", ManufacturerId)
                    .add("InnerColorId", InnerColorId)
                    .add("InnerColorCode", InnerColorCode)
                    .add("Year", Year)
                    .add("ColorDesc", ColorDesc)
                    .add("StandardColorCode", StandardCode)
                    .add("ItemKey", ItemKey)
                    .add("ColorGroupId", ColorGroupId)
                    .add("AutoPartsId", AutoPartsId)
                    .add("FormulaSourceId", FormulaSourceId)
                    .add("ColorMap", "")
                    .add("StandardColorCodeId", StandardCodeId)
                    .add("GlobalSearchType", "0")
                    .add("CustomerId", "")
                    .add("FormulaMakerId", "")
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemSelectSingle)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    // After a failure, the search dialog is dismissed unless the pick came from
                    // the colour group or colour type list.
                    if (!"colorgroup".equals(ItemKey) && !"colortype".equals(ItemKey)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (queryPageDialog != null) {
                                    queryPageDialog.dismiss();
                                }

                            }
                        });
                    }

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        // The body is read only to finish the exchange; its content does not
                        // change anything on this page.
                        response.body().string();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogLoadingUtils.closeDialog();
                                if (queryPageDialog != null) {
                                    queryPageDialog.dismiss();
                                }

                            }
                        });
                    } else {
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogLoadingUtils.closeDialog();
                                if (queryPageDialog != null) {
                                    queryPageDialog.dismiss();
                                }

                            }
                        });
                    }

                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue
                            ("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            });
        }
    }

    /**
     * Grid adapter over brand-set beans whose rows open the matching search dialog. Each row's
     * label and icon come from typeQuery at the same position, while its click action comes from
     * the item's brand name, so both lists must stay aligned.
     */
    public class QueryItemListAdapter extends AdapterBase<QueryInitBean.BrandSetBean> {
        private final int totalCount = 0;
        private final Context context;
        private final String endItemText = "";
        private int mPosition;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        List<QueryInitBean.BrandSetBean> mList;

        public QueryItemListAdapter(Context context) {
            super(context);
            this.context = context;
        }

        public QueryItemListAdapter(Context context, List<QueryInitBean.BrandSetBean> list) {
            super(context, list);
            this.context = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            // The count comes from AdapterBase's mItemList, not from the mList field set by the
            // second constructor.
            return mItemList.size();
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Returns 0 for every position, so getView always takes the TYPE_1 layout.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            int type = getItemViewType(position);
            mPosition = position;
            switch (type) {
                //双箭头布局
                case TYPE_1:
                    final ViewHolder holder;
                    if (convertView == null) {
                        holder = new ViewHolder();
                        convertView = getLayoutInflater().inflate(R.layout.item_query_oem_grdaview_normal, parent, false);
                        holder.gv_image = (ImageView) convertView.findViewById(R.id.gv_image);
                        holder.doubleArrow = (ImageView) convertView.findViewById(R.id.gv_image_normal);
                        holder.nameNormal = (TextView) convertView.findViewById(R.id.gv_text);
                        holder.fl_query_item_click = (FrameLayout) convertView.findViewById(R.id.fl_query_item_click);
                        convertView.setTag(holder);
                    } else {
                        holder = (ViewHolder) convertView.getTag();
                    }

                    // The label text decides the icon and the translated hint. Names outside the
                    // six known ones are shown as plain text.
                    final QueryInitBean.BrandSetBean model = getItem(position);
                    //初始化数据
                    //更换不同的图标
                    String name = typeQuery.get(position);
                    if ("StandardCode".equals(name)) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_color);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_standart", "StandardCode"));
                        holder.nameNormal.setTag(position);
                    } else if ("Manufacturer".equals(name)) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_manufacturer);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_maker", "Manufacturer"));
                        holder.nameNormal.setTag(position);
                    } else if ("Auto".equals(name)) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_auto);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto", "Auto"));
                        holder.nameNormal.setTag(position);
                    } else if ("Year".equals(name)) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_years);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_year", "Year"));
                        holder.nameNormal.setTag(position);
                    } else if ("InnerColorCode".equals(name)) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_colorcode);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_innercolor", "InnerColorCode"));
                        holder.nameNormal.setTag(position);
                    } else if ("ColorDesc".equals(name)) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_color_description);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_menu_desc", "Description"));
                        holder.nameNormal.setTag(position);
                    } else {
                        holder.nameNormal.setText(typeQuery.get(position));
                        holder.nameNormal.setTag(position);
                    }
                    holder.doubleArrow.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.ic_item_typecolorcode));

                    holder.fl_query_item_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read back from the label tag. For "Auto", the click
                            // only shows the manufacturer toast when none is selected and
                            // otherwise does nothing.
                            gvClickPosition = (int) holder.nameNormal.getTag();
                            switch (model.getBrandName()) {
                                case "StandardCode":
                                    //标准编码
                                    ItemKey = "standardcode";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "Manufacturer":
                                    ItemKey = "maker";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "Auto":
                                    if (!isMakerItemHasSelect) {
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
                                    }
                                    break;
                                case "Year":
                                    ItemKey = "year";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "InnerColorCode":
                                    //内部色号
                                    ItemKey = "innercolor";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "ColorDesc":
                                    //描述
                                    ItemKey = "colordescribe";
                                    showQueryPageDialog(ItemKey);
                                    break;
                            }
                        }
                    });

                    break;
                //单箭头布局
                case TYPE_2:
                    final ViewHolderArrow arrow;
                    if (convertView == null) {
                        arrow = new ViewHolderArrow();
                        convertView = getLayoutInflater().inflate(R.layout.item_query_oem_grdaview_arrow, parent, false);
                        arrow.gv_image = (ImageView) convertView.findViewById(R.id.gv_image);
                        arrow.singleArrow = (ImageView) convertView.findViewById(R.id.gv_image_arrow);
                        arrow.name = (TextView) convertView.findViewById(R.id.gv_text);
                        arrow.fl_query_item_click = (FrameLayout) convertView.findViewById(R.id.fl_query_item_click);
                        convertView.setTag(arrow);
                    } else {
                        arrow = (ViewHolderArrow) convertView.getTag();
                    }

                    final QueryInitBean.BrandSetBean model1 = getItem(position);
                    //初始化数据
                    //更换不同的图标
                    if ("ColorGroup".equals(typeQuery.get(position))) {
                        arrow.name.setText("");
                        arrow.gv_image.setBackgroundResource(R.drawable.ic_search_color_group);
                        arrow.name.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_colorgroup", "ColorGroup"));
                        arrow.name.setTag(position);
                    } else if ("ColorType".equals(typeQuery.get(position))) {
                        arrow.name.setText("");
                        arrow.gv_image.setBackgroundResource(R.drawable.ic_search_color_type);
                        arrow.name.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_colortype", "ColorType"));
                        arrow.name.setTag(position);
                    } else {
                        arrow.name.setText(typeQuery.get(position));
                        arrow.name.setTag(position);
                    }
                    arrow.singleArrow.setBackgroundDrawable(getResources().getDrawable(
                            R.drawable.ic_item_typegroup));

                    arrow.fl_query_item_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (NetConn.isNetwork(QueryOnSiteActivity.this)) {
                                gvClickPosition = (int) arrow.name.getTag();
                                switch (model1.getBrandName()) {
                                    case "ColorGroup":
                                        //显示颜色组弹框
                                        ItemKey = "colorgroup";
                                        if (colorGroupDialog == null) {
                                            colorGroupDialog = new BaseDialogNormal(QueryItemListAdapter.this.context, R.style.MyDialogStyle,
                                                    R.layout.dialog_show_text_select);
                                        }
                                        mContentListView = (ListView) colorGroupDialog.findViewById(R.id.lv_text_list);
                                        mDialogContent = (RelativeLayout) colorGroupDialog.findViewById(R.id.dialog_list_view);
                                        mTextListviewAdapter = new ShowTextListviewAdapter(QueryOnSiteActivity.this, colorGroupQuery);
                                        mContentListView.setAdapter(mTextListviewAdapter);
                                        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                gvClickPositionData = ColorGroupSetBeanList.get(position).getColorGroupName();
                                                ColorGroupId = "" + ColorGroupSetBeanList.get(position).getColorGroupId();
                                                selectItemQuery(position);
                                                colorGroupDialog.dismiss();
                                            }
                                        });
                                        ViewGroup.LayoutParams groupLayoutParams = mDialogContent.getLayoutParams();
                                        groupLayoutParams.width = (int) (MyApplication.sScreenHeight * 0.8);
                                        groupLayoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
                                        mDialogContent.setLayoutParams(groupLayoutParams);
                                        colorGroupDialog.setCanceledOnTouchOutside(true);
                                        colorGroupDialog.show();
                                        break;
                                    case "ColorType":
                                        //显示涂层类型弹框
                                        ItemKey = "colortype";
                                        if (colorTypeDialog == null) {
                                            colorTypeDialog = new BaseDialogNormal(QueryItemListAdapter.this.context, R.style.MyDialogStyle,
                                                    R.layout.dialog_show_text_select);
                                        }
                                        mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
                                        mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);
                                        mTextListviewAdapter = new ShowTextListviewAdapter(QueryOnSiteActivity.this, colorTypeQuery);
                                        mContentListView.setAdapter(mTextListviewAdapter);
                                        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                gvClickPositionData = ColorTypeSetBeanList.get(position).getColorTypeName();
                                                ColorTypeId = "" + ColorTypeSetBeanList.get(position).getColorTypeId();
                                                selectItemQuery(position);
                                                colorTypeDialog.dismiss();
                                            }
                                        });
                                        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
                                        layoutParams.width = (int) (MyApplication.sScreenHeight * 0.8);
                                        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
                                        mDialogContent.setLayoutParams(layoutParams);
                                        colorTypeDialog.setCanceledOnTouchOutside(true);
                                        colorTypeDialog.show();
                                        break;
                                }
                            }

                        }
                    });
                    break;
            }
            return convertView;
        }

        /**
         * Caches the row's views in the convertView tag so that recycled rows skip the
         * findViewById calls.
         */
        private class ViewHolder {
            private ImageView gv_image;
            private ImageView doubleArrow;
            private TextView nameNormal;
            private FrameLayout fl_query_item_click;
        }

        private class ViewHolderArrow {
            private ImageView gv_image;
            private ImageView singleArrow;
            private TextView name;
            private FrameLayout fl_query_item_click;
        }
    }

    /**
     * Field name sent with the typed text by getQueryItemData, set from the dialog's item key.
     */
    private String LikeKey = "";//模糊查询的key
    /**
     * Latest text from the search box, stored by the watcher for delayRun to read.
     */
    private String editString = "";//搜索框输入的内容
    /**
     * 输入停止 500 毫秒后执行的查询
     */
    private final Runnable delayRun = new Runnable() {
        // Runs on the main thread 500 ms after the last keystroke, posted by the search box's
        // watcher.
        @Override
        public void run() {

            if (isItemClick) {
                isItemClick = false;
            } else {
                // Blank text clears the result list without any request.
                if ("".equals(editString.trim())) {
                    queryResultAdapter.clearList();
                    queryResultAdapter.notifyDataSetChanged();
                } else {
                    // Maker and model lists are already on the device, so they are narrowed by the
                    // adapter's Filter. Every other key asks the server through getQueryItemData.
                    if (ItemKey.equals("maker")) {
                        if (editString != null && editString.trim().length() != 0) {
                            if (queryResultAdapter != null) {
                                queryResultAdapter.getFilter().filter(editString.trim());
                                queryResultAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (ItemKey.equals("auto")) {
                        if (editString != null && editString.trim().length() != 0) {
                            if (queryResultAdapter != null) {
                                queryResultAdapter.getFilter().filter(editString.trim());
                                queryResultAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        getQueryItemData(editString.trim());
                    }
                }
            }

        }
    };


    /**
     * 品牌列表
     */
    public void showBrandDialog() {
        // Lists brandArray in a cached dialog that is 80% of the screen width and 40% of its
        // height.
        if (brandDialog == null) {
            brandDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, brandArray);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picking the brand already shown only closes the dialog, so no product reload is
                // sent.
                if (BrandName.equals(brandArray.get(position))) {
                    brandDialog.dismiss();
                } else {
                    tv_query_brand.setText(brandArray.get(position));
                    BrandName = brandArray.get(position);
                    // The position indexes the init brand set directly, relying on brandArray
                    // being built in the same order.
                    BrandId = "" + queryInitBean.getBrandSet().get(position).getBrandId();
                    OriginalBrandName = queryInitBean.getBrandSet().get(position).getOriginalBrandName();
                    // A new brand reloads the products and sources, which may also reset SourceId.
                    getProductByBrand(BrandId);
                    brandDialog.dismiss();
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();
    }

    public void showSourceDialog() {
        if (sourceDialog == null) {
            sourceDialog = new BaseDialogFull(this,
                    R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) sourceDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) sourceDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, sourceList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_source.setText(sourceList.get(position));

                // If a product-by-brand response with sources has arrived, sourceList was rebuilt
                // from it, so its ids are used. Otherwise the init sources' region ids are used.
                if (productByBrandBean != null && productByBrandBean.getSourceSet() != null && productByBrandBean.getSourceSet().size() > 0) {
                    SourceId = "" + productByBrandBean.getSourceSet().get(position).getId();
                } else {
                    SourceId = "" + queryInitBean.getSourceSet().get(position).getRegionId();
                }
                // Reports the new source to the server with the current ItemKey, which onClick set
                // to "source".
                selectItemQuery(position);
                sourceDialog.dismiss();
            }
        });
        sourceDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sourceDialog.dismiss();
            }
        });
        TextView tv_title_white = (TextView) sourceDialog.findViewById(R.id.tv_title_white);
        tv_title_white.setText(UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_source", "Source"));

        sourceDialog.setCanceledOnTouchOutside(true);
        sourceDialog.show();
    }


    public void showFormulaSourceDialog() {
        if (formulaSourceDialog == null) {
            formulaSourceDialog = new BaseDialogFull(this,
                    R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) formulaSourceDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) formulaSourceDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, formulaSourceQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_formula_source.setText(formulaSourceQuery.get(position));
                // The position indexes the init formula source set, the same order
                // formulaSourceQuery was built in.
                FormulaSourceId = "" + queryInitBean.getFormulaSourceSet().get(position).getSourceId();
                selectItemQuery(position);
                formulaSourceDialog.dismiss();
            }
        });
        formulaSourceDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formulaSourceDialog.dismiss();
            }
        });
        TextView tv_title_white = (TextView) formulaSourceDialog.findViewById(R.id.tv_title_white);
        tv_title_white.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_formula_source", "Formula Source"));

        formulaSourceDialog.setCanceledOnTouchOutside(true);
        formulaSourceDialog.show();
    }

    public void showColorGroupDialog(final String ItemKey) {

        if (colorGroupDialog == null) {
            colorGroupDialog = new BaseDialogFull(this,
                    R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorGroupDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorGroupDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, colorGroupQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_colorgroup.setText(colorGroupQuery.get(position));
                // The position indexes the init colour group set, the same order colorGroupQuery
                // was built in.
                ColorGroupId = "" + queryInitBean.getColorGroupSet().get(position).getColorGroupId();
                selectItemQuery(position);
                colorGroupDialog.dismiss();
            }
        });
        colorGroupDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorGroupDialog.dismiss();
            }
        });
        TextView tv_title_white = (TextView) colorGroupDialog.findViewById(R.id.tv_title_white);
        tv_title_white.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorgroup", "Color Group"));

        colorGroupDialog.setCanceledOnTouchOutside(true);
        colorGroupDialog.show();
    }


    public void showColorTypeDialog(final String ItemKey) {

        if (colorTypeDialog == null) {
            colorTypeDialog = new BaseDialogFull(this,
                    R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);
        // Lists the coat names. Unlike the other pickers, the choice is not reported to the
        // server; ColorTypeId only travels with the search intent.
        mTextListviewAdapter = new ShowTextListviewAdapter(this, pettyCoatQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_tuceng.setText(pettyCoatQuery.get(position));
                ColorTypeId = "" + queryInitBean.getPettyCoatSet().get(position).getPettyCoatId();
                colorTypeDialog.dismiss();
            }
        });
        colorTypeDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorTypeDialog.dismiss();
            }
        });
        TextView tv_title_white = (TextView) colorTypeDialog.findViewById(R.id.tv_title_white);
        tv_title_white.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colortype", "Coat"));

        colorTypeDialog.setCanceledOnTouchOutside(true);
        colorTypeDialog.show();
    }


    public void showPartsDialog() {
        if (partsDialog == null) {
            partsDialog = new BaseDialogFull(this,
                    R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) partsDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) partsDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, partsList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_parts.setText(partsList.get(position));
                AutoPartsName = partsList.get(position);
                // The position indexes the init parts set, the same order partsList was built in,
                // and both the name and the id are kept.
                AutoPartsId = "" + queryInitBean.getAutoPartsSet().get(position).getAutoPartsId();
                selectItemQuery(position);
                partsDialog.dismiss();
            }
        });
        partsDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partsDialog.dismiss();
            }
        });
        TextView tv_title_white = (TextView) partsDialog.findViewById(R.id.tv_title_white);
        tv_title_white.setText(UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_autoparts", "Parts"));

        partsDialog.setCanceledOnTouchOutside(true);
        partsDialog.show();
    }

    public void showProductDialog(final Boolean showSources) {
        if (productDialog == null) {
            productDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) productDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) productDialog.findViewById(R.id.dialog_list_view);
        // One dialog serves two lists: sources when showSources is true, products otherwise.
        if (showSources) {
            mTextListviewAdapter = new ShowTextListviewAdapter(this, sourceList);
            mContentListView.setAdapter(mTextListviewAdapter);
        } else {
            mTextListviewAdapter = new ShowTextListviewAdapter(this, productList);
            mContentListView.setAdapter(mTextListviewAdapter);
        }

        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showSources) {
                    // A source pick changes SourceId only if one is already set. The id comes from
                    // the source-by-product response when it has data, otherwise from the init
                    // sources. A "-1" SourceId stays "-1".
                    if (!"-1".equals(SourceId)) {
                        if (sourceByProductBean != null && sourceByProductBean.getData() != null && sourceByProductBean.getData().size() > 0) {
                            SourceId = "" + sourceByProductBean.getData().get(position).getSourceId();
                        } else {
                            SourceId = "" + queryInitBean.getSourceSet().get(position).getRegionId();
                        }
                    }

                    productDialog.dismiss();
                } else {
                    // A product pick only closes the dialog and clears SourceId to "-1".
                    productDialog.dismiss();
                    SourceId = "-1";
                }

            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        productDialog.setCanceledOnTouchOutside(true);
        productDialog.show();

    }

    /******************************Data Start************************************/
    private String BrandId = "0";
    /**
     * Current criteria shared by the pickers, the requests and the search intent. Ids use "-1"
     * when unset, or "0" for brand and product, and texts use "".
     */
    private String ProductId = "0";
    private String SourceId = "-1";
    /**
     * Name of the source kept after a brand change. getProductByBrand uses it to decide whether
     * SourceId survives.
     */
    private String Source = "";
    private String FormulaSourceId = "-1";
    private String ColorGroupId = "-1";
    private String ColorTypeId = "-1";
    /**
     * Key of the field being picked, sent by selectItemQuery and getQueryItemData and used to
     * branch the dialog code.
     */
    private String ItemKey = "";
    private String InnerColorCode = "";
    private String InnerColorId = "";
    private String Year = "";
    private String Auto = "";
    private String AutoId = "";
    private String Manufacturer = "";
    private String ManufacturerId = "";
    private String ColorDesc = "";
    private String ColorDescId = "";
    private String StandardCode = "";
    private String StandardCodeId = "";

    /***************************Data End******************************************/

    /************************Http Request Start***********************************/


    /**
     * 查询弹框右侧的取消按钮
     */
    private TextView tv_right_text;

    /**
     * 获取产品、货源
     */
    protected void getProductByBrand(final String brandId) {
        // Asks for the products and sources of a brand, sending the current SourceId. The response
        // is parsed on the OkHttp thread and applied on the main thread. A failure or a non-200
        // answer only closes the loading dialog through the handler. Without a network, only a
        // toast is shown.
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("FormulaType", FormulaType + "")
                    .add("BrandId", brandId)
                    .add("SourceId", SourceId)
                    .add("GlobalSearchType", "0")
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemGetProductSource)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(SHOW_ERROR_PAGE_NODATA, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        Gson gson = new Gson();
                        final ProductByBrandOemBean bean = gson.fromJson(result, ProductByBrandOemBean.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                        productByBrandBean = bean;
                        productByBrandJsonString = result;
                        // Products are listed by their Describes text, and the first product
                        // becomes the current one. An empty set resets the product to "0".
                        if (productByBrandBean != null && productByBrandBean.getProductSet() != null && productByBrandBean.getProductSet().size() > 0) {
                            productList.clear();
                            for (int i = 0; i < productByBrandBean.getProductSet().size(); i++) {
                                productList.add(productByBrandBean.getProductSet().get(i).getDescribes());
                            }
                            ProductName = productByBrandBean.getProductSet().get(0).getDescribes();
                            OriginalProductName = productByBrandBean.getProductSet().get(0).getDescribes2();
                            ProductId = "" + productByBrandBean.getProductSet().get(0).getId();
                        } else {
                            productList.clear();
                            ProductId = "0";
                            ProductName = "";
                            OriginalProductName = "";
                        }
                        // The previous SourceId is kept only if the new source set contains it.
                        // For example, with SourceId "12" and new ids 10 and 12, Source takes the
                        // name of 12 and the label shows it. With ids 10 and 11, Source stays "",
                        // SourceId becomes "-1" and the label is blanked.
                        if (productByBrandBean != null && productByBrandBean.getSourceSet() != null && productByBrandBean.getSourceSet().size() > 0) {
                            sourceList.clear();
                            Source = "";
                            for (int i = 0; i < productByBrandBean.getSourceSet().size(); i++) {
                                sourceList.add(productByBrandBean.getSourceSet().get(i).getDescribes());
                                if (SourceId.equals("" + productByBrandBean.getSourceSet().get(i).getId())) {
                                    Source = productByBrandBean.getSourceSet().get(i).getDescribes();
                                }
                            }
                            if ("".equals(Source)) {
                                SourceId = "-1";
                            }
                            if (!SourceId.equals("-1")) {
                                if (sourceList != null && sourceList.size() > 0) {
                                    // Already on the main thread, so this runnable is just queued
                                    // behind the current one.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_query_source.setText(Source);
                                        }
                                    });
                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_query_source.setText("");
                                        }
                                    });
                                    SourceId = "-1";
                                }

                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_query_source.setText("");
                                    }
                                });
                                SourceId = "-1";
                            }

                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    tv_query_source.setText("");
                                }
                            });
                            // With no sources in the response, the picker goes back to the init
                            // source names and SourceId becomes "-1".
                            SourceId = "-1";
                            sourceList.clear();
                            if (queryInitBean.getSourceSet() != null) {
                                for (int i = 0; i < queryInitBean.getSourceSet().size(); i++) {
                                    sourceList.add(queryInitBean.getSourceSet().get(i).getDescription());
                                }
                            }
                        }
                            }
                        });
                    } else {
                        response.close();
                        // Sends the status code; the handler only closes the loading dialog for
                        // it.
                        handler.obtainMessage(SHOW_ERROR_PAGE, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue
                    ("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 根据产品获取货源
     */
    protected void getSourceByProduct() {
        // Loads the sources for the current ProductId. On 200 the callback rebuilds sourceList and
        // picks the first source id, or "-1" when there is none.
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("ProductId", ProductId + "")
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemGetSourceByProduct)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(SHOW_ERROR_PAGE_NODATA, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        sourceByproductJsonString = result;
                        Log.i(TAG, result);
                        Gson gson = new Gson();
                        sourceByProductBean = gson.fromJson(result, SourceByProductBean.class);
                        if (sourceByProductBean != null && sourceByProductBean.getData() != null && sourceByProductBean.getData().size() > 0) {
                            sourceList.clear();
                            for (int i = 0; i < sourceByProductBean.getData().size(); i++) {
                                sourceList.add(sourceByProductBean.getData().get(i).getSourceName());
                            }

                            SourceId = "" + sourceByProductBean.getData().get(0).getSourceId();

                        } else {
                            SourceId = "-1";
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(SHOW_ERROR_PAGE, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue
                    ("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 获取车型
     */
    protected void getAutoByManufacturer() {
        // Loads the models of the chosen manufacturer, sending ManufacturerId. A parsed non-null
        // response posts SHOW_AUTO_PAGE, which opens the model dialog filled from autoByMakerBean.
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("MakerId", ManufacturerId)//生产厂商Id
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemGetAuto)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(SHOW_ERROR_PAGE_NODATA, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Log.i(TAG, result);
                        Gson gson = new Gson();
                        autoByMakerBean = gson.fromJson(result, AutoByMakerBean.class);
                        if (autoByMakerBean == null) {
                            // A null parse returns here, before the loading dialog is closed at
                            // the end of this callback.
                            return;
                        }
                        handler.obtainMessage(SHOW_AUTO_PAGE, result).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(SHOW_ERROR_PAGE_NODATA, response.code()).sendToTarget();
                    }
                    // Closes the loading dialog opened by selectItemQuery from the OkHttp thread.
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue
                    ("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 清除货源记录
     */
    public void clearSourceCache(final String ItemKey) {
        // Tells the server that the source for the given item key is cleared by sending SourceId
        // "-1". The answer is only closed, and a failure is only logged.
        if (NetConn.isNetwork(mContext)) {
            final String url = BaseUrl + IdeaApiService.oemSelectSingle;
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", BrandId + "")
                    .add("SourceId", "-1")
                    .add("FormulaType", FormulaType + "")
                    .add("GlobalSearchType", "0")
                    .add("ItemKey", ItemKey)
                    .build();

            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(TAG, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue
                            ("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            });

        }
    }

    /**
     * 模糊查询
     */
    protected void getQueryItemData(final String likeKeyValue) {
        // Fuzzy search for the open search dialog. The typed text goes under the field named by
        // LikeKey, and the parsed result replaces the dialog list through SHOW_EDITDATA_LIST with
        // arg1 1.
        if (NetConn.isNetwork(mContext)) {
            FormBody body;
            if ("maker".equals(ItemKey)) {
                body = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("BrandId", BrandId)
                        .add("SourceId", SourceId)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("FormulaType", FormulaType)
                        .add("MakerId", ManufacturerId)
                        .add("ItemKey", ItemKey)
                        .add("GlobalSearchType", "0")
                        .add(LikeKey, likeKeyValue)
                        .build();
            } else {
                // The inner colour search also sends the id picked before, or "" if there is none.
                if ("innercolor".equals(ItemKey)) {
                    body = new FormBody.Builder()
                            .add("Mode", Mode)
                            .add("SID", SID)
                            .add("UserName", UserName)
                            .add("Password", Password)
                            .add("BrandId", BrandId)
                            .add("SourceId", SourceId)
                            .add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType)
                            .add("InnerColorId", InnerColorId == null ? "" : InnerColorId)
                            .add("ItemKey", ItemKey)
                            .add("GlobalSearchType", "0")
                            .add(LikeKey, likeKeyValue)
                            .build();
                } else {
                    body = new FormBody.Builder()
                            .add("Mode", Mode)
                            .add("SID", SID)
                            .add("UserName", UserName)
                            .add("Password", Password)
                            .add("BrandId", BrandId)
                            .add("SourceId", SourceId)
                            .add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType)
                            .add("ItemKey", ItemKey)
                            .add("GlobalSearchType", "0")
                            .add(LikeKey, likeKeyValue)
                            .build();
                }


            }
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemItemQueryUrl)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(SHOW_ERROR_PAGE_NODATA, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        Gson gson = new Gson();
                        QueryResultBean resultBean = gson.fromJson(result, QueryResultBean.class);
                        // arg1 set to 1 tells the handler to take this bean from msg.obj, even if
                        // it is null.
                        handler.obtainMessage(SHOW_EDITDATA_LIST, 1, 0, resultBean).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(SHOW_ERROR_PAGE, response.code()).sendToTarget();
                    }
                }
            });
        } else {

            ToastUtils.show(UICommUtility.getTranslateControlValue
                    ("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 查询框初始化
     */
    private void getQueryInitData(final String formulaType) {
        // Loads the page's option data. It shows a loading dialog, posts the login and mode fields
        // with the formula type, and on success sends SHOW_COMMPAGE so the handler builds the
        // page. Every failure path ends in an error code that only closes the loading dialog.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody body = new FormBody.Builder()
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("FormulaType", formulaType)
                    .build();
            String url = BaseUrl + IdeaApiService.AdvanceSearchInit;
            Request request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(SHOW_ERROR_PAGE_NODATA, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        // An HTML body is an error page rather than JSON, so it is reported before
                        // parsing is tried.
                        if (result.startsWith("<html>")) {
                            handler.obtainMessage(SHOW_ERROR_PAGE, result).sendToTarget();
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            // Malformed JSON is caught here, so the callback sends the error code
                            // instead of throwing on the OkHttp thread.
                            queryInitBean = gson.fromJson(result, QueryInitBean.class);
                        } catch (JsonSyntaxException e) {
                            handler.obtainMessage(SHOW_ERROR_PAGE, result).sendToTarget();
                            return;
                        }
                        if (queryInitBean == null) {
                            handler.obtainMessage(SHOW_ERROR_PAGE, result).sendToTarget();
                            return;
                        }
                        // The server's success flag decides. Only a successful response keeps its
                        // JSON string for the result page.
                        if (queryInitBean.isIsSucess()) {
                            initQueryJsonString = result;
                            handler.obtainMessage(SHOW_COMMPAGE, result).sendToTarget();
                        } else {
                            handler.obtainMessage(SHOW_ERROR_PAGE, queryInitBean.getErrorMsg()).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(SHOW_ERROR_PAGE, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue
                    ("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    /**
     * Runs the full query directly and opens the result page on 200. It shows a loading dialog
     * first. The formula types oem, advance and fleet post maker and original-name fields; other
     * types post manufacturer and id fields instead. Both send page 1 with a size of 10.
     */
    private void getQueryAllData() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody body = null;
            if (FormulaType.equals("oem")
                    || FormulaType.equals("advance")
                    || FormulaType.equals("fleet")) {
                body = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("FormulaType", FormulaType)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("Auto", Auto == null ? "" : Auto)
                        .add("SID", SID)
                        .add("ColorDesc", ColorDesc)
                        .add("ColorGroupId", ColorGroupId)
                        .add("PettyCoatId", ColorTypeId)
                        .add("AutoPartsId", AutoPartsId)
                        .add("InnerColorCode", InnerColorCode)
                        .add("Maker", Manufacturer)
                        .add("MakerId", ManufacturerId)
                        .add("StandardColorCode", StandardCode)
                        .add("Year", Year)
                        .add("PageIndex", PageIndex)
                        .add("PageSize", PageSize)
                        .add("BrandId", BrandId)
                        .add("ProductId", ProductId)
                        .add("SourceId", SourceId)
                        .add("ProductCode", "")
                        .add("Particle", Particle)
                        .add("BrandName", OriginalBrandName)
                        .add("ProductName", OriginalProductName)
                        .add("OriginalMaker", OriginalMaker == null ? "" : OriginalMaker)
                        .add("OriginalAuto", OriginalAuto == null ? "" : OriginalAuto)
                        .build();
            } else {
                body = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("FormulaType", "" + FormulaType)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("Auto", Auto)
                        .add("SID", SID)
                        .add("AutoId", AutoId)
                        .add("ColorDesc", ColorDesc)
                        .add("ColorDescId", ColorDescId)
                        .add("ColorGroupId", ColorGroupId)
                        .add("PettyCoatId", ColorTypeId)
                        .add("InnerColorCode", InnerColorCode)
                        .add("Manufacturer", Manufacturer)
                        .add("ManufacturerId", ManufacturerId)
                        .add("StandardCode", StandardCode)
                        .add("StandardCodeId", StandardCodeId)
                        .add("Year", Year)
                        .add("PageIndex", PageIndex)
                        .add("PageSize", PageSize)
                        .add("BrandId", BrandId)
                        .add("ProductId", ProductId)
                        .add("Particle", Particle)
                        .add("SourceId", SourceId)
                        .build();
            }
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemQueryUrl)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(SHOW_ERROR_PAGE_NODATA, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    if (response.code() == 200) {
                        // The body is read and not used. The result page receives the criteria as
                        // extras and does its own loading.
                        response.body().string();
                        Intent intent = new Intent(QueryOnSiteActivity.this, QueryResultListActivity.class);
                        BigBinder binder = new BigBinder<>(initQueryJsonString);
                        Bundle bundle = new Bundle();
                        bundle.putBinder("BigData", binder);
                        intent.putExtra("bundle", bundle);

                        if (productByBrandBean != null) {
                            intent.putExtra("productByBrandJsonString", productByBrandJsonString);
                        }
                        intent.putExtra("Auto", Auto);
                        intent.putExtra("AutoId", AutoId);
                        intent.putExtra("ColorDesc", ColorDesc);
                        intent.putExtra("ColorDescId", ColorDescId);
                        intent.putExtra("ColorGroupId", ColorGroupId);
                        intent.putExtra("ColorTypeId", ColorTypeId);
                        intent.putExtra("InnerColorCode", InnerColorCode);
                        intent.putExtra("Manufacturer", Manufacturer);
                        intent.putExtra("ManufacturerId", ManufacturerId);
                        intent.putExtra("StandardCode", StandardCode);
                        intent.putExtra("StandardCodeId", StandardCodeId);
                        intent.putExtra("Year", Year);
                        intent.putExtra("AutoPartsId", AutoPartsId);
                        intent.putExtra("Particle", Particle);
                        intent.putExtra("OriginalMaker", OriginalMaker);
                        intent.putExtra("OriginalAuto", OriginalAuto);
                        intent.putExtra("BrandId", BrandId);
                        intent.putExtra("ProductId", ProductId);
                        intent.putExtra("SourceId", SourceId);
                        intent.putExtra("FormulaType", FormulaType);
                        intent.putExtra("UserId", UserId);
                        intent.putExtra("Mode", Mode);
                        intent.putExtra("title_text", "Query Result");
                        startActivity(intent);
                        overridePendingTransition(0, 0);

                    } else {
                        response.close();
                    }
                    // Sent for every answer, success included. Its handler case only closes the
                    // loading dialog.
                    handler.obtainMessage(SHOW_ERROR_PAGE_NODATA, response.code()).sendToTarget();

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue
                    ("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Message codes for the handler below. For SHOW_EDITDATA_LIST, arg1 decides whether obj
     * carries a new result bean.
     */
    private final static int SHOW_COMMPAGE = 0x1;
    private final static int SHOW_ERROR_PAGE = 0x2;
    private final static int SHOW_ERROR_PAGE_NODATA = 0x3;
    private final static int SHOW_EDITDATA_LIST = 0x4;
    private final static int SHOW_AUTO_PAGE = 0x6;
    private final static int INITPAGE_DATA = 0x9;
    private final static int RESET_DATA = 10;

    /**
     * Created with the activity on the main thread, so its cases run there. Network callbacks send
     * codes here to update views.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_COMMPAGE://展示基本数据页面
                    DialogLoadingUtils.closeDialog();
                    initView();
                    break;
                case SHOW_ERROR_PAGE://显示错误页面
                    DialogLoadingUtils.closeDialog();
                    break;
                case SHOW_ERROR_PAGE_NODATA://请求失败
                    DialogLoadingUtils.closeDialog();
                    break;
                case SHOW_EDITDATA_LIST://显示数据列表
                    // Only server results come with arg1 1. Local maker and model lists leave the
                    // bean built in initQueryPageView in place.
                    if (msg.arg1 == 1) {
                        queryResultBean = (QueryResultBean) msg.obj;
                    }

                    // A list with rows replaces the adapter contents and shows the list. A null or
                    // empty bean shows the empty view instead.
                    if (queryResultBean != null && queryResultBean.getData() != null && queryResultBean.getData().size() != 0) {
                        tv_empty.setVisibility(View.GONE);
                        listview_query_result.setVisibility(View.VISIBLE);
                        tv_right_text.setClickable(true);
                        queryResultAdapter.clearList();
                        queryResultAdapter.setList(queryResultBean.getData());
                        queryResultAdapter.notifyDataSetChanged();
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_query_result.setVisibility(View.GONE);
                        tv_right_text.setClickable(true);
                    }
                    break;
                case INITPAGE_DATA:
                    setQueryItemData();
                    break;
                case RESET_DATA:
                    try {
                        // Exceptions from the reset, such as Collections.copy on short lists, go
                        // to ExceptionAnalysis instead of crashing.
                        resetQueryItem();
                    } catch (Exception e) {
                        ExceptionAnalysis.ShowException(e, QueryOnSiteActivity.this, "setQueryItemData");
                    }
                    break;
                case SHOW_AUTO_PAGE://显示车型选择弹框
                    // Sent after the models for the chosen manufacturer arrive, so the model
                    // dialog opens with them already listed.
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                    break;
            }
        }
    };

    private TextView actionbarTitle;
    private LinearLayout ll_custom_click;
    private ImageView iv_custom_click;

    /**
     * 重置查询条件
     */
    protected void resetQueryType() {
        // Asks the server to reset the query. On 200 the body is logged and RESET_DATA clears the
        // local selection; other answers only close the loading dialog.
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType)
                    .add("GlobalSearchType", "0")
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemQueryReast)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(SHOW_ERROR_PAGE_NODATA, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        Log.i(TAG, response.body().string());
                        handler.obtainMessage(RESET_DATA, response.code()).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(SHOW_ERROR_PAGE, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue
                    ("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    protected void setQueryItemData() {
    }


    private MsgReceiver msgReceiver;

    /**
     * Handles the refresh broadcast registered in onCreate on the main thread. It drops the cached
     * product-by-brand bean and the grid lists, then repeats initLanguage and initData, which
     * reloads the init data and rebuilds the page.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            productByBrandBean = null;
            typeQuery.clear();
            typeQueryAll.clear();
            typeQueryOrigen.clear();
            if (queryItemListAdapter != null) {
                queryItemListAdapter.clearList();
            }
            initLanguage();
            initData();
        }
    }

    /**
     * Balances the registerReceiver call in onCreate, so the receiver is not kept after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(msgReceiver);
    }

}
