/*
 * Runs a search screen for custom paint formulas. It loads the search options from the server,
 * lets the user pick criteria such as colour code, maker, model, year, customer, colour group and
 * coat through pop-up lists, and hands the chosen criteria to a result list screen. OkHttp
 * callbacks run on worker threads and report back through one Handler, whose message codes bind
 * views, refresh lists, show toasts or clear criteria. Most search views are bound only after the
 * first successful init response, which arrives as message 1 and runs initView. Criteria live in
 * string fields that the dialogs, request builders and result intent all share, and each pick is
 * also posted to the server as it is made.
 */
package com.sydara.autopaint.phone.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.activity.AddCustomFormulaActivity;
import com.sydara.autopaint.phone.activity.QueryResultListActivity;
import com.sydara.autopaint.phone.adapter.AdapterBase;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.BigBinder;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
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
import com.sydara.autopaint.phone.utils.SoftInputUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogFull;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import com.sydara.autopaint.phone.widget.VerticalSwipeRefreshLayout;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements click, colour-picked, checked-change and pull-to-refresh listeners. Only onClick and
 * onRefresh have bodies, so colour picks and checkbox changes do nothing on this screen.
 */
public class CustomFormulaFragment extends BaseFragment implements View.OnClickListener
        , ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag used when the raw bodies of the auto-by-maker and reset responses are written to the
     * log.
     */
    private static String TAG = "AdvanceFormulaFragment";
    private View rootView;
    /**
     * Parsed init response. It stays null until getQueryInitData or getQueryInitDataReceive gets a
     * response whose success flag is set. initPageData reads brand, product, colour group, colour
     * type and maker sets from it, and the brand and colour dialogs index into it by list
     * position.
     */
    private QueryInitBean queryInitBean = null;
    /**
     * Local handles on the init response's sets. initPageData points the brand, product, group and
     * type lists at the bean's own lists, so their order matches the name lists built beside them.
     */
    private List<QueryInitBean.ColorGroupSetBean> ColorGroupSetBeanList = new ArrayList<>();
    private List<QueryInitBean.ColorTypeSetBean> ColorTypeSetBeanList = new ArrayList<>();
    private List<QueryInitBean.BrandSetBean> BrandBeanList = new ArrayList<>();
    private List<QueryInitBean.ProductSetBean> ProductBeanList = new ArrayList<>();
    private List<QueryInitBean.SourceSetBean> SourceBeanList = new ArrayList<>();
    private List<QueryInitBean.MfrListBean> AutoFacBeanList = new ArrayList<>();
    /**
     * Reference order of the eight criterion keys. resetQueryItem copies it back over typeQuery
     * with Collections.copy, which throws IndexOutOfBoundsException if typeQuery is shorter, so
     * initSearchList always fills both lists together.
     */
    private List<String> typeQueryOrigen = new ArrayList<>();
    /**
     * Criterion key per grid row. QueryItemListAdapter labels the row at position i from
     * typeQuery.get(i), so the order here is the row order on screen.
     */
    private List<String> typeQuery = new ArrayList<>();
    private List<String> colorGroupQuery = new ArrayList<>();
    private List<String> colorTypeQuery = new ArrayList<>();
    /**
     * Brand display names, built in the same order as the init bean's brand set. This lets a
     * tapped position in showBrandDialog index both this list and getBrandSet().
     */
    private List<String> brandArray = new ArrayList<>();
    private List<String> productList = new ArrayList<>();
    private List<String> sourceList = new ArrayList<>();
    private List<String> autoFacList = new ArrayList<>();
    /**
     * Login name and password, read from preferences in onCreateView and added to every request
     * form this class builds. Both default to empty text when nothing is stored.
     */
    private String UserName, Password;
    private Boolean isSourceShow = false;
    private String title = "";
    /**
     * Sent as the FormulaType field in every request and in the result intent. This fragment
     * always uses the value custom.
     */
    private String FormulaType = "custom";
    private int RelationId = 0;
    private String SaveType = "0";
    private TextView actionbarTitle;
    /**
     * Row position read back from a grid row's tag when the row is tapped in QueryItemListAdapter.
     */
    private int gvClickPosition = 0;
    /**
     * Display text of the row most recently picked in a lookup or colour list. Year, colour
     * description and colour code copy their value from it.
     */
    private String gvClickPositionData = "";
    private QueryItemListAdapter queryItemListAdapter = null;
    private String PageIndex = "1";
    private String PageSize = "10";
    private String BrandName = "";
    private String ProductName = "";
    private Dialog addFormulaDialog = null;
    /**
     * Product lookup for the chosen brand, set by getProductByBrand. The raw product JSON goes
     * into the result intent only while this is non-null, and onRefresh and MsgReceiver set it
     * back to null.
     */
    private ProductByBrandOemBean productByBrandBean = null;
    private SourceByProductBean sourceByProductBean = null;
    private AutoByMakerBean autoByMakerBean = null;
    /**
     * Raw JSON of the last successful init response. GotoResultList and getQueryAllData wrap it in
     * a BigBinder and put it in the result intent under bundle / BigData.
     */
    private String initQueryJsonString;
    private String productByBrandJsonString;
    /**
     * Created with the no-argument constructor, so it is tied to the looper of the thread that
     * creates the fragment. OkHttp callbacks send codes here so that view work runs on that thread
     * and not on a worker thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1: init data was stored by a successful init call. Binds the search views
                // and fills them from queryInitBean.
                case 1:
                    initView(rootView);
                    break;
                // Code 2: an HTTP error, an unreadable body or a server-side failure. Closes the
                // loading dialog and shows a generic failure toast. The message object, a body,
                // code or error text, is not read.
                case 2:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_data_empty", "Failed to get data"), new Object[0]);
                    break;
                // Code 3: transport failures and some non-200 replies. Only the loading dialog is
                // closed, so these end without a toast.
                case 3:
                    DialogLoadingUtils.closeDialog();
                    break;
                // Code 4: shows queryResultBean in the open lookup dialog. A null bean, null data
                // or zero rows shows the empty label instead. The cancel text is made clickable in
                // both branches.
                case 4:
                    if (queryResultBean == null ||
                            queryResultBean.getData() == null ||
                            queryResultBean.getData().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_query_result.setVisibility(View.GONE);
                        tv_right_text.setClickable(true);
                        break;
                    }
                    tv_empty.setVisibility(View.GONE);
                    listview_query_result.setVisibility(View.VISIBLE);
                    tv_right_text.setClickable(true);
                    // The adapter is cleared before the new rows are set so that it holds only
                    // this result, not rows left from an earlier keyword.
                    queryResultAdapter.clearList();
                    queryResultAdapter.setList(queryResultBean.getData());
                    queryResultAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    DialogLoadingUtils.closeDialog();
                    break;
                // Code 6: models for the chosen maker have arrived in autoByMakerBean. Opens the
                // model lookup, whose rows initQueryPageView builds from that bean, so picking a
                // maker leads straight into picking a model.
                case 6:
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                    break;
                case 7:
                    if (null != productList && productList.size() != 0) {
                    }
                    break;
                // Code 8: when there is no source list, SourceId falls back to -1, the same
                // unselected value it starts with.
                case 8:
                    if (null != sourceList && sourceList.size() != 0) {
                    } else {
                        SourceId = "-1";
                    }
                    break;
                case 9:
                    setQueryItemData();
                    break;
                // Code 10: the server accepted a reset, so the local criteria and labels are
                // cleared now. An exception thrown there is passed to ExceptionAnalysis instead of
                // escaping the handler.
                case 10:
                    try {
                        resetQueryItem();
                    } catch (Exception ex) {
                        ExceptionAnalysis.ShowException(ex, getActivity(), "setQueryItemData");
                    }
                    break;
                case 11:
                    ToastUtils.show("提交成功", new Object[0]);
                    if (addFormulaDialog.isShowing()) {
                        addFormulaDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Rows for the lookup dialog. getQueryItemData writes it on an OkHttp thread, and
     * initQueryPageView builds it locally for makers and models. Message 4 and item clicks read it
     * on the handler thread.
     */
    private QueryResultBean queryResultBean = null;
    /**
     * Criterion the open lookup or list targets, for example maker, auto, year or colorgroup. It
     * picks the dialog title, LikeKey, the click branch and the debounce path, and it is sent as
     * ItemKey with selection and lookup requests.
     */
    private String ItemKey = "";
    /**
     * Name of the form field that carries the typed keyword in getQueryItemData. For the year
     * lookup this is Year, so typing 2015 posts Year=2015.
     */
    private String LikeKey = "";
    /**
     * Set when a list row is tapped. The next debounced run then skips one search and clears the
     * flag, so a tap is not followed by a search.
     */
    private Boolean isItemClick = false;
    /**
     * Gates the model lookup: it is set when a maker row is picked and cleared by resetQueryItem.
     * Models can only be listed after a maker has been chosen, because they are fetched per maker.
     */
    private Boolean isMakerItemHasSelect = false;
    /**
     * The lookup dialog shown most recently. showQueryPageDialog replaces it with a new instance
     * on each call.
     */
    private Dialog queryPageDialog = null;
    /**
     * Reused row list for the maker and model lookups. It is created once and then cleared and
     * refilled on each open, so the rows never mix across opens.
     */
    private List<QueryResultBean.DataBean> mCurrResultDataBeans = null;
    /**
     * Latest search box text, captured in afterTextChanged and read later by delayRun when the
     * debounce fires.
     */
    private String editString = "";
    /**
     * Debounced search. afterTextChanged removes any pending run and posts it again 500 ms later,
     * so typing A and then AB within half a second gives one run, with AB.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // Consumes the flag set by a row tap: this run does nothing, and later text changes
            // search again.
            if (isItemClick) {
                isItemClick = false;//点击ITEM的时候
            } else {
                //输入框变化
                if ("".equals(editString.trim())) {
                    queryResultAdapter.clearList();
                    queryResultAdapter.notifyDataSetChanged();
                } else {
                    // Maker and model rows are built locally from data already held, so the
                    // keyword filters them through the adapter's Filter and no request is sent.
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
                        //通过接口查询
                        getQueryItemData(editString.trim());
                    }
                }
            }
        }
    };
    int sbSizes;
    private int totalSame;
    private String Auto = "";
    private String AutoId = "";
    private String ColorDesc = "";
    private String ColorDescId = "";
    /**
     * Group and coat ids use -1 for nothing chosen. resetQueryItem restores that value, and
     * requests and the result intent send it as it is.
     */
    private String ColorGroupId = "-1";
    private String ColorTypeId = "-1";
    private String InnerColorCode = "";
    private String Manufacturer = "";
    private String ManufacturerId = "";
    private String StandardCode = "";
    private String StandardCodeId = "";
    /**
     * Sent as GlobalSearchType with lookup, selection and product requests. resetQueryType sends a
     * literal 0 instead of reading this field.
     */
    private String GlobalSearchType = "0";

    private String CustomerName = "";
    private String FormulaMaker = "";
    private String CustomerId = "";
    private String FormulaMakerId = "";
    private VerticalSwipeRefreshLayout refresh;
    private ScrollView scrollView;
    private String Year = "";
    /**
     * Source id, -1 when unset. It is sent with selection and product requests and forwarded to
     * the result screen.
     */
    private String SourceId = "-1";
    private String ProductId = "";
    private String BrandId = "";
    /**
     * Second names returned next to each display name: Describes2 for makers and models, and the
     * Original fields for brands and products. Requests send them where the server expects them;
     * for example, selectItemQuery sends OriginalMaker as Maker.
     */
    private String OriginalBrandName = "";
    private String OriginalProductName = "";
    private String OriginalMaker = "";
    private String OriginalAuto = "";
    private String AuditState = "-1";
    /**
     * Sent as AuditState in the preview request. It goes back to -1, both here and in the
     * CurrAuditState preference, whenever init data is requested or the criteria are cleared.
     */
    private String CurrAuditState = "-1";
    private MsgReceiver msgReceiver;
    private RelativeLayout rl_queryinit_content;
    private LinearLayout ll_custom_click;

    /**
     * Views of the current lookup dialog. initQueryPageView binds them again on every open, so the
     * handler and delayRun always act on the newest dialog.
     */
    private QueryResultAdapter queryResultAdapter;
    private GridView gview;
    private RelativeLayout mDialogContent;
    /**
     * Shared by the brand, colour group and coat list dialogs. Each show assigns them again for
     * its own dialog before wiring the list.
     */
    private ListView mContentListView;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private EditText et_search;
    private TextView tv_empty;
    private TextView tv_right_text;
    private ListView listview_query_result;
    private ImageView iv_query_delete;
    private ImageView iv_add_formula;
    /**
     * List dialogs that are created on first use and reused afterwards. Only their adapters and
     * click listeners are replaced on each show.
     */
    private Dialog brandDialog;
    private Dialog productDialog;
    private Dialog sourceDialog;
    private Dialog colorGroupDialog;
    private Dialog colorTypeDialog;
    private TextView tv_query_brand;
    private TextView tv_query_reset;
    private TextView tv_query_search;
    private FrameLayout fl_query_colorcode_click;
    private FrameLayout fl_query_colordes_click;
    private FrameLayout fl_query_maker_click;
    private FrameLayout fl_query_auto_click;
    private FrameLayout fl_query_colorgroup_click;
    private FrameLayout fl_query_year_click;
    private FrameLayout fl_query_tuceng_click;
    private FrameLayout fl_query_source_click;
    private FrameLayout fl_query_gongjian_click;
    private FrameLayout fl_query_customer_click;
    private FrameLayout fl_query_producer_click;
    private FrameLayout fl_query_yatucode_click;
    private FrameLayout fl_back_click_dialog;
    private TextView tv_fy_query_colordes;
    private TextView tv_fy_query_colorgroup;
    private TextView tv_fy_query_tuceng;
    private TextView tv_fy_query_customer;
    private TextView tv_fy_query_producer;

    private TextView tv_query_colorcode;
    private TextView tv_query_colordes;
    private TextView tv_query_maker;
    private TextView tv_query_auto;
    private TextView tv_query_colorgroup;
    private TextView tv_query_year;
    private TextView tv_query_tuceng;
    private TextView tv_query_source;
    private TextView tv_query_customer;
    private TextView tv_query_producer;
    private TextView tv_query_parts;
    private TextView tv_query_yatucode;
    private TextView tv_title_white;

    /**
     * Builds the fragment with the given text in its arguments bundle under the key args.
     */
    public static CustomFormulaFragment newInstance(String args) {
        CustomFormulaFragment fragment = new CustomFormulaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        fragment.setArguments(bundle);//设置参数
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the title, the add button and the translations are set up here. The remaining views
        // are bound by initView once the async init call succeeds and sends message 1.
        rootView = inflater.inflate(R.layout.fragment_myformula_content,
                container, false);

        // Credentials come from preferences; when nothing is stored they default to empty text and
        // are still sent.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");

        tv_title_white = (TextView) rootView.findViewById(R.id.tv_title_white);
        tv_title_white.setText(UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_title", "My Formula"));

        iv_add_formula = (ImageView) rootView.findViewById(R.id.iv_add_formula);
        iv_add_formula.setOnClickListener(this);

        // Translations are applied right away from the inflated layout, while initData starts the
        // init request, which finishes later on a worker thread.
        initLanguage();
        initData();

        return rootView;
    }

    /**
     * Runs on every successful init response through message 1, so each refresh binds the views
     * and listeners again. It ends with initPageData, which fills the bound views from
     * queryInitBean.
     */
    private void initView(View rootView) {
        tv_query_brand = (TextView) rootView.findViewById(R.id.tv_query_brand);

        tv_query_reset = (TextView) rootView.findViewById(R.id.tv_query_reset);
        tv_query_search = (TextView) rootView.findViewById(R.id.tv_query_search);
        rl_queryinit_content = (RelativeLayout) rootView.findViewById(R.id.rl_content_result);
        rl_queryinit_content.setVisibility(View.VISIBLE);

        tv_query_brand.setOnClickListener(this);
        tv_query_reset.setOnClickListener(this);
        tv_query_search.setOnClickListener(this);

        fl_query_colorcode_click = (FrameLayout) rootView.findViewById(R.id.fl_query_colorcode_click);
        fl_query_colordes_click = (FrameLayout) rootView.findViewById(R.id.fl_query_colordes_click);
        fl_query_maker_click = (FrameLayout) rootView.findViewById(R.id.fl_query_maker_click);
        fl_query_auto_click = (FrameLayout) rootView.findViewById(R.id.fl_query_auto_click);
        fl_query_colorgroup_click = (FrameLayout) rootView.findViewById(R.id.fl_query_colorgroup_click);
        fl_query_year_click = (FrameLayout) rootView.findViewById(R.id.fl_query_year_click);
        fl_query_tuceng_click = (FrameLayout) rootView.findViewById(R.id.fl_query_tuceng_click);
        fl_query_source_click = (FrameLayout) rootView.findViewById(R.id.fl_query_source_click);
        fl_query_gongjian_click = (FrameLayout) rootView.findViewById(R.id.fl_query_gongjian_click);
        fl_query_customer_click = (FrameLayout) rootView.findViewById(R.id.fl_query_customer_click);
        fl_query_producer_click = (FrameLayout) rootView.findViewById(R.id.fl_query_producer_click);

        fl_query_colorcode_click.setOnClickListener(this);
        fl_query_colordes_click.setOnClickListener(this);
        fl_query_maker_click.setOnClickListener(this);
        fl_query_auto_click.setOnClickListener(this);
        fl_query_colorgroup_click.setOnClickListener(this);
        fl_query_year_click.setOnClickListener(this);
        fl_query_tuceng_click.setOnClickListener(this);
        fl_query_customer_click.setOnClickListener(this);
        fl_query_producer_click.setOnClickListener(this);

        tv_query_colorcode = (TextView) rootView.findViewById(R.id.tv_query_colorcode);
        tv_query_colordes = (TextView) rootView.findViewById(R.id.tv_query_colordes);
        tv_query_maker = (TextView) rootView.findViewById(R.id.tv_query_maker);
        tv_query_auto = (TextView) rootView.findViewById(R.id.tv_query_auto);

        tv_query_colorcode = (TextView) rootView.findViewById(R.id.tv_query_colorcode);
        tv_query_colorgroup = (TextView) rootView.findViewById(R.id.tv_query_colorgroup);
        tv_query_year = (TextView) rootView.findViewById(R.id.tv_query_year);
        tv_query_tuceng = (TextView) rootView.findViewById(R.id.tv_query_tuceng);
        tv_query_customer = (TextView) rootView.findViewById(R.id.tv_query_customer);
        tv_query_producer = (TextView) rootView.findViewById(R.id.tv_query_producer);

        // Pull-to-refresh calls onRefresh on this fragment. The scroll view is passed to the
        // refresh layout through setScrollUpChild.
        refresh = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        scrollView = (ScrollView) rootView.findViewById(com.jaeger.library.R.id.scrollView);
        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refresh.setOnRefreshListener(this);// 下拉刷新监听器
        refresh.setScrollUpChild(scrollView);

        initPageData();
    }

    /**
     * Maps view ids inside rootView to translation keys under the MyFormulaPage section, then lets
     * UICommUtility apply the text to each view.
     */
    private void initLanguage() {
        HashMap<Integer, String> languageMap = new HashMap<>();
        //标题
        languageMap.put(R.id.tv_fy_query_colorcode, "Lbl_myformula_colorcode");
        languageMap.put(R.id.tv_fy_query_maker, "Lbl_myformula_maker");
        languageMap.put(R.id.tv_fy_query_auto, "Lbl_myformula_auto");
        languageMap.put(R.id.tv_fy_query_colorgroup, "Lbl_myformula_colorgroup");
        languageMap.put(R.id.tv_fy_query_year, "Lbl_myformula_year");
        languageMap.put(R.id.tv_fy_query_tuceng, "Lbl_myformula_colortype");
        languageMap.put(R.id.tv_fy_query_colordes, "Lbl_myformula_colordes");
        languageMap.put(R.id.tv_fy_query_customer, "Lbl_myformula_customer");
        languageMap.put(R.id.tv_fy_query_producer, "Lbl_myformula_formulamaker");

        //按钮
        languageMap.put(R.id.tv_query_reset, "Lbl_myformula_clear");
        languageMap.put(R.id.tv_query_search, "Lbl_myformula_search");
        UICommUtility.LanguageTranslateControls(rootView, "MyFormulaPage", languageMap);
    }

    /**
     * Appends to both lists and does not replace them. Callers clear both first, as MsgReceiver
     * does; a repeated call without clearing adds eight more keys to each, and the two lists stay
     * the same length.
     */
    public void initSearchList() {
        typeQuery.add("StandardCode");//色号
        typeQuery.add("Manufacturer");//厂家
        typeQuery.add("Auto");//车型
        typeQuery.add("Year");//年份
        typeQuery.add("Customer");//客户
        typeQuery.add("ColorDesc");//颜色描述
        typeQuery.add("ColorGroup");//漆系
        typeQuery.add("ColorType");//涂层

        typeQueryOrigen.add("StandardCode");//色号
        typeQueryOrigen.add("Manufacturer");//厂家
        typeQueryOrigen.add("Auto");//车型
        typeQueryOrigen.add("Year");//年份
        typeQueryOrigen.add("Customer");//客户
        typeQueryOrigen.add("ColorDesc");//颜色描述
        typeQueryOrigen.add("ColorGroup");//漆系
        typeQueryOrigen.add("ColorType");//涂层
    }

    /**
     * Copies queryInitBean into selection state. The brand and product ids come from the bean and
     * are matched against their sets to find display and original names. When an id is 0, the
     * first entry of the set becomes the default.
     */
    private void initPageData() {
        // Without init data the content is hidden here, though the last line of this method makes
        // it visible again.
        if (queryInitBean == null) {
            rl_queryinit_content.setVisibility(View.GONE);
        } else {
            //显示
            rl_queryinit_content.setVisibility(View.VISIBLE);

            BrandBeanList = queryInitBean.getBrandSet();
            ProductBeanList = queryInitBean.getProductSet();
            ColorGroupSetBeanList = queryInitBean.getColorGroupSet();
            ColorTypeSetBeanList = queryInitBean.getColorTypeSet();

            BrandId = "" + queryInitBean.getBrandId();
            ProductId = "" + queryInitBean.getProductId();
            // The page size from the init response is stored as text under the PageSize
            // preference.
            PrefUtils.setString(mContext, "PageSize", "" + queryInitBean.getPageSize());

            brandArray.clear();
            if (null != queryInitBean.getBrandSet() && queryInitBean.getBrandSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                    brandArray.add(queryInitBean.getBrandSet().get(i).getBrandName());
                    // BrandId was built from the bean's brand id just above, and this match finds
                    // the preselected brand. For example, BrandId 7 against entries with ids 5 and
                    // 7 sets the label and names from the second entry.
                    if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getBrandId()) {
                        tv_query_brand.setText(queryInitBean.getBrandSet().get(i).getBrandName());
                        BrandName = queryInitBean.getBrandSet().get(i).getBrandName();
                        OriginalBrandName = queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                        tv_query_brand.setVisibility(View.VISIBLE);
                    }
                }

                // A BrandId of 0 means no brand was preselected, so the first entry is used. With
                // a set whose ids are 5 and 7, BrandId becomes 5 and the label shows that brand's
                // name.
                if (BrandId == null || "0".equals(BrandId)) {
                    BrandId = queryInitBean.getBrandSet().get(0).getBrandId() + "";
                    BrandName = queryInitBean.getBrandSet().get(0).getBrandName();
                    OriginalBrandName = queryInitBean.getBrandSet().get(0).getOriginalBrandName();
                    tv_query_brand.setText(BrandName);
                    tv_query_brand.setVisibility(View.VISIBLE);
                }
            }else{
                BrandId = "0";
                BrandName = "";
                OriginalBrandName = "";
                tv_query_brand.setVisibility(View.GONE);
            }

            productList.clear();
            if (null != queryInitBean.getProductSet() && queryInitBean.getProductSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getProductSet().size(); i++) {
                    productList.add(queryInitBean.getProductSet().get(i).getProductName());
                    // Same id match as for brands, but only the product names are set; this screen
                    // shows no product label.
                    if (Integer.parseInt(ProductId) == queryInitBean.getProductSet().get(i).getProductId()) {
                        ProductName = queryInitBean.getProductSet().get(i).getProductName();
                        OriginalProductName = queryInitBean.getProductSet().get(i).getOriginalProductName();
                    }
                }

                // A ProductId of 0 defaults to the first product, the same way BrandId does above.
                if(ProductId == null || "0".equals(ProductId)){
                    ProductId = queryInitBean.getProductSet().get(0).getProductId()+"";
                    ProductName = queryInitBean.getProductSet().get(0).getProductName();
                    OriginalProductName = queryInitBean.getProductSet().get(0).getOriginalProductName();
                }
            }else{
                ProductId = "0";
                ProductName = "";
                OriginalProductName = "";
            }

            // Group names are added in set order, so a tapped position in the colour group dialog
            // indexes getColorGroupSet() at the same place.
            colorGroupQuery.clear();
            if (null != queryInitBean.getColorGroupSet() && queryInitBean.getColorGroupSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getColorGroupSet().size(); i++) {
                    colorGroupQuery.add(queryInitBean.getColorGroupSet().get(i).getColorGroupName() + "");
                }
            }

            colorTypeQuery.clear();
            if (null != queryInitBean.getColorTypeSet() && queryInitBean.getColorTypeSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getColorTypeSet().size(); i++) {
                    colorTypeQuery.add(queryInitBean.getColorTypeSet().get(i).getColorTypeName() + "");
                }
            }

            // Maker entries feed the maker lookup. AutoFacBeanList becomes the bean's own list,
            // and autoFacList collects the names; a null name becomes the text null through string
            // concatenation.
            AutoFacBeanList.clear();
            autoFacList.clear();
            if (null != queryInitBean.getMfrList() && queryInitBean.getMfrList().size() > 0) {
                for (int i = 0; i < queryInitBean.getMfrList().size(); i++) {
                    if (null != queryInitBean.getMfrList() && queryInitBean.getMfrList().size() > 0) {
                        AutoFacBeanList = queryInitBean.getMfrList();
                        autoFacList.add(queryInitBean.getMfrList().get(i).getAutoName() + "");
                    }
                }
            }

            // Repeats the brand match with the final BrandId, so the label and names agree with a
            // default chosen above.
            if (null != queryInitBean.getBrandSet() && queryInitBean.getBrandSet().size() > 0) {
                if (null != brandArray && brandArray.size() > 0) {
                    for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                        if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getBrandId()) {
                            tv_query_brand.setText(queryInitBean.getBrandSet().get(i).getBrandName());
                            BrandName = queryInitBean.getBrandSet().get(i).getBrandName();
                            OriginalBrandName = queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                            tv_query_brand.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }else{
                BrandId = "0";
                BrandName = "";
                OriginalBrandName = "";
                tv_query_brand.setVisibility(View.GONE);
            }
        }
        // Whichever branch ran, the content ends up visible.
        rl_queryinit_content.setVisibility(View.VISIBLE);

    }

    /**
     * Starts loading init data when a network is present, otherwise shows a toast. Only an
     * exception thrown while the request is being built or enqueued reaches the catch; response
     * failures come through the handler.
     */
    private void initData() {
        if (NetConn.isNetwork(mContext)) {
            //从网络获取数据
            try {
                getQueryInitData(FormulaType);
            } catch (Exception ex) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_data_empty","Failed to get data"), new Object[0]);
            }
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }
    }

    /**
     * Routes clicks by view id. Most cases return early on rapid repeat taps through
     * isFastDoubleClick, then set ItemKey and open the lookup or list for that criterion.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_query_auto_click:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                // The model lookup needs a chosen maker, since its rows come from the models
                // fetched for that maker.
                if (isMakerItemHasSelect) {
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker","Please select manufacturer"), new Object[0]);
                }
                break;
            case R.id.fl_query_customer_click:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                ItemKey = "customer";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_maker_click:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                ItemKey = "maker";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_producer_click:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                ItemKey = "formulamaker";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_tuceng_click:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                ItemKey = "colortype";
                showColorTypeDialog(ItemKey);
                break;
            case R.id.fl_query_year_click:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                ItemKey = "year";
                showQueryPageDialog(ItemKey);
                break;
            // Opens the add-formula screen only when online, with no transition animation.
            case R.id.iv_add_formula:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                if (NetConn.isNetwork(mContext)) {
                    startActivity(new Intent(getActivity(), AddCustomFormulaActivity.class));
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
                }
                break;
            case R.id.fl_query_colordes_click:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                ItemKey = "colordescribe";
                showQueryPageDialog(ItemKey);
                break;

            case R.id.tv_query_product:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                if (NetConn.isNetwork(mContext)) {
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
                }

                break;
            // The brand list needs a network because picking a brand fetches its products.
            case R.id.tv_query_brand:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                if (NetConn.isNetwork(mContext)) {
                    showBrandDialog();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
                }
                break;
            case R.id.fl_query_colorcode_click:
                ItemKey = "standardcode";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_colorgroup_click:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                ItemKey = "colorgroup";
                showColorGroupDialog(ItemKey);
                break;
            // Reset asks the server first. The local fields are cleared only after a 200 reply,
            // through message 10.
            case R.id.tv_query_reset:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                resetQueryType();
                break;
            // Search opens the result screen with the current criteria and sends no request from
            // here.
            case R.id.tv_query_search:
                if (UICommUtility.isFastDoubleClick()) { //防止连续点击
                    return;
                }
                if (NetConn.isNetwork(mContext)) {
                    GotoResultList();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Puts typeQuery back in reference order, returns every chosen criterion to empty text or -1,
     * and clears the audit state in memory and in preferences. It then blanks the labels. Brand,
     * product and source choices are kept.
     */
    private void resetQueryItem() {
        // Collections.copy needs typeQuery to be at least as long as typeQueryOrigen.
        // initSearchList fills both together, and two empty lists also pass.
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
        CustomerName = "";
        CustomerId = "";
        FormulaMaker = "";
        FormulaMakerId = "";
        ItemKey = "";

        PrefUtils.setString(mContext, "CurrAuditState", "-1");
        CurrAuditState = "-1";

        clearQueryItem();
    }

    /**
     * Clears only the visible labels. The fields behind them are reset by resetQueryItem, which
     * calls this method last.
     */
    private void clearQueryItem() {
        tv_query_colorcode.setText("");
        tv_query_colordes.setText("");
        tv_query_maker.setText("");
        tv_query_auto.setText("");
        tv_query_colorgroup.setText("");
        tv_query_year.setText("");
        tv_query_tuceng.setText("");
        tv_query_customer.setText("");
        tv_query_producer.setText("");
    }

    /****************query page dialog*********************************************************************************/
    private void showQueryPageDialog(String itemKey) {
        // A new dialog is built on every call and stored in queryPageDialog, so only the newest
        // lookup can be reached through that field.
        queryPageDialog = new BaseDialog(getActivity(), R.style.MySearchDialogStyle, R.layout.activity_query_page);
        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (queryPageDialog.isShowing()) {
                    queryPageDialog.dismiss();
                }
            }
        });
        TextView tv_title_white = (TextView) queryPageDialog.findViewById(R.id.tv_title_white);
        String title = "";
        // The title and LikeKey depend on itemKey. An unknown key gets an empty title and an empty
        // LikeKey.
        if (itemKey.equals("innercolor")) {
            LikeKey = "InnerColorCode";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery","Lbl_coloryatucode","Yatu No.");
        } else if (itemKey.equals("year")) {
            LikeKey = "Year";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery","Lbl_coloryear","Year");

        } else if (itemKey.equals("colordescribe")) {
            LikeKey = "ColorDesc";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery","Lbl_colordesc","Color Name");
        } else if (itemKey.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery","Lbl_colorcode","Color Code");

        } else if (itemKey.equals("maker")) {
            LikeKey = "Maker";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery","Lbl_colormaker","MFR");

        } else if (itemKey.equals("auto")) {
            LikeKey = "Auto";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery","Lbl_colorauto","Model");

        } else if (itemKey.equals("customer")) {
            LikeKey = "CustomerName";
            title = UICommUtility.getTranslateControlValue("MyFormulaPage","Lbl_myformula_customer","Customer");
        } else if (itemKey.equals("formulamaker")) {
            LikeKey = "FormulaMaker";
            title = UICommUtility.getTranslateControlValue("MyFormulaPage","Lbl_myformula_formulamaker","Colorist");
        } else {
            LikeKey = "";
        }

        tv_title_white.setText(title);


        // initQueryPageView sets LikeKey again with its own mapping. For maker its value,
        // Manufacturer, replaces the Maker set above.
        initQueryPageView(queryPageDialog, itemKey);
        queryPageDialog.show();
    }

    /**
     * Binds the dialog views into fragment fields and wires row taps, cancel, back and the
     * debounced search box. For makers and models it also fills the list at once from data already
     * held.
     */
    private void initQueryPageView(Dialog queryPageDialog, String ItemKey) {

        // Cleared so that a tap flag left over from an earlier dialog does not swallow the first
        // search in this one.
        isItemClick = false;

        if (ItemKey.equals("innercolor")) {
            LikeKey = "InnerColorCode";
        } else if (ItemKey.equals("year")) {
            LikeKey = "Year";

        } else if (ItemKey.equals("colordescribe")) {
            LikeKey = "ColorDesc";
        } else if (ItemKey.equals("standardcode")) {
            LikeKey = "StandardColorCode";
        } else if (ItemKey.equals("maker")) {
            LikeKey = "Manufacturer";
        } else if (ItemKey.equals("auto")) {
            LikeKey = "Auto";
        } else if (ItemKey.equals("customer")) {
            LikeKey = "CustomerName";
        } else if (ItemKey.equals("formulamaker")) {
            LikeKey = "FormulaMaker";
        } else {
            LikeKey = "";
        }

        et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        tv_empty = (TextView) queryPageDialog.findViewById(R.id.tv_empty);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        fl_back_click_dialog = (FrameLayout) queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) queryPageDialog.findViewById(R.id.iv_query_delete);

        listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        // Each open gets a new adapter, keyed on the criterion and on the custom mode, so earlier
        // rows and filters are not carried over.
        queryResultAdapter = new QueryResultAdapter(getActivity(), ItemKey,"custom");
        listview_query_result.setAdapter(queryResultAdapter);

        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        // The text is emptied before the watcher is added below, so this reset does not schedule a
        // search.
        et_search.setText("");
        //查询结果点击事件
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (NetConn.isNetwork(getActivity())) {
                        isItemClick = true;
                        // Maker pick. It sets the gate for model lookup and stores the maker's
                        // display name, original name and id.
                        if (ItemKey.equals("maker")) {
                            isMakerItemHasSelect = true;
                            // Reads from the adapter's list when it has rows, which is the list on
                            // screen and may be filtered, and from queryResultBean otherwise. Any
                            // previously chosen model is blanked, because models depend on the
                            // maker.
                            if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                                gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                                Manufacturer = queryResultAdapter.mList.get(position).getDescribes();
                                OriginalMaker = queryResultAdapter.mList.get(position).getDescribes2();
                                ManufacturerId = queryResultAdapter.mList.get(position).getId() + "";
                                tv_query_maker.setText(Manufacturer);
                                tv_query_auto.setText("");
                                Auto = "";
                            } else {
                                gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                                Manufacturer = queryResultBean.getData().get(position).getDescribes();
                                OriginalMaker = queryResultBean.getData().get(position).getDescribes2();
                                ManufacturerId = queryResultBean.getData().get(position).getId() + "";
                                tv_query_maker.setText(Manufacturer);
                                tv_query_auto.setText("");
                                Auto = "";
                            }

                            // Posts the selection from a background task and then loads models for
                            // the maker; message 6 opens the model dialog when they arrive.
                            // selectItemQuery only enqueues its request, so the model request can
                            // start before the selection request answers.
                            new AsyncTask<Object, Object, Object>() {
                                @Override
                                protected Object doInBackground(Object... params) {
                                    selectItemQuery(position);
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Object result) {
                                    super.onPostExecute(result);
                                    getAutoByManufacturer();
                                }
                            }.executeOnExecutor(Executors.newCachedThreadPool());

                        } else if (ItemKey.equals("auto")) {
                            // Model pick. It stores the display and original model names, posts
                            // the selection and closes the dialog at once.
                            if (queryResultAdapter.mList != null && queryResultAdapter.mList.size() != 0) {
                                gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                                Auto = queryResultAdapter.mList.get(position).getDescribes();
                                OriginalAuto = queryResultAdapter.mList.get(position).getDescribes2();
                                tv_query_auto.setText(Auto);
                            } else {
                                gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                                Auto = queryResultBean.getData().get(position).getDescribes();
                                OriginalAuto = queryResultBean.getData().get(position).getDescribes2();
                                tv_query_auto.setText(Auto);
                            }
                            selectItemQuery(position);
                            queryPageDialog.dismiss();

                        } else if (ItemKey.equals("customer")) {
                            // Customer pick. It stores the id and the label text from
                            // queryResultBean, then posts the selection and closes the dialog.
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            CustomerId = queryResultBean.getData().get(position).getId() + "";
                            tv_query_customer.setText(gvClickPositionData);
                            selectItemQuery(position);
                            queryPageDialog.dismiss();

                        } else if (ItemKey.equals("formulamaker")) {
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            tv_query_producer.setText(gvClickPositionData);
                            FormulaMakerId = queryResultBean.getData().get(position).getId() + "";
                            selectItemQuery(position);
                            queryPageDialog.dismiss();

                        } else {
                            // Year, colour description and colour code picks. The dialog stays
                            // open here and is closed by the callback of selectItemQuery, which
                            // holds on to this dialog.
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            if (ItemKey.equals("year")) {
                                Year = gvClickPositionData;
                                tv_query_year.setText(gvClickPositionData);
                            } else if (ItemKey.equals("colordescribe")) {
                                ColorDesc = gvClickPositionData;
                                tv_query_colordes.setText(gvClickPositionData);
                            } else if (ItemKey.equals("standardcode")) {
                                StandardCode = gvClickPositionData;
                                StandardCodeId = queryResultBean.getData().get(position).getId() + "";
                                tv_query_colorcode.setText(gvClickPositionData);
                            } else if (ItemKey.equals("customer")) {
                                CustomerName = gvClickPositionData;
                                CustomerId = queryResultBean.getData().get(position).getId() + "";
                                tv_query_customer.setText(gvClickPositionData);
                            } else if (ItemKey.equals("formulamaker")) {
                                FormulaMaker = gvClickPositionData;
                                FormulaMakerId = queryResultBean.getData().get(position).getId() + "";
                                tv_query_producer.setText(gvClickPositionData);
                            }

                            selectItemQuery(position);

                        }
                    }
                } catch (Exception ex) {

                }

            }
        });

        // Emptying the box fires the watcher, and the debounced run then clears the list.
        iv_query_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });

        // Cancel text. Message 4 makes it clickable once results have been shown.
        tv_right_text = (TextView) queryPageDialog.findViewById(R.id.tv_right_cancel);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != queryPageDialog) {
                    //隐藏虚拟键盘
                    if (SoftInputUtils.isSoftInputShow(getActivity())) {
                        SoftInputUtils.closeKeybord(et_search, mContext);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryPageDialog.dismiss();
                            }
                        }, 60);
                    } else {
                        queryPageDialog.dismiss();
                    }
                }
            }
        });

        // The back arrow handles the keyboard and the dismissal the same way as cancel.
        fl_back_click_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != queryPageDialog) {
                    //隐藏虚拟键盘
                    if (SoftInputUtils.isSoftInputShow(getActivity())) {
                        SoftInputUtils.closeKeybord(et_search, mContext);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryPageDialog.dismiss();
                            }
                        }, 60);
                    } else {
                        queryPageDialog.dismiss();
                    }
                }
            }
        });

        // Input is upper-case and offers no suggestions.
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        TextWatcher searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made while offline are not scheduled, so typing offline never searches
                // and any pending run still fires.
                if (NetConn.isNetwork(getActivity())) {
                    if (null != delayRun) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(delayRun);
                    }
                    editString = s.toString();
                    handler.postDelayed(delayRun, 500);
                }
            }
        };
        et_search.addTextChangedListener(searchWatcher);

        // Maker rows come from the init maker list. A new, empty result bean is set first; if
        // there are no makers, the method returns before message 4, so the list stays empty.
        if (ItemKey.equals("maker")) {
            queryResultBean = new QueryResultBean();
            if (null == AutoFacBeanList || AutoFacBeanList.size() == 0) {
                return;
            }
            if (null == mCurrResultDataBeans) {
                mCurrResultDataBeans = new ArrayList<>();
            }else{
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
            handler.obtainMessage(4, 4).sendToTarget();
        } else if (ItemKey.equals("auto")) {
            // Model rows come from autoByMakerBean, fetched for the chosen maker. An empty model
            // list returns early, like the maker case.
            queryResultBean = new QueryResultBean();
            if (autoByMakerBean == null || autoByMakerBean.getData().size() == 0) {
                return;
            }
            if (null == mCurrResultDataBeans) {
                mCurrResultDataBeans = new ArrayList<>();
            }else{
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
            handler.obtainMessage(4, 4).sendToTarget();
        }

    }

    //提交当前选中的查询条件
    public void selectItemQuery(int position) {
        // Holds on to the dialog open at this moment, so the callback dismisses that dialog even
        // if queryPageDialog is replaced meanwhile.
        final Dialog selectDialog = queryPageDialog;
        if (NetConn.isNetwork(mContext)) {
            // Showing the loading dialog is posted to the handler because this method also runs
            // inside an AsyncTask's background thread after a maker pick.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(getActivity(), "");
                }
            });
            // The form carries every current criterion, plus ItemKey naming the one just chosen.
            // Maker and model are sent by their original names, and year, description and code by
            // their display text.
            FormBody formBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", BrandId + "")
                    .add("SourceId", SourceId + "")
                    .add("FormulaType", FormulaType + "")
                    .add("Auto", OriginalAuto)
                    .add("Maker", OriginalMaker)
                    .add("MakerId", ManufacturerId)
                    .add("Year", Year)
                    .add("ColorDesc", ColorDesc)
                    .add("StandardColorCode", StandardCode)
                    .add("ItemKey", ItemKey)
                    .add("ColorTypeId", ColorTypeId)
                    .add("ColorGroupId", ColorGroupId)
                    .add("FormulaMakerId", FormulaMakerId)
                    .add("CustomerId", CustomerId)
                    .add("StandardColorCodeId", StandardCodeId)
                    .add("GlobalSearchType", GlobalSearchType)
                    .build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemSelectSingle)
                    .post(formBody)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //隐藏loading
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });

                    // On a transport failure, colour group and coat picks leave their dialog
                    // alone; every other pick dismisses the dialog held on to above.
                    if ("colorgroup".equals(ItemKey) || "colortype".equals(ItemKey)) {
                        //不做处理
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (selectDialog != null) {
                                    selectDialog.dismiss();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A 200 reply and any other code are handled the same way: the loading dialog
                    // closes and the held dialog is dismissed. The body is read but not parsed.
                    if (response.code() == 200) {
                        String content = response.body().string();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //隐藏loading
                                DialogLoadingUtils.closeDialog();
                                if (selectDialog != null) {
                                    selectDialog.dismiss();
                                }
                            }
                        });

                    } else {
                        // Closing the response releases the connection when the body is not read.
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //隐藏loading
                                DialogLoadingUtils.closeDialog();
                                if (selectDialog != null) {
                                    selectDialog.dismiss();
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
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"), new Object[0]);
                }
            });
        }

    }

    /**
     * 查询条件获取
     */
    protected void getQueryItemData(String keyword) {
        // Posts the keyword under LikeKey. On a 200 reply whose body parses, it stores the rows in
        // queryResultBean and sends message 4. A parse failure or another code sends message 2,
        // and a transport failure sends message 3.
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("BrandId", BrandId + "")
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("ItemKey", ItemKey)
                    .add("GlobalSearchType", GlobalSearchType)
                    .add(LikeKey, keyword)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemItemQueryUrl)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String content = response.body().string();
                        Gson gson = new Gson();
                        try {
                            // Written on the OkHttp thread before message 4 is sent, so the
                            // handler reads the new rows when it shows them.
                            queryResultBean = gson.fromJson(content, QueryResultBean.class);
                        } catch (JsonSyntaxException ex) {
                            handler.obtainMessage(2, content).sendToTarget();
                            return;
                        }
                        handler.obtainMessage(4, content).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }

    }

    /**
     * 编辑颜色公式
     */
    protected void EditFormula() {
        // Posts fixed form values to the custom edit init endpoint. The body is read but not
        // stored, and only a transport failure reaches the handler.
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandName", "Perfecoat0704")
                    .add("InnerColorId", "619")
                    .add("ProductId", "3")
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.customEditInit)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String content = response.body().string();
                        Gson gson = new Gson();
                    } else {
                        response.close();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }
    }

    /**
     * 查询初始化数据
     */
    private void getQueryInitData(String formulaType) {
        // Resets the audit state, shows the loading dialog and asks for the search options for
        // formulaType.
        if (NetConn.isNetwork(mContext)) {
            PrefUtils.setString(mContext, "CurrAuditState", "-1");
            CurrAuditState = "-1";
            DialogLoadingUtils.createLoadingDialog(getActivity(), "");
            FormBody formBody = new FormBody.Builder()
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("FormulaType", formulaType)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.CustomSearchInit)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The loading dialog is closed on any HTTP response, before the code or body
                    // is checked.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        String content = response.body().string();
                        // A body that starts with <html> is treated as an error page instead of
                        // JSON, and message 2 is sent.
                        if (content.startsWith("<html>")) {
                            handler.obtainMessage(2, content).sendToTarget();
                            return;
                        } else {
                            Gson gson = new Gson();
                            QueryInitBean initBean;
                            try {
                                initBean = gson.fromJson(content, QueryInitBean.class);
                            } catch (JsonSyntaxException ex) {
                                handler.obtainMessage(2, content).sendToTarget();
                                return;
                            }

                            // The bean and raw text are stored only when the success flag is set,
                            // and message 1 then builds the view. Otherwise message 2 carries
                            // either the error text or the raw body.
                            if (initBean != null && initBean.isIsSucess()) {
                                queryInitBean = initBean;
                                initQueryJsonString = content;
                                handler.obtainMessage(1, content).sendToTarget();
                                return;
                            } else {
                                handler.obtainMessage(2, initBean == null ? content : initBean.getErrorMsg()).sendToTarget();
                                return;
                            }
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }
    }

    /**
     * Same request and handling as getQueryInitData, with UserId added, but with no loading dialog
     * and no audit reset. Messages 2 and 3 still call closeDialog.
     */
    private void getQueryInitDataReceive(String formulaType) {
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("FormulaType", formulaType)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.CustomSearchInit)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String content = response.body().string();
                        if (content.startsWith("<html>")) {
                            handler.obtainMessage(2, content).sendToTarget();
                            return;
                        } else {
                            Gson gson = new Gson();
                            QueryInitBean initBean;
                            try {
                                initBean = gson.fromJson(content, QueryInitBean.class);
                            } catch (JsonSyntaxException ex) {
                                handler.obtainMessage(2, content).sendToTarget();
                                return;
                            }

                            if (initBean != null && initBean.isIsSucess()) {
                                queryInitBean = initBean;
                                initQueryJsonString = content;
                                handler.obtainMessage(1, content).sendToTarget();
                                return;
                            } else {
                                handler.obtainMessage(2, initBean == null ? content : initBean.getErrorMsg()).sendToTarget();
                                return;
                            }
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }
    }


    /**************query *****************************************************/
    private void GotoResultList() {
        // Starts the result screen. It passes the init JSON in a binder under bundle / BigData,
        // the product JSON when a product lookup succeeded, and every criterion as a string extra.
        // AutoPartsId is always -1.
        Intent resultIntent = new Intent(getActivity(), QueryResultListActivity.class);
        BigBinder bigBinder = new BigBinder(initQueryJsonString);
        Bundle bundle = new Bundle();
        bundle.putBinder("BigData", bigBinder);
        resultIntent.putExtra("bundle", bundle);
        if (productByBrandBean != null) {
            resultIntent.putExtra("productByBrandJsonString", productByBrandJsonString);
        }

        resultIntent.putExtra("Auto", Auto);
        resultIntent.putExtra("AutoId", AutoId);
        resultIntent.putExtra("ColorDesc", ColorDesc);
        resultIntent.putExtra("ColorDescId", ColorDescId);
        resultIntent.putExtra("ColorGroupId", ColorGroupId);
        resultIntent.putExtra("ColorTypeId", ColorTypeId);
        resultIntent.putExtra("InnerColorCode", InnerColorCode);
        resultIntent.putExtra("Manufacturer", Manufacturer);
        resultIntent.putExtra("ManufacturerId", ManufacturerId);
        resultIntent.putExtra("StandardCode", StandardCode);
        resultIntent.putExtra("StandardCodeId", StandardCodeId);
        resultIntent.putExtra("Year", Year);
        resultIntent.putExtra("AutoPartsId", "-1");

        resultIntent.putExtra("OriginalMaker", OriginalMaker);
        resultIntent.putExtra("OriginalAuto", OriginalAuto);

        resultIntent.putExtra("CustomerId", CustomerId);
        resultIntent.putExtra("FormulaMakerId", FormulaMakerId);

        resultIntent.putExtra("BrandId", BrandId);
        resultIntent.putExtra("ProductId", ProductId);
        resultIntent.putExtra("SourceId", SourceId);
        resultIntent.putExtra("FormulaType", FormulaType);
        resultIntent.putExtra("UserId", UserId);
        resultIntent.putExtra("Mode", Mode);

        resultIntent.putExtra("title_text", "Query Result");
        startActivity(resultIntent);
        // Passing zero for both animations shows the screen change with no transition.
        getActivity().overridePendingTransition(0, 0);
    }

    /**
     * 获取查询结果所有信息
     */
    private void getQueryAllData() {
        // Asks the preview endpoint about the current criteria. When the reply reports success and
        // carries no error code, it opens the same result screen as GotoResultList.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(getActivity(), "");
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
                    .add("InnerColorCode", InnerColorCode)
                    .add("Maker", Manufacturer)
                    .add("MakerId", ManufacturerId)
                    .add("StandardColorCode", StandardCode)
                    .add("StandardColorCodeId", StandardCodeId)
                    .add("Year", Year)
                    .add("AutoPartsId", "-1")
                    .add("BrandId", BrandId)
                    .add("ProductId", ProductId)
                    .add("ProductCode", "")
                    .add("CustomerId", CustomerId)
                    .add("FormulaMakerId", FormulaMakerId)
                    .add("BrandName", OriginalBrandName)
                    .add("ProductName", OriginalProductName)
                    .add("AuditState", CurrAuditState)
                    .add("OriginalMaker", OriginalMaker == null ? "" : OriginalMaker)
                    .add("OriginalAuto", OriginalAuto == null ? "" : OriginalAuto)
                    .build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.CustomQueryFormulaPreview)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"), new Object[0]);
                            //隐藏loading
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The loading dialog is closed on any HTTP response, before the body is
                    // checked.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //隐藏loading
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        String content = response.body().string();
                        try {
                            // The body is parsed twice, once per field. A false IsSucess shows the
                            // failure toast and stops there.
                            Boolean IsSucess = new JSONObject(content).getBoolean("IsSucess");
                            final String ErrorCode = new JSONObject(content).getString("ErrorCode");

                            if (!IsSucess) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"), new Object[0]);
                                    }
                                });
                                return;
                            } else if (ErrorCode != null && !"".equals(ErrorCode) && !"null".equals(ErrorCode)) {
                                // org.json's getString turns a JSON null into the text null, so
                                // empty text and the text null both mean no error. A real code is
                                // translated and shown as a toast.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(ErrorCode, ErrorCode + ""), new Object[0]);
                                    }
                                });
                            } else {

                                // Builds the same extras as GotoResultList, from the criteria as
                                // they are when the reply arrives.
                                Intent resultIntent = new Intent(getActivity(), QueryResultListActivity.class);
                                BigBinder bigBinder = new BigBinder(initQueryJsonString);
                                Bundle bundle = new Bundle();
                                bundle.putBinder("BigData", bigBinder);
                                resultIntent.putExtra("bundle", bundle);
                                if (productByBrandBean != null) {
                                    resultIntent.putExtra("productByBrandJsonString", productByBrandJsonString);
                                }

                                resultIntent.putExtra("Auto", Auto);
                                resultIntent.putExtra("AutoId", AutoId);
                                resultIntent.putExtra("ColorDesc", ColorDesc);
                                resultIntent.putExtra("ColorDescId", ColorDescId);
                                resultIntent.putExtra("ColorGroupId", ColorGroupId);
                                resultIntent.putExtra("ColorTypeId", ColorTypeId);
                                resultIntent.putExtra("InnerColorCode", InnerColorCode);
                                resultIntent.putExtra("Manufacturer", Manufacturer);
                                resultIntent.putExtra("ManufacturerId", ManufacturerId);
                                resultIntent.putExtra("StandardCode", StandardCode);
                                resultIntent.putExtra("StandardCodeId", StandardCodeId);
                                resultIntent.putExtra("Year", Year);
                                resultIntent.putExtra("AutoPartsId", "-1");

                                resultIntent.putExtra("OriginalMaker", OriginalMaker);
                                resultIntent.putExtra("OriginalAuto", OriginalAuto);

                                resultIntent.putExtra("CustomerId", CustomerId);
                                resultIntent.putExtra("FormulaMakerId", FormulaMakerId);


                                resultIntent.putExtra("BrandId", BrandId);
                                resultIntent.putExtra("ProductId", ProductId);
                                resultIntent.putExtra("SourceId", SourceId);
                                resultIntent.putExtra("FormulaType", FormulaType);
                                resultIntent.putExtra("UserId", UserId);
                                resultIntent.putExtra("Mode", Mode);

                                resultIntent.putExtra("title_text", "Query Result");
                                startActivity(resultIntent);
                                getActivity().overridePendingTransition(0, 0);
                            }

                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks IsSucess or ErrorCode, ends
                            // here and shows the failure toast.
                            e.printStackTrace();

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"), new Object[0]);
                                }
                            });
                        }
                    } else {
                        // A non-200 reply shows the failure toast and closes the loading dialog
                        // once more.
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"), new Object[0]);
                                //隐藏loading
                                DialogLoadingUtils.closeDialog();
                            }
                        });

                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }

    }

    /***
     * 品牌
     */
    public void showBrandDialog() {


        // Created once. The adapter is rebuilt on each show from brandArray, so a changed brand
        // list appears on the next open.
        if (brandDialog == null) {
            brandDialog = new BaseDialogNormal(getActivity(), R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);

        mTextListviewAdapter = new ShowTextListviewAdapter(getActivity(), brandArray);
        mContentListView.setAdapter(mTextListviewAdapter);

        //选择品牌
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_brand.setText(brandArray.get(position));
                // The tapped position indexes the init brand set, which brandArray mirrors in
                // order. OriginalBrandName is not updated here.
                BrandId = queryInitBean.getBrandSet().get(position).getBrandId() + "";
                BrandName = queryInitBean.getBrandSet().get(position).getBrandName() + "";
                // Picking a brand loads its products, and the product defaults to the first one in
                // the new list.
                getProductByBrand(BrandId);
                brandDialog.dismiss();

            }
        });

        //屏幕尺寸
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        // Sizes the list at 80% of screen width and 40% of screen height; on a 1080 x 1920 screen
        // that is 864 x 768.
        layoutParams.width = (int) (0.8 * MyApplication.sScreenWidth);
        layoutParams.height = (int) (0.4 * MyApplication.sScreenHeight);
        mDialogContent.setLayoutParams(layoutParams);

        //对话框
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();

    }


    /***
     * 漆系
     */
    public void showColorGroupDialog(String itemKey) {

        // This field is shared with the grid adapter, which creates a normal-size dialog.
        // Whichever path runs first decides the dialog kind and layout that is reused afterwards.
        if (colorGroupDialog == null) {
            colorGroupDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorGroupDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorGroupDialog.findViewById(R.id.dialog_list_view);

        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, colorGroupQuery);
        mContentListView.setAdapter(mTextListviewAdapter);

        //选择漆系
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_colorgroup.setText(colorGroupQuery.get(position));
                // The id comes from the same position in the init group set, which colorGroupQuery
                // mirrors in order.
                ColorGroupId = queryInitBean.getColorGroupSet().get(position).getColorGroupId() + "";
                // Posts the pick at once. ItemKey is still colorgroup, as set by onClick.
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
        tv_title_white.setText(UICommUtility.getTranslateControlValue("AdvanceQuery","Lbl_colorgroup","Color Group"));

        //对话框
        colorGroupDialog.setCanceledOnTouchOutside(true);
        colorGroupDialog.show();

    }

    /***
     * 涂层
     */
    public void showColorTypeDialog(String itemKey) {

        // Same setup as the colour group dialog, shared with the grid adapter in the same way;
        // whichever path runs first decides the dialog kind.
        if (colorTypeDialog == null) {
            colorTypeDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);

        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, colorTypeQuery);
        mContentListView.setAdapter(mTextListviewAdapter);

        //选择涂层
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_tuceng.setText(colorTypeQuery.get(position));
                // The id comes from the same position in the init coat set, which colorTypeQuery
                // mirrors in order.
                ColorTypeId = queryInitBean.getColorTypeSet().get(position).getColorTypeId() + "";
                selectItemQuery(position);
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
        tv_title_white.setText(UICommUtility.getTranslateControlValue("AdvanceQuery","Lbl_colortype","Coat"));

        //对话框
        colorTypeDialog.setCanceledOnTouchOutside(true);
        colorTypeDialog.show();

    }


    /***
     * 获取product
     */
    protected void getProductByBrand(String brandId) {
        // Posts brandId and SourceId. On a 200 reply it keeps the parsed bean and raw JSON and
        // rebuilds productList from Describes, defaulting the product to the first entry, or
        // resets it to 0 with empty names when none come back. It works on the OkHttp thread and
        // sends no message on success.
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder()
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("FormulaType", FormulaType + "")
                    .add("BrandId", brandId)
                    .add("SourceId", SourceId)
                    .add("GlobalSearchType", GlobalSearchType)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetCustomSearchProduct)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String content = response.body().string();
                        Gson gson = new Gson();
                        productByBrandBean = gson.fromJson(content, ProductByBrandOemBean.class);
                        productByBrandJsonString = content;
                        if (productByBrandBean != null && productByBrandBean.getProductSet() != null && productByBrandBean.getProductSet().size() > 0) {
                            productList.clear();
                            for (int i = 0; i < productByBrandBean.getProductSet().size(); i++) {
                                productList.add(productByBrandBean.getProductSet().get(i).getDescribes());
                            }
                            ProductName = productByBrandBean.getProductSet().get(0).getDescribes();
                            OriginalProductName = productByBrandBean.getProductSet().get(0).getDescribes2();
                            ProductId = productByBrandBean.getProductSet().get(0).getId() + "";
                        } else {
                            //清空产品
                            productList.clear();
                            ProductId = "0";
                            ProductName = "";
                            OriginalProductName = "";
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }

    }


    /****
     * 根据厂家获取车型
     */
    protected void getAutoByManufacturer() {
        // Posts ManufacturerId. On success it stores the models and sends message 6, which opens
        // the model lookup. A null parse result returns before the message and before the loading
        // dialog is closed.
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("MakerId", ManufacturerId)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemGetAuto)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String content = response.body().string();

                        Log.i(TAG, content);
                        Gson gson = new Gson();
                        autoByMakerBean = gson.fromJson(content, AutoByMakerBean.class);
                        if (autoByMakerBean == null) {
                            return;
                        }
                        handler.obtainMessage(6, content).sendToTarget();

                    } else {
                        response.close();
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                    //隐藏loading
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }

    }

    /***
     * 重置条件
     */
    protected void resetQueryType() {
        // Asks the server to reset the stored criteria for this user and formula type. Only a 200
        // reply sends message 10, which clears the local criteria, so a failed reset leaves the
        // picks in place.
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType)
                    .add("GlobalSearchType", "0")
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemQueryReast)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String content = response.body().string();

                        Log.i(TAG, content);
                        handler.obtainMessage(10, response.code()).sendToTarget();

                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }
    }

    /**
     * Sets the list height to the sum of all rows plus the dividers between them. For example, 3
     * rows of 40 px with a 2 px divider give 120 + 2 x 2 = 124 px. With zero items the formula
     * gives minus one divider height.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes an UNSPECIFIED spec for both width and height, so each row
            // reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度

        listView.setLayoutParams(params);
    }

    /**
     * Grid adapter of criterion rows. Each row's label and icon come from typeQuery at its
     * position, while its tap action comes from the item's brand name. The items must therefore
     * carry the criterion key strings for taps to do anything.
     */
    public class QueryItemListAdapter extends AdapterBase<QueryInitBean.BrandSetBean> {
        private Context context;

        public QueryItemListAdapter(Context context) {
            super(context);
            this.context = context;
        }

        List<QueryInitBean.BrandSetBean> mList;

        public QueryItemListAdapter(Context context, List<QueryInitBean.BrandSetBean> list) {
            super(context, list);
            this.context = context;
            this.mList = list;
        }

        /**
         * Returns 0 for every position, so getView takes the TYPE_1 branch.
         */
        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        final int TYPE_1 = 0;
        final int TYPE_2 = 1;

        /**
         * Declares two view types, so recycled views are handed back only to rows of the same
         * type.
         */
        @Override
        public int getViewTypeCount() {
            return 2;
        }

        private int mPosition;

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {

            mPosition = position;
            final int type = getItemViewType(position);

            if (type == TYPE_1) {//图标
                final QueryItemListAdapter.ViewHolder holder;

                final QueryInitBean.BrandSetBean model = getItem(position);
                // A row view is inflated once and then reused through its holder, which saves the
                // findViewById lookups.
                if (convertView == null) {
                    holder = new ViewHolder();

                    convertView = getLayoutInflater().inflate(R.layout.item_query_oem_grdaview_normal, parent, false);
                    holder.gv_image = (ImageView) convertView.findViewById(R.id.gv_image);

                    holder.doubleArrow = (ImageView) convertView.findViewById(R.id.gv_image_normal);

                    holder.nameNormal = (TextView) convertView.findViewById(R.id.gv_text);
                    //整体事件
                    holder.fl_query_item_click = (FrameLayout) convertView.findViewById(R.id.fl_query_item_click);

                    convertView.setTag(holder);
                } else {
                    holder = (QueryItemListAdapter.ViewHolder) convertView.getTag();
                }

                // Each known key clears the text, sets the icon and a translated hint, and tags
                // the label with its position so that a tap can read it back.
                if ("StandardCode".equals(typeQuery.get(position))) {
                    holder.nameNormal.setText("");
                    holder.gv_image.setBackgroundResource(R.drawable.ic_search_colorcode);
                    holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_standart","StandardCode"));
                    holder.nameNormal.setTag(position);
                } else if ("Manufacturer".equals(typeQuery.get(position))) {
                    holder.nameNormal.setText("");
                    holder.gv_image.setBackgroundResource(R.drawable.ic_search_manufacturer);
                    holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_maker","Manufacturer"));
                    holder.nameNormal.setTag(position);
                } else if ("Auto".equals(typeQuery.get(position))) {
                    holder.nameNormal.setText("");
                    holder.gv_image.setBackgroundResource(R.drawable.ic_search_auto);
                    holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_auto","Auto"));
                    holder.nameNormal.setTag(position);
                } else if ("Year".equals(typeQuery.get(position))) {
                    holder.nameNormal.setText("");
                    holder.gv_image.setBackgroundResource(R.drawable.ic_search_years);
                    holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_year","Year"));
                    holder.nameNormal.setTag(position);
                } else if ("InnerColorCode".equals(typeQuery.get(position))) {
                    holder.nameNormal.setText("");
                    holder.gv_image.setBackgroundResource(R.drawable.ic_search_color);
                    holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_innercolor","InnerColorCode"));
                    holder.nameNormal.setTag(position);
                } else if ("ColorDesc".equals(typeQuery.get(position))) {
                    holder.nameNormal.setText("");
                    holder.gv_image.setBackgroundResource(R.drawable.ic_search_color_description);
                    holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_des","ColorDesc"));
                    holder.nameNormal.setTag(position);
                } else if ("Customer".equals(typeQuery.get(position))) {
                    holder.nameNormal.setText("");
                    holder.gv_image.setBackgroundResource(R.drawable.ic_search_user);
                    holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_customer", "Customer"));
                    holder.nameNormal.setTag(position);
                } else {
                    // An unknown key shows its raw key text as the label.
                    holder.nameNormal.setText(typeQuery.get(position));
                    holder.nameNormal.setTag(position);
                }


                holder.doubleArrow.setBackgroundDrawable(CustomFormulaFragment.this.getResources().getDrawable(R.drawable.ic_item_typecolorcode));
                holder.fl_query_item_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read from the label's tag, which getView set for this
                        // row.
                        gvClickPosition = (int) holder.nameNormal.getTag();//获取当前ViewHolder中的position
                        switch (model.getBrandName()) {
                            case "StandardCode":
                                ItemKey = "standardcode";
                                showQueryPageDialog(ItemKey);
                                break;
                            case "Manufacturer":
                                ItemKey = "maker";
                                showQueryPageDialog(ItemKey);
                                break;
                            // For the model row, models are fetched first; message 6 then opens
                            // the lookup when they arrive, instead of opening it directly.
                            case "Auto":
                                if (isMakerItemHasSelect) {
                                    getAutoByManufacturer();
                                } else {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"), new Object[0]);
                                }
                                break;
                            case "Year":
                                ItemKey = "year";
                                showQueryPageDialog(ItemKey);
                                break;
                            case "InnerColorCode":
                                ItemKey = "innercolor";
                                showQueryPageDialog(ItemKey);
                                break;
                            case "Customer":
                                ItemKey = "customer";
                                showQueryPageDialog(ItemKey);
                                break;
                            case "ColorDesc":
                                ItemKey = "colordescribe";
                                showQueryPageDialog(ItemKey);
                                break;
                            default:
                                break;
                        }

                    }
                });
                return convertView;

            } else if (type == TYPE_2) {//文字
                // Arrow-row layout, used for colour group and coat rows.
                final QueryItemListAdapter.ViewHolderArrow holderArrow;
                final QueryInitBean.BrandSetBean model = getItem(position);
                if (convertView == null) {
                    holderArrow = new ViewHolderArrow();
                    convertView = getLayoutInflater().inflate(R.layout.item_query_oem_grdaview_arrow, parent, false);
                    holderArrow.divider_view = (View) convertView.findViewById(R.id.divider_view);
                    holderArrow.gv_image = (ImageView) convertView.findViewById(R.id.gv_image);
                    holderArrow.singleArrow = (ImageView) convertView.findViewById(R.id.gv_image_arrow);
                    holderArrow.name = (TextView) convertView.findViewById(R.id.gv_text);
                    //整体事件
                    holderArrow.fl_query_item_click = (FrameLayout) convertView.findViewById(R.id.fl_query_item_click);
                    convertView.setTag(holderArrow);
                } else {
                    holderArrow = (QueryItemListAdapter.ViewHolderArrow) convertView.getTag();
                }

                if ("ColorGroup".equals(typeQuery.get(position))) {
                    holderArrow.name.setText("");
                    holderArrow.gv_image.setBackgroundResource(R.drawable.ic_search_color_group);
                    holderArrow.name.setHint(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_colorgroup","ColorGroup"));
                    holderArrow.name.setTag(position);
                } else if ("ColorType".equals(typeQuery.get(position))) {
                    holderArrow.name.setText("");
                    holderArrow.gv_image.setBackgroundResource(R.drawable.ic_search_color_type);
                    holderArrow.name.setHint(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_colortype","ColorType"));
                    holderArrow.name.setTag(position);
                } else {
                    holderArrow.name.setText(typeQuery.get(position));
                    holderArrow.name.setTag(position);
                }
                holderArrow.singleArrow.setBackgroundDrawable(CustomFormulaFragment.this.getResources().getDrawable(R.drawable.ic_item_typegroup));
                holderArrow.fl_query_item_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Group and coat lists only open when online, because a pick is posted to
                        // the server at once.
                        if (NetConn.isNetwork(getActivity())) {
                            gvClickPosition = (int) holderArrow.name.getTag();//获取当前ViewHolder中的position
                            switch (model.getBrandName()) {
                                case "ColorGroup":
                                    ItemKey = "colorgroup";
                                    // A normal-size dialog is created only if showColorGroupDialog
                                    // has not already created its full-screen one.
                                    if (colorGroupDialog == null) {
                                        colorGroupDialog = new BaseDialogNormal(context, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
                                    }
                                    mContentListView = (ListView) colorGroupDialog.findViewById(R.id.lv_text_list);
                                    mDialogContent = (RelativeLayout) colorGroupDialog.findViewById(R.id.dialog_list_view);

                                    mTextListviewAdapter = new ShowTextListviewAdapter(getActivity(), colorGroupQuery);
                                    mContentListView.setAdapter(mTextListviewAdapter);

                                    //选择漆系
                                    mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // The position indexes ColorGroupSetBeanList, which
                                            // initPageData sets to the init group set, in the same
                                            // order as colorGroupQuery.
                                            gvClickPositionData = ColorGroupSetBeanList.get(position).getColorGroupName();
                                            ColorGroupId = "" + ColorGroupSetBeanList.get(position).getColorGroupId();

                                            selectItemQuery(position);
                                            colorGroupDialog.dismiss();
                                        }
                                    });

                                    // Both sides are taken from the screen height: the width is
                                    // 80% of it and the height is 40% of it.
                                    ViewGroup.LayoutParams colorGroupParams = mDialogContent.getLayoutParams();
                                    colorGroupParams.width = (int) (0.8 * MyApplication.sScreenHeight);
                                    colorGroupParams.height = (int) (0.4 * MyApplication.sScreenHeight);
                                    mDialogContent.setLayoutParams(colorGroupParams);

                                    //对话框
                                    colorGroupDialog.setCanceledOnTouchOutside(true);
                                    colorGroupDialog.show();
                                    break;
                                case "ColorType":
                                    ItemKey = "colortype";
                                    if (colorTypeDialog == null) {
                                        colorTypeDialog = new BaseDialogNormal(context, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
                                    }
                                    mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
                                    mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);

                                    mTextListviewAdapter = new ShowTextListviewAdapter(getActivity(), colorTypeQuery);
                                    mContentListView.setAdapter(mTextListviewAdapter);

                                    //选择涂层
                                    mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // The position indexes ColorTypeSetBeanList, which
                                            // initPageData sets to the init coat set, in the same
                                            // order as colorTypeQuery.
                                            gvClickPositionData = ColorTypeSetBeanList.get(position).getColorTypeName();
                                            ColorTypeId = "" + ColorTypeSetBeanList.get(position).getColorTypeId();

                                            selectItemQuery(position);
                                            colorTypeDialog.dismiss();
                                        }
                                    });

                                    ViewGroup.LayoutParams colorTypeParams = mDialogContent.getLayoutParams();
                                    colorTypeParams.width = (int) (0.8 * MyApplication.sScreenHeight);
                                    colorTypeParams.height = (int) (0.4 * MyApplication.sScreenHeight);
                                    mDialogContent.setLayoutParams(colorTypeParams);

                                    //对话框
                                    colorTypeDialog.setCanceledOnTouchOutside(true);
                                    colorTypeDialog.show();
                                    break;
                            }

                        }

                    }
                });


                return convertView;
            }

            return convertView;
        }


        /**
         * Cached views of a normal row, stored as the row view's tag.
         */
        private class ViewHolder {
            private FrameLayout fl_query_item_click;
            private ImageView gv_image;
            private ImageView doubleArrow;
            private TextView nameNormal;
        }

        /**
         * Cached views of an arrow row, stored as the row view's tag.
         */
        private class ViewHolderArrow {
            private View divider_view;
            private FrameLayout fl_query_item_click;
            private ImageView gv_image;
            private ImageView singleArrow;
            private TextView name;
        }

    }


    /**
     * Translates the reset and search buttons again, drops the product lookup and empties both
     * criterion lists, then refills everything through onReceiveRefreshPageData. The buttons used
     * here are bound by initView.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            tv_query_reset.setText(UICommUtility.getTranslateControlValue("HomeQueryFragment", "Lbl_reset", "Reset"));
            tv_query_search.setText(UICommUtility.getTranslateControlValue("HomeQueryFragment", "Lbl_search", "Search"));

            productByBrandBean = null;
            typeQuery.clear();
            typeQueryOrigen.clear();

            onReceiveRefreshPageData();


        }
    }

    @Override
    public void onColorPicked(int color) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    protected void setQueryItemData() {
    }

    /**
     * Resets on the server, applies translations again and reloads init data. The spinner stops
     * right away instead of waiting, and the new data arrives later through message 1.
     */
    @Override
    public void onRefresh() {
        if (NetConn.isNetwork(mContext)) {
            //重置
            productByBrandBean = null;
            resetQueryType();
            initLanguage();
            initData();
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
        } else {
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }
    }

    /**
     * 刷新页面数据
     */
    public void onReceiveRefreshPageData() {
        // initSearchList runs before resetQueryItem, so Collections.copy sees two lists of equal
        // length after a receiver has emptied them.
        initSearchList();
        resetQueryItem();
        initLanguage();
        initDataRefresh();
    }

    /**
     * Same as initData, but uses the init call that sends UserId and shows no loading dialog.
     */
    private void initDataRefresh() {
        if (NetConn.isNetwork(mContext)) {
            //从网络获取数据
            try {
                getQueryInitDataReceive(FormulaType);
            } catch (Exception ex) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_data_empty","Failed to get data"), new Object[0]);
            }
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail","Network connection failed"), new Object[0]);
        }
    }
}
