/*
 * Shows a paged list of paint-formula query results and lets the user narrow it by brand, product,
 * source, formula source, audit state and sort order. Most filter changes end in
 * getListDataByChangeBrandProduct, which picks one of three endpoints from IsGlobalSearch and
 * FormulaType, posts the current filter fields, and hands the parsed page to the main-thread
 * handler as message 4. OkHttp callbacks run off the UI thread, so view updates go through handler
 * messages or posted runnables, while filter fields, page counters and parsed beans are shared by
 * both threads. Tapping a row loads its formula detail, opens the combination list, or reports a
 * row without a formula.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.QueryResultFinalAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.BigBinder;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.FinalResultListBean;
import com.sydara.autopaint.phone.model.FormulaDetialBean;
import com.sydara.autopaint.phone.model.FormulaSourceSet;
import com.sydara.autopaint.phone.model.ProductByBrandOemBean;
import com.sydara.autopaint.phone.model.ProductByResourceBean;
import com.sydara.autopaint.phone.model.QrCodeResultBean;
import com.sydara.autopaint.phone.model.QueryInitBean;
import com.sydara.autopaint.phone.model.SourceByProductBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.CameraUtils;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.HorizontalListView;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as its own click listener for the sort buttons and audit-state label, as the adapter's
 * combination-image listener and as the XListView refresh and load-more listener; initView decides
 * the layout from the intent extras, so it must run before any of these callbacks can fire.
 */
