/*
 * Shows the paged result list of a combined color search and opens formula details for a chosen
 * row. Creation reads the search filters and an optional first result page from the launching
 * intent, then posts the filters to the combination preview endpoint. OkHttp callbacks parse each
 * reply on a background thread and pass it to the main-thread handler by message number, which
 * either replaces or appends the adapter data. Pages are fetched ten at a time: pull-to-load
 * raises PageIndex, refresh resets it to 1, and finalTotalResultListBean gathers every page so
 * that tapped positions index into it. Tapping a row with a formula fetches its detail JSON and
 * starts ColorFormulaActivity with it, while tapping one without a formula reports the tap to the
 * server. Going back returns the current brand and product ids as the activity result.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.QueryResultFinalAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.FinalResultListBean;
import com.sydara.autopaint.phone.model.FormulaDetialBean;
import com.sydara.autopaint.phone.model.ProductByBrandBean;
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
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Serves the XListView refresh and load-more callbacks itself. Row taps on the result list go to
 * an anonymous listener set in initView, while the activity's own onItemClick only posts message
 * 5.
 */
public class QueryResultCombinationListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private static final String TAG = QueryResultCombinationListActivity.class.getSimpleName();
    private RelativeLayout rl_top_tip_product;//顶部3个TextView
    private RelativeLayout rl_top_global_query;//顶部全局搜索相关布局
    private EditText et_search_value;//跨品牌产品查询中编辑框
    private TextView tv_fy_search_value;//搜索按钮翻译控件
    private TextView tv_fy_source,tv_fy_type;//配方来源和产品系列翻译控件
    private TextView tv_query_reset;
    private TextView tv_query_search;
    private LinearLayout rl_click_rank;
    private TextView tv_global_query_result_brand;
    private TextView tv_global_query_result_product;
    private XListView listview_result;//结果列表
    private QueryResultFinalAdapter queryResultFinalAdapter;
    private MsgReceiver msgReceiver;
    private TextView tv_global_search_formulatype;//跨品牌产品查询中的产品系列
    private TextView tv_global_search_source;//跨品牌产品查询中的来源
    /**
     * Brand, product and source ids are kept as strings and sent as form values.
     * init4QueryBrandProduct treats ProductId "0" and SourceId "-1" as unset and skips matching
     * for them.
     */
    private String BrandId ;
    private String ProductId  ;
    private String SourceId ;
    private String brandName = "";
    private String productName = "";
    private String OriginalBrandName="";
    private String OriginalProductName="";
    private String sourceName = "";
    private String FormulaSource = "";
    /**
     * Holds the last page parsed from the server and is replaced on every reply, so it holds only
     * the newest page.
     */
    private FinalResultListBean finalResultListBean = null;
    /**
     * Holds every row loaded so far: page 1 sets it and each load-more reply appends to its data
     * list. The click handlers and message 5 resolve tapped rows against this list.
     */
    private FinalResultListBean finalTotalResultListBean = null;
    private QrCodeResultBean qrCodeResultBean = null;
    private QueryInitBean queryInitBean = null;
    private ProductByBrandBean productByBrandBean = null;
    private String finalResult = null;
    private String initQueryJson = null;
    private String productByBrandJsonString = null;
    private String sourceByproductJsonString = null;
    private final String productByResourString = null;
    private Boolean IsGlobalSearch = false;
    private final String FormulaType = "advance";
    private String GlobalValue = "0";
    private String title = "";
    private final String qrCodeString = "";
    /**
     * PageIndex is the 1-based page last requested, and TotalPage is the ceiling of totalCount /
     * PageSize. isLoadMore blocks a second load-more while one is in flight and tells message 4 to
     * append rather than replace.
     */
    private int PageIndex = 1;
    private final int PageSize = 10;
    private int TotalPage = 1;
    private Boolean isLoadMore = false;
    String Auto;
    private final String defAuto = "";
    private String AutoId = "";
    private String ColorDesc = "";
    private String Rgb = "";
    private String ColorDescId = "";
    private String ColorGroupId = "-1";
    private String ColorTypeId = "-1";
    private String AutoPartsId = "-1";
    private String InnerColorCode = "";
    private String Manufacturer = "";
    private String ManufacturerId = "";
    private String StandardCode = "";
    private String StandardCodeId = "";
    private String Year = "";
    private String OriginalMaker = "";

    private String OriginalAuto = "";
    /**
     * Index of the tapped row in finalTotalResultListBean, which is the list position minus one,
     * so position 1 maps to data row 0.
     */
    private int mFormulaItemClickPosition = 0;
    String AutoFac;
    String AutoFacId;
    private SourceByProductBean sourceByProductBean = null;
    private final ProductByResourceBean productByResourceBean = null;
    /**
     * Names shown in the picker dialogs. They are filled by initBrandProduct or
     * init4QueryBrandProduct, and showBrandDialog binds brandArray directly.
     */
    private final List<String> brandArray = new ArrayList<>();
    private final List<String> productList = new ArrayList<>();
    private final List<String> sourceList = new ArrayList<>();
    private final List<String> formulaTypeList = new ArrayList<>();
    private int currBrandPosition = 0;
    @SuppressWarnings("FieldCanBeLocal")
    private final int currSourcePosition = 0;
    String ColorId;
    String ColorCode;

    private Dialog formulaTypeDialog;
    private Dialog brandDialog;
    private Dialog productDialog;
    private Dialog sourceDialog;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private TextView tv_empty;
    private RelativeLayout mDialogContent;
    private final String isCustom = "false";
    private RelativeLayout rl_content_main;
    private ListView mContentListView;

    /**
     * Dispatches network results on the main thread. The no-argument Handler takes the looper of
     * the thread that constructs the activity, so OkHttp callbacks post here by message number
     * instead of touching views from their background threads.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            QueryResultCombinationListActivity theActivity = QueryResultCombinationListActivity.this;
            switch (msg.what) {
                // Message 1 means a QR lookup returned at least one brand, so its first brand and
                // product are adopted.
                case 1:
                    theActivity.initBrandProduct();
                    break;
                // Message 2 means there is nothing to show, after an empty QR result or a non-200
                // QR reply, so the empty label replaces the list.
                case 2:
                    theActivity.tv_empty.setVisibility(View.VISIBLE);
                    theActivity.listview_result.setVisibility(View.GONE);
                    break;
                // Message 3 is sent on request failures and changes nothing on screen.
                case 3:
                    break;
                // Message 4 means a result page has been parsed into finalResultListBean; msg.obj
                // is not read.
                case 4:
                    if ((theActivity.finalResultListBean == null) || (theActivity.finalResultListBean.getData() == null) || (theActivity.finalResultListBean.getData().size() == 0)) {
                        theActivity.isLoadMore = false;
                        theActivity.tv_empty.setVisibility(View.VISIBLE);
                        theActivity.listview_result.setVisibility(View.GONE);
                    } else {
                        theActivity.tv_empty.setVisibility(View.GONE);
                        theActivity.listview_result.setVisibility(View.VISIBLE);
                        // A load-more page is appended to the adapter and also to
                        // finalTotalResultListBean, which the click handlers index.
                        if (theActivity.isLoadMore) {
                            theActivity.isLoadMore = false;
                            queryResultFinalAdapter.addList(theActivity.finalResultListBean.getData());
                            queryResultFinalAdapter.notifyDataSetChanged();
                            theActivity.finalTotalResultListBean.getData().addAll(theActivity.finalResultListBean.getData());
                            // Ceiling division over the reply's total count: a total of 25 with
                            // PageSize 10 gives 25 % 10 = 5, so 25 / 10 + 1 = 3 pages, and a total
                            // of 30 gives exactly 3.
                            theActivity.TotalPage = (theActivity.finalResultListBean.getTotalCount() % theActivity.PageSize == 0) ? theActivity.finalResultListBean.getTotalCount() / theActivity.PageSize : theActivity.finalResultListBean.getTotalCount() / theActivity.PageSize + 1;
                            // Pull-to-load stays on only while more than one page exists;
                            // onLoadMore itself stops at the last page.
                            theActivity.listview_result.setPullLoadEnable(theActivity.TotalPage > 1);
                        } else {
                            // A first page replaces whatever the adapter held. The adapter is
                            // created here when initView had no initial JSON to build it from.
                            if (queryResultFinalAdapter == null) {
                                queryResultFinalAdapter = new QueryResultFinalAdapter(theActivity.mContext,true,"advance");
                            }
                            queryResultFinalAdapter.clearList();
                            queryResultFinalAdapter.setList(theActivity.finalResultListBean.getData());
                            theActivity.listview_result.setAdapter(queryResultFinalAdapter);
                        }
                    }
                    break;
                // Message 5 means formula detail JSON is ready. The detail-page intent is built
                // from the row at mFormulaItemClickPosition, not from msg.obj.
                case 5:
                    Intent colorFormulaIntent = new Intent(mContext, ColorFormulaActivity.class);

                    // Falls back to the newest page when no gathered list exists yet, so the
                    // lookups below have a list to index.
                    if (theActivity.finalTotalResultListBean == null) {
                        theActivity.finalTotalResultListBean = theActivity.finalResultListBean;
                    }

                    // Row-specific values come from the tapped entry of the gathered list, while
                    // brand, product, mode and session values come from fields. The Orgin* extras
                    // are turned into strings by concatenation with "".
                    colorFormulaIntent.putExtra("Particle", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getParticle());
                    colorFormulaIntent.putExtra("FormulaColorType", FormulaColorType);
                    colorFormulaIntent.putExtra("UserId", UserId);
                    colorFormulaIntent.putExtra("Mode", Mode);
                    colorFormulaIntent.putExtra("FormulaType", FormulaType);
                    colorFormulaIntent.putExtra("FormulaSource", FormulaSource);
                    colorFormulaIntent.putExtra("ColorId", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getInnerColorId() + "");
                    colorFormulaIntent.putExtra("MainColorId", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getInnerColorId() + "");
                    colorFormulaIntent.putExtra("InnerColorCode", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getInnerCode());
                    colorFormulaIntent.putExtra("BrandId", BrandId);
                    colorFormulaIntent.putExtra("BrandName", brandName);
                    colorFormulaIntent.putExtra("ProductName",productName);
                    colorFormulaIntent.putExtra("ParentInnerColorCode", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getInnerCode());
                    colorFormulaIntent.putExtra("CustomColorId", "");
                    colorFormulaIntent.putExtra("ProductId", ProductId);
                    colorFormulaIntent.putExtra("AutoFac", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getManufacture());
                    colorFormulaIntent.putExtra("Auto", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getAuto());
                    colorFormulaIntent.putExtra("Year", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getYear());
                    colorFormulaIntent.putExtra("Rgb", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getRgb());
                    colorFormulaIntent.putExtra("OrigenBrandName", OriginalBrandName);
                    colorFormulaIntent.putExtra("OriginalProductName",OriginalProductName);
                    colorFormulaIntent.putExtra("OrginAutoFac", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getOriginalManufacture() + "");
                    colorFormulaIntent.putExtra("OrginAuto", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getOriginalAuto() + "");
                    colorFormulaIntent.putExtra("OrginDes", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getOriginalColorDescribe() + "");
                    colorFormulaIntent.putExtra("ColorMap", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getColorMap());
                    colorFormulaIntent.putExtra("AutoParts", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getAutoParts());
                    colorFormulaIntent.putExtra("FormulaVersionDate", FormulaVersionDate);
                    colorFormulaIntent.putExtra("Code", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getStandardCode());
                    colorFormulaIntent.putExtra("SID", SID);
                    colorFormulaIntent.putExtra("ColorDesc", theActivity.finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getColorDescribe()); // 标准颜色描述
                    colorFormulaIntent.putExtra("IsCustom", isCustom);//是否自定义颜色，默认否
                    colorFormulaIntent.putExtra("mCurrDerivatePosition",0);//进入详情页时mCurrDerivatePosition为0
                    // Carries the raw detail response, which getFormulaDetial stores before it
                    // sends message 5, so the field is already set when this runs.
                    colorFormulaIntent.putExtra("detial_init_json",theActivity.initDetialPageJson);

                    colorFormulaIntent.putExtra("detial_derivate_change_json", "");
                    startActivity(colorFormulaIntent);
                    overridePendingTransition(0, 0);
                    break;
                // Message 7 shows the resolved source name, but only in global-search mode.
                case 7:
                    if (theActivity.productList != null) {
                        theActivity.productList.size();
                    }
                    if (theActivity.IsGlobalSearch) {
                        theActivity.tv_global_search_source.setText(theActivity.sourceName);
                    }
                    break;
            }
        }
    };
    /**
     * Set from the tapped row in the click handler. FormulaVersionDate is also sent with the
     * detail request, and both values are put on the detail intent.
     */
    String FormulaVersionDate = "";
    String FormulaColorType = "";
    /**
     * Sent with the formula detail request; initView replaces a missing intent extra with "0".
     */
    String UpdateRecord = "0";
    /**
     * Raw detail response kept for message 5, which forwards it to the detail page.
     */
    private String initDetialPageJson = null;
    private FormulaDetialBean formulaDetialBean = null;
    private String UserName = "";
    private String Password= "";

    private void GlobalSearchInit(String brandId, String productId) {

    }

    /**
     * Inflates the layout and runs initView, which also starts the first list request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_result_oem);
        initView();
    }

    /**
     * Binds views, reads the search filters from the intent, builds the adapter from any initial
     * result JSON, then starts the first page request. The request comes last because it reads the
     * filter fields set earlier in this method.
     */
    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The stored login name and password are sent as form fields with the list, detail and
        // no-formula requests.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        rl_top_tip_product = (RelativeLayout) findViewById(R.id.rl_top_tip_product);
        rl_top_global_query = (RelativeLayout) findViewById(R.id.rl_top_global_query);
        tv_global_search_formulatype = (TextView) findViewById(R.id.tv_global_search_formulatype);
        tv_global_search_source = (TextView) findViewById(R.id.tv_global_search_source);
        et_search_value = (EditText) findViewById(R.id.et_search_value);
        tv_fy_search_value = (TextView) findViewById(R.id.tv_fy_search_value);
        tv_query_reset = (TextView) findViewById(R.id.tv_query_reset);
        tv_query_search = (TextView) findViewById(R.id.tv_query_search);
        // Labels are looked up by page name and key, with an English default text passed as the
        // last argument.
        tv_query_reset.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_color_clear", "Clear"));
        tv_query_search.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_color_search", "Search"));
        tv_fy_search_value.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_color_search", "Search"));

        tv_fy_type = (TextView) findViewById(R.id.tv_fy_type);
        tv_fy_source = (TextView) findViewById(R.id.tv_fy_source);
        rl_click_rank = (LinearLayout) findViewById(R.id.rl_click_rank);
        rl_click_rank.setVisibility(View.GONE);
        tv_fy_type.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_query_type", "Category"));
        tv_fy_source.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorsource", "Source"));
        tv_global_query_result_brand = (TextView) findViewById(R.id.tv_global_query_result_brand);
        tv_global_query_result_product = (TextView) findViewById(R.id.tv_global_query_result_product);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        listview_result = (XListView) findViewById(R.id.listview_result);

        TextView tv_query_result_product_fy = (TextView) findViewById(R.id.tv_query_result_product_fy);

        tv_query_result_product_fy.setText(UICommUtility.getTranslateControlValue("FormulaResultListPage", "Lbl_result_product", "System"));
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_no_result", "No Query result"));
        // Pull-to-refresh is off. Pull-to-load starts off and is turned on once a reply shows more
        // than one page.
        listview_result.setPullRefreshEnable(false);
        listview_result.setPullLoadEnable(false);
        listview_result.setRefreshTime(getTime());
        listview_result.setXListViewListener(this);
        Intent intent = getIntent();
        GlobalValue = intent.getStringExtra("GlobalValue");
        IsGlobalSearch = intent.getBooleanExtra("IsGlobalSearch", false);
        // Both query header layouts are hidden whatever IsGlobalSearch holds.
        rl_top_global_query.setVisibility(View.GONE);
        rl_top_tip_product.setVisibility(View.GONE);

        // Absent extras read as null. Only UpdateRecord, OriginalMaker and OriginalAuto get
        // defaults here; SourceId is normalized in getListDataByChangeBrandProduct, and
        // AutoPartsId and ColorId are null-guarded when sent.
        finalResult = intent.getStringExtra("finalResult");
        title = intent.getStringExtra("title_text");
        BrandId = intent.getStringExtra("BrandId");
        ProductId = intent.getStringExtra("ProductId");
        brandName = intent.getStringExtra("BrandName");
        productName = intent.getStringExtra("ProductName");
        SourceId = intent.getStringExtra("SourceId");
         OriginalBrandName = intent.getStringExtra("OrigenBrandName");
         OriginalProductName= intent.getStringExtra("OriginalProductName");
        initQueryJson = intent.getStringExtra("initQueryJson");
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
         UpdateRecord = intent.getStringExtra("UpdateRecord");
        if (UpdateRecord ==null){
            UpdateRecord="0";
        }
        ColorId = intent.getStringExtra("ColorId");
        OriginalMaker = intent.getStringExtra("OriginalMaker");
        OriginalAuto = intent.getStringExtra("OriginalAuto");
        if(OriginalMaker==null){
            OriginalMaker="";
        }
        if(OriginalAuto==null){
            OriginalAuto="";
        }
        // Each optional JSON extra is parsed only when present. An absent one leaves its bean
        // null, and init4QueryBrandProduct checks for that before use.
        if (null != initQueryJson) {
            Gson gson = new Gson();
            queryInitBean = gson.fromJson(initQueryJson, QueryInitBean.class);
        }
        if (null != productByBrandJsonString) {
            Gson gson = new Gson();
            productByBrandBean = gson.fromJson(productByBrandJsonString, ProductByBrandBean.class);
        }
        if (null != sourceByproductJsonString) {
            Gson gson = new Gson();
            sourceByProductBean = gson.fromJson(sourceByproductJsonString, SourceByProductBean.class);
        }
        // The same JSON is parsed twice so the page bean and the gathered bean are separate
        // objects. Appending later pages to the gathered list then leaves the page bean untouched.
        if (null != finalResult) {
            Gson gson = new Gson();
            finalResultListBean = gson.fromJson(finalResult, FinalResultListBean.class);
            finalTotalResultListBean=gson.fromJson(finalResult,FinalResultListBean.class);

            // Missing or empty data shows the empty label but still creates an empty adapter for
            // the list to bind.
            if ((finalResultListBean == null) || (finalResultListBean.getData() == null) || (finalResultListBean.getData().size() == 0)) {
                tv_empty.setVisibility(View.VISIBLE);
                listview_result.setVisibility(View.GONE);
                queryResultFinalAdapter = new QueryResultFinalAdapter(QueryResultCombinationListActivity.this,true,"advance");
            } else {
                tv_empty.setVisibility(View.GONE);
                listview_result.setVisibility(View.VISIBLE);
                queryResultFinalAdapter = new QueryResultFinalAdapter(QueryResultCombinationListActivity.this, finalResultListBean.getData(),true,"advance");
                // Same ceiling division as message 4: a total of 11 rows gives 11 / 10 + 1 = 2
                // pages, which turns on pull-to-load.
                TotalPage = (finalResultListBean.getTotalCount() % PageSize == 0) ? finalResultListBean.getTotalCount() / PageSize : finalResultListBean.getTotalCount() / PageSize + 1;
                listview_result.setPullLoadEnable(TotalPage > 1);
            }
        }

        setSupportActionBar(initToolbar());
        // The translated title replaces the title_text extra read above.
        title = UICommUtility.getTranslateControlValue("CombinedColorPage", "Lbl_combinecolor_title", "Combined color search");
        setTitleName(title);
        setTitleBack(true, 0);
        this.findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rl_content_main = (RelativeLayout) findViewById(R.id.rl_content_result);
        // Binds null when no initial JSON was passed; message 4 then creates and binds the
        // adapter.
        listview_result.setAdapter(queryResultFinalAdapter);
        listview_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Taps do nothing while offline.
                if (NetConn.isNetwork(QueryResultCombinationListActivity.this)) {
                    // Position 1 maps to data row 0. The raw position is still passed on, and
                    // getFormulaDetial subtracts one itself.
                    mFormulaItemClickPosition = position - 1;
                    // For a row with a formula, its color id, RGB, version date, color type and
                    // source are copied into fields first, because getFormulaDetial and message 5
                    // read them from there.
                    if (finalTotalResultListBean.getData().get(mFormulaItemClickPosition).isIsExistFormula()) {
                        ColorId = "" + finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getInnerColorId();
                        Rgb = finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getRgb();
                        FormulaVersionDate =  "" +finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getFormulaVersionDate();
                        FormulaColorType = ""+ finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getColorType();
                        FormulaSource = ""+ finalTotalResultListBean.getData().get(mFormulaItemClickPosition).getForumlaSource();
                        // If indexing or building the request throws, this closes the loading
                        // dialog that getFormulaDetial may already have opened.
                        try {
                            getFormulaDetial(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                            DialogLoadingUtils.closeDialog();
                        }
                    } else {
                        // A row without a formula shows a translated notice and reports the tap to
                        // the server.
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_result_no_formula", "No formula"));
                        NoFormulaClick(position);
                    }
                }

            }
        });
        getListDataByChangeBrandProduct();
    }


    /**
     * Looks up brands and products for a scanned code. A reply listing at least one brand goes to
     * message 1; an empty reply or a non-200 status goes to message 2.
     */
    private void getDataFromQrCode(String qrCode) {

        if (NetConn.isNetwork(mContext)) {

            RequestBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("FormulaType", FormulaType)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("QRCode", qrCode)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.qrCodeSearch)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Failures go to message 3, which leaves the screen unchanged.
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    int code = response.code();
                    if (code == 200) {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        qrCodeResultBean = gson.fromJson(json, QrCodeResultBean.class);
                        if (qrCodeResultBean != null && qrCodeResultBean.getBrandProductList() != null && qrCodeResultBean.getBrandProductList().size() > 0) {
                            handler.obtainMessage(1, json).sendToTarget();
                        } else {
                            // An empty lookup resets the brand and product ids to "0" before the
                            // empty view is shown.
                            BrandId = "0";
                            ProductId = "0";
                            handler.obtainMessage(2, json).sendToTarget();
                        }
                    } else {
                        handler.obtainMessage(2, code).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Adopts the first brand and that brand's first product from the QR reply and fills the picker
     * name lists. Without a usable reply, the ids fall back to "0" and all names to empty strings.
     * The first brand must list at least one product, since get(0) is read directly.
     */
    protected void initBrandProduct() {
        if (null != qrCodeResultBean && qrCodeResultBean.getBrandProductList().size() > 0) {
            BrandId = "" + qrCodeResultBean.getBrandProductList().get(0).getBrandId();
            ProductId = "" + qrCodeResultBean.getBrandProductList().get(0).getProductList().get(0).getProductId();
            brandName = "" + qrCodeResultBean.getBrandProductList().get(0).getBrandName();
            productName = "" + qrCodeResultBean.getBrandProductList().get(0).getProductList().get(0).getProductName();
            OriginalBrandName="" + qrCodeResultBean.getBrandProductList().get(0).getOriginalBrandName();
            OriginalProductName="" + qrCodeResultBean.getBrandProductList().get(0).getProductList().get(0).getOriginalProductName();
            // Every brand name is listed, but products only for the first brand.
            for (int i = 0; i < qrCodeResultBean.getBrandProductList().size(); i++) {
                brandArray.add(qrCodeResultBean.getBrandProductList().get(i).getBrandName());
            }
            for (int i = 0; i < qrCodeResultBean.getBrandProductList().get(0).getProductList().size(); i++) {
                productList.add(qrCodeResultBean.getBrandProductList().get(0).getProductList().get(i).getProductName());
            }
        } else {
            BrandId = "0";
            ProductId = "0";
            brandName = "";
            productName = "";
            OriginalBrandName="";
            OriginalProductName="";

        }
        getListDataByQrResult();
    }

    private void getListDataByQrResult(){

    }

    /**
     * Resolves display names for the current ids from the parsed beans and fills the picker lists.
     * Wherever an id is compared through Integer.parseInt, it must be a numeric string or a
     * NumberFormatException is thrown.
     */
    protected void init4QueryBrandProduct() {
        if (null != queryInitBean) {
            if (null != queryInitBean.getBrandSet() && queryInitBean.getBrandSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                    brandArray.add(queryInitBean.getBrandSet().get(i).getBrandName());
                    if (Integer.parseInt(BrandId) == (queryInitBean.getBrandSet().get(i).getBrandId())) {
                        brandName = queryInitBean.getBrandSet().get(i).getBrandName();
                        OriginalBrandName=queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                        tv_global_query_result_brand.setText(brandName);
                    }
                }
                // The brand label is hidden when brandName is empty after the loop.
                if ("".equals(brandName)) {
                    tv_global_query_result_brand.setVisibility(View.GONE);
                }
            } else {
                tv_global_query_result_brand.setVisibility(View.GONE);
            }
        }
        // ProductId "0" skips product resolution. The brand's products from productByBrandBean are
        // preferred over the product set in queryInitBean.
        if (!"0".equals(ProductId)) {
            if (null != productByBrandBean && null != productByBrandBean.getData() && productByBrandBean.getData().size() > 0) {
                for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                    productList.add(productByBrandBean.getData().get(i).getProductName());
                    // Products are matched by string form here, but by parsed integer in the
                    // fallback branch below.
                    if (ProductId.equals("" + productByBrandBean.getData().get(i).getProductId())) {
                        productName = productByBrandBean.getData().get(i).getProductName();
                        OriginalProductName =productByBrandBean.getData().get(i).getOriginalProductName();
                    }
                }
            } else if (null != queryInitBean && null != queryInitBean.getProductSet() && queryInitBean.getProductSet().size() > 0) {
                if (null != queryInitBean.getProductSet() && queryInitBean.getProductSet().size() > 0) {
                    for (int i = 0; i < queryInitBean.getProductSet().size(); i++) {
                        productList.add(queryInitBean.getProductSet().get(i).getProductName());
                        if (Integer.parseInt(ProductId) == queryInitBean.getProductSet().get(i).getProductId()) {
                            productName = queryInitBean.getProductSet().get(i).getProductName();
                            OriginalProductName = queryInitBean.getProductSet().get(i).getOriginalProductName();
                        }
                    }
                }
            }
        }
        // SourceId "-1" skips source resolution. If sourceByProductBean is present, its first
        // source becomes current without matching SourceId. Otherwise SourceId is matched against
        // the brand's source list or, failing that, against the init bean's region ids.
        if (!"-1".equals(SourceId)) {
            sourceList.clear();
            if (null == sourceByProductBean) {
                if (null != productByBrandBean && null != productByBrandBean.getSourceList() && productByBrandBean.getSourceList().size() > 0) {
                    for (int i = 0; i < productByBrandBean.getSourceList().size(); i++) {
                        sourceList.add(productByBrandBean.getSourceList().get(i).getSourceName());
                        if (Integer.parseInt(SourceId) == productByBrandBean.getSourceList().get(i).getSourceId()) {
                            sourceName = productByBrandBean.getSourceList().get(i).getSourceName();
                        }
                    }
                } else if (null != queryInitBean && null != queryInitBean.getSourceSet() && queryInitBean.getSourceSet().size() > 0) {
                    for (int i = 0; i < queryInitBean.getSourceSet().size(); i++) {
                        sourceList.add(queryInitBean.getSourceSet().get(i).getDescription());
                        if (Integer.parseInt(SourceId) == queryInitBean.getSourceSet().get(i).getRegionId()) {
                            sourceName = queryInitBean.getSourceSet().get(i).getDescription();
                        }
                    }
                }
            } else {
                for (int i = 0; i < sourceByProductBean.getData().size(); i++) {
                    sourceList.add(sourceByProductBean.getData().get(i).getSourceName());

                }
                // Needs sourceByProductBean to hold at least one source.
                sourceName = sourceByProductBean.getData().get(0).getSourceName();
            }
        }
    }

    public void showFormulaTypeDialog() {

    }

    /**
     * Creates the brand picker once and binds a fresh adapter over brandArray each time it is
     * shown.
     */
    public void showBrandDialog() {
        if (brandDialog == null) {
            brandDialog = new BaseDialogNormal(QueryResultCombinationListActivity.this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, brandArray);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PageIndex = 1;
                // Picker index i is read from queryInitBean's brand set, so brandArray must list
                // that set's names in the same order.
                BrandId = "" + queryInitBean.getBrandSet().get(i).getBrandId();
                brandName = queryInitBean.getBrandSet().get(i).getBrandName();
                OriginalBrandName=queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                getProductByBrand(BrandId);
                currBrandPosition = i;
                brandDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        // Sized from the screen: on a 1080 by 1920 screen the list area is 864 by 768.
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();
    }

    public void showProductDialog() {

    }

    public void showSourceDialog() {

    }

    /**
     * Posts message 5 with the position as payload, but message 5 opens the row at
     * mFormulaItemClickPosition and ignores the payload.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long l) {
        handler.obtainMessage(5, postion).sendToTarget();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The right-hand toolbar icon opens the camera page through CameraUtils.
            case R.id.iv_right01:
                //扫一扫
                CameraUtils.skipCameraPage(this);
                break;
        }
    }

    protected void getProductByBrand(String brandId) {

    }

    protected void getProductBySource(String sourceId) {

    }

    protected void getSourceByProduct() {

    }


    /**
     * Fetches formula details for the tapped row and sends message 5 on success. innerPostion is
     * the raw list position, so each row lookup uses innerPostion - 1, the same index as
     * mFormulaItemClickPosition. ColorId, Rgb and FormulaVersionDate must already be set by the
     * click handler.
     */
    private void getFormulaDetial(int innerPostion) {
        if (NetConn.isNetwork(mContext)) {
            // Both callbacks close this dialog, so it is cleared whether the request succeeds or
            // fails.
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            RequestBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("SID", SID)
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName",  UserName)
                    .add("Password",  Password)
                    .add("MainInnerColorId", ColorId)
                    .add("BrandId", BrandId)
                    .add("ProductId", ProductId)
                    .add("InnerCode", "" + finalTotalResultListBean.getData().get(innerPostion-1).getInnerCode())
                    .add("Rgb", Rgb)
                    .add("ColorDescribe", "" + finalTotalResultListBean.getData().get(innerPostion-1).getColorDescribe())
                    .add("FormulaVersionDate", FormulaVersionDate)
                    .add("BrandName", OriginalBrandName)
                    .add("ProductName", OriginalProductName)
                    .add("StandardCode", finalTotalResultListBean.getData().get(innerPostion-1).getStandardCode())
                    .add("OriginalManufacture",finalTotalResultListBean.getData().get(innerPostion-1).getOriginalManufacture())
                    .add("OriginalAuto", finalTotalResultListBean.getData().get(innerPostion-1).getOriginalAuto())
                    .add("UpdateRecord", UpdateRecord)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.getFormulaDetial)
                    .post(body).build();
            // Callbacks run off the main thread, so toasts and navigation are posted to the
            // handler.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    int code = response.code();
                    if (code == 200) {
                        String json = response.body().string();
                        // Stored before message 5 is sent so the handler can attach it to the
                        // detail intent.
                        initDetialPageJson = json;
                        Gson gson = new Gson();
                        formulaDetialBean = gson.fromJson(json, FormulaDetialBean.class);
                        // Error code NV0000010 shows its translated message and does not open the
                        // detail page.
                        if (null != formulaDetialBean && null != formulaDetialBean.getErrorCode() && "NV0000010".equals(formulaDetialBean.getErrorCode())) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000010", "Brand product settings have been changed, please try again later"));
                                }
                            });
                        } else {
                            // Only a reply with a data section opens the details; anything else
                            // shows a generic failure toast.
                            if (null != formulaDetialBean && null != formulaDetialBean.getData()) {
                                handler.obtainMessage(5, json).sendToTarget();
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
                        // A non-200 reply is closed without any message, so the only visible
                        // change is the dialog closing.
                        response.close();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Requests page PageIndex of the combined search with the current filters. The reply replaces
     * finalResultListBean, also becomes finalTotalResultListBean when PageIndex is 1, and is shown
     * through message 4. A failure or non-200 status only clears isLoadMore.
     */
    private void getListDataByChangeBrandProduct() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // The empty-string test runs on the constant first, so a null SourceId reaches the
            // null test without throwing; both cases become "-1".
            if ("".equals(SourceId) || SourceId == null) {
                SourceId = "-1";
            }
            // AutoPartsId and ColorId are replaced by empty strings when null, because OkHttp's
            // form builder throws on null values.
            RequestBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("FormulaType", FormulaType)
                    .add("ModeUniqueId", ModeUniqueId)//模块唯一标识
                    .add("UserName", UserName)//用户名称
                    .add("Password",  Password)//密码
                    .add("SID", SID)
                    .add("ColorDesc", ColorDesc)//基础查询参数
                    .add("ColorGroupId", ColorGroupId)//基础查询参数
                    .add("ColorTypeId", ColorTypeId)//基础查询参数
                    .add("AutoPartsId", AutoPartsId == null ? "" : AutoPartsId)//基础查询参数
                    .add("InnerColorCode", InnerColorCode)//基础查询参数
                    .add("Maker", Manufacturer)//基础查询参数
                    .add("MakerId", ManufacturerId)//基础查询参数
                    .add("StandardColorCode", StandardCode)//基础查询参数
                    .add("Year", Year)//基础查询参数
                    .add("BrandId", BrandId)//品牌Id
                    .add("ProductId", ProductId)//产品Id
                    .add("SourceId", SourceId)//来源Id
                    .add("ProductCode", "")
                    .add("BrandName", OriginalBrandName)
                    .add("ProductName", OriginalProductName)
                    .add("OriginalMaker",OriginalMaker)
                    .add("InnerColorId", ColorId != null ? ColorId : "")
                    .add("PageIndex", "" + PageIndex)
                    .add("PageSize", "" + PageSize)
                    .build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.CombinationQueryFormulaPreview)
                    .post(body)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            isLoadMore = false;
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    int code = response.code();
                    // Parsed off the main thread. Message 4 reads finalResultListBean from the
                    // field, not from the JSON passed with it.
                    if (code == 200) {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        finalResultListBean = gson.fromJson(json, FinalResultListBean.class);
                        // On page 1 the gathered list becomes this page itself, dropping earlier
                        // pages; message 4 appends later pages.
                        if (PageIndex==1){
                            finalTotalResultListBean = finalResultListBean;
                        }
                        handler.obtainMessage(4, json).sendToTarget();
                    } else {
                        // A non-200 reply clears isLoadMore on the main thread so a later
                        // load-more is not blocked, and the list stays as it was.
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                isLoadMore = false;
                            }
                        });
                    }
                    // Closed after the outcome is queued, whatever the status.
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Global variant of the search. It sends blank basic filters, PageIndex 1 and PageSize 10 as
     * constants, and GlobalSearch "1", keyed by brand, product, source and the original names. A
     * 200 reply goes through message 4.
     */
    private void getQueryAllData() {
        if (NetConn.isNetwork(mContext)) {
            try {
                DialogLoadingUtils.createLoadingDialog(mContext, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("FormulaType", FormulaType)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Auto", "")
                    .add("SID", SID)
                    .add("AutoId", "")
                    .add("ColorDesc", "")
                    .add("ColorDescId", "")
                    .add("ColorGroupId", "-1")
                    .add("ColorTypeId", "-1")
                    .add("InnerColorCode", "")
                    .add("Manufacturer", "")
                    .add("ManufacturerId", "")
                    .add("StandardCode", "")
                    .add("StandardCodeId", "")
                    .add("Year", "")
                    .add("PageIndex", "1")
                    .add("PageSize", "10")
                    .add("BrandId", BrandId)
                    .add("ProductId", ProductId)
                    .add("SourceId", SourceId)
                    .add("GlobalSearch", "1")
                    .add("OriginalBrandName",OriginalBrandName)
                    .add("OriginalProductName",OriginalProductName)
                    .add("OriginalManufacturer",OriginalMaker)
                    .add("OriginalAuto",OriginalAuto)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemQueryUrl)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed request sends message 3, which changes nothing on screen.
                    handler.obtainMessage(3, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    int code = response.code();
                    if (code == 200) {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        finalResultListBean = gson.fromJson(json, FinalResultListBean.class);
                        handler.obtainMessage(4, json).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Any broadcast this receiver gets reloads page 1 through onRefresh.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            onRefresh();
        }
    }

    /**
     * Returns result code 2 with the current brand and product ids to the caller; a null ProductId
     * is sent as "0".
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("BrandId", BrandId);
        if (ProductId == null) {
            ProductId = "0";
        }
        intent.putExtra("ProductId", ProductId);
        setResult(2, intent);
        finish();
    }

    /**
     * Resets to page 1 and, after a 1.5 second delay, requests it again. Pull-to-load is switched
     * off first when more than one page was known.
     */
    @Override
    public void onRefresh() {
        if (TotalPage > 1) {
            listview_result.setPullLoadEnable(false);
        }
        PageIndex = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                        getListDataByChangeBrandProduct();
                    // The indicators stop right after the request is queued, not when its reply
                    // arrives.
                    onLoad();
                } catch (Exception e) {
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    onLoad();
                }
            }
        }, 1500);
    }

    /**
     * Advances PageIndex and fetches that page unless a load is already running. With TotalPage 3
     * and PageIndex 3, the index becomes 4, so a No more toast shows instead and pull-to-load is
     * disabled; PageIndex stays 4 until onRefresh resets it to 1.
     */
    @Override
    public void onLoadMore() {
        if (isLoadMore) {
            return;
        }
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
            // isLoadMore is cleared later by message 4 or by the request's failure paths.
            getListDataByChangeBrandProduct();
            // The indicators stop 1.5 seconds later, whether or not the page has arrived.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 1500);
        }
    }

    private void onLoad() {
        listview_result.stopRefresh();
        listview_result.stopLoadMore();
    }

    /**
     * 无配方时调用
     */
    private void NoFormulaClick(int position) {
        // Sends the tapped row's inner code, standard code and original manufacturer and auto,
        // together with the original brand and product names. position is the raw list position,
        // so the row used is position - 1. The reply body is read and discarded, and failures are
        // ignored.
        if (NetConn.isNetwork(mContext)) {
            // These locals shadow the fields StandardCode and Auto, which stay unchanged.
            String InnerCode = finalTotalResultListBean.getData().get(position-1).getInnerCode();
            String StandardCode = finalTotalResultListBean.getData().get(position-1).getStandardCode();
            String Manufacture = finalTotalResultListBean.getData().get(position-1).getOriginalManufacture();
            String Auto = finalTotalResultListBean.getData().get(position-1).getOriginalAuto();
            RequestBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandName", OriginalBrandName)//品牌，产品，厂家车系使用原始字段
                    .add("ProductName", OriginalProductName)//品牌，产品，厂家车系使用原始字段
                    .add("InnerColorCode", InnerCode)
                    .add("StandardCode", StandardCode)
                    .add("Manufacture", Manufacture)
                    .add("Auto", Auto)
                    .add("PlatForm", "4")
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.NoFormulaClick)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    int code = response.code();
                    if (code == 200) {
                        response.body().string();
                    } else {
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

}
