/*
 * Shows the user's collected color formulas as a paged pull-to-refresh list, with filters for
 * formula type, color code, manufacturer and model, and opens the detail screen for a tapped
 * formula. Every server call is an OkHttp form POST that carries the session fields Mode, SID,
 * UserName, Password and ModeUniqueId. The callbacks run on OkHttp threads and pass results back
 * through numbered handler messages or posted Runnables. Startup calls getCollectionInit, and its
 * response starts the first page fetch. Filter picks are sent to the server one at a time by
 * selectItemQuery, while the page request itself sends only paging values and FormulaType.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.MyCollectListAdapter;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.CollectResultDataBean;
import com.sydara.autopaint.phone.model.FinalResultCollectListBean;
import com.sydara.autopaint.phone.model.FormulaDetialBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.DoubleEditText;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View clicks on the filter rows and the search and reset buttons go to onClick. XListView pull
 * gestures go to onRefresh and onLoadMore. Taps on collection rows are handled by an anonymous
 * listener set in initView.
 */
public class MyCollectrActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private static final String TAG = "MyCollectrActivity";
    private final String title = "我的收藏";
    private String UniqueID;
    private TextView tv_cancle;
    private TextView tv_commit;
    private TextView tv_commit_click;
    private CheckBox cb_price_declear;
    private CheckBox cb_price_add;
    private String PriceRate;
    private EditText et_price_rate;
    private FrameLayout fl_query_auto_click;
    private FrameLayout fl_query_colorcode_click;
    private FrameLayout fl_query_type_click;
    private FrameLayout fl_query_maker_click;
    private TextView tv_formula_type_choose;
    private TextView tv_query_auto;
    private TextView tv_query_maker;
    private TextView tv_query_colorcode;
    private FrameLayout fl_back_click_dialog;
    private TextView tv_collect_query_reset;
    private TextView tv_collect_search;
    private TextView tv_fy_query_formula_type;
    private TextView tv_empty;
    private ListView listview_query_result;
    private RelativeLayout mDialogContent;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private ListView mContentListView;
    private Dialog formulaTypeDialog;
    private XListView mListview;
    private MyCollectListAdapter collectListAdapter;
    /**
     * Holds every collection row loaded so far, across all pages. It starts as null and is set to
     * the page-1 list when page 1 arrives. Taps on rows index into it through
     * mFormulaItemClickPosition, so its order must match the adapter's rows.
     */
    private List<CollectResultDataBean> TotalCollectDataBean;
    /**
     * Holds only the rows of the page that arrived most recently. Handler case 4 either appends it
     * or uses it to replace the adapter contents.
     */
    private List<CollectResultDataBean> collectDataBean;
    /**
     * The last parsed page response. Handler case 4 reads its TotalCount to work out TotalPage.
     */
    private FinalResultCollectListBean finalResultListBean;
    /**
     * PageIndex is 1-based and is sent as PageNumber. It is set back to 1 by search and refresh,
     * raised by onLoadMore, and lowered again by handler case 2 when a later page comes back
     * empty.
     */
    private int PageIndex = 1;
    private final int PageSize = 50;
    /**
     * The number of pages, recomputed from TotalCount in handler case 4. onLoadMore compares the
     * next PageIndex against it.
     */
    private int TotalPage = 1;
    private ImageView title_back;
    private TextView tv_right_text;
    private RelativeLayout rl_content_main;
    /**
     * When true, handler case 4 appends the arriving page to the current rows instead of replacing
     * them. onLoadMore sets it, and cases 2 and 4 clear it.
     */
    private Boolean isLoadMore = false;
    private ImageView iv_empty;
    private ImageView iv_query_delete;
    private EditText et_search;
    private TextWatcher mTextWatcher;
    /**
     * The order of the entries matters. A pick at list position p sets FormulaType to p+1, so the
     * first entry matches the default "1".
     */
    private final List<String> formulaTypeList = new ArrayList<>();
    private ImageView iv_right01;
    private String UserName = "";
    private String Password = "";
    FormulaDetialBean formulaDetialBean = null;
    /**
     * Sent with almost every request. The formula-type dialog sets it, and handler case 9 also
     * overwrites it with the tapped row's own type, so later requests use that value.
     */
    String FormulaType = "1";
    private AutoByMakerBean autoByMakerBean = null;
    String UpdateRecord = "0";
    /**
     * The cached manufacturer list that the maker dialog shows when it opens. It is filled by the
     * CollectionInit response and by maker queries in getQueryItemData and getQueryMakerData.
     */
    private List<QueryResultBean.DataBean> mCurrMakeDataBeans = new ArrayList<>();
    private final List<String> brandArray = new ArrayList<>();
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread
     * creating the activity, which is the main thread. OkHttp callbacks send numbered messages
     * here, and each case below updates the views.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A no-op sink. Failed or non-200 replies from the query, reset and model requests
                // end here with no visible effect.
                case 1:
                    break;
                // No page data: a network failure, a parse error, a non-200 reply or an empty
                // result. On page 1 the list is emptied. On a later page PageIndex is stepped
                // back, so the next load-more asks for the same page again. For example, if
                // PageIndex was raised to 3 and page 3 fails, it goes back to 2.
                case 2:
                    isLoadMore = false;
                    if (PageIndex == 1) {
                        collectListAdapter.clearList();
                        collectListAdapter.notifyDataSetChanged();
                    } else {
                        PageIndex--;
                    }
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000013", "no data has been found"));
                    DialogLoadingUtils.closeDialog();
                    break;
                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    break;
                // A page arrived. collectDataBean and finalResultListBean were already filled on
                // the OkHttp thread before this message was sent.
                case 4:
                    // Load-more path: the new page is added after the existing rows, both in the
                    // adapter and in TotalCollectDataBean, so tap positions still match.
                    if (isLoadMore) {
                        isLoadMore = false;
                        collectListAdapter.addList(collectDataBean);
                        TotalCollectDataBean.addAll(collectDataBean);
                        collectListAdapter.init();
                        collectListAdapter.notifyDataSetChanged();
                    } else {
                        // Replace path. On page 1, TotalCollectDataBean was already set to this
                        // same list in onResponse, so adding it again would duplicate every row.
                        // That is why only later pages are appended.
                        if (TotalCollectDataBean == null) return;
                        if (PageIndex != 1) TotalCollectDataBean.addAll(collectDataBean);
                        collectListAdapter.clearList();
                        collectListAdapter.setList(collectDataBean);
                        collectListAdapter.init();
                        collectListAdapter.notifyDataSetChanged();
                    }
                    // This is ceiling division of TotalCount by PageSize. For example, 120 rows
                    // give 120 % 50 = 20, so 120 / 50 + 1 = 3 pages; 100 rows give exactly 2.
                    TotalPage = (finalResultListBean.getTotalCount() % PageSize == 0) ?
                            finalResultListBean.getTotalCount() / PageSize : finalResultListBean.getTotalCount() / PageSize + 1;
                    // Pull-to-load-more is turned on only when there is more than one page.
                    // onRefresh turns it off while a refresh runs, and this turns it back on.
                    mListview.setPullLoadEnable(TotalPage <= 1 ? false : true);
                    break;
                // Failure toast for a non-200 reply from the customer update request.
                case 5:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_fail1", "Submit failed"));
                    break;
                // The customer update succeeded. A Data value of "-1" only shows the
                // already-exists toast and returns before the rest of this case. Any other value
                // closes the loading dialog and clears the adapter's check marks.
                case 6:
                    if ("-1".equals(msg.obj)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000014", "Customer already exists"));
                        return;
                    }
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_commit_success1", "Submit finished"));
                    collectListAdapter.clearIsCheckMap();
                    break;
                case 7:
                    DialogLoadingUtils.createLoadingDialog(MyCollectrActivity.this, "");
                    break;
                case 8:
                    DialogLoadingUtils.closeDialog();
                    break;
                // The formula detail was loaded by getFormulaDetial. The detail screen opens only
                // when the reply has at least one colorant; otherwise a toast is shown. The
                // "DataSource" preference is written before the launch.
                case 9:
                    if (formulaDetialBean.getData() != null && formulaDetialBean.getData().getColorants() != null && formulaDetialBean.getData().getColorants().size() > 0) {
                        PrefUtils.setString(mContext, "DataSource", "6");
                        Intent intentFormula = new Intent(mContext, ColorFormulaCollectActivity.class);
                        // Every extra below comes from the row at mFormulaItemClickPosition in
                        // TotalCollectDataBean, which is the row the user tapped. This assignment
                        // also changes the FormulaType that later requests send.
                        FormulaType = TotalCollectDataBean.get(mFormulaItemClickPosition).getFormulaType() + "";
                        intentFormula.putExtra("Mode", Mode);
                        intentFormula.putExtra("FormulaType", FormulaType);
                        intentFormula.putExtra("ColorId", TotalCollectDataBean.get(mFormulaItemClickPosition).getInnerColorId() + "");
                        intentFormula.putExtra("MainColorId", TotalCollectDataBean.get(mFormulaItemClickPosition).getInnerColorId() + "");
                        intentFormula.putExtra("InnerColorCode", TotalCollectDataBean.get(mFormulaItemClickPosition).getInnerCode());
                        intentFormula.putExtra("ColorMap", TotalCollectDataBean.get(mFormulaItemClickPosition).getColorMap());
                        intentFormula.putExtra("BrandId", TotalCollectDataBean.get(mFormulaItemClickPosition).getBrandId() + "");
                        intentFormula.putExtra("ProductId", TotalCollectDataBean.get(mFormulaItemClickPosition).getProductSeriesId() + "");
                        intentFormula.putExtra("FormulaSource", TotalCollectDataBean.get(mFormulaItemClickPosition).getForumlaSource() + "");
                        intentFormula.putExtra("BrandName", TotalCollectDataBean.get(mFormulaItemClickPosition).getBrandName());
                        intentFormula.putExtra("OrigenBrandName", TotalCollectDataBean.get(mFormulaItemClickPosition).getOriginalBrandName());
                        intentFormula.putExtra("OrigenProductName", TotalCollectDataBean.get(mFormulaItemClickPosition).getOriginalProductName());
                        String pName = TotalCollectDataBean.get(mFormulaItemClickPosition).getProductName();
                        intentFormula.putExtra("UpdateRecord", UpdateRecord);
                        intentFormula.putExtra("ProductName", pName);

                        intentFormula.putExtra("ParentInnerColorCode", TotalCollectDataBean.get(mFormulaItemClickPosition).getInnerCode());
                        intentFormula.putExtra("ProductId", TotalCollectDataBean.get(mFormulaItemClickPosition).getProductSeriesId() + "");
                        intentFormula.putExtra("AutoFac", TotalCollectDataBean.get(mFormulaItemClickPosition).getManufacture());
                        intentFormula.putExtra("Auto", TotalCollectDataBean.get(mFormulaItemClickPosition).getAuto());
                        intentFormula.putExtra("Year", TotalCollectDataBean.get(mFormulaItemClickPosition).getYear() + "");
                        intentFormula.putExtra("Rgb", TotalCollectDataBean.get(mFormulaItemClickPosition).getRgb());
                        intentFormula.putExtra("FormulaVersionDate", TotalCollectDataBean.get(mFormulaItemClickPosition).getFormulaVersionDate() + "");
                        intentFormula.putExtra("Code", TotalCollectDataBean.get(mFormulaItemClickPosition).getStandardCode());
                        intentFormula.putExtra("SID", SID);
                        intentFormula.putExtra("ColorDesc", TotalCollectDataBean.get(mFormulaItemClickPosition).getColorDescribe());
                        // IsCustom is "true" only when the tapped row's formula type, turned into
                        // a string, equals "custom".
                        intentFormula.putExtra("IsCustom", "custom".equals(FormulaType) ? "true" : "false");
                        intentFormula.putExtra("mCurrDerivatePosition", 0);
                        // Passes on the raw JSON that getFormulaDetial stored, together with a
                        // derivation position of 0 and an empty change JSON.
                        intentFormula.putExtra("detial_init_json", initDetialPageJson);
                        intentFormula.putExtra("detial_derivate_change_json", "");
                        startActivity(intentFormula);
                        overridePendingTransition(0, 0);
                    } else {
                        ToastUtils.show("当前配方无数据");
                    }
                    break;
                // Shows the results of a filter dialog query. tv_empty and listview_query_result
                // point to the views of the currently open query dialog, because initQueryPageView
                // rebinds them. A null or empty result shows the empty label instead of the list.
                case 10:
                    if (queryResultBean == null || queryResultBean.getData() == null || queryResultBean.getData().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_query_result.setVisibility(View.GONE);
                        tv_right_text.setClickable(true);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                        listview_query_result.setVisibility(View.VISIBLE);
                        tv_right_text.setClickable(true);
                        queryResultAdapter.clearList();
                        queryResultAdapter.setList(queryResultBean.getData());
                        queryResultAdapter.notifyDataSetChanged();
                    }
                    break;
                // The server-side filter cache was cleared by resetQueryType, so the local filter
                // selections and labels are wiped to match. Any exception is reported through
                // ExceptionAnalysis instead of being thrown.
                case 11:
                    try {
                        resetQueryItem();
                    } catch (Exception e) {
                        ExceptionAnalysis.ShowException(e, mContext, "setQueryItemData");
                    }
                    break;
            }
        }
    };
    /**
     * Set by the row tap before the detail request starts. Handler case 9 reads it later to pick
     * the row whose fields are passed on.
     */
    int mFormulaItemClickPosition = 0;
    private final Map<Integer, Boolean> isCheckMaps = new HashMap<>();
    private final List<Integer> checkMapKeysIntegers = new ArrayList<>();
    /**
     * The filter dialog currently in use: "standardcode", "maker", "auto", or "" after a reset. It
     * decides which request body getQueryItemData builds, how a result tap is handled, and whether
     * a query reply refreshes the maker cache or the dialog list.
     */
    private String ItemKey = "";
    private String LikeKey = "";
    /**
     * Becomes true once a manufacturer is tapped, and only resetQueryItem sets it back to false.
     * The model filter refuses to open until it is true, because the model request needs
     * ManufacturerId.
     */
    private Boolean isMakerItemHasSelect = false;
    /**
     * Set after the formula type changes, so the next tap on the maker filter fetches a new maker
     * list for that type instead of showing the cache. getQueryMakerData clears it on any reply or
     * failure.
     */
    private Boolean isChangeFormulaType = false;
    private Dialog queryPageDialog = null;
    /**
     * The latest search text. The TextWatcher stores it and delayRun reads it 500 ms later.
     */
    private String editString = "";
    private QueryResultBean queryResultBean = null;
    private QueryResultAdapter queryResultAdapter;
    private String gvClickPositionData = "";
    private String Manufacturer = "";
    private String ManufacturerId = "";
    private String StandardCode = "";
    private String StandardCodeId = "";
    private String Auto = "";
    private String AutoId = "";
    private String OriginalMaker = "";
    private String OriginalAuto = "";
    /**
     * Set when a result is tapped, so the next delayRun run does nothing and clears the flag
     * instead of searching again. initQueryPageView sets it back to false for each new dialog.
     */
    private Boolean isItemClick = false;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans = null;
    /**
     * The debounced search step. Blank text clears the results. For maker and model the
     * already-loaded list is filtered locally through the adapter's Filter. Any other key, in
     * practice the color code, sends a server query through getQueryItemData.
     */
    private final Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            if (isItemClick) {
                isItemClick = false;
                return;
            }
            if ("".equals(editString.trim())) {
                queryResultAdapter.clearList();
                queryResultAdapter.notifyDataSetChanged();
            } else {
                if (ItemKey.equals("maker")) {
                    if (!(editString != null && editString.trim().length() != 0 && queryResultAdapter != null))
                        return;
                    queryResultAdapter.getFilter().filter(editString.trim());
                    queryResultAdapter.notifyDataSetChanged();
                } else if (ItemKey.equals("auto")) {
                    if (!(editString != null && editString.trim().length() != 0 && queryResultAdapter != null))
                        return;
                    queryResultAdapter.getFilter().filter(editString.trim());
                    queryResultAdapter.notifyDataSetChanged();
                } else {
                    getQueryItemData(editString.trim());
                }
            }
        }
    };
    private Dialog editSingleDialog = null;
    private final Dialog editMoreDialog = null;
    private final List<Integer> Ids = new ArrayList<>();
    private String CustomerId;
    private String OriginalCustomerName;
    String initDetialPageJson;
    private String InnerColorId;
    private String FormulaVersionDate;
    private String ProductId;
    Request request = null;
    private QueryResultBean CollectionInitBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
        setContentView(R.layout.activity_my_collect);
        initView();

    }

    private void initActionBar() {
        rl_content_main = findViewById(R.id.rl_content_result);
        ScreenUtils.setImmerseLayout(rl_content_main, this);
    }

    /**
     * Reads the stored login name and password, which are sent with each request. It binds the
     * views, sets up the list and the translated labels, and then starts loading.
     */
    private void initView() {
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        rl_content_main = findViewById(R.id.rl_content_result);
        tv_query_colorcode = findViewById(R.id.tv_query_colorcode);
        tv_query_maker = findViewById(R.id.tv_query_maker);
        tv_query_auto = findViewById(R.id.tv_query_auto);
        tv_empty = findViewById(R.id.tv_empty);
        mListview = findViewById(R.id.mListview);
        tv_formula_type_choose = findViewById(R.id.tv_formula_type_choose);
        tv_collect_search = findViewById(R.id.tv_collect_query_search);
        tv_collect_query_reset = findViewById(R.id.tv_collect_query_reset);
        fl_query_type_click = findViewById(R.id.fl_query_type_click);
        tv_fy_query_formula_type = findViewById(R.id.tv_fy_query_formula_type);
        fl_query_colorcode_click = findViewById(R.id.fl_query_colorcode_click);
        fl_query_maker_click = findViewById(R.id.fl_query_maker_click);
        fl_query_auto_click = findViewById(R.id.fl_query_auto_click);
        tv_collect_search.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "Lbl_update_search", "Search"));
        tv_fy_query_formula_type.setText(UICommUtility.getTranslateControlValue("UpdateHistoryPage", "LblCollectFormulaType", "Formula type"));

        // Pull-to-refresh is on from the start. Load-more stays off until handler case 4 finds
        // more than one page.
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(false);
        mListview.setRefreshTime(getTime());
        mListview.setXListViewListener(this);

        tv_collect_search.setOnClickListener(this);
        tv_collect_query_reset.setOnClickListener(this);
        fl_query_type_click.setOnClickListener(this);
        fl_query_colorcode_click.setOnClickListener(this);
        fl_query_maker_click.setOnClickListener(this);
        fl_query_auto_click.setOnClickListener(this);

        try {
            setSupportActionBar(initToolbar());
            setTitleName(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_my_collect", "MyCollect"));
            setTitleBack(true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter is created before any data exists. Rows reach it later through setList and
        // addList in handler case 4.
        collectListAdapter = new MyCollectListAdapter(mContext, TotalCollectDataBean);
        mListview.setAdapter(collectListAdapter);
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (UICommUtility.isFastDoubleClick()) return;
                // the list has a header row, so data positions are shifted by one
                int formulaPosition = position - 1;
                FormulaVersionDate = TotalCollectDataBean.get(formulaPosition).getFormulaVersionDate();
                InnerColorId = TotalCollectDataBean.get(formulaPosition).getInnerColorId();
                ProductId = TotalCollectDataBean.get(formulaPosition).getProductSeriesId();
                mFormulaItemClickPosition = formulaPosition;
                // A null version date becomes "", so the form field always gets a string value.
                if (FormulaVersionDate == null) {
                    FormulaVersionDate = "";
                }
                try {
                    getFormulaDetial(formulaPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        initLanguage();
        // The three entries are added in order, so positions 0, 1 and 2 map to FormulaType "1",
        // "2" and "3". The label starts on entry 0 to match the default type.
        formulaTypeList.add(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_oem", "OEM"));
        formulaTypeList.add(UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_title", "Fleet Color"));
        formulaTypeList.add(UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_title", "My formula"));
        tv_formula_type_choose.setText(formulaTypeList.get(0));
        try {
            // Starts the startup chain. The CollectionInit reply triggers the first page request.
            // Exceptions thrown while starting it are dropped.
            getCollectionInit();
        } catch (Exception ignore) {
        }
    }

    private void initLanguage() {
        // Applies translations in two groups: first the "RemoteColorTaskPage" group with an empty
        // map, then the "AdvanceQuery" group with the view-id-to-key map built below.
        UICommUtility.LanguageTranslateControls(this, "RemoteColorTaskPage", new HashMap<Integer, String>());
        HashMap<Integer, String> maps = new HashMap<>();
        maps.put(R.id.tv_fy_query_colorcode, "Lbl_colorcode");
        maps.put(R.id.tv_fy_query_maker, "Lbl_colormaker");
        maps.put(R.id.tv_fy_query_auto, "Lbl_colorauto");
        maps.put(R.id.tv_collect_query_reset, "Lbl_color_clear");
        maps.put(R.id.tv_query_search, "Lbl_color_search");

        maps.put(R.id.tv_task_brand, "Lbl_colormaker");
        maps.put(R.id.tv_task_product, "Lbl_colorauto");
        maps.put(R.id.tv_yatu_code, "Lbl_colordesc");
        maps.put(R.id.tv_task_version, "Lbl_colorcode");
        UICommUtility.LanguageTranslateControls(this, "AdvanceQuery", maps);
    }

    /**
     * Requests the detail of the tapped formula using the fields set by the row tap, and stores
     * the raw reply in initDetialPageJson for the detail screen. Error code "NV0000010" gets its
     * own toast. A reply with data sends message 9, which opens the screen. Any other 200 reply
     * shows a failure toast. Non-200 replies are only closed.
     */
    private void getFormulaDetial(int formulaPosition) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody requestBody = new FormBody.Builder()
                    .add("SID", SID)
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("FormulaType", FormulaType)
                    .add("InnerColorId", InnerColorId)
                    .add("ProductId", ProductId)
                    .add("FormulaVersionDate", FormulaVersionDate)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.CollectionDetailInit)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String result = response.body().string();
                        initDetialPageJson = result;
                        Gson gson = new Gson();
                        formulaDetialBean = gson.fromJson(result, FormulaDetialBean.class);
                        if (formulaDetialBean != null && formulaDetialBean.getErrorCode() != null && (("NV0000010").equals(formulaDetialBean.getErrorCode()))) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000010", "Brand product settings have been changed, please try again later"));

                                }
                            });
                        } else if (formulaDetialBean != null && formulaDetialBean.getData() != null) {
                            handler.obtainMessage(9, result).sendToTarget();
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                        }
                    } else {
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }


    /**
     * The dialog is created once and reused, but its list adapter and click listener are rebuilt
     * on each call. Picking an entry at position p sets FormulaType to p+1; for example, "My
     * formula" at position 2 gives "3". It then clears the server filter cache through
     * resetQueryType and empties the list until the next search.
     */
    public void showFormulaTypeDialog() {
        if (formulaTypeDialog == null)
            formulaTypeDialog = new BaseDialogNormal(this, R.style.MyDialogStyle,
                    R.layout.dialog_show_text_select);

        mContentListView = formulaTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = formulaTypeDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, formulaTypeList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_formula_type_choose.setText(formulaTypeList.get(position));
                FormulaType = (position + 1) + "";
                formulaTypeDialog.dismiss();
                isChangeFormulaType = true;
                resetQueryType();
                if (collectListAdapter != null) {
                    collectListAdapter.clearList();
                    collectListAdapter.notifyDataSetChanged();
                }
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        // The dialog content is sized to 80% of the screen width and 40% of the screen height,
        // using the sizes stored in MyApplication.
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        formulaTypeDialog.setCanceledOnTouchOutside(true);
        formulaTypeDialog.show();
    }

    /**
     * Fetches the initial manufacturer list for the current FormulaType and stores it as the maker
     * cache. Any reply, even a non-200 one, first starts the page-1 request. That request is only
     * enqueued, so it runs while this reply is still being parsed.
     */
    protected void getCollectionInit() {
        if (NetConn.isNetwork(mContext)) {


            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody requestBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.CollectionInit)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    try {
                        // An exception while starting the page request stops this callback early,
                        // so the manufacturer list in this reply is never parsed.
                        GetFormulaCollectionPageList();
                    } catch (Exception e) {
                        DialogLoadingUtils.closeDialog();

                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                        return;
                    }
                    if (response.code() == 200) {

                        String result = response.body().string();
                        Gson gson = new Gson();
                        CollectionInitBean = gson.fromJson(result, QueryResultBean.class);
                        if (CollectionInitBean != null && CollectionInitBean.getData() != null) {
                            mCurrMakeDataBeans = CollectionInitBean.getData();
                        }
                    } else {
                        response.close();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches one page of the collection using PageIndex, PageSize and FormulaType. The results go
     * to handler case 4, and empty or failed replies go to case 2. Callers set PageIndex and
     * isLoadMore before calling, and case 4 reads both when the page arrives.
     */
    private void GetFormulaCollectionPageList() {
        if (NetConn.isNetwork(mContext)) {

            FormBody requestBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("PageNumber", PageIndex + "")
                    .add("PageSize", PageSize + "")
                    .add("NewApp", "1")
                    .add("FormulaType", FormulaType + "")
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetFormulaCollectionPageList)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On failure, case 2 cleans up the paging state. onLoad runs 500 ms later on
                    // the main thread to stop the refresh and load-more indicators.
                    handler.obtainMessage(2, e.toString()).sendToTarget();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onLoad();
                        }
                    }, 500);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The loading dialog was opened by the caller. It is closed on the main thread
                    // once any reply arrives.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        try {
                            finalResultListBean = gson.fromJson(result, FinalResultCollectListBean.class);
                        } catch (JsonSyntaxException e) {
                            handler.obtainMessage(2, "").sendToTarget();
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                            return;
                        }
                        // An empty page is detected by a null body, null data, a TotalCount of
                        // zero or less, or an empty data list. Any of these goes to case 2.
                        if (finalResultListBean == null || finalResultListBean.getData() == null || finalResultListBean.getTotalCount() <= 0 ||
                                finalResultListBean.getData().size() <= 0) {
                            handler.obtainMessage(2, result).sendToTarget();
                        } else {
                            // Only page 1 replaces the whole list of loaded rows. Later pages are
                            // appended by handler case 4.
                            if (PageIndex == 1) {
                                TotalCollectDataBean = finalResultListBean.getData();
                            }
                            collectDataBean = finalResultListBean.getData();
                            handler.obtainMessage(4, result).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    @Override
    public void onClick(View view) {
        // Each button returns early when UICommUtility.isFastDoubleClick() reports true, and then
        // acts on the view id.
        switch (view.getId()) {
            case R.id.fl_query_type_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                showFormulaTypeDialog();
                break;
            case R.id.fl_query_colorcode_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                // The color code dialog opens empty. Its results come from server queries as the
                // user types.
                ItemKey = "standardcode";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_maker_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "maker";
                // After a formula type change, the maker list is fetched again and
                // getQueryMakerData opens the dialog when the reply arrives. Otherwise the dialog
                // opens right away with the cached list.
                if (isChangeFormulaType) {
                    //需要重新获取
                    getQueryMakerData("");
                } else {
                    showQueryPageDialog(ItemKey);
                }
                break;
            case R.id.fl_query_auto_click:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                // The model list depends on the chosen manufacturer's id, so it is fetched only
                // after a maker has been picked. getAutoByManufacturer then opens the dialog.
                if (isMakerItemHasSelect) {
                    ItemKey = "auto";
                    getAutoByManufacturer();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
                }
                break;
            case R.id.tv_collect_query_reset:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                // Resets the filters on the server and locally. Local fields are cleared only
                // after the server confirms, in handler case 11. The list stays empty until the
                // next search.
                isChangeFormulaType = false;
                resetQueryType();
                if (collectListAdapter != null) {
                    collectListAdapter.clearList();
                    collectListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_collect_query_search:
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }

                // Starts a fresh search from page 1. The loading dialog is posted to the handler,
                // and GetFormulaCollectionPageList closes it when a reply arrives.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogLoadingUtils.createLoadingDialog(mContext, "");
                    }
                });

                PageIndex = 1;
                try {
                    GetFormulaCollectionPageList();
                } catch (Exception e) {
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    return;
                }
                break;
        }
    }


    /**
     * Asks the server to clear its saved filter selections for the current FormulaType. A 200
     * reply logs the body and sends message 11, which wipes the local filter fields. A non-200
     * reply goes to the no-op case 1, so the local filters stay as they are.
     */
    protected void resetQueryType() {
        if (NetConn.isNetwork(mContext)) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });

            FormBody requestBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.ClearCollectionCache)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        Log.i(TAG, response.body().string());
                        handler.obtainMessage(11, response.code()).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(1, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Clears every local filter value, including InnerColorId, and then the labels. With ItemKey
     * set to "", the next query reply refreshes the maker cache instead of showing a dialog list.
     */
    private void resetQueryItem() {
        isMakerItemHasSelect = false;
        ItemKey = "";
        Manufacturer = "";
        ManufacturerId = "";
        StandardCode = "";
        StandardCodeId = "";
        InnerColorId = "";
        Auto = "";
        AutoId = "";
        OriginalMaker = "";
        OriginalAuto = "";
        clearQueryItem();
    }

    private void clearQueryItem() {
        tv_query_colorcode.setText("");
        tv_query_maker.setText("");
        tv_query_auto.setText("");
    }

    /**
     * Builds a new search dialog on each call. The ItemKey parameter hides the field of the same
     * name, and it picks the dialog title.
     */
    private void showQueryPageDialog(String ItemKey) {
        queryPageDialog = new BaseDialog(this, R.style.MySearchDialogStyle, R.layout.activity_query_page);
        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryPageDialog.isShowing()) {

                    queryPageDialog.dismiss();
                }
            }
        });
        TextView tv_title = queryPageDialog.findViewById(R.id.tv_title_white);

        String titleText = "";
        if (ItemKey.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            titleText = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");
        } else if (ItemKey.equals("maker")) {
            LikeKey = "Maker";
            titleText = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR");
        } else if (ItemKey.equals("auto")) {
            LikeKey = "Auto";
            titleText = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorauto", "Model");
        } else {
            LikeKey = "";
        }
        tv_title.setText(titleText);
        initQueryPageView(queryPageDialog, ItemKey);
        queryPageDialog.show();

    }

    /**
     * Points the shared view fields (et_search, tv_empty, listview_query_result, tv_right_text) at
     * this dialog's views and gives it a new result adapter. It wires up the debounced text
     * search. For maker and model the list is filled at once from the cached data through message
     * 10.
     */
    private void initQueryPageView(Dialog queryPageDialog, String ItemKey) {
        isItemClick = false;
        et_search = queryPageDialog.findViewById(R.id.et_search);
        tv_empty = queryPageDialog.findViewById(R.id.tv_empty);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        iv_empty = queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = queryPageDialog.findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(mContext, ItemKey, "collect");
        listview_query_result.setAdapter(queryResultAdapter);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel",
                "Lbl_message_search_bytes", "Please enter characters to search"));

        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (UICommUtility.isFastDoubleClick()) return;
                if (NetConn.isNetwork(mContext)) {
                    isItemClick = true;
                    // The list position indexes what is shown. An empty adapter list means no
                    // local filter has run, so the item is read from queryResultBean; otherwise it
                    // is read from the adapter's filtered list. On the unfiltered path the
                    // previous model choice is cleared. The dialog stays open until the
                    // selectItemQuery reply dismisses it.
                    if (ItemKey.equals("maker")) {
                        isMakerItemHasSelect = true;
                        if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            Manufacturer = queryResultBean.getData().get(position).getDescribes();
                            OriginalMaker = queryResultBean.getData().get(position).getDescribes2();
                            ManufacturerId = queryResultBean.getData().get(position).getId() + "";
                            tv_query_maker.setText(Manufacturer);
                            tv_query_auto.setText("");
                            Auto = "";
                        } else {
                            gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                            Manufacturer = queryResultAdapter.mList.get(position).getDescribes();
                            OriginalMaker = queryResultAdapter.mList.get(position).getDescribes2();
                            ManufacturerId = queryResultAdapter.mList.get(position).getId() + "";
                            tv_query_maker.setText(Manufacturer);
                        }
                        selectItemQuery(position);
                    } else if (ItemKey.equals("auto")) {

                        if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            Auto = queryResultBean.getData().get(position).getDescribes();
                            OriginalAuto = queryResultBean.getData().get(position).getDescribes2();
                            tv_query_auto.setText(Auto);
                        } else {
                            gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                            Auto = queryResultAdapter.mList.get(position).getDescribes();
                            OriginalAuto = queryResultAdapter.mList.get(position).getDescribes2();
                            tv_query_auto.setText(Auto);
                        }
                        selectItemQuery(position);
                        queryPageDialog.dismiss();
                    } else {
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        if (ItemKey.equals("standardcode")) {
                            StandardCode = gvClickPositionData;
                            tv_query_colorcode.setText(gvClickPositionData);
                        }
                        selectItemQuery(position);
                    }

                }
            }
        });
        iv_query_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });
        tv_right_text = queryPageDialog.findViewById(R.id.tv_right_cancel);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPageDialog.dismiss();
            }
        });
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NetConn.isNetwork(mContext)) {
                    // The debounce drops any pending search and posts a new one 500 ms later. For
                    // example, typing "A" and then "B" within 500 ms gives a single search for
                    // "AB". With no network, typing does nothing.
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    editString = s.toString();
                    handler.postDelayed(delayRun, 500);
                }
            }
        };
        et_search.addTextChangedListener(mTextWatcher);
        // The maker dialog reuses the cached manufacturer list. If the cache is empty, the list is
        // left blank.
        if (ItemKey.equals("maker")) {
            if (queryResultBean == null) {
                queryResultBean = new QueryResultBean();
            }
            if (mCurrMakeDataBeans == null || mCurrMakeDataBeans.size() == 0) {
                return;
            }
            if (mCurrMakeDataBeans == null) mCurrMakeDataBeans = new ArrayList<>();
            queryResultBean.setData(mCurrMakeDataBeans);
            handler.obtainMessage(10, 4).sendToTarget();
        } else if (ItemKey.equals("auto")) {
            queryResultBean = new QueryResultBean();
            if (autoByMakerBean == null || autoByMakerBean.getData().size() == 0)
                return;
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
            handler.obtainMessage(10, 4).sendToTarget();

        }
    }

    /**
     * Builds one of four request bodies for GetCollectionMatchItem. The color code body sends the
     * typed text with the current maker and model. The maker body sends blank filters; it is also
     * used for any key other than color code while isChangeFormulaType is true. The model body
     * sends the chosen maker. The last body sends all stored filters with the current key.
     */
    protected void getQueryItemData(String s) {
        if (NetConn.isNetwork(mContext)) {
            FormBody requestBody;
            if (ItemKey.equals("standardcode")) {
                requestBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("FormulaType", FormulaType)
                        .add("Auto", Auto)
                        .add("Maker", Manufacturer)
                        .add("MakerId", ManufacturerId)
                        .add("StandardColorCode", s)
                        .add("ItemKey", "standardcode")
                        .build();
            } else if (ItemKey.equals("maker") || isChangeFormulaType) {
                requestBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("FormulaType", FormulaType)
                        .add("Auto", "")
                        .add("Maker", "")
                        .add("MakerId", "")
                        .add("StandardColorCode", "")
                        .add("ItemKey", "maker")
                        .build();
            } else if (ItemKey.equals("auto")) {
                requestBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("FormulaType", FormulaType)
                        .add("Auto", "")
                        .add("Maker", Manufacturer)
                        .add("MakerId", ManufacturerId)
                        .add("StandardColorCode", "")
                        .add("ItemKey", "auto")
                        .build();
            } else {
                requestBody = new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("SID", SID)
                        .add("UserName", UserName)
                        .add("Password", Password)
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("FormulaType", FormulaType)
                        .add("Auto", Auto)
                        .add("Maker", Manufacturer)
                        .add("MakerId", ManufacturerId)
                        .add("StandardColorCode", StandardCode)
                        .add("ItemKey", ItemKey)
                        .build();
            }

            // FormulaType: 1 OEM, 2 Fleet Color, 3 My formula
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetCollectionMatchItem)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(1, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        queryResultBean = gson.fromJson(result, QueryResultBean.class);
                        // Maker and reset-state replies only refresh the maker cache, with no
                        // visible update. Other replies show their data in the open dialog through
                        // message 10.
                        if ("maker".equals(ItemKey) || "".equals(ItemKey)) {
                            mCurrMakeDataBeans.clear();
                            if (queryResultBean == null || queryResultBean.getData() == null) {

                            } else {
                                mCurrMakeDataBeans = queryResultBean.getData();
                            }
                        } else {
                            handler.obtainMessage(10, result).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(1, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Fetches a fresh maker list after a formula type change and stores it as the cache. Any
     * reply, even a non-200 one, then opens the maker dialog on the main thread with ItemKey
     * forced to "maker". A network failure only closes the loading dialog.
     */
    protected void getQueryMakerData(String s) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody requestBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType)
                    .add("Auto", "")
                    .add("Maker", "")
                    .add("MakerId", "")
                    .add("StandardColorCode", "")
                    .add("ItemKey", "maker")
                    .build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetCollectionMatchItem)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(1, e.toString()).sendToTarget();
                    isChangeFormulaType = false;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    isChangeFormulaType = false;
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        queryResultBean = gson.fromJson(result, QueryResultBean.class);
                        if ("maker".equals(ItemKey) || "".equals(ItemKey)) {
                            mCurrMakeDataBeans.clear();
                            if (queryResultBean == null || queryResultBean.getData() == null) {

                            } else {
                                mCurrMakeDataBeans = queryResultBean.getData();
                            }
                        } else {
                            handler.obtainMessage(10, result).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(1, response.code()).sendToTarget();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                            ItemKey = "maker";
                            showQueryPageDialog(ItemKey);
                        }
                    });
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Sends the current filter values and the active key to SetCollectionSearchItem, which stores
     * the pick on the server. Any reply closes the loading dialog and dismisses the search dialog.
     * On a network failure the dialog is dismissed too, unless the key is "colorgroup" or
     * "colortype".
     */
    public void selectItemQuery(int position) {
        if (NetConn.isNetwork(mContext)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            FormBody requestBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("Auto", Auto)
                    .add("Maker", Manufacturer)
                    .add("MakerId", ManufacturerId)
                    .add("StandardColorCode", StandardCode)
                    .add("ItemKey", ItemKey)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.SetCollectionSearchItem)
                    .post(requestBody)
                    .build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if ("colorgroup".equals(ItemKey) || "colortype".equals(ItemKey)) {

                    } else {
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
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_net_fail", "Network connection failed"));
                }
            });
        }
    }

    /**
     * Fetches the models for the chosen manufacturer and stores them in autoByMakerBean. Any reply
     * that parses to a non-null bean, even a non-200 one, opens the model dialog on the main
     * thread. A null parse returns before the dialog opens. A network failure only closes the
     * loading dialog.
     */
    protected void getAutoByManufacturer() {
        if (NetConn.isNetwork(mContext)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            FormBody requestBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("MakerId", ManufacturerId)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetCollectionAuto)
                    .post(requestBody)
                    .build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Log.i(TAG, result);
                        Gson gson = new Gson();
                        autoByMakerBean = gson.fromJson(result, AutoByMakerBean.class);
                        if (autoByMakerBean == null) return;
                        handler.obtainMessage(1, result).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(1, response.code()).sendToTarget();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                            showQueryPageDialog(ItemKey);
                        }
                    });
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    private void initDialogEditLanguage() {
        HashMap<Integer, String> languages = new HashMap<>();
        languages.put(R.id.tv_fy_edit_name, "Lbl_customer_name");
        languages.put(R.id.tv_fy_edit_city, "Lbl_customer_city");
        languages.put(R.id.tv_fy_edit_address, "Lbl_customer_address");
        languages.put(R.id.tv_fy_edit_ecode, "Lbl_customer_ecode");
        languages.put(R.id.tv_fy_edit_remark, "Lbl_customer_remark");
        languages.put(R.id.tv_fy_edit_tel, "Lbl_customer_phone");
        languages.put(R.id.tv_fy_edit_email, "Lbl_customer_email");
        UICommUtility.LanguageTranslateControls(editSingleDialog, "CustomerManagerActivity", languages);
    }

    private void showCustomerEditPageDialog() {
        if (editSingleDialog == null) {
            editSingleDialog = new BaseDialog(this, R.style.MyBlackDialogStyle, R.layout.dialog_edit_single_customer);
        }
        initDialogEditLanguage();
        editSingleDialog.show();
    }

    private String customerNameCurr;
    private String customerRate;
    private EditText et_edit_single_customer_name;
    private DoubleEditText et_edit_single_customer_rate;
    private String customerCity;
    private EditText et_edit_single_city;
    private String customerAddress;
    private EditText et_edit_single_address;
    private String customerTel;
    private EditText et_edit_single_tel;
    private String customerZcode;
    private EditText et_edit_single_zcode;
    private String customerEmail;
    private EditText et_edit_single_email;
    private String customerRemark;
    private EditText et_edit_single_remark;
    private TextView tv_edit_single_title;

    private void commitCustomerSingleEdit() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            customerNameCurr = et_edit_single_customer_name.getText().toString().trim();
            customerRate = et_edit_single_customer_rate.getText().toString().trim();
            customerCity = et_edit_single_city.getText().toString().trim();
            customerAddress = et_edit_single_address.getText().toString().trim();
            customerTel = et_edit_single_tel.getText().toString().trim();
            customerZcode = et_edit_single_zcode.getText().toString().trim();
            customerEmail = et_edit_single_email.getText().toString().trim();
            customerRemark = et_edit_single_remark.getText().toString().trim();

            if ("null".equals(customerNameCurr) || customerNameCurr == null) {
                customerNameCurr = "";
            }
            if ("null".equals(customerRate) || customerRate == null) {
                customerRate = "";
            }
            if ("null".equals(customerCity) || customerCity == null) {
                customerCity = "";
            }
            if ("null".equals(customerAddress) || customerAddress == null) {
                customerAddress = "";
            }

            if ("null".equals(customerTel) || customerTel == null) {
                customerTel = "";
            }
            if ("null".equals(customerZcode) || customerZcode == null) {
                customerZcode = "";
            }
            if ("null".equals(customerEmail) || customerEmail == null) {
                customerEmail = "";
            }
            if ("null".equals(customerRemark) || customerRemark == null) {
                customerRemark = "";
            }

            FormBody requestBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("CustomerId", CustomerId)
                    .add("UniqueID", UniqueID)
                    .add("CustomerName", customerNameCurr)
                    .add("Address", customerAddress)
                    .add("Discount", customerRate.replace(",", "."))
                    .add("StrDiscount", customerRate)
                    .add("City", customerCity)
                    .add("ZipCode", customerZcode)
                    .add("Phone", customerTel)
                    .add("Email", customerEmail)
                    .add("Remark", customerRemark)
                    .add("OriginalCustomerName", OriginalCustomerName)
                    .build();
            request = new Request.Builder().url(BaseUrl + IdeaApiService.UpdateCustomer)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String res = response.body().string();
                        try {
                            Boolean IsSucess = new JSONObject(res).getBoolean("IsSucess");
                            String Data = new JSONObject(res).getString("Data");
                            if (!IsSucess) {
                                return;
                            }
                            handler.obtainMessage(6, Data).sendToTarget();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }.start();
                    } else {
                        response.close();
                        handler.obtainMessage(5, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Load-more is turned off during the refresh and case 4 turns it back on. The page-1 request
     * starts 1500 ms later. onLoad stops the refresh indicator right after that request is
     * enqueued, not when its reply arrives.
     */
    @Override
    public void onRefresh() {
        if (TotalPage > 1) {
            mListview.setPullLoadEnable(false);
        }
        PageIndex = 1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogLoadingUtils.createLoadingDialog(mContext, "");
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GetFormulaCollectionPageList();
                onLoad();
            }
        }, 1500);
    }

    /**
     * PageIndex is raised before the check. For example, with TotalPage 3 and PageIndex 3, the new
     * value 4 is over the limit, so a "No more" toast is shown and load-more is turned off.
     * Otherwise the next page is requested, and the indicator is stopped 1500 ms later.
     */
    @Override
    public void onLoadMore() {
        isLoadMore = true;
        if (++PageIndex > TotalPage) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_no_more", "No more"));
                    mListview.setPullLoadEnable(false);
                    isLoadMore = false;
                    onLoad();
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            GetFormulaCollectionPageList();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    onLoad();
                }
            }, 1500);
        }


    }

    /**
     * Stops both XListView indicators, the pull-to-refresh header and the load-more footer.
     */
    private void onLoad() {
        mListview.stopRefresh();
        mListview.stopLoadMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    protected String makeCommitRateJson() {

        return "";
    }
}