public class QueryResultListActivity extends BaseActivity implements View.OnClickListener, QueryResultFinalAdapter.OnZuheClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private static final String TAG = "QueryResultListActivity";

    /**
     * Registered for the delete broadcast in onCreate and unregistered in onDestroy; each
     * broadcast it gets reloads the list from page one through onRefresh.
     */
    private MsgReceiver msgReceiver;
    private TabLayout mTabLayout;

    private LinearLayout rl_sort;
    private TextView tv_fy_type, tv_fy_source;

    private TextView tv_empty;
    private XListView listview_result;
    private RelativeLayout rl_content_main;
    /**
     * lv_product and lv_formulaSource are the horizontal selectors used only in global search;
     * outside global search the products appear as tabs in mTabLayout and the formula-source list
     * is hidden.
     */
    private HorizontalListView lv_product, lv_formulaSource;
    private EditText et_search_value;
    private TextView tv_global_search_formulatype;
    private TextView tv_query_search;
    private TextView tv_query_reset;
    private TextView tv_global_search_source;
    private TextView tv_fy_search_value;
    /**
     * Both adapters are created only on the global-search path of init4QueryBrandProduct, so they
     * stay null in the product-tab mode.
     */
    private VersionAdapter productAdapter = null;
    private VersionAdapter formulaSourceAdapeter = null;
    private TextView tv_global_query_result_brand;
    private String brandName = "";
    private String productName = "";
    private String foumulaSourceName = "";
    /**
     * Formula source picked in the global formula-source list and sent as FormulaSourceId by the
     * global and select requests, with -1 meaning none picked. The string FormulaSourceId field is
     * a separate value taken from the intent for non-global queries.
     */
    private int formulaSourceId = -1;
    /**
     * The original brand and product names are what requests send as BrandName and ProductName,
     * while brandName and productName are the display names shown in the selectors and passed to
     * the next pages.
     */
    private String OriginalBrandName = "";
    private String OriginalProductName = "";
    private Dialog brandDialog;
    private RelativeLayout mDialogContent;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private ListView mContentListView;
    private Dialog sourceDialog;
    private String sourceName = "";
    /**
     * finalResultListBean holds only the last page returned, while finalTotalResultListBean
     * gathers every page loaded so far in adapter order, so row taps index into it. On page one
     * both are parsed separately from the same JSON, which keeps appending later pages to the
     * total from touching the page bean.
     */
    private FinalResultListBean finalResultListBean = null;
    private FinalResultListBean finalTotalResultListBean = null;
    private QueryResultFinalAdapter queryResultFinalAdapter;
    private final QrCodeResultBean qrCodeResultBean = null;
    /**
     * Parsed from the initial query JSON and replaced by GlobalSearchInit; its brand, product,
     * source and formula-source sets feed the selectors when no narrower bean is loaded.
     */
    private QueryInitBean queryInitBean = null;
    /**
     * Products and sources of the current brand; whenever it holds products it is checked before
     * productByResourceBean and queryInitBean in every position-to-product lookup.
     */
    private ProductByBrandOemBean productByBrandBean = null;
    private final String finalResult = null;
    /**
     * Kept as numeric strings and sent as they are; ProductId "0" means no product, and SourceId
     * "-1" means no source.
     */
    private String BrandId;
    private String ProductId;
    private String SourceId;

    private Dialog formulaTypeDialog;
    private Dialog formulaStateDialog;
    /**
     * Taken from the intent; picks the global-search header with horizontal lists over the
     * product-tab header and makes the list request use the global endpoint.
     */
    private Boolean IsGlobalSearch = false;
    /**
     * Taken from the intent and compared with the literals "advance", "fleet", "onsite", "qrcode",
     * "custom", "oem", "4" and "6" to choose the layout, the endpoints and the detail page; the
     * formula-type dialog rewrites it to "fleet" or "advance".
     */
    private String FormulaType = "";
    private String GlobalValue = "";
    private Dialog productDialog;
    private String title = "";

    String Auto;
    /**
     * Query filters copied from the intent in initView and sent back with each non-global list
     * request; the "-1" defaults are overwritten by whatever the intent carries, including null
     * when an extra is absent.
     */
    private String AutoId = "", ColorDesc = "", ColorDescId = "";
    private String ColorGroupId = "-1", ColorTypeId = "-1", AutoPartsId = "-1", InnerColorCode = "", Manufacturer = "", ManufacturerId = "";
    private String StandardCode = "", StandardCodeId = "";
    private String Year = "";
    private String AuditState = "-1";
    private final String qrCodeString = "";
    /**
     * PageIndex is the one-based page asked for, PageSize comes from preferences, TotalPage is
     * recomputed from each response's total count, and isLoadMore marks a pending load-more so
     * message 4 appends rather than replaces and failures can step PageIndex back.
     */
    private int PageIndex = 1;
    private int PageSize = 20;
    private int TotalPage = 1;
    private Boolean isLoadMore = false;
    //自定义底色参数
    private String CustomerId = "", FormulaMakerId = "";
    private String Particle = "0";
    private String FormulaSourceId = "-1";
    private String OriginalMaker = "", OriginalAuto = "";

    private SourceByProductBean sourceByProductBean = null;
    private ProductByResourceBean productByResourceBean = null;
    private String initQueryJson = null;
    private String productByBrandJsonString = null;
    private String sourceByproductJsonString = null;
    private String productByResourString = null;
    /**
     * Broadcast each time a global search is started from the search button.
     */
    private final Intent refreshIntent = new Intent("com.sydara.refresh.RECEIVER");
    /**
     * Index of the tapped row in finalTotalResultListBean, set before the detail request so
     * message 5 can read that row's fields when the reply arrives.
     */
    private int mFormulaItemClickPosition = 0;
    /**
     * Display lists behind the dialogs, tabs and horizontal lists; each keeps the order of the
     * bean set it was built from, so a clicked position is used directly as an index into that
     * set.
     */
    private final List<String> brandArray = new ArrayList<>();
    private final List<String> productList = new ArrayList<>();
    private final List<String> formulaSourceList = new ArrayList<>();
    private final List<String> sourceList = new ArrayList<>();
    private final List<String> formulaTypeList = new ArrayList<>();
    private final List<String> formulaStateList = new ArrayList<>();
    private String currFormulaState = "";
    /**
     * Brand last chosen in the brand dialog; the "6" product lookups use it to find that brand's
     * product list.
     */
    private int currBrandPosition = 0, currSourcePosition = 0;
    /**
     * Names the selector that changed last ("source" or "auditstate") and is sent by
     * selectItemQuery; "auditstate" also makes that request send AuditState instead of the formula
     * source id.
     */
    private String ItemKey = "";
    private final String isCustom = "false";

    private LinearLayout rl_click_rank, rl_version_rank;
    private ImageView iv_click_rank, iv_version_rank;

    private TextView tv_click_rank, tv_version_rank;
    private RelativeLayout rl_top_tip_product;
    private RelativeLayout rl_top_global_query;
    private TextView tv_check_choice;
    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * looper; network callbacks reach the views only through the messages and runnables it
     * receives. Messages 2, 4, 5, 7 and 8 have cases below.
     */
    private final Handler handler = new Handler() {

        public void handleMessage(Message msg) {

            Intent intent;
            switch (msg.what) {

                // Shows the empty-result text in place of the list; GlobalSearchInit sends this
                // when the server returns an HTML page or JSON that does not parse.
                case 2:
                    tv_empty.setVisibility(View.VISIBLE);
                    listview_result.setVisibility(View.GONE);
                    break;

                // Applies the page that was just parsed into finalResultListBean: a load-more
                // appends it to the adapter and to finalTotalResultListBean, and any other request
                // replaces both.
                case 4:
                    if (finalResultListBean != null && finalResultListBean.getData() != null && finalResultListBean.getData().size() != 0) {
                        tv_empty.setVisibility(View.GONE);
                        listview_result.setVisibility(View.VISIBLE);
                        if (isLoadMore) {
                            // Cleared here so the runnable that getListDataByChangeBrandProduct
                            // queues right after this message finds it false and does not step
                            // PageIndex back.
                            isLoadMore = false;

                            queryResultFinalAdapter.addList(finalResultListBean.getData());
                            queryResultFinalAdapter.notifyDataSetChanged();
                            //分页处理  存储分页的数据
                            finalTotalResultListBean.getData().addAll(finalResultListBean.getData());
                            // Ceiling division of the total count by PageSize: a total of 45 with
                            // PageSize 20 gives 45 / 20 + 1 = 3 pages, a total of 40 gives exactly
                            // 2, and pull-to-load is enabled only for more than one page.
                            TotalPage = (finalResultListBean.getTotalCount() % PageSize == 0 ? finalResultListBean.getTotalCount() / PageSize : (finalResultListBean.getTotalCount() / PageSize + 1));
                            listview_result.setPullLoadEnable(TotalPage > 1);
                        } else {
                            // A fresh query resets the total list to this page; on page one it was
                            // already parsed from the same JSON, so the clear and add leave the
                            // same rows.
                            finalTotalResultListBean.getData().clear();
                            finalTotalResultListBean.getData().addAll(finalResultListBean.getData());

                            queryResultFinalAdapter.clearList();
                            queryResultFinalAdapter.setList(finalResultListBean.getData());
                            queryResultFinalAdapter.notifyDataSetChanged();
                            TotalPage = (finalResultListBean.getTotalCount() % PageSize == 0 ? finalResultListBean.getTotalCount() / PageSize : (finalResultListBean.getTotalCount() / PageSize + 1));
                            listview_result.setPullLoadEnable(TotalPage > 1);
                        }

                    } else if (isLoadMore) {
                        // An empty load-more page keeps the rows on screen and steps PageIndex
                        // back, so the next pull asks for the same page again.
                        isLoadMore = false;
                        PageIndex--;
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_result.setVisibility(View.GONE);
                    }
                    break;

                // Opens the formula detail for the row at mFormulaItemClickPosition: "custom" goes
                // to ColorFormulaCustomActivity with the row's color type, any other type to
                // ColorFormulaActivity with its petty coat name. It reads formulaDetialBean and
                // initDetialPageJson, which getFormulaDetial sets before sending this message.
                case 5:
                    if ("custom".equals(FormulaType)) {
                        intent = new Intent(QueryResultListActivity.this, ColorFormulaCustomActivity.class);
                        intent.putExtra("FormulaColorType", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getColorType() + "");
                    } else {
                        intent = new Intent(QueryResultListActivity.this, ColorFormulaActivity.class);
                        intent.putExtra("FormulaColorType", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getPettyCoatName() + "");
                    }
                    // Particle comes from the detail response that getFormulaDetial parsed, not
                    // from the intent value held in the Particle field.
                    if (formulaDetialBean.getData() != null) {
                        intent.putExtra("Particle", formulaDetialBean.getData().getParticle() + "");
                    }
                    intent.putExtra("UserId", UserId);
                    intent.putExtra("Mode", Mode);
                    intent.putExtra("FormulaType", FormulaType);
                    intent.putExtra("FormulaSource", FormulaSource);
                    // Appending an empty string turns a null row field into the text "null" in
                    // these extras.
                    intent.putExtra("ColorId", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getInnerColorId() + "");
                    intent.putExtra("MainColorId", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getInnerColorId() + "");
                    intent.putExtra("InnerColorCode", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getInnerCode() + "");
                    intent.putExtra("BrandId", BrandId);
                    intent.putExtra("BrandName", brandName);
                    intent.putExtra("OrigenBrandName", OriginalBrandName);
                    intent.putExtra("OriginalProductName", OriginalProductName);
                    intent.putExtra("ProductName", productName);
                    intent.putExtra("ParentInnerColorCode", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getInnerCode() + "");
                    intent.putExtra("CustomColorId", CustomColorId == null ? "" : CustomColorId + "");
                    intent.putExtra("ProductId", ProductId);
                    intent.putExtra("AutoFac", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getManufacture() + "");
                    intent.putExtra("Auto", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getAuto() + "");
                    intent.putExtra("OrginAutoFac", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getOriginalManufacture() + "");
                    intent.putExtra("OrginAuto", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getOriginalAuto() + "");
                    intent.putExtra("OrginDes", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getOriginalColorDescribe() + "");
                    intent.putExtra("Year", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getYear() + "");
                    intent.putExtra("Rgb", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getRgb() + "");
                    intent.putExtra("ColorMap", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getColorMap() + "");


                    intent.putExtra("AutoParts", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getAutoParts() + "");

                    intent.putExtra("FormulaVersionDate", FormulaVersionDate);
                    intent.putExtra("Code", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getStandardCode() + "");

                    intent.putExtra("SID", SID);
                    intent.putExtra("ColorDesc", finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getColorDescribe() + "");
                    // The detail page starts at derivative position 0 with the raw detail JSON as
                    // its initial data and an empty derivative-change JSON.
                    intent.putExtra("IsCustom", "custom".equals(FormulaType) ? "true" : "false");
                    intent.putExtra("mCurrDerivatePosition", 0);
                    intent.putExtra("detial_init_json", initDetialPageJson);
                    intent.putExtra("detial_derivate_change_json", "");
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    break;

                // Sent after a product lookup returned products. Global search highlights the
                // first product and shows lv_product, the tab mode shows the product header, and
                // FormulaType "4" leaves both alone; in global search the source label is then
                // refreshed from sourceName, which the sender has just set.
                case 7:
                    if (productList != null && productList.size() != 0) {
                        if (!"4".equals(FormulaType)) {
                            if (IsGlobalSearch) {
                                productAdapter.changeSelected(0);
                                productAdapter.notifyDataSetChanged();
                                lv_product.setVisibility(View.VISIBLE);
                            } else {
                                rl_top_global_query.setVisibility(View.GONE);
                                rl_top_tip_product.setVisibility(View.VISIBLE);
                                mTabLayout.setVisibility(View.VISIBLE);
                            }

                        }

                    } else {
                        if (IsGlobalSearch) {
                            lv_product.setVisibility(View.GONE);
                        } else {
                            mTabLayout.setVisibility(View.GONE);
                        }

                    }

                    if (IsGlobalSearch) {
                        tv_global_search_source.setText(sourceName);
                    }


                    break;

                // Sent when a product lookup returned no products; hides the product selector this
                // mode uses.
                case 8:
                    if (IsGlobalSearch) {
                        lv_product.setVisibility(View.GONE);
                    } else {
                        mTabLayout.setVisibility(View.GONE);
                    }

                    break;

            }
        }

        ;
    };
    /**
     * Written by all four changeTo methods; getListDataByChangeBrandProduct calls the click pair
     * before the version pair, so the value that stays reflects the version sort flag.
     */
    public boolean isRankState = false;
    /**
     * FormulaVersionDate and FormulaSource come from the tapped row and go to the detail request
     * and detail page; UpdateRecord is set to "0" before each detail request.
     */
    String FormulaVersionDate = "", FormulaSource = "", UpdateRecord = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView runs before the receiver is registered because onReceive calls onRefresh, which
        // needs the list view and adapter that initView sets up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_result_oem);
        initView();
        // 注册广播接收者
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sydara.delete.RECEIVER");
        registerReceiver(msgReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate; unregistering a receiver that was never
        // registered throws, so the two calls must stay together.
        super.onDestroy();
        unregisterReceiver(msgReceiver);
    }

    private void initActionBar() {
        // Applies the immersive layout from ScreenUtils to the root content view.
        rl_content_main = findViewById(R.id.rl_content_result);
        ScreenUtils.setImmerseLayout(rl_content_main, QueryResultListActivity.this);

    }

    /**
     * Binds the views, reads the intent and preferences, picks the header for global or tab mode,
     * parses the JSON extras into beans, builds the selectors and starts the first list request.
     * The handler runs on this same thread, so the first message 4 cannot arrive before the
     * adapter attached near the end is in place.
     */
    private void initView() {
        // 设置半透明导航栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Credentials saved at login are read here and sent as UserName and Password by most
        // requests.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        rl_top_tip_product = findViewById(R.id.rl_top_tip_product);
        rl_top_global_query = findViewById(R.id.rl_top_global_query);
        mTabLayout = findViewById(R.id.tab_layout_product);

        tv_global_search_formulatype = findViewById(R.id.tv_global_search_formulatype);
        tv_global_search_source = findViewById(R.id.tv_global_search_source);
        et_search_value = findViewById(R.id.et_search_value);
        tv_fy_search_value = findViewById(R.id.tv_fy_search_value);
        tv_query_reset = findViewById(R.id.tv_query_reset);
        tv_query_search = findViewById(R.id.tv_query_search);
        tv_query_reset.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_color_clear", "Clear"));
        tv_query_search.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_color_search", "Search"));
        tv_fy_search_value.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_color_search", "Search"));
        tv_sort_title = findViewById(R.id.tv_sort_title);
        tv_sort_title.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_sort_title", "Sort"));

        lv_product = findViewById(R.id.lv_product);
        lv_formulaSource = findViewById(R.id.lv_formulaSource);

        rl_sort = findViewById(R.id.ll_sort);
        tv_fy_type = findViewById(R.id.tv_fy_type);
        tv_fy_source = findViewById(R.id.tv_fy_source);
        rl_click_rank = findViewById(R.id.rl_click_rank);
        iv_click_rank = findViewById(R.id.iv_click_rank);
        tv_click_rank = findViewById(R.id.tv_click_rank);
        rl_version_rank = findViewById(R.id.rl_version_rank);
        iv_version_rank = findViewById(R.id.iv_version_rank);
        tv_version_rank = findViewById(R.id.tv_version_rank);
        tv_click_rank.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_Result_ClickNum", "Clicking Counts"));
        tv_version_rank.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_Result_VersionDate", "FormulaVersion"));
        rl_click_rank.setOnClickListener(this);
        rl_version_rank.setOnClickListener(this);

        tv_fy_type.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_query_type", "Category"));
        tv_fy_source.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorsource", "Source"));

        tv_global_query_result_brand = findViewById(R.id.tv_global_query_result_brand);
        tv_empty = findViewById(R.id.tv_empty);
        listview_result = findViewById(R.id.listview_result);
        ((TextView) findViewById(R.id.tv_query_result_product_fy)).setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_result_product", "System"));
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_no_result", "No Query result"));
        //下拉刷新
        listview_result.setPullRefreshEnable(true);//设置是否可以下拉刷新
        listview_result.setPullLoadEnable(false);//设置是否加载更多
        listview_result.setRefreshTime(getTime());
        listview_result.setXListViewListener(this);
        //页面数据
        Intent intent = getIntent();
        FormulaType = intent.getStringExtra("FormulaType");
        GlobalValue = intent.getStringExtra("GlobalValue");
        IsGlobalSearch = intent.getBooleanExtra("IsGlobalSearch", false);
        // A stored page size that is not a number falls back to 20; the TotalPage division needs a
        // positive value, so the preference must hold one.
        try {
            PageSize = Integer.parseInt(PrefUtils.getString(mContext, "PageSize", "20"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            PageSize = 20;
        }

        // Global search shows the search header, formula-source list and sort bar; other modes
        // show the product header, with both sort buttons only for "advance", "fleet" and
        // "onsite", and just the version button pinned right for "qrcode".
        if (IsGlobalSearch) {
            rl_top_global_query.setVisibility(View.VISIBLE);
            rl_top_tip_product.setVisibility(View.GONE);
            rl_click_rank.setVisibility(View.VISIBLE);
            lv_formulaSource.setVisibility(View.VISIBLE);
            rl_sort.setVisibility(View.VISIBLE);
        } else {
            lv_formulaSource.setVisibility(View.GONE);
            rl_top_global_query.setVisibility(View.GONE);
            rl_top_tip_product.setVisibility(View.VISIBLE);
            rl_sort.setVisibility(View.GONE);

            if ("advance".equals(FormulaType) || "fleet".equals(FormulaType) || "onsite".equals(FormulaType)) {
                rl_click_rank.setVisibility(View.VISIBLE);
                rl_version_rank.setVisibility(View.VISIBLE);
            } else {
                rl_click_rank.setVisibility(View.GONE);
                if ("qrcode".equals(FormulaType)) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    params.setMargins(0, 5, 5, 5);
                    rl_version_rank.setLayoutParams(params);
                    rl_version_rank.setVisibility(View.VISIBLE);
                } else {
                    rl_version_rank.setVisibility(View.GONE);
                }
            }


        }

        tv_check_choice = findViewById(R.id.tv_check_choice);
        // 显示审核状态，先判断是否是审核对账号，再判断当前页面是否是自定底色列表
        if ("1".equals(MainActivity.AuditRole) && "custom".equals(FormulaType)) {
            tv_check_choice.setOnClickListener(this);
            tv_check_choice.setVisibility(View.VISIBLE);
            // The audit state last chosen in showStateChoiceDialog is restored from preferences:
            // "-1" shows All, and "0" to "3" map to the four state labels in the order of
            // formulaStateList.
            AuditState = PrefUtils.getString(mContext, "CurrAuditState", "-1");
            if ("-1".equals(AuditState)) {
                tv_check_choice.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_all", "All"));
            } else if ("0".equals(AuditState)) {
                tv_check_choice.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state0", "Uncommitted"));
            } else if ("1".equals(AuditState)) {
                tv_check_choice.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state1", "In Audit"));
            } else if ("2".equals(AuditState)) {
                tv_check_choice.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state2", "Audited"));
            } else if ("3".equals(AuditState)) {
                tv_check_choice.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state3", "Rejected"));
            }
        } else {
            tv_check_choice.setVisibility(View.GONE);
        }
        // Everything inside this block needs the extras of a normal query; for FormulaType "6" it
        // is skipped and an empty adapter is created further down.
        if (!"6".equals(FormulaType)) {
            title = intent.getStringExtra("title_text");
            BrandId = intent.getStringExtra("BrandId");
            ProductId = intent.getStringExtra("ProductId");
            SourceId = intent.getStringExtra("SourceId");
            // The initial query JSON arrives through a BigBinder in the "bundle" extra, so a
            // launch without that bundle and its "BigData" binder fails here.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            BigBinder binder = (BigBinder) bundle.getBinder("BigData");
            initQueryJson = binder.sendDataObj.toString();
            productByBrandJsonString = intent.getStringExtra("productByBrandJsonString");
            sourceByproductJsonString = intent.getStringExtra("sourceByproductJsonString");
            Auto = intent.getStringExtra("Auto");
            AutoId = intent.getStringExtra("AutoId");
            ColorDesc = intent.getStringExtra("ColorDesc");
            ColorDescId = intent.getStringExtra("ColorDescId");
            ColorGroupId = intent.getStringExtra("ColorGroupId");
            ColorTypeId = intent.getStringExtra("ColorTypeId");
            AutoPartsId = intent.getStringExtra("AutoPartsId");
            InnerColorCode = intent.getStringExtra("InnerColorCode");
            Manufacturer = intent.getStringExtra("Manufacturer");
            ManufacturerId = intent.getStringExtra("ManufacturerId");
            StandardCode = intent.getStringExtra("StandardCode");
            StandardCodeId = intent.getStringExtra("StandardCodeId");
            Year = intent.getStringExtra("Year");
            CustomerId = intent.getStringExtra("CustomerId");
            FormulaMakerId = intent.getStringExtra("FormulaMakerId");
            Particle = intent.getStringExtra("Particle");
            FormulaSourceId = intent.getStringExtra("FormulaSourceId");
            OriginalMaker = intent.getStringExtra("OriginalMaker");
            OriginalAuto = intent.getStringExtra("OriginalAuto");
            // Extras missing from the intent are replaced with the values the request builders
            // expect: Particle "0", empty maker and auto, and FormulaSourceId "-1".
            if (Particle == null) Particle = "0";
            if (OriginalMaker == null) OriginalMaker = "";
            if (OriginalAuto == null) OriginalAuto = "";
            if (FormulaSourceId == null) FormulaSourceId = "-1";

            if ("4".equals(FormulaType)) {
                tv_global_query_result_brand.setVisibility(View.VISIBLE);

            } else if (IsGlobalSearch) {
                // Row 0 of formulaTypeList is OEM and row 1 Fleet; showFormulaTypeDialog relies on
                // this order when it maps position 1 to "fleet".
                formulaTypeList.add(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_oem", "OEM"));
                formulaTypeList.add(UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_title", "Fleet Color"));
                tv_global_search_formulatype.setText(formulaTypeList.get(0));
                et_search_value.setText(GlobalValue);
                // Reset empties the search text, unhighlights every formula source (-1 matches no
                // row), clears the rows on screen and resets the click-sort icon; the server-side
                // selection is cleared only when a source label or formula source is set.
                tv_query_reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        et_search_value.setText("");
                        formulaSourceAdapeter.changeSelected(-1);
                        GlobalValue = "";
                        if (queryResultFinalAdapter != null) {
                            queryResultFinalAdapter.clearList();
                            queryResultFinalAdapter.notifyDataSetChanged();
                        }
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_result.setVisibility(View.GONE);
                        changeToNomalState();
                        if (!"".equals(tv_global_search_source.getText().toString().trim()) || formulaSourceId != -1) {
                            clearSourceCache("source");
                        }
                    }
                });

                tv_query_search.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank search only shows a prompt; otherwise the text is saved to
                        // history, other screens are told through refreshIntent and the list
                        // reloads with the current filters.
                        GlobalValue = et_search_value.getText().toString().trim();
                        if ("".equals(GlobalValue)) {
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
                        } else {
                            // 保存搜索历史记录
                            saveHistory();
                            sendBroadcast(refreshIntent);
                            getListDataByChangeBrandProduct();
                        }

                    }
                });
            }

            // The formula-source list keeps the order of the init bean's FormulaSourceSet, which
            // the formula-source click handler relies on when it reads the id at the same
            // position.
            if (initQueryJson != null) {
                Gson gson = new Gson();
                queryInitBean = gson.fromJson(initQueryJson, QueryInitBean.class);
                if (queryInitBean != null && queryInitBean.getFormulaSourceSet() != null) {
                    for (FormulaSourceSet bean : queryInitBean.getFormulaSourceSet()) {
                        formulaSourceList.add(bean.getSourceName());
                    }
                }
            }
            if (productByBrandJsonString != null) {
                Gson gson = new Gson();
                productByBrandBean = gson.fromJson(productByBrandJsonString, ProductByBrandOemBean.class);
            }

            if (sourceByproductJsonString != null) {
                Gson gson = new Gson();
                sourceByProductBean = gson.fromJson(sourceByproductJsonString, SourceByProductBean.class);
            }

            // Must follow the three parses above, since it builds the brand, product and source
            // lists from those beans.
            init4QueryBrandProduct();
            if (finalResult == null) {

                if (IsGlobalSearch) {
                    rl_top_global_query.setVisibility(View.VISIBLE);
                    rl_top_tip_product.setVisibility(View.GONE);
                } else {
                    rl_top_global_query.setVisibility(View.GONE);
                    rl_top_tip_product.setVisibility(View.VISIBLE);
                }
                try {
                    // Starts the first list request with the intent's filters; an exception while
                    // building it is only logged, so the screen still opens.
                    getListDataByChangeBrandProduct();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                Gson gson = new Gson();
                finalResultListBean = gson.fromJson(finalResult, FinalResultListBean.class);
                finalTotalResultListBean = gson.fromJson(finalResult, FinalResultListBean.class);
                if (finalResultListBean != null && finalResultListBean.getData() != null && finalResultListBean.getData().size() != 0) {
                    tv_empty.setVisibility(View.GONE);
                    listview_result.setVisibility(View.VISIBLE);

                    queryResultFinalAdapter = new QueryResultFinalAdapter(this, finalResultListBean.getData(), FormulaType);
                    TotalPage = (finalResultListBean.getTotalCount() % PageSize == 0 ? finalResultListBean.getTotalCount() / PageSize : (finalResultListBean.getTotalCount() / PageSize + 1));
                    listview_result.setPullLoadEnable(TotalPage > 1);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    listview_result.setVisibility(View.GONE);
                    queryResultFinalAdapter = new QueryResultFinalAdapter(this, FormulaType);
                }

            }
        }


        setSupportActionBar(initToolbar());
        // The title read from the intent is replaced here by the translated result title.
        title = UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_result_title", "Results");
        setTitleName(title);
        setTitleBack(true, 0);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rl_content_main = findViewById(R.id.rl_content_result);
        // Created empty when no results were parsed above, so the list always has an adapter
        // before rows arrive.
        if (queryResultFinalAdapter == null) {
            queryResultFinalAdapter = new QueryResultFinalAdapter(this, FormulaType);
        }
        listview_result.setAdapter(queryResultFinalAdapter);
        queryResultFinalAdapter.setOnZuheClickListener(this);
        // Without a network the tap is ignored silently. Rows are mapped to data indexes by
        // subtracting the header count, so with one header, list position 3 is row 2;
        // getFormulaDetial gets the raw position and subtracts one itself.
        listview_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!NetConn.isNetwork(QueryResultListActivity.this)) {
                    return;
                }

                mFormulaItemClickPosition = position - listview_result.getHeaderViewsCount();
                if (queryResultFinalAdapter.getList().get(mFormulaItemClickPosition).isIsExistFormula()) {
                    // 判断列表中是否有当前选中颜色的已有公式
                    CustomColorId = queryResultFinalAdapter.getList().get(mFormulaItemClickPosition).getOwnColorId() + "";
                    FormulaVersionDate = queryResultFinalAdapter.getList().get(mFormulaItemClickPosition).getFormulaVersionDate();
                    // Version dates longer than ten characters are cut to their first eight: a
                    // 19-character value keeps 8 characters, while one of exactly 10 characters is
                    // kept whole.
                    if (FormulaVersionDate != null && FormulaVersionDate.length() > 10)
                        FormulaVersionDate = FormulaVersionDate.substring(0, 8);
                    if (FormulaVersionDate == null) FormulaVersionDate = "";
                    FormulaSource = queryResultFinalAdapter.getList().get(mFormulaItemClickPosition).getForumlaSource();
                    if (FormulaSource == null) FormulaSource = "";
                    UpdateRecord = "0";
                    getFormulaDetial(position);

                } else if (FormulaType.equals("custom") || FormulaType.equals("6")) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_result_no_formula", "No formula"));
                } else {
                    if (queryResultFinalAdapter.getList().get(position - 1).isHasCombinationColor()) {   //如果返回的HasCombinationColor 为true，说明有组合色，进入组合色列表
                        goToCombinationPage(position);
                    } else {
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_result_no_formula", "No formula"));
                        try {
                            NoFormulaClick(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

        });

        formulaStateList.add(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_all", "All"));
        formulaStateList.add(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state0", "Uncommitted"));
        formulaStateList.add(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state1", "In Audit"));
        formulaStateList.add(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state2", "Audited"));
        formulaStateList.add(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_formula_check_state3", "Rejected"));

        // A single product cannot be changed, so taps do nothing then. Otherwise the tapped
        // product is highlighted, paging restarts and the id and names come from the bean
        // productList was built from, checked as productByBrandBean, productByResourceBean, then
        // queryInitBean.
        lv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (productList.size() == 1) {
                    return;
                }

                if (!NetConn.isNetwork(mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                    return;
                }
                productAdapter.changeSelected(position);
                if (NetConn.isNetwork(QueryResultListActivity.this)) {
                    PageIndex = 1;
                    if ("6".equals(FormulaType)) {
                        ProductId = qrCodeResultBean.getBrandProductList().get(currBrandPosition).getProductList().get(position).getProductId() + "";
                        productName = qrCodeResultBean.getBrandProductList().get(currBrandPosition).getProductList().get(position).getProductName();
                        OriginalProductName = qrCodeResultBean.getBrandProductList().get(currBrandPosition).getProductList().get(position).getOriginalProductName();
                        getListDataByQrResult();
                    } else {
                        // 获取当前位置的产品id
                        if (productByBrandBean != null && productByBrandBean.getProductSet() != null && productByBrandBean.getProductSet().size() > 0) {
                            ProductId = productByBrandBean.getProductSet().get(position).getId() + "";
                            productName = productByBrandBean.getProductSet().get(position).getDescribes() + "";
                            OriginalProductName = productByBrandBean.getProductSet().get(position).getDescribes2() + "";
                        } else if (productByResourceBean != null) {
                            if (productByResourceBean.getData() != null && productByResourceBean.getData().size() > 0) {
                                ProductId = productByResourceBean.getData().get(position).getProductId() + "";
                                productName = productByResourceBean.getData().get(position).getProductName() + "";
                                OriginalProductName = productByResourceBean.getData().get(position).getOriginalProductName() + "";
                            } else {
                                ProductId = "0";
                                productName = "";
                                OriginalProductName = "";
                            }
                        } else if (queryInitBean != null) {
                            if (queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size() >= 0) {
                                ProductId = queryInitBean.getProductSet().get(position).getProductId() + "";
                                productName = queryInitBean.getProductSet().get(position).getProductName() + "";
                                OriginalProductName = queryInitBean.getProductSet().get(position).getOriginalProductName() + "";
                            } else {
                                ProductId = "0";
                                productName = "";
                                OriginalProductName = "";
                            }
                        }
                        if ("4".equals(FormulaType)) {
                            getListDataByChangeBrandProduct();
                        } else {
                            if (IsGlobalSearch) {
                                rl_top_global_query.setVisibility(View.VISIBLE);
                                rl_top_tip_product.setVisibility(View.GONE);
                            } else {
                                rl_top_global_query.setVisibility(View.GONE);
                                rl_top_tip_product.setVisibility(View.VISIBLE);
                            }
                            getListDataByChangeBrandProduct();
                        }
                    }
                }
            }
        });

        // Highlights the tapped formula source and takes its id from the init bean at the same
        // position, then tells the server with ItemKey "formulasource"; only after a 200 reply is
        // the search re-run, by clicking the search button on the main thread.
        lv_formulaSource.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (formulaSourceList.size() == 1) {
                    return;
                }

                if (!NetConn.isNetwork(mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                    return;
                }
                formulaSourceAdapeter.changeSelected(position);
                formulaSourceId = queryInitBean.getFormulaSourceSet().get(position).getSourceId();
                if (NetConn.isNetwork(QueryResultListActivity.this)) {
                    PageIndex = 1;
                    // 修改当前搜索品牌
                    if (NetConn.isNetwork(mContext)) {

                        FormBody formBody = new FormBody.Builder()
                                .add("Mode", Mode)
                                .add("SID", SID)
                                .add("UserName", UserName)
                                .add("Password", Password)
                                .add("ModeUniqueId", ModeUniqueId)
                                .add("BrandId", BrandId + "")
                                .add("SourceId", SourceId + "")
                                .add("FormulaType", FormulaType + "")
                                .add("ItemKey", "formulasource")
                                .add("GlobalSearchType", IsGlobalSearch ? "1" : "0")
                                .add("FormulaSourceId", formulaSourceId + "")
                                .build();
                        Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemSelectSingle).post(formBody).build();
                        client.newCall(request).enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The status code is still readable after close, because closing
                                // releases only the body.
                                response.close();
                                if (response.code() == 200) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The click reruns the whole search path, so the text
                                            // is saved to history and refreshIntent is sent again,
                                            // and blank search text shows the prompt instead of a
                                            // query.
                                            tv_query_search.performClick();
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * 清除source缓存
     */
    public void clearSourceCache(String key) {
        // Asks the server to reset its stored global query selection for this formula type.
        // Whatever status comes back, the source label, SourceId, sourceName and formulaSourceId
        // are cleared on the main thread; on a network failure nothing is cleared, and without a
        // network only a toast is shown.
        if (NetConn.isNetwork(mContext)) {

            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("GlobalSearchType", "1")
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemQueryReast).post(formBody).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_global_search_source.setText("");
                            SourceId = "-1";
                            sourceName = "";
                            formulaSourceId = -1;
                        }
                    });
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            });
            return;
        }

    }


    /**
     * Builds brandArray, productList and sourceList from the parsed beans, finds the display names
     * for the incoming BrandId, ProductId and SourceId, and installs the selectors and their
     * listeners. BrandId and ProductId are parsed as integers when the init bean has brands or
     * products, so they must hold numeric strings then.
     */
    protected void init4QueryBrandProduct() {
        if (queryInitBean != null) {
            if (queryInitBean.getBrandSet() != null && queryInitBean.getBrandSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                    brandArray.add(queryInitBean.getBrandSet().get(i).getBrandName());
                    // Each brand is added in order; the one whose id equals BrandId gives the
                    // display and original names. When none matches brandName stays empty and the
                    // brand label is hidden.
                    if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getBrandId()) {
                        brandName = queryInitBean.getBrandSet().get(i).getBrandName();
                        OriginalBrandName = queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                        tv_global_query_result_brand.setText(brandName);
                    }
                }

                if ("".equals(brandName)) {
                    tv_global_query_result_brand.setVisibility(View.GONE);
                }
            } else {
                tv_global_query_result_brand.setVisibility(View.GONE);
            }
        }

        // 显示tablayout
        if ("0".equals(ProductId)) {
            // 只显示无产品
            if ("4".equals(FormulaType)) {
                lv_product.setVisibility(View.GONE);
            } else if (IsGlobalSearch) {
                lv_product.setVisibility(View.GONE);
            } else {
                mTabLayout.setVisibility(View.GONE);
            }

        } else {// 显示有产品的tablayout
            if (IsGlobalSearch) {
                lv_product.setVisibility(View.VISIBLE);
            } else {
                mTabLayout.setVisibility(View.VISIBLE);
            }

            // Product names come from productByBrandBean first and the init bean's product set
            // second; the entry whose id equals ProductId sets productName, which later picks the
            // selected tab or list row.
            if (productByBrandBean != null && productByBrandBean.getProductSet() != null && productByBrandBean.getProductSet().size() > 0) {
                for (int i = 0; i < productByBrandBean.getProductSet().size(); i++) {
                    productList.add(productByBrandBean.getProductSet().get(i).getDescribes());
                    if (ProductId.equals(productByBrandBean.getProductSet().get(i).getId() + "")) {
                        productName = productByBrandBean.getProductSet().get(i).getDescribes();
                        OriginalProductName = productByBrandBean.getProductSet().get(i).getDescribes2();
                    }
                }
                if (!"4".equals(FormulaType)) {

                    if (IsGlobalSearch) {
                        rl_top_global_query.setVisibility(View.VISIBLE);
                        rl_top_tip_product.setVisibility(View.GONE);
                    } else {
                        rl_top_global_query.setVisibility(View.GONE);
                        rl_top_tip_product.setVisibility(View.VISIBLE);
                    }
                }
            } else if (queryInitBean != null && queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size() > 0) {
                if (queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size() > 0) {
                    for (int i = 0; i < queryInitBean.getProductSet().size(); i++) {
                        productList.add(queryInitBean.getProductSet().get(i).getProductName());
                        if (Integer.parseInt(ProductId) == queryInitBean.getProductSet().get(i).getProductId()) {
                            productName = queryInitBean.getProductSet().get(i).getProductName();
                            OriginalProductName = queryInitBean.getProductSet().get(i).getOriginalProductName();
                        }
                    }
                }
            } else {
                if (IsGlobalSearch) {
                    lv_product.setVisibility(View.GONE);
                } else {
                    mTabLayout.setVisibility(View.GONE);
                }
            }

        }

        // For FormulaType "4" the method stops here, so no source list, product adapters, tab
        // listener or label click listeners are set up.
        if ("4".equals(FormulaType)) {
            return;
        }

        sourceList.clear();
        // Sources come from sourceByProductBean first, then productByBrandBean, then the init
        // bean. With SourceId "-1" sourceName stays empty; otherwise sourceByProductBean names its
        // first source, while the other two name the source whose id matches.
        if (sourceByProductBean != null) {
            for (int i = 0; i < sourceByProductBean.getData().size(); i++) {
                sourceList.add(sourceByProductBean.getData().get(i).getSourceName());
            }

            if ("-1".equals(SourceId)) {
                sourceName = "";
            } else {
                sourceName = sourceByProductBean.getData().get(0).getSourceName();
            }
        } else {
            if (productByBrandBean != null && productByBrandBean.getSourceSet() != null && productByBrandBean.getSourceSet().size() > 0) {
                for (int i = 0; i < productByBrandBean.getSourceSet().size(); i++) {
                    sourceList.add(productByBrandBean.getSourceSet().get(i).getDescribes());
                    if ("-1".equals(SourceId)) {
                        sourceName = "";
                    } else if (Integer.parseInt(SourceId) == productByBrandBean.getSourceSet().get(i).getId()) {
                        sourceName = productByBrandBean.getSourceSet().get(i).getDescribes();
                    }
                }
            } else if (queryInitBean != null && queryInitBean.getSourceSet() != null && queryInitBean.getSourceSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getSourceSet().size(); i++) {
                    sourceList.add(queryInitBean.getSourceSet().get(i).getDescription());
                    if ("-1".equals(SourceId)) {
                        sourceName = "";
                        if (IsGlobalSearch) {
                            tv_global_search_source.setText(sourceName);
                            tv_global_search_source.setVisibility(View.VISIBLE);
                        }
                    } else if (Integer.parseInt(SourceId) == queryInitBean.getSourceSet().get(i).getRegionId()) {
                        sourceName = queryInitBean.getSourceSet().get(i).getDescription();
                        if (IsGlobalSearch) {
                            tv_global_search_source.setText(sourceName);
                            tv_global_search_source.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }

        tv_global_query_result_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBrandDialog();
            }
        });

        // Global search fills the horizontal lists and highlights the product whose name equals
        // productName; the formula-source list starts with nothing highlighted.
        if (IsGlobalSearch) {
            productAdapter = new VersionAdapter(mContext, R.layout.item_text_list_margin, productList);
            lv_product.setAdapter(productAdapter);
            for (int i = 0; i < productList.size(); i++) {
                if (productName.equals(productList.get(i))) {
                    productAdapter.changeSelected(i);
                }
            }

            formulaSourceAdapeter = new VersionAdapter(mContext, R.layout.item_text_list_margin, formulaSourceList);
            lv_formulaSource.setAdapter(formulaSourceAdapeter);
            formulaSourceAdapeter.changeSelected(-1);

        } else {


            // Tabs are added and one selected before the tab listener is attached below, so this
            // first selection does not start a reload; reflex then sizes each tab to its text.
            for (int i = 0; i < productList.size(); i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(productList.get(i)));
            }
            reflex(mTabLayout);
            for (int i = 0; i < productList.size(); i++) {
                if (productName.equals(productList.get(i))) {
                    mTabLayout.getTabAt(i).select();
                }
            }

        }
        // Selecting a tab restarts paging and loads the list for the product at that tab index,
        // read from the bean productList was built from; reselecting or leaving a tab does
        // nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("QueryResultListActivity", "onTabSelected:" + tab.getText());
                int currPosition = tab.getPosition();
                if (NetConn.isNetwork(QueryResultListActivity.this)) {
                    PageIndex = 1;
                    // 获取当前位置的产品id
                    if (productByBrandBean != null && productByBrandBean.getProductSet() != null && productByBrandBean.getProductSet().size() > 0) {
                        ProductId = productByBrandBean.getProductSet().get(currPosition).getId() + "";
                        productName = productByBrandBean.getProductSet().get(currPosition).getDescribes() + "";
                        OriginalProductName = productByBrandBean.getProductSet().get(currPosition).getDescribes2() + "";
                    } else if (productByResourceBean != null) {
                        if (productByResourceBean.getData() != null && productByResourceBean.getData().size() > 0) {
                            ProductId = productByResourceBean.getData().get(currPosition).getProductId() + "";
                            productName = productByResourceBean.getData().get(currPosition).getProductName() + "";
                            OriginalProductName = productByResourceBean.getData().get(currPosition).getOriginalProductName() + "";
                        } else {
                            ProductId = "0";
                            productName = "";
                            OriginalProductName = "";
                        }
                    } else if (queryInitBean != null) {
                        if (queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size() >= 0) {
                            ProductId = queryInitBean.getProductSet().get(currPosition).getProductId() + "";
                            productName = queryInitBean.getProductSet().get(currPosition).getProductName() + "";
                            OriginalProductName = queryInitBean.getProductSet().get(currPosition).getOriginalProductName() + "";
                        } else {
                            ProductId = "0";
                            productName = "";
                            OriginalProductName = "";
                        }
                    }
                    if ("4".equals(FormulaType)) {

                        getListDataByChangeBrandProduct();
                    } else {
                        if (IsGlobalSearch) {
                            rl_top_global_query.setVisibility(View.VISIBLE);
                            rl_top_tip_product.setVisibility(View.GONE);
                        } else {
                            rl_top_global_query.setVisibility(View.GONE);
                            rl_top_tip_product.setVisibility(View.VISIBLE);
                        }

                        getListDataByChangeBrandProduct();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tv_global_search_source.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSourceDialog();
            }
        });

        tv_global_search_formulatype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFormulaTypeDialog();
            }
        });

    }

    /**
     * Clamps the position into the tab range before selecting: with three products, 5 becomes 2
     * and -1 becomes 0. The second call only reads the selected flag.
     */
    public void setDefaultTable(int mCurrPosition, boolean isAnimal) {
        int currPosition = mCurrPosition;
        if (currPosition < 0) currPosition = 0;
        if (currPosition >= productList.size()) currPosition = productList.size() - 1;
        mTabLayout.getTabAt(currPosition).select();
        mTabLayout.getTabAt(currPosition).isSelected();


    }

    /**
     * Selects tab i and scrolls the strip by one and a half widths per tab; the scroll is posted
     * to the tab layout's queue so it runs after the selection.
     */
    private void recomputeTlOffset1(final int i, final int xWidth) {
        if (mTabLayout.getTabAt(i) != null)
            mTabLayout.getTabAt(i).select();
        // With xWidth 100 and i 3 this gives (100 + 50) * 3 = 450 pixels.
        int width = (xWidth + xWidth / 2) * i;
        Log.i("TAG", "tablayout.getResources().getDisplayMetrics().density=" + mTabLayout.getResources().getDisplayMetrics().density);
        Log.i("TAG", "移动的距离是" + width);
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                mTabLayout.smoothScrollTo(width, 0);
            }
        });
    }

    /**
     * Loads results for the "6" path with brand, product and particle only, without paging or sort
     * fields. On page one the total list is parsed again from the same JSON, and message 4 shows
     * the rows; failures and non-200 replies leave the list as it was.
     */
    private void getListDataByQrResult() {
        if (NetConn.isNetwork(mContext)) {

            FormBody formBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("FormulaType", FormulaType)
                    .add("ProductId", ProductId)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", BrandId)
                    .add("Particle", Particle)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemQueryUrl).post(formBody).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String finalResult = response.body().string();
                        Gson gson = new Gson();
                        finalResultListBean = gson.fromJson(finalResult, FinalResultListBean.class);
                        if (PageIndex == 1) {
                            finalTotalResultListBean = gson.fromJson(finalResult, FinalResultListBean.class);
                        }
                        handler.obtainMessage(4, finalResult).sendToTarget();

                    } else {
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * The dialog is built once and reused, but its adapter and click listener are rebuilt on each
     * call from brandArray. Choosing a brand restarts paging: for "6" the brand's products come
     * from the QR bean and the first is loaded, otherwise getProductByBrand fetches the products
     * and reloads the list.
     */
    public void showBrandDialog() {
        if (brandDialog == null) {
            brandDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = brandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, brandArray);

        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 查询列表
                PageIndex = 1;
                if ("6".equals(FormulaType)) {
                    // For "6" the chosen brand's products replace productList and its first
                    // product becomes current before the list is loaded.
                    BrandId = qrCodeResultBean.getBrandProductList().get(position).getBrandId() + "";
                    OriginalBrandName = qrCodeResultBean.getBrandProductList().get(position).getOriginalBrandName() + "";
                    brandName = brandArray.get(position);
                    productList.clear();
                    // 更新品牌对应的产品列表
                    for (int i = 0; i < qrCodeResultBean.getBrandProductList().get(position).getProductList().size(); i++) {
                        productList.add(qrCodeResultBean.getBrandProductList().get(position).getProductList().get(i).getProductName());
                    }
                    // 默认取第一个
                    ProductId = qrCodeResultBean.getBrandProductList().get(position).getProductList().get(0).getProductId() + "";
                    productName = qrCodeResultBean.getBrandProductList().get(position).getProductList().get(0).getProductName();
                    OriginalProductName = qrCodeResultBean.getBrandProductList().get(position).getProductList().get(0).getOriginalProductName();
                    tv_global_query_result_brand.setText(brandName);
                    getListDataByQrResult();

                } else {

                    // The brand id and names are read from the init bean at the clicked position,
                    // which matches brandArray because init4QueryBrandProduct built it in that
                    // order.
                    BrandId = queryInitBean.getBrandSet().get(position).getBrandId() + "";

                    brandName = queryInitBean.getBrandSet().get(position).getBrandName();
                    OriginalBrandName = queryInitBean.getBrandSet().get(position).getOriginalBrandName();
                    tv_global_query_result_brand.setText(brandName);
                    try {
                        getProductByBrand(BrandId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Stored after the lookup so the "6" product handlers read the products of this
                // brand.
                currBrandPosition = position;

                brandDialog.dismiss();
            }
        });
        // Sized to 80% of the screen width and 40% of its height: a 1080 by 1920 screen gives 864
        // by 768 pixels.
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();
    }

    /**
     * SourceId for the chosen row is read from productByBrandBean first, then sourceByProductBean,
     * then the init bean's source set, matching the bean sourceList was built from. The chosen
     * name is stored and, in global search, shown in the source label before the id is resolved.
     */
    public void showSourceDialog() {
        if (sourceDialog == null) {
            sourceDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = sourceDialog.findViewById(R.id.lv_text_list);
        mDialogContent = sourceDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, sourceList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 修改选中的来源
                sourceName = sourceList.get(position);
                ItemKey = "source";
                if (IsGlobalSearch) {
                    tv_global_search_source.setText(sourceList.get(position));
                }
                // 查询列表
                PageIndex = 1;
                if (productByBrandBean == null) {
                    if (sourceByProductBean != null) {// 根据产品查询来源
                        if (sourceByProductBean.getData() != null && sourceByProductBean.getData().size() > 0) {
                            SourceId = sourceByProductBean.getData().get(position).getSourceId() + "";
                        } else {
                            SourceId = "-1";
                        }
                    } else if (queryInitBean != null && queryInitBean.getSourceSet() != null && queryInitBean.getSourceSet().size() > 0) {
                        // A position past the init bean's source set leaves SourceId unchanged and
                        // shows both sizes in a plain toast; the query still runs afterwards.
                        if (position < queryInitBean.getSourceSet().size()) {
                            SourceId = queryInitBean.getSourceSet().get(position).getRegionId() + "";
                        } else {
                            ToastUtils.show("position====" + position + "queryInitBean.getSourceList().size======" + queryInitBean.getSourceSet().size());
                        }
                    } else {
                        SourceId = "-1";
                    }
                } else {
                    // A failing lookup here shows a toast and closes the dialog without telling
                    // the server or reloading.
                    try {
                        SourceId = productByBrandBean.getSourceSet().get(position).getId() + "";
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                        sourceDialog.dismiss();
                        return;
                    }
                }

                // The server learns the new source through selectItemQuery, whose reply starts the
                // list reload.
                currSourcePosition = position;
                selectItemQuery();
                sourceDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        sourceDialog.setCanceledOnTouchOutside(true);
        sourceDialog.show();
    }

    /**
     * Posts the changed selector to the server and reloads the list only after a 200 reply; that
     * reload runs on the OkHttp thread, which is why getListDataByChangeBrandProduct posts its UI
     * work. Without a network nothing happens.
     */
    public void selectItemQuery() {// 车品来源发生变化时，调用此方法通知服务器
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody;
            if ("auditstate".equals(ItemKey)) {// 审核状态变化时的服务器查询
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("BrandId", BrandId + "")
                        .add("SourceId", SourceId + "")
                        .add("FormulaType", FormulaType + "")
                        .add("ItemKey", ItemKey)
                        .add("AuditState", AuditState)
                        .add("GlobalSearchType", IsGlobalSearch ? "1" : "0")
                        .build();
            } else {
                // Any key other than "auditstate" sends the formula source id instead of the audit
                // state.
                formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("BrandId", BrandId + "")
                        .add("SourceId", SourceId + "")
                        .add("FormulaType", FormulaType + "")
                        .add("ItemKey", ItemKey)
                        .add("GlobalSearchType", IsGlobalSearch ? "1" : "0")
                        .add("FormulaSourceId", formulaSourceId + "")
                        .build();
            }


            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemSelectSingle).post(formBody).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    if (response.code() == 200) {
                        String responseJson = response.body().string();
                        getListDataByChangeBrandProduct();
                    } else {
                        response.close();
                    }
                }
            });
        }
    }

    // 显示配方类型对话框
    public void showFormulaTypeDialog() {
        // Choosing a type sets FormulaType to "fleet" for row 1 and "advance" for any other row,
        // refreshes the formula sources through GlobalSearchInit and separately posts the
        // formula-source selection to the server. The list reload comes from GlobalSearchInit,
        // which calls selectItemQuery after a successful reply.
        if (formulaTypeDialog == null) {
            formulaTypeDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = formulaTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = formulaTypeDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, formulaTypeList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 修改选中的配方类型
                tv_global_search_formulatype.setText(formulaTypeList.get(position));
                if (1 == position) {
                    FormulaType = "fleet";
                } else {
                    FormulaType = "advance";
                }

                // 获取formulatype变化后的formulasource,
                GlobalSearchInit(GlobalValue, FormulaType);

                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("BrandId", BrandId + "")
                        .add("SourceId", SourceId + "")
                        .add("FormulaType", FormulaType + "")
                        .add("ItemKey", "formulasource")
                        .add("GlobalSearchType", IsGlobalSearch ? "1" : "0")
                        .add("FormulaSourceId", formulaSourceId + "")
                        .build();
                Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemSelectSingle).post(formBody).build();
                client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        response.close();
                        if (response.code() == 200) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                }
                            });

                        }
                    }
                });

                formulaTypeDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        formulaTypeDialog.setCanceledOnTouchOutside(true);
        formulaTypeDialog.show();
    }

    // 显示产品对话框
    public void showProductDialog() {
        // Works like the lv_product click: the chosen row restarts paging, takes the product id
        // and names from the bean productList was built from and reloads. The dialog closes only
        // with a network present, since dismiss sits inside that check.
        if (!NetConn.isNetwork(QueryResultListActivity.this)) {
            return;
        }
        if (productDialog == null) {
            productDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = productDialog.findViewById(R.id.lv_text_list);
        mDialogContent = productDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, productList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (NetConn.isNetwork(QueryResultListActivity.this)) {
                    PageIndex = 1;
                    if ("6".equals(FormulaType)) {
                        ProductId = qrCodeResultBean.getBrandProductList().get(currBrandPosition).getProductList().get(position).getProductId() + "";
                        productName = qrCodeResultBean.getBrandProductList().get(currBrandPosition).getProductList().get(position).getProductName();
                        OriginalProductName = qrCodeResultBean.getBrandProductList().get(currBrandPosition).getProductList().get(position).getOriginalProductName();
                        getListDataByQrResult();
                    } else {
                        // 获取当前位置的产品id
                        if (productByBrandBean != null && productByBrandBean.getProductSet() != null && productByBrandBean.getProductSet().size() > 0) {
                            ProductId = productByBrandBean.getProductSet().get(position).getId() + "";
                            productName = productByBrandBean.getProductSet().get(position).getDescribes() + "";
                            OriginalProductName = productByBrandBean.getProductSet().get(position).getDescribes2() + "";
                        } else if (productByResourceBean != null) {
                            if (productByResourceBean.getData() != null && productByResourceBean.getData().size() > 0) {
                                ProductId = productByResourceBean.getData().get(position).getProductId() + "";
                                productName = productByResourceBean.getData().get(position).getProductName() + "";
                                OriginalProductName = productByResourceBean.getData().get(position).getOriginalProductName() + "";
                            } else {
                                ProductId = "0";
                                productName = "";
                                OriginalProductName = "";
                            }
                        } else if (queryInitBean != null) {
                            if (queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size() >= 0) {
                                ProductId = queryInitBean.getProductSet().get(position).getProductId() + "";
                                productName = queryInitBean.getProductSet().get(position).getProductName() + "";
                                OriginalProductName = queryInitBean.getProductSet().get(position).getOriginalProductName() + "";
                            } else {
                                ProductId = "0";
                                productName = "";
                                OriginalProductName = "";
                            }
                        }
                        if ("4".equals(FormulaType)) {
                            getListDataByChangeBrandProduct();
                        } else {
                            if (IsGlobalSearch) {
                                rl_top_global_query.setVisibility(View.VISIBLE);
                                rl_top_tip_product.setVisibility(View.GONE);
                            } else {
                                rl_top_global_query.setVisibility(View.GONE);
                                rl_top_tip_product.setVisibility(View.VISIBLE);
                            }
                            getListDataByChangeBrandProduct();
                        }
                    }

                    productDialog.dismiss();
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

    /**
     * Fetches the init data for the given formula type; when the server reports success,
     * formulaSourceList is rebuilt on the main thread and selectItemQuery tells the server and
     * reloads the list.
     */
    private void GlobalSearchInit(String globalValue, String formulaType) {
        if (NetConn.isNetwork(mContext)) {

            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("FormulaType", formulaType + "")
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GlobalSearchInit).post(formBody).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handler.obtainMessage(3, "").sendToTarget();
                    if (response.code() == 200) {
                        String responseJson = response.body().string();
                        // An HTML page or JSON that does not parse shows the empty view through
                        // message 2 and leaves queryInitBean as it was.
                        if (responseJson.startsWith("<html>")) {
                            handler.obtainMessage(2, responseJson).sendToTarget();
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            queryInitBean = gson.fromJson(responseJson, QueryInitBean.class);
                        } catch (JsonSyntaxException e) {
                            handler.obtainMessage(2, responseJson).sendToTarget();
                            return;

                        }

                        if (queryInitBean != null && queryInitBean.isIsSucess()) {
                            // Copied into a final local so the posted runnable reads this reply's
                            // data even if queryInitBean changes in the meantime.
                            final QueryInitBean initBean = queryInitBean;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    formulaSourceList.clear();
                                    if (initBean.getFormulaSourceSet() != null) {
                                        for (FormulaSourceSet bean : initBean.getFormulaSourceSet()) {
                                            formulaSourceList.add(bean.getSourceName());
                                        }
                                    }
                                    if (formulaSourceAdapeter != null) {
                                        formulaSourceAdapeter.notifyDataSetChanged();
                                    }
                                }
                            });
                            selectItemQuery();

                        }
                    } else {
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Sends message 5 with the clicked position; message 5 reads its row from
     * mFormulaItemClickPosition rather than from this position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handler.obtainMessage(5, position).sendToTarget();
    }

    /**
     * Each sort button sets its own flag to "1" and the other to "0", then reloads from page one;
     * the list request merges both flags into one SortFlag and resets them after the reply.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_right01:
                CameraUtils.skipCameraPage(this);
                break;
            case R.id.tv_check_choice:
                showStateChoiceDialog();
                break;
            case R.id.rl_click_rank:
                SortFlag = "1";
                VersionSortFlag = "0";
                PageIndex = 1;
                getListDataByChangeBrandProduct();
                break;
            case R.id.rl_version_rank:
                SortFlag = "0";
                VersionSortFlag = "1";
                PageIndex = 1;
                getListDataByChangeBrandProduct();
                break;
        }
    }

    /**
     * Highlights the click-count sort button; any exception from the view calls is only logged.
     */
    public void changeToRankState() {
        try {
            iv_click_rank.setBackgroundResource(R.drawable.ic_click_ranking_select);
            tv_click_rank.setTextColor(Color.parseColor("#43B3E8"));
            isRankState = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the click-count sort button to its normal look and clears isRankState.
     */
    public void changeToNomalState() {
        try {
            iv_click_rank.setBackgroundResource(R.drawable.ic_click_ranking_normal);
            tv_click_rank.setTextColor(Color.parseColor("#666666"));
            isRankState = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the version-date sort button and sets isRankState, the same field the click pair
     * uses.
     */
    public void changeToVersionState() {
        try {
            iv_version_rank.setBackgroundResource(R.drawable.ic_version_ranking);
            tv_version_rank.setTextColor(Color.parseColor("#43B3E8"));
            isRankState = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void changeToVersionNomalState() {
        try {
            iv_version_rank.setBackgroundResource(R.drawable.ic_version_ranking_normal);
            tv_version_rank.setTextColor(Color.parseColor("#666666"));
            isRankState = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //---------------------------显示不同的选择框----------------
    private void showStateChoiceDialog() {
        // Row 0 maps to AuditState "-1" and row n to n - 1, so row 3 sends "2". The value is saved
        // to preferences so initView shows the same label next time, and the dialog is 60% of the
        // screen wide, narrower than the others.
        if (formulaStateDialog == null) {
            formulaStateDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = formulaStateDialog.findViewById(R.id.lv_text_list);
        mDialogContent = formulaStateDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, formulaStateList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 查询列表
                currFormulaState = formulaStateList.get(position);
                if (position == 0) {
                    AuditState = "-1";
                } else {
                    AuditState = position - 1 + "";
                }
                PrefUtils.setString(mContext, "CurrAuditState", AuditState);
                tv_check_choice.setText(currFormulaState);
                ItemKey = "auditstate";
                selectItemQuery();
                formulaStateDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.6);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        formulaStateDialog.setCanceledOnTouchOutside(true);
        formulaStateDialog.show();
    }

    /**
     * Raw JSON of the last detail reply, handed unparsed to the detail page as "detial_init_json".
     */
    private String initDetialPageJson = null;

    /**
     * Requests the formula detail for the tapped row while a loading dialog shows. oem, advance,
     * fleet, qrcode and onsite send the row's color fields to one endpoint, custom sends
     * CustomColorId to another, and any other type closes the dialog and stops.
     */
    private void getFormulaDetial(final int position) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            Request request = null;
            if (FormulaType.equals("oem") || FormulaType.equals("advance") ||
                    FormulaType.equals("fleet") || FormulaType.equals("qrcode")
                    || FormulaType.equals("onsite")) {
                // Rows are read from the adapter list at position - 1, because position is the raw
                // list position with the header counted.
                FormBody.Builder builder = new FormBody.Builder().add("SID", SID).add("Mode", Mode)
                        .add("UserName", UserName).add("Password", Password).add("ModeUniqueId", ModeUniqueId)
                        .add("MainInnerColorId", "" + queryResultFinalAdapter.getList().get(position - 1).getInnerColorId()).add("BrandId", BrandId)
                        .add("ProductId", ProductId).add("InnerCode", "" + queryResultFinalAdapter.getList().get(position - 1).getInnerCode())
                        .add("Rgb", "" + queryResultFinalAdapter.getList().get(position - 1).getRgb())
                        .add("ColorDescribe", "" + queryResultFinalAdapter.getList().get(position - 1).getColorDescribe())
                        .add("FormulaVersionDate", FormulaVersionDate).add("BrandName", OriginalBrandName).add("ProductName", OriginalProductName)
                        .add("StandardCode", queryResultFinalAdapter.getList().get(position - 1).getStandardCode())
                        .add("OriginalManufacture", queryResultFinalAdapter.getList().get(position - 1).getOriginalManufacture())
                        .add("OriginalAuto", queryResultFinalAdapter.getList().get(position - 1).getOriginalAuto())
                        .add("UpdateRecord", UpdateRecord);

                FormBody formBody = builder.build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.getFormulaDetial)
                        .post(formBody).build();

            } else if (FormulaType.equals("custom")) {
                FormBody formBody = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                        .add("UserName", UserName).add("Password", Password).add("InnerColorId", "" + CustomColorId)
                        .add("BrandId", BrandId).add("ProductId", ProductId)
                        .build();

                request = new Request.Builder().url(BaseUrl + IdeaApiService.CustomDetailInit).post(formBody).build();
            }
            if (request == null) {
                DialogLoadingUtils.closeDialog();
                return;
            }
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    // The loading dialog closes before parsing. The detail page opens through
                    // message 5 only when the reply has data and is not the server error code
                    // NV0000010, which shows its translated message instead; a reply without data
                    // shows a fetch-failed toast.
                    if (response.code() == 200) {
                        String resultJson = response.body().string();
                        initDetialPageJson = resultJson;
                        Gson gson = new Gson();
                        formulaDetialBean = gson.fromJson(resultJson, FormulaDetialBean.class);

                        if (formulaDetialBean != null && formulaDetialBean.getErrorCode() != null && "NV0000010".equals(formulaDetialBean.getErrorCode())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000010", "Brand product settings have been changed, please try again later"));
                                }
                            });
                        } else {
                            if (formulaDetialBean != null && formulaDetialBean.getData() != null) {
                                handler.obtainMessage(5, resultJson).sendToTarget();
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                    }
                                });
                            }
                        }

                    } else {
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    // 更新产品列表
    protected void getProductByBrand(String brandId) {
        // Fetches a brand's products and sources, from the custom endpoint for "custom" and the
        // OEM endpoint otherwise. On a 200 reply both lists are rebuilt, productByResourceBean is
        // dropped so lookups use the new bean, the first product becomes current and the list
        // reloads; message 7 or 8 updates the product selector.
        if (NetConn.isNetwork(mContext)) {

            FormBody formBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("FormulaType", FormulaType + "")
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", brandId)
                    .add("SourceId", SourceId)
                    .build();
            Request request;
            if ("custom".equals(FormulaType)) {
                request = new Request.Builder().url(BaseUrl + IdeaApiService.GetCustomSearchProduct).post(formBody).build();
            } else {
                request = new Request.Builder().url(BaseUrl + IdeaApiService.oemGetProductSource).post(formBody).build();
            }
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseJson = response.body().string();
                        Gson gson = new Gson();
                        productByBrandBean = gson.fromJson(responseJson, ProductByBrandOemBean.class);
                        productByBrandJsonString = responseJson;
                        if (productList != null) {
                            productList.clear();
                        }
                        ProductId = "0";
                        productName = "";
                        OriginalProductName = "";
                        if (sourceList != null) {
                            sourceList.clear();
                        }
                        if (productByResourceBean != null) {
                            productByResourceBean = null;
                        }
                        if (productByBrandBean != null && productByBrandBean.getProductSet() != null && productByBrandBean.getProductSet().size() != 0) {
                            boolean isExistProduct = false;
                            for (int i = 0; i < productByBrandBean.getProductSet().size(); i++) {
                                productList.add(productByBrandBean.getProductSet().get(i).getDescribes());
                            }
                            if (!isExistProduct) {
                                ProductId = productByBrandBean.getProductSet().get(0).getId() + "";
                                productName = productByBrandBean.getProductSet().get(0).getDescribes();
                                OriginalProductName = productByBrandBean.getProductSet().get(0).getDescribes2();
                            }

                            boolean isExistSource = false;
                            // SourceId "-1" stays unset; a SourceId present in the new set is
                            // kept; any other is replaced by the first source, so SourceId "9"
                            // with sources 3 and 5 becomes "3".
                            if (productByBrandBean.getSourceSet() != null && productByBrandBean.getSourceSet().size() > 0) {// 默认显示First。
                                for (int i = 0; i < productByBrandBean.getSourceSet().size(); i++) {
                                    sourceList.add(productByBrandBean.getSourceSet().get(i).getDescribes());
                                    if ("-1".equals(SourceId)) {
                                        sourceName = "";
                                    } else if (Integer.parseInt(SourceId) == productByBrandBean.getSourceSet().get(i).getId()) {
                                        isExistSource = true;
                                        //如果存在就赋值
                                        sourceName = productByBrandBean.getSourceSet().get(i).getDescribes();
                                        SourceId = productByBrandBean.getSourceSet().get(i).getId() + "";
                                    }

                                }
                                //如果不存在这个SourceId,就默认取sourceSet的第一个
                                if (!isExistSource && !"-1".equals(SourceId)) {
                                    sourceName = productByBrandBean.getSourceSet().get(0).getDescribes();
                                    SourceId = productByBrandBean.getSourceSet().get(0).getId() + "";
                                }
                            } else {
                                SourceId = "-1";
                                sourceName = "";
                            }


                            handler.obtainMessage(7, responseJson).sendToTarget();
                        } else {
                            // Unlike the branch above, an unset SourceId is not kept here: when
                            // nothing matches and sourceName is empty, the first source becomes
                            // current.
                            if (productByBrandBean != null && productByBrandBean.getSourceSet() != null && productByBrandBean.getSourceSet().size() > 0) {// 默认显示First。
                                for (int i = 0; i < productByBrandBean.getSourceSet().size(); i++) {
                                    sourceList.add(productByBrandBean.getSourceSet().get(i).getDescribes());
                                    if (Integer.parseInt(SourceId) == productByBrandBean.getSourceSet().get(i).getId()) {
                                        sourceName = productByBrandBean.getSourceSet().get(i).getDescribes();
                                        SourceId = productByBrandBean.getSourceSet().get(i).getId() + "";
                                    }
                                }

                                //如果不存在这个SourceId,就默认取sourceSet的第一个
                                if ("".equals(sourceName)) {
                                    sourceName = productByBrandBean.getSourceSet().get(0).getDescribes();
                                    SourceId = productByBrandBean.getSourceSet().get(0).getId() + "";
                                }
                            } else {
                                SourceId = "-1";
                                sourceName = "";
                            }
                            handler.obtainMessage(8, responseJson).sendToTarget();
                        }

                        // Reloads on this OkHttp thread once the new product and source are set.
                        try {
                            getListDataByChangeBrandProduct();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Fetches the products available for a source. The current ProductId is kept when it appears
     * in the reply and replaced by the first product otherwise; an empty reply sets ProductId "0".
     * Clearing productByBrandBean's product set makes position lookups fall through to
     * productByResourceBean.
     */
    protected void getProductBySource(String sourceId) {
        if (NetConn.isNetwork(mContext)) {

            FormBody formBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("FormulaType", FormulaType + "")
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", BrandId)
                    .add("SourceId", sourceId)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemGetProductBySource).post(formBody).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseJson = response.body().string();
                        Gson gson = new Gson();
                        productByResourceBean = gson.fromJson(responseJson, ProductByResourceBean.class);
                        productByResourString = responseJson;
                        if (productList != null) {
                            productList.clear();
                        }
                        if (productByBrandBean != null && productByBrandBean.getProductSet() != null) {
                            productByBrandBean.setProductSet(null);
                        }
                        if (productByResourceBean != null && productByResourceBean.getData() != null && productByResourceBean.getData().size() != 0) {
                            boolean isProductMissing = true;
                            for (int i = 0; i < productByResourceBean.getData().size(); i++) {

                                productList.add(productByResourceBean.getData().get(i).getProductName());
                                if (ProductId.equals(productByResourceBean.getData().get(i).getProductId() + "")) {
                                    isProductMissing = false;
                                }
                            }
                            if (isProductMissing) {
                                ProductId = productByResourceBean.getData().get(0).getProductId() + "";
                                productName = productByResourceBean.getData().get(0).getProductName();
                                OriginalProductName = productByResourceBean.getData().get(0).getOriginalProductName();
                            }

                            handler.obtainMessage(7, responseJson).sendToTarget();
                        } else {
                            ProductId = "0";
                            productName = "";
                            OriginalProductName = "";
                            handler.obtainMessage(8, responseJson).sendToTarget();
                        }

                        getListDataByChangeBrandProduct();
                    } else {
                        response.close();
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Fetches the sources of the current product, makes the first one current or "-1" when there
     * are none, and reloads the list; sourceList is not rebuilt.
     */
    protected void getSourceByProduct() {
        if (NetConn.isNetwork(mContext)) {

            FormBody formBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("ProductId", ProductId + "")
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemGetSourceByProduct).post(formBody).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseJson = response.body().string();
                        Log.i(TAG, responseJson);
                        Gson gson = new Gson();
                        sourceByProductBean = gson.fromJson(responseJson, SourceByProductBean.class);

                        if (sourceByProductBean != null && sourceByProductBean.getData() != null && sourceByProductBean.getData().size() > 0) {
                            SourceId = sourceByProductBean.getData().get(0).getSourceId() + "";
                        } else {
                            SourceId = "-1";
                        }

                        getListDataByChangeBrandProduct();
                    } else {
                        response.close();
                        handler.obtainMessage(3, response.code()).sendToTarget();
                        DialogLoadingUtils.closeDialog();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Central list request, called from UI listeners and from OkHttp callbacks alike, so the
     * loading dialog and sort icons are posted to the handler rather than touched here.
     */
    private void getListDataByChangeBrandProduct() {
        if (NetConn.isNetwork(mContext)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                    if ("0".equals(SortFlag)) {
                        changeToNomalState();
                    } else {
                        changeToRankState();
                    }
                    if ("0".equals(VersionSortFlag)) {
                        changeToVersionNomalState();
                    } else {
                        changeToVersionState();
                    }
                }
            });
            // An empty or null SourceId is sent as "-1"; the empty-string check comes first and
            // accepts null.
            if ("".equals(SourceId) || SourceId == null) SourceId = "-1";

            // The two sort flags become one value: click sort gives "1", version sort "2" and
            // neither "0"; click sort wins if both are "1".
            String sortFlag = "0";
            if (SortFlag.equals("0") && VersionSortFlag.equals("0")) {
                sortFlag = "0";
            } else if (SortFlag.equals("1")) {
                sortFlag = "1";
            } else if (VersionSortFlag.equals("1")) {
                sortFlag = "2";
            }

            Request request;
            // Global search sends the search text and formula source; "custom" sends the intent
            // filters and pages with CurrentPage; other types send the same filters through the
            // OEM query endpoint.
            if (IsGlobalSearch) {

                FormBody formBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("FormulaType", FormulaType + "")
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ProductId", ProductId)
                        .add("SourceId", SourceId)
                        .add("SearchValue", GlobalValue)
                        .add("GlobalSearchType", "1")
                        .add("BrandName", OriginalBrandName)
                        .add("BrandId", BrandId)
                        .add("SortFlag", sortFlag)//0：综合排序,1：点击排序，2：版本日期排序
                        .add("FormulaSourceId", formulaSourceId + "")
                        .add("PageIndex", PageIndex + "").add("PageSize", PageSize + "")
                        .build();
                request = new Request.Builder().url(BaseUrl + IdeaApiService.GlobalQueryFormulaPreview).post(formBody).build();

            } else {
                if ("custom".equals(FormulaType)) {
                    FormBody formBody = new FormBody.Builder()
                            .add("Mode", Mode)
                            .add("FormulaType", FormulaType)
                            .add("ModeUniqueId", ModeUniqueId)
                            .add("UserName", UserName)
                            .add("Password", Password)
                            .add("Auto", Auto)
                            .add("SID", SID)
                            .add("AutoId", AutoId)
                            .add("ColorDesc", ColorDesc)
                            .add("ColorGroupId", ColorGroupId)
                            .add("ColorTypeId", ColorTypeId)
                            .add("AutoPartsId", AutoPartsId)
                            .add("InnerColorCode", InnerColorCode)
                            .add("Maker", Manufacturer)
                            .add("MakerId", ManufacturerId)
                            .add("StandardColorCode", StandardCode)
                            .add("StandardColorCodeId", StandardCodeId)
                            .add("Year", Year)
                            .add("BrandId", BrandId)
                            .add("ProductId", ProductId)
                            .add("SourceId", SourceId)
                            .add("ProductCode", "")
                            .add("CustomerId", CustomerId == null ? "" : CustomerId)
                            .add("FormulaMakerId", FormulaMakerId == null ? "" : FormulaMakerId)
                            .add("BrandName", OriginalBrandName)
                            .add("ProductName", OriginalProductName)
                            .add("OriginalMaker", OriginalMaker)
                            .add("OriginalAuto", OriginalAuto)
                            .add("AuditState", AuditState)
                            .add("PageSize", PageSize + "")
                            .add("CurrentPage", PageIndex + "")
                            .build();
                    request = new Request.Builder().url(BaseUrl + IdeaApiService.CustomQueryFormulaPreviewByPage).post(formBody).build();

                } else {
                    // The intent's ColorTypeId travels as PettyCoatId on this path; Particle,
                    // FormulaSourceId and SortFlag are sent only here, and paging uses PageIndex
                    // rather than CurrentPage.
                    FormBody formBody = new FormBody.Builder()
                            .add("Mode", Mode)
                            .add("FormulaType", FormulaType)
                            .add("ModeUniqueId", ModeUniqueId)
                            .add("UserName", UserName)
                            .add("Password", Password)
                            .add("Auto", Auto)
                            .add("SID", SID)
                            .add("AutoId", AutoId)
                            .add("ColorDesc", ColorDesc)
                            .add("ColorGroupId", ColorGroupId)
                            .add("ColorTypeId", "0")//原始数据是ColorTypeId，此处恒为0
                            .add("AutoPartsId", AutoPartsId)
                            .add("InnerColorCode", InnerColorCode)
                            .add("Maker", Manufacturer)
                            .add("MakerId", ManufacturerId)
                            .add("StandardColorCode", StandardCode)
                            .add("StandardColorCodeId", StandardCodeId)
                            .add("Year", Year)
                            .add("PettyCoatId", ColorTypeId)
                            .add("BrandId", BrandId)
                            .add("ProductId", ProductId)
                            .add("SourceId", SourceId)
                            .add("ProductCode", "")
                            .add("Particle", Particle)
                            .add("CustomerId", CustomerId == null ? "" : CustomerId)
                            .add("FormulaMakerId", FormulaMakerId == null ? "" : FormulaMakerId)
                            .add("BrandName", OriginalBrandName)
                            .add("ProductName", OriginalProductName)
                            .add("OriginalMaker", OriginalMaker)
                            .add("OriginalAuto", OriginalAuto)
                            .add("AuditState", AuditState)
                            .add("FormulaSourceId", FormulaSourceId)
                            .add("SortFlag", sortFlag)
                            .add("PageIndex", PageIndex + "").add("PageSize", PageSize + "")
                            .build();
                    request = new Request.Builder().url(BaseUrl + IdeaApiService.oemQueryUrl).post(formBody).build();

                }

            }
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // After 500 ms the pull indicators stop, a pending load-more steps PageIndex
                    // back, and both sort flags return to "0" after the icons show the order that
                    // was asked for.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onLoad();
                            DialogLoadingUtils.closeDialog();
                            if (isLoadMore) {
                                isLoadMore = false;
                                PageIndex--;
                            }
                            if ("0".equals(SortFlag)) {
                                changeToNomalState();
                            } else {
                                changeToRankState();
                            }
                            if ("0".equals(VersionSortFlag)) {
                                changeToVersionNomalState();
                            } else {
                                changeToVersionState();
                            }

                            if ("1".equals(SortFlag)) {
                                SortFlag = "0";
                            }
                            if ("1".equals(VersionSortFlag)) {
                                VersionSortFlag = "0";
                            }
                        }
                    }, 500L);

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String finalResult = response.body().string();
                        Gson gson = new Gson();
                        try {
                            // Parsing runs on the OkHttp thread; message 4 is sent only when it
                            // succeeds, and a parse failure is only logged, so the earlier rows
                            // stay.
                            finalResultListBean = gson.fromJson(finalResult, FinalResultListBean.class);
                            if (PageIndex == 1) {
                                finalTotalResultListBean = gson.fromJson(finalResult, FinalResultListBean.class);
                            }
                            handler.obtainMessage(4, "").sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        response.close();
                    }

                    // Queued behind message 4, which has already cleared isLoadMore on success, so
                    // this rollback only acts when no page was applied. Resetting the flags makes
                    // each sort one-off: the next request, load-more pages included, goes out with
                    // "0" unless a sort button is tapped again.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                            if (isLoadMore) {
                                isLoadMore = false;
                                PageIndex--;
                            }
                            if ("0".equals(SortFlag)) {
                                changeToNomalState();
                            } else {
                                changeToRankState();
                            }
                            if ("0".equals(VersionSortFlag)) {
                                changeToVersionNomalState();
                            } else {
                                changeToVersionState();
                            }

                            if ("1".equals(SortFlag)) {
                                SortFlag = "0";
                            }
                            if ("1".equals(VersionSortFlag)) {
                                VersionSortFlag = "0";
                            }
                        }
                    });

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during the refresh when there are several pages, and message 4
        // turns it back on from the new total. The reload starts after 1.5 s, and onLoad stops the
        // indicators right after the request is queued, not when it returns.
        if (TotalPage > 1) {
            listview_result.setPullLoadEnable(false);
        }
        PageIndex = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Audit-role custom lists refresh through selectItemQuery, so the server also
                    // gets the current ItemKey before the list reloads.
                    if ("1".equals(MainActivity.AuditRole) && "custom".equals(FormulaType)) {
                        selectItemQuery();
                    } else {
                        getListDataByChangeBrandProduct();
                    }
                    onLoad();
                } catch (Exception e) {
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    onLoad();
                }
            }
        }, 1500L);


    }

    @Override
    public void onLoadMore() {
        // A second pull is ignored while one is pending. PageIndex moves ahead before the check:
        // with TotalPage 3 and PageIndex 3 it becomes 4, so no request goes out and load-more is
        // turned off.
        if (isLoadMore) return;
        isLoadMore = true;
        PageIndex++;
        if (PageIndex > TotalPage) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_no_more", "No more"));
                    listview_result.setPullLoadEnable(false);
                    isLoadMore = false;
                    onLoad();
                }
            });
        } else {

            getListDataByChangeBrandProduct();
            // Stops the load-more indicator 1.5 s later whether or not the reply has arrived.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 1500L);

        }


    }

    /**
     * Ends both the pull-refresh and load-more animations of the result list.
     */
    private void onLoad() {
        listview_result.stopRefresh();
        listview_result.stopLoadMore();
    }

    /**
     * Adapter for the horizontal selectors; mSelect is the highlighted row, starting at 0, and -1
     * highlights none. getItem returns the position rather than the text.
     */
    class VersionAdapter extends BaseAdapter {
        List<String> versions;
        private final int mResourceId;
        int mSelect = 0;
        public VersionAdapter(Context context, int resourceId, List<String> versions) {
            this.mResourceId = resourceId;
            this.versions = versions;
        }

        /**
         * Redraws only when the selection really changes.
         */
        public void changeSelected(int position) {
            if (position != mSelect) {
                mSelect = position;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return versions.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call, and convertView is not reused.
            View view = getLayoutInflater().inflate(mResourceId, null);
            TextView tv_item_text_bottom = view.findViewById(R.id.tv_item_text_left);
            RelativeLayout rl_conntent_bg = view.findViewById(R.id.rl_conntent_bg);
            tv_item_text_bottom.setText(versions.get(position));
            if (mSelect == position) {
                rl_conntent_bg.setBackgroundResource(R.drawable.rectangle_bg_blue_degree2_95a8ff);
                tv_item_text_bottom.setTextColor(Color.parseColor("#43B3E8"));
            } else {
                rl_conntent_bg.setBackgroundResource(R.drawable.rectangle_bg_gray_light_degree3_f8f8f8);
                tv_item_text_bottom.setTextColor(Color.parseColor("#666666"));
            }
            return view;
        }
    }

    /**
     * 没有公式时点击时调用，
     *
     * @param position
     */
    private void NoFormulaClick(int position) {

        // Reports a tap on a row without a formula, sending the row's codes with the original
        // brand and product names; the reply is read and discarded. position is the raw list
        // position, so the row is read at position - 1 from finalTotalResultListBean.
        if (NetConn.isNetwork(mContext)) {
            List<FinalResultListBean.DataBean> data = finalTotalResultListBean.getData();
            String InnerCode = data.get(position - 1).getInnerCode();
            String standardcode = finalTotalResultListBean.getData().get(position - 1).getStandardCode();
            String originalManufacture = finalTotalResultListBean.getData().get(position - 1).getOriginalManufacture();
            String originalAuto = finalTotalResultListBean.getData().get(position - 1).getOriginalAuto();
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandName", OriginalBrandName)
                    .add("ProductName", OriginalProductName)
                    .add("InnerColorCode", InnerCode)
                    .add("StandardCode", standardcode)
                    .add("Manufacture", originalManufacture)
                    .add("Auto", originalAuto)
                    .add("PlatForm", "4")
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.NoFormulaClick).post(formBody).build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseJson = response.body().string();

                    } else {
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 保存搜索历史记录
     */
    public void saveHistory() {
        // Prepends the search text to the comma-separated history unless it already is an entry.
        // History "red,blue" with text "green" becomes "green,red,blue", and an empty history with
        // text "red" becomes "red,"; blank text is never stored.
        String value = et_search_value.getText().toString().trim();
        String searchHistory = PrefUtils.getString(mContext, "SEARCH_HISTORY", "");
        // The new value is built before the duplicate check but is written only when the text is
        // new.
        StringBuilder builder = new StringBuilder(value).append("," + searchHistory);
        if (!TextUtils.isEmpty(value)) {
            // A history with no comma holds one entry and is compared whole.
            if (searchHistory.contains(",")) {
                String[] historyEntries = searchHistory.split(",");
                for (int i = 0; i < historyEntries.length; i++) {
                    if (value.equals(historyEntries[i])) {
                        return;
                    }
                }
            } else {
                if (value.equals(searchHistory)) {
                    return;
                }
            }
            PrefUtils.setString(mContext, "SEARCH_HISTORY", builder.toString());
        }
    }

    /**
     * Inner color id of the row last opened in the combination list.
     */
    String ColorId;


    /**
     * Opens the combination list for a row, passing the intent filters the query used, the current
     * brand, product and source, and the row's color id and formula source. position is the raw
     * list position, so the row is read at position - 1.
     */
    public void goToCombinationPage(int position) {
        List<FinalResultListBean.DataBean> data = finalTotalResultListBean.getData();
        ColorId = data.get(position - 1).getInnerColorId() + "";
        FormulaSource = finalTotalResultListBean.getData().get(position - 1).getForumlaSource() + "";
        Intent intent = new Intent(mContext, QueryResultCombinationListActivity.class);
        intent.putExtra("FormulaSource", FormulaSource);
        // The brand's product JSON is passed only when productByBrandBean is loaded.
        if (productByBrandBean != null)
            intent.putExtra("productByBrandJsonString", productByBrandJsonString);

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
        intent.putExtra("OriginalMaker", OriginalMaker);
        intent.putExtra("OriginalAuto", OriginalAuto);
        intent.putExtra("ColorId", ColorId);
        intent.putExtra("OrigenBrandName", OriginalBrandName);
        intent.putExtra("OriginalProductName", OriginalProductName);
        intent.putExtra("BrandName", brandName);
        intent.putExtra("ProductName", productName);
        intent.putExtra("BrandId", BrandId);
        intent.putExtra("ProductId", ProductId);
        intent.putExtra("SourceId", SourceId);
        intent.putExtra("FormulaType", FormulaType);
        intent.putExtra("UserId", UserId);
        intent.putExtra("Mode", Mode);
        intent.putExtra("title_text", "Query Result");
        intent.putExtra("UpdateRecord", UpdateRecord);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    @Override
    public void itemImgClick(View view) {
        // The image's tag holds the data index, so one is added to match goToCombinationPage's
        // position - 1 lookup: tag 4 becomes 5 and reads row 4.
        goToCombinationPage((Integer) view.getTag() + 1);
    }


    /**
     * 初始化TabLayout的宽度领域的具体属性，具体属性可以自己选择
     *
     * @param tabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        // Sizes every tab once the work posted to the tab layout's queue runs: each tab's inner
        // text view is reached by reflection on its mTextView field, the tab width is set to the
        // text width, and a 20 dp right margin separates tabs. A missing or inaccessible field is
        // only logged, leaving the tabs at their default size.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int dp20 = ScreenUtils.dp2px(20);
                    int dp10 = ScreenUtils.dp2px(10);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        // 通过反射取得tab中的文字控件
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        mTextView.setMaxWidth(2000);
                        mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tabView.setPadding(0, 0, 0, -10);
                        int textWidth = mTextView.getWidth();
                        // A text view not yet laid out reports width 0, so it is measured with
                        // unspecified specs to get its natural width.
                        if (textWidth == 0) {
                            mTextView.measure(0, 0);
                            textWidth = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        layoutParams.width = textWidth;
                        layoutParams.rightMargin = dp20;
                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getDataFromQrCode(String qrCode) {
    }

    /**
     * Any broadcast it receives reloads the list from page one through onRefresh.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    }

    /**
     * Own color id of the tapped row, sent by the custom detail request and passed to the detail
     * page.
     */
    String CustomColorId;
    /**
     * Parsed detail reply that message 5 reads for Particle.
     */
    private FormulaDetialBean formulaDetialBean;

    private TextView tv_sort_title;
    private String UserName = "";
    private String Password = "";
    /**
     * Pending click and version sort requests, "1" when chosen; the list request resets both to
     * "0" after each reply.
     */
    private String SortFlag = "0";
    private String VersionSortFlag = "0";
}
