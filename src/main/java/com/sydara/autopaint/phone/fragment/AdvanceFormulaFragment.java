/*
 * Drives an advanced paint-formula search screen: it fetches search options from the server, shows
 * brand and product pickers plus criterion tiles, lets the user choose a value for each criterion,
 * and finally posts every criterion to a query endpoint and opens QueryResultListActivity with the
 * reply. Each request is enqueued on the inherited OkHttp client, and its callback runs on a
 * worker thread and reports back through handler messages or posted Runnables, so view work
 * happens on the handler's thread. The chosen criteria live in plain String fields that the
 * dialogs write, selectItemQuery and getQueryAllData read, and resetQueryItem restores. Startup
 * must follow the order onCreateView, initData, getQueryInitData, message 1, initView,
 * initPageData, because the views are bound only once the init data has arrived.
 */
package com.sydara.autopaint.phone.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.activity.AddCustomFormulaActivity;
import com.sydara.autopaint.phone.activity.CustomConditionActivity;
import com.sydara.autopaint.phone.activity.QueryResultListActivity;
import com.sydara.autopaint.phone.adapter.AdapterBase;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.BigBinder;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.ProductByBrandBean;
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
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The listener interfaces let the fragment itself serve as the click handler for the four query
 * controls bound in initView and as the swipe-to-refresh listener; onClick chooses its action by
 * view id.
 */
public class AdvanceFormulaFragment extends BaseFragment implements View.OnClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Login name and password are read from PrefUtils in onCreateView and sent as form fields to
     * the init and product-by-brand endpoints.
     */
    private String UserName;
    private String Password;
    private static String TAG = "AdvanceFormulaFragment";
    private TextView actionbarTitle;
    private RelativeLayout rl_queryinit_content;
    private TextView tv_query_reset;
    private TextView tv_query_search;
    private TextView tv_query_brand;
    private TextView tv_query_product;
    private GridView gview;
    private LinearLayout ll_custom_click;
    /**
     * Stays null until an init response parses with isIsSucess true; initPageData returns early
     * while it is null, and the brand dialog indexes into its brand set by position.
     */
    private QueryInitBean queryInitBean = null;
    int sbSizes;
    private Dialog sourceDialog;
    private int totalSame;

    /**
     * Replaced by the init bean's own list in initPageData; color-group picks index it by dialog
     * position, which works because colorGroupQuery is built from the same set in the same order.
     */
    private List<QueryInitBean.ColorGroupSetBean> ColorGroupSetBeanList = new ArrayList<>();
    /**
     * Same role as the color-group list, paired by position with colorTypeQuery.
     */
    private List<QueryInitBean.ColorTypeSetBean> ColorTypeSetBeanList = new ArrayList<>();
    private List<QueryInitBean.BrandSetBean> BrandBeanList = new ArrayList<>();
    private List<QueryInitBean.ProductSetBean> ProductBeanList = new ArrayList<>();
    private List<QueryInitBean.SourceSetBean> SourceBeanList = new ArrayList<>();
    /**
     * Filled from the init bean's manufacturer list and turned into rows for the maker search
     * page, where it is filtered locally instead of searched on the server.
     */
    private List<QueryInitBean.MfrListBean> AutoFacBeanList = new ArrayList<>();
    /**
     * Reference order of the eight tile keys; resetQueryItem copies it over typeQuery, so both
     * must be filled by initSearchList to the same length before a reset.
     */
    private List<String> typeQueryOrigen=new ArrayList<>();
    /**
     * Tile keys read by QueryItemListAdapter to pick each tile's label and icon by position.
     */
    private List<String> typeQuery=new ArrayList<>();
    /**
     * Labels shown in the color-group and color-type list dialogs, built in initPageData from the
     * init data.
     */
    private List<String> colorGroupQuery =new ArrayList<>();
    private List<String> colorTypeQuery =new ArrayList<>();
    /**
     * Display names for the brand dialog, filled from the init brand set in initPageData.
     */
    private List<String> brandArray = new ArrayList<>();
    /**
     * Product names for the product dialog; rebuilt in place when a brand's products arrive, after
     * which notifyProductDialog refreshes the dialog's adapter.
     */
    private List<String> productList = new ArrayList<>();
    private List<String> sourceList = new ArrayList<>();
    private List<String> autoFacList = new ArrayList<>();
    /**
     * Assigned only at its declaration; its sole use is as the starting value of isItemClick.
     */
    private Boolean isSourceShow = false;
    private String title = "";
    /**
     * Sent as the FormulaType form field by the item, select, query, auto, reset and product
     * requests; the first init request sends the literal advance instead, while the broadcast
     * refresh sends this value.
     */
    private String FormulaType = "4";
    /**
     * Reset to 0 whenever the page data is rebuilt and sent as RelationsId with item searches and
     * selections.
     */
    private int RelationId = 0;
    private String SaveType = "0";
    /**
     * Position of the last tapped criterion tile, read back from the tile's text view tag.
     */
    private int gvClickPosition = 0;
    /**
     * Label of the most recent pick from a search page or a color list.
     */
    private String gvClickPositionData = "";
    private QueryItemListAdapter queryItemListAdapter = null;
    /**
     * Query paging: the full search asks for page 1 with ten rows.
     */
    private String PageIndex = "1";
    private String PageSize = "10";
    /**
     * Names of the current brand and product; ProductName is matched against a new product list to
     * decide whether the product survives a brand change.
     */
    private String BrandName = "";
    private String ProductName = "";
    private Dialog addFormulaDialog = null;
    /**
     * Sent unchanged with the product-by-brand request.
     */
    private String GlobalSearchType = "0";
    /**
     * Null until a brand's products load; while it holds data, product-dialog positions are mapped
     * through it because productList was rebuilt from it. Refresh and the broadcast set it back to
     * null.
     */
    private ProductByBrandBean productByBrandBean = null;
    private SourceByProductBean sourceByProductBean = null;
    /**
     * Autos for the chosen manufacturer, filled by getAutoByManufacturer and turned into rows when
     * the auto page opens.
     */
    private AutoByMakerBean autoByMakerBean = null;
    private TextView tv_right_text;
    private FrameLayout fl_back_click_dialog;
    private ListView listview_query_result;
    private EditText et_search;
    private ImageView iv_query_delete;
    /**
     * Adapter of the search page opened last; replaced each time initQueryPageView runs, so the
     * handler and delayRun always act on the newest page.
     */
    private QueryResultAdapter queryResultAdapter;
    private View rootView;
    private TextView tv_empty;
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Row list reused for the maker and auto pages: cleared and refilled on each opening instead
     * of reallocated.
     */
    private List<QueryResultBean.DataBean> mCurrResultDataBeans = null;

    /**
     * Creates the fragment with the given text stored under the key args in its arguments bundle.
     */
    public static AdvanceFormulaFragment newInstance(String args) {
        AdvanceFormulaFragment fragment = new AdvanceFormulaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflation, the credential read and the init request happen here; the view fields
        // are bound later by initView when message 1 arrives, so the query controls get no click
        // handlers if the init request fails.
        rootView = inflater.inflate(R.layout.fragment_advance_content, container, false);
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        initData();
        return rootView;
    }
    /**
     * Binds the query controls, gives reset and search their translated labels (the third argument
     * is the fallback text), registers this fragment as their click listener and then fills them
     * from the init data.
     */
    private void initView(View rootView) {
        tv_query_brand = (TextView) rootView.findViewById(R.id.tv_query_brand);
        tv_query_product = (TextView) rootView.findViewById(R.id.tv_query_product);
        tv_query_reset = (TextView) rootView.findViewById(R.id.tv_query_reset);
        tv_query_search = (TextView) rootView.findViewById(R.id.tv_query_search);
        tv_query_reset.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_reset", "Reast"));
        tv_query_search.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search", "Search"));
        rl_queryinit_content = (RelativeLayout) rootView.findViewById(R.id.rl_content_result);
        // Made visible here and again at the end of initPageData, so the area shows whether or not
        // init data exists.
        rl_queryinit_content.setVisibility(View.VISIBLE);
        tv_query_brand.setOnClickListener(this);
        tv_query_product.setOnClickListener(this);
        tv_query_reset.setOnClickListener(this);
        tv_query_search.setOnClickListener(this);
        initPageData();
    }

    /**
     * Appends the eight tile keys to both lists in the same order without clearing them first;
     * MsgReceiver clears both lists before calling it so each ends with exactly eight entries.
     */
    public void initSearchList(){
        typeQuery.add("StandardCode");
        typeQuery.add("Manufacturer");
        typeQuery.add("Auto");
        typeQuery.add("Year");
        typeQuery.add("Customer");
        typeQuery.add("ColorDesc");
        typeQuery.add("ColorGroup");
        typeQuery.add("ColorType");
        typeQueryOrigen.add("StandardCode");
        typeQueryOrigen.add("Manufacturer");
        typeQueryOrigen.add("Auto");
        typeQueryOrigen.add("Year");
        typeQueryOrigen.add("Customer");
        typeQueryOrigen.add("ColorDesc");
        typeQueryOrigen.add("ColorGroup");
        typeQueryOrigen.add("ColorType");
    }

    /**
     * Copies the init data into the dialog lists and resolves the server's default brand and
     * product ids into labels. Example: if the init bean gives brand id 3 and the brand set holds
     * an entry with id 3 named Alpha, BrandName becomes Alpha and the brand label shows it; when
     * no entry matches, the label keeps its old text but BrandId still holds 3.
     */
    private void initPageData() {
        if (queryInitBean == null) {
            // Without init data the content is shown as laid out, with no brand or product text
            // filled in.
            rl_queryinit_content.setVisibility(View.VISIBLE);
            return;
        }
        RelationId = 0;
        ColorGroupSetBeanList=queryInitBean.getColorGroupSet();
        ColorTypeSetBeanList=queryInitBean.getColorTypeSet();
        // The ids are kept as strings because they go straight into form bodies; they are parsed
        // back with Integer.parseInt for the label lookups below.
        BrandId=queryInitBean.getBrandId()+"";
        ProductId=queryInitBean.getProductId()+"";
        brandArray.clear();
        if (queryInitBean.getBrandSet()!=null&&queryInitBean.getBrandSet().size()>0){
            for (int j=0;j<queryInitBean.getBrandSet().size();j++){
                brandArray.add(queryInitBean.getBrandSet().get(j).getBrandName());
            }
        }else {
            // An empty or missing brand set leaves BrandId as 0.
            BrandId="0";
        }
        productList.clear();
        if (queryInitBean.getProductSet()!=null&&queryInitBean.getProductSet().size()>0){
            for (int j=0;j<queryInitBean.getProductSet().size();j++){
                productList.add(queryInitBean.getProductSet().get(j).getProductName());
            }
        }else {
            // An empty or missing product set leaves ProductId as 0.
            ProductId="0";
        }
        sourceList.clear();
        // Only message 8 reads this list, putting its first entry into the product label.
        if (queryInitBean.getSourceSet()!=null&&queryInitBean.getSourceSet().size()>0){
            for (int j=0;j<queryInitBean.getSourceSet().size();j++){
                sourceList.add(queryInitBean.getSourceSet().get(j).getDescription());
            }
        }
        colorGroupQuery.clear();
        if (queryInitBean.getColorGroupSet()!=null&&queryInitBean.getColorGroupSet().size()>0){
            for (int j=0;j<queryInitBean.getColorGroupSet().size();j++){
                colorGroupQuery.add(queryInitBean.getColorGroupSet().get(j).getColorGroupName()+"");
            }
        }
        colorTypeQuery.clear();
        if (queryInitBean.getColorTypeSet()!=null&&queryInitBean.getColorTypeSet().size()>0){
            for (int j=0;j<queryInitBean.getColorTypeSet().size();j++){
                colorTypeQuery.add(queryInitBean.getColorTypeSet().get(j).getColorTypeName()+"");
            }
        }
        AutoFacBeanList.clear();
        autoFacList.clear();
        if (queryInitBean.getMfrList()!=null&&queryInitBean.getMfrList().size()>0){
            // Each pass assigns the whole manufacturer list to AutoFacBeanList again and adds one
            // name, so afterwards autoFacList holds every auto name in list order and
            // AutoFacBeanList is the init bean's own list.
            for (int j=0;j<queryInitBean.getMfrList().size();j++){
                if (queryInitBean.getMfrList()!=null&&queryInitBean.getMfrList().size()>0){
                    AutoFacBeanList=queryInitBean.getMfrList();
                    autoFacList.add(queryInitBean.getMfrList().get(j).getAutoName()+"");
                }
            }
        }

        if (queryInitBean.getBrandSet() != null && queryInitBean.getBrandSet().size() > 0) {
            tv_query_brand.setVisibility(View.VISIBLE);
            // Every brand is checked, so if two entries carry the current id the later one sets
            // the name and label.
            if (brandArray != null && brandArray.size() > 0) {
                //遍历品牌
                for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                    if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getBrandId()) {
                        BrandName = queryInitBean.getBrandSet().get(i).getBrandName();
                        tv_query_brand.setText(queryInitBean.getBrandSet().get(i).getBrandName());
                        tv_query_brand.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // With no brand set the product id is also forced to 0, before the product set is
            // examined below.
            ProductId = "0";
            tv_query_brand.setVisibility(View.GONE);
        }
        if (queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size() > 0) {
            if (productList != null && productList.size() > 0) {
                for (int i = 0; i < queryInitBean.getProductSet().size(); i++) {
                    // A matching product also resets SourceId to -1.
                    if (Integer.parseInt(ProductId) == (queryInitBean.getProductSet().get(i).getProductId())) {
                        ProductName = queryInitBean.getProductSet().get(i).getProductName();
                        tv_query_product.setText(queryInitBean.getProductSet().get(i).getProductName());
                        tv_query_product.setVisibility(View.VISIBLE);
                        SourceId = "-1";
                    }
                }
            }
        } else {
            ProductId = "0";
            tv_query_product.setVisibility(View.GONE);
        }
        rl_queryinit_content.setVisibility(View.VISIBLE);
    }
    /**
     * Only exceptions thrown while the request is built and enqueued reach this catch; errors in
     * the reply arrive later as handler messages.
     */
    private void initData() {
        if (NetConn.isNetwork(mContext)) {
            try {
                getQueryInitData(FormulaType);
            } catch (Exception e) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_data_empty", "Failed to get data"));
            }
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }
    /**
     * initView registers only the brand, product, reset and search controls with this listener;
     * the brand and product cases check the network before opening their dialogs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_custom_click:
                startActivity(new Intent(getActivity(), CustomConditionActivity.class));
                getActivity().overridePendingTransition(0, 0);
                break;
            case R.id.tv_query_reset:
                // Reset first asks the server and clears the local criteria only after a 200
                // reply, through message 10.
                resetQueryType();
                break;
            case R.id.iv_right03:
                if (NetConn.isNetwork(mContext)) {
                    startActivity(new Intent(getActivity(), AddCustomFormulaActivity.class));
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
                break;
            case R.id.tv_query_brand:
                if (NetConn.isNetwork(mContext)) {
                    showBrandDialog();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
                break;
            case R.id.tv_query_product:
                if (NetConn.isNetwork(mContext)) {
                    showProductDialog();
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
                break;
            case R.id.tv_query_search:
                //执行正常配方查询
                getQueryAllData();
                break;
        }
    }
    /**
     * This handler is bound to the looper of the thread that creates the fragment. The OkHttp
     * callbacks run on other threads and send messages here, so view updates happen on the
     * creating thread. Message 1 builds the page after the init data is parsed. Message 2 closes the
     * loading dialog and tells of a failed request. Messages 3 and 5 close the loading dialog.
     * Message 4 shows queryResultBean. Message 6 opens the auto list. Message 7 updates the
     * product label, message 8 the source, message 9 follows a selection and message 10 clears
     * the criteria.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only msg.what chooses the action; the result text, error string or status code
            // carried in obj is not read by any case.
            switch (msg.what) {
                case 1:
                    initView(rootView);
                    break;
                case 2:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_data_empty", "Failed to get data"));
                    break;
                case 3:
                    DialogLoadingUtils.closeDialog();
                    break;
                case 4:
                    // queryResultBean is written by the worker thread before message 4 is sent, so
                    // by the time this runs it holds the newest parsed list or the locally built
                    // maker or auto rows.
                    if (queryResultBean != null && queryResultBean.getData() != null && queryResultBean.getData().size() != 0) {
                        tv_empty.setVisibility(View.GONE);
                        listview_query_result.setVisibility(View.VISIBLE);
                        tv_right_text.setClickable(true);
                        // The list is cleared before the new rows are set so rows of an earlier
                        // search do not remain.
                        queryResultAdapter.clearList();
                        queryResultAdapter.setList(queryResultBean.getData());
                        queryResultAdapter.notifyDataSetChanged();
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        listview_query_result.setVisibility(View.GONE);
                        tv_right_text.setClickable(true);
                    }
                    break;
                case 5:
                    DialogLoadingUtils.closeDialog();
                    break;
                case 6:
                    // ItemKey must be auto before the page opens because initQueryPageView picks
                    // LikeKey and builds the auto rows from it.
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                    break;
                case 7:
                    if (productList == null || productList.size() == 0) {
                        tv_query_product.setVisibility(View.GONE);
                    } else {
                        tv_query_product.setText(ProductName);
                        tv_query_product.setVisibility(View.VISIBLE);
                    }
                    break;
                case 8:
                    // With no sources SourceId goes back to -1; otherwise the first source text is
                    // put in the product label.
                    if (sourceList == null || sourceList.size() == 0) {
                        SourceId = "-1";
                    } else {
                        tv_query_product.setText(sourceList.get(0));
                    }
                    break;
                case 9:
                    setQueryItemData();
                    break;
                case 10:
                    try {
                        // Collections.copy throws IndexOutOfBoundsException when typeQuery is
                        // shorter than typeQueryOrigen; the catch hands that or any other
                        // exception to ExceptionAnalysis.
                        resetQueryItem();
                    } catch (Exception e) {
                        ExceptionAnalysis.ShowException(e, getActivity(), "setQueryItemData");
                    }
                    break;
                case 11:
                    ToastUtils.show("\u63d0\u4ea4\u6210\u529f");
                    if (addFormulaDialog.isShowing()) {
                        addFormulaDialog.dismiss();
                    }
                    break;
            }
        }
    };
    /**
     * Puts every criterion back to its field default and restores the tile order. Clearing
     * isMakerItemHasSelect means the Auto tile again asks for a manufacturer before loading autos.
     */
    private void resetQueryItem() {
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
        ManufacturerId = "";
        StandardCode = "";
        StandardCodeId = "";
        Year = "";
    }
    private Dialog queryPageDialog = null;
    /**
     * Builds a new full-screen search page on each call: the content view is sized to the default
     * display's width and height in pixels, then wired by initQueryPageView before being shown.
     */
    private void showQueryPageDialog(String itemKey) {
        queryPageDialog = new BaseDialog(getActivity(), R.style.MySearchDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_query_page, null);
        Display d = getActivity().getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        int width = d.getWidth();
        int height = d.getHeight();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,
                height);
        queryPageDialog.setContentView(view, params);
        initQueryPageView(queryPageDialog, itemKey);
        queryPageDialog.show();
    }
    /**
     * Sets up the search page for one criterion. LikeKey is the form field name that carries the
     * typed keyword; for example ItemKey standardcode with the text AB makes getQueryItemData post
     * StandardCode=AB. Keys not listed give an empty field name.
     */
    private void initQueryPageView(Dialog queryPageDialog, String ItemKey) {
        //isItemClick是实现当用户点击一个item时，edittext的数据改变，触发事件后会取消显示返回的适配器数据。
        isItemClick = false;
        if (ItemKey.equals("innercolor")) {
            LikeKey = "InnerColorCode";
        } else if (ItemKey.equals("year")) {
            LikeKey = "Year";
        } else if (ItemKey.equals("colordescribe")) {
            LikeKey = "ColorDesc";
        } else if (ItemKey.equals("standardcode")) {
            LikeKey = "StandardCode";
        } else if (ItemKey.equals("maker")) {
            LikeKey = "Manufacturer";
        } else if (ItemKey.equals("auto")) {
            LikeKey = "Auto";
        } else if (ItemKey.equals("customer")) {
            LikeKey = "CustomerName";
        }else{
            LikeKey = "";
        }
        // These shared fields are re-pointed at the new page's views, so message 4, delayRun and
        // the cancel controls always act on the page opened last.
        et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        tv_empty = (TextView) queryPageDialog.findViewById(R.id.tv_empty);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        fl_back_click_dialog = (FrameLayout) queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(getActivity());
        listview_query_result.setAdapter(queryResultAdapter);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        // The text is cleared before the watcher is attached below, so this does not start a
        // search.
        et_search.setText("");
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Offline taps are ignored: no criterion field changes and no request is sent.
                if (!NetConn.isNetwork(getActivity())) {
                    return;
                }
                // The flag makes the next delayRun pass skip its search once and clear itself.
                isItemClick = true;
                if (ItemKey.equals("maker")) {
                    // Marks that a manufacturer was chosen, which unlocks the Auto tile.
                    isMakerItemHasSelect = true;
                    // For maker and auto the row is taken from the adapter's mList when it has
                    // entries, otherwise from queryResultBean at the same position.
                    if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        Manufacturer = queryResultBean.getData().get(position).getDescribes();
                        ManufacturerId = queryResultBean.getData().get(position).getId() + "";
                    } else {
                        gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                        Manufacturer = queryResultAdapter.mList.get(position).getDescribes();
                        ManufacturerId = queryResultAdapter.mList.get(position).getId() + "";
                    }
                    selectItemQuery(position);
                } else if (ItemKey.equals("auto")) {
                    if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        Auto = queryResultBean.getData().get(position).getDescribes();
                    } else {
                        gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                        Auto = queryResultAdapter.mList.get(position).getDescribes();
                    }
                    selectItemQuery(position);
                } else if (ItemKey.equals("customer")) {
                    // Other keys read queryResultBean directly, the same list message 4 put into
                    // the adapter, so the tapped position matches.
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                    selectItemQuery(position);
                } else {
                    gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                    selectItemQuery(position);
                }
            }
        });
        iv_query_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_search.setText("");
            }
        });
        tv_right_text = (TextView) queryPageDialog.findViewById(R.id.tv_right_text);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryPageDialog != null) {
                    //如果键盘显示就后台关闭键盘,由于需要此过程消耗部分时间，延迟时间要足够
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
        fl_back_click_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryPageDialog != null) {
                    //如果键盘显示就后台关闭键盘,由于需要此过程消耗部分时间，延迟时间要足够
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
        // The keyboard is asked for capital letters and no suggestion strip.
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        TextWatcher searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing A, B and C within 500 ms of each other removes the pending run
                // and reschedules it each time, so delayRun runs once with ABC. Offline, edits
                // schedule nothing.
                if (NetConn.isNetwork(getActivity())) {
                    //删除任务延时时间，避免任务积压
                    if (delayRun != null) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(delayRun);
                    }
                    //存储edittext新改变的数据
                    editString = s.toString();
                    //发送延迟500毫秒线程
                    handler.postDelayed(delayRun, 500);
                }
            }
        };
        et_search.addTextChangedListener(searchWatcher);
        // The maker page is filled locally from the init data's manufacturer list and needs no
        // request; the rows reach the adapter through message 4 like server results. With no
        // manufacturers it returns before any rows are set.
        if (ItemKey.equals("maker")) {
            queryResultBean = new QueryResultBean();
            if (AutoFacBeanList == null || AutoFacBeanList.size() == 0)
                return;
            if (mCurrResultDataBeans == null) {
                mCurrResultDataBeans = new ArrayList<QueryResultBean.DataBean>();
            } else {
                mCurrResultDataBeans.clear();
            }
            for (int i = 0; i < AutoFacBeanList.size(); i++) {
                QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                dataBean.setDescribes(AutoFacBeanList.get(i).getAutoName());
                dataBean.setId(AutoFacBeanList.get(i).getAutoId());
                dataBean.setDescribes2(AutoFacBeanList.get(i).getAutoName());
                mCurrResultDataBeans.add(dataBean);
            }
            queryResultBean.setData(mCurrResultDataBeans);
            handler.obtainMessage(4, 4).sendToTarget();
        } else if (ItemKey.equals("auto")) {
            queryResultBean = new QueryResultBean();
            if (autoByMakerBean == null || autoByMakerBean.getData().size() == 0)
                return;
            if (mCurrResultDataBeans == null) {
                mCurrResultDataBeans = new ArrayList<QueryResultBean.DataBean>();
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
            handler.obtainMessage(4, 4).sendToTarget();
        }
    }
    /**
     * Starts false, the value of isSourceShow; set true by a row tap and cleared by delayRun.
     */
    private Boolean isItemClick = isSourceShow;
    /**
     * Tells the server which value was picked for the current ItemKey. Every body carries the
     * session fields, FormulaType, RelationsId and ItemKey; innercolor, year, colordescribe,
     * standardcode and customer read the picked row from queryResultBean at position, while maker,
     * auto, colorgroup and colortype send fields the caller set beforehand. A 200 reply sends
     * message 9, anything else message 3.
     */
    public void selectItemQuery(int position) {
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog opened here is closed in every callback branch below.
            DialogLoadingUtils.createLoadingDialog(getActivity(), "");
            FormBody formBody = null;
            if (ItemKey != null) {
                if (ItemKey.equals("innercolor")) {
                    formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("RelationsId", RelationId + "").add("ItemKey", ItemKey)
                            .add("InnerColorCode", queryResultBean.getData().get(position).getDescribes()).add("InnerColorId", queryResultBean.getData().get(position).getId() + "").build();
                    // Storing the value makes it part of the later full query.
                    InnerColorCode = queryResultBean.getData().get(position).getDescribes();
                } else if (ItemKey.equals("year")) {
                    formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("RelationsId", RelationId + "").add("ItemKey", ItemKey)
                            .add("Year", queryResultBean.getData().get(position).getDescribes()).build();
                    Year = queryResultBean.getData().get(position).getDescribes();
                } else if (ItemKey.equals("colordescribe")) {
                    formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("RelationsId", RelationId + "").add("ItemKey", ItemKey)
                            .add("ColorDesc", queryResultBean.getData().get(position).getDescribes())
                            .add("ColorDescId", queryResultBean.getData().get(position).getId() + "").build();
                    ColorDesc = queryResultBean.getData().get(position).getDescribes();
                    ColorDescId = queryResultBean.getData().get(position).getId() + "";
                } else if (ItemKey.equals("standardcode")) {
                    formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("RelationsId", RelationId + "").add("ItemKey", ItemKey)
                            .add("StandardCode", queryResultBean.getData().get(position).getDescribes())
                            .add("StandardCodeId", queryResultBean.getData().get(position).getId() + "").build();
                    StandardCode = queryResultBean.getData().get(position).getDescribes();
                    StandardCodeId = queryResultBean.getData().get(position).getId() + "";
                } else if (ItemKey.equals("maker")) {
                    formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("RelationsId", RelationId + "").add("ItemKey", ItemKey)
                            .add("Manufacturer", Manufacturer).add("ManufacturerId", ManufacturerId).build();
                } else if (ItemKey.equals("auto")) {
                    formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("RelationsId", RelationId + "").add("ItemKey", ItemKey).add("Auto", Auto).build();
                } else if (ItemKey.equals("colorgroup")) {
                    formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("RelationsId", RelationId + "").add("ItemKey", ItemKey).add("ColorGroupId", ColorGroupId)
                            .build();
                } else if (ItemKey.equals("colortype")) {
                    formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("RelationsId", RelationId + "").add("ItemKey", ItemKey).add("ColorTypeId", ColorTypeId)
                            .build();
                } else if (ItemKey.equals("customer")) {
                    // Only the customer id is sent; no criterion field keeps the customer, so
                    // getQueryAllData carries nothing for it.
                    formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("RelationsId", RelationId + "").add("ItemKey", ItemKey)
                            .add("CustomerId", queryResultBean.getData().get(position).getId() + "")
                            .build();
                }
            }
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemSelectSingle).post(formBody).build();
            // The callback runs on an OkHttp worker thread; the handler messages carry the outcome
            // to the handler's thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Color-group and color-type picks come from the small list dialogs, not the
                    // search page, so only the other keys dismiss queryPageDialog.
                    if ("colorgroup".equals(ItemKey) || "colortype".equals(ItemKey)) {
                        handler.obtainMessage(3, e.toString()).sendToTarget();
                        DialogLoadingUtils.closeDialog();
                    } else {
                        handler.obtainMessage(3, e.toString()).sendToTarget();
                        DialogLoadingUtils.closeDialog();
                        queryPageDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        // The body is read once into a string here on the worker thread before any
                        // message is sent.
                        String result = response.body().string();
                        if ("colorgroup".equals(ItemKey) || "colortype".equals(ItemKey)) {
                            handler.obtainMessage(9, result).sendToTarget();
                            DialogLoadingUtils.closeDialog();
                        } else {
                            handler.obtainMessage(9, result).sendToTarget();
                            DialogLoadingUtils.closeDialog();
                            queryPageDialog.dismiss();
                        }
                    } else {
                        if ("colorgroup".equals(ItemKey) || "colortype".equals(ItemKey)) {
                            handler.obtainMessage(3, response.code()).sendToTarget();
                            DialogLoadingUtils.closeDialog();
                        } else {
                            handler.obtainMessage(3, response.code()).sendToTarget();
                            DialogLoadingUtils.closeDialog();
                            queryPageDialog.dismiss();
                        }
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }
    protected void setQueryItemData() {
    }
    /**
     * Form field name for the keyword, chosen by initQueryPageView.
     */
    private String LikeKey = "";
    /**
     * Set by a manufacturer pick and cleared by resetQueryItem; the Auto tile checks it before
     * loading autos.
     */
    private Boolean isMakerItemHasSelect = false;
    /**
     * Reuses one product dialog and gives it a new adapter over productList each time. A pick
     * stores the name and takes the id from productByBrandBean when it has data, else from the
     * init product set, relying on productList being built from that same source in the same
     * order. The list box is sized to 80% of screen width and 40% of height, e.g. 864 by 768
     * pixels on a 1080 by 1920 screen.
     */
    public void showProductDialog() {
        if (productDialog == null) {
            productDialog = new BaseDialogNormal(getActivity(), R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }

        mContentListView = (ListView) productDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) productDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(getActivity(), productList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_product.setText(productList.get(position));
                ProductName = productList.get(position);
                if (productByBrandBean != null && productByBrandBean.getData() != null && productByBrandBean.getData().size() > 0) {
                    ProductId = productByBrandBean.getData().get(position).getProductId() + "";
                } else {
                    ProductId = queryInitBean.getProductSet().get(position).getProductId() + "";
                }
                productDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        productDialog.setCanceledOnTouchOutside(true);
        productDialog.show();
    }
    private Dialog brandDialog;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private RelativeLayout mDialogContent;
    private ListView mContentListView;
    private Dialog colorGroupDialog;
    private Dialog colorTypeDialog;
    private Dialog productDialog;
    private QueryResultBean queryResultBean = null;
    private String ItemKey = "";

    /**
     * Same dialog pattern as the product picker, over brandArray. A pick stores the brand id and
     * name from the init brand set at the same position and then loads that brand's products,
     * which may change the current product.
     */
    public void showBrandDialog() {

        if (brandDialog == null) {
            brandDialog = new BaseDialogNormal(getActivity(), R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(getActivity(), brandArray);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_brand.setText(brandArray.get(position));
                BrandId=queryInitBean.getBrandSet().get(position).getBrandId()+"";
                BrandName=queryInitBean.getBrandSet().get(position).getBrandName()+"";
                getProductByBrand(BrandId);
                brandDialog.dismiss();
            }
        });
        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();
    }

    /**
     * Redraws the product dialog's list after productList has been rebuilt, but only if that
     * dialog exists and its adapter is a BaseAdapter.
     */
    private void notifyProductDialog() {
        if (productDialog != null) {
            ListAdapter adapter = ((ListView) productDialog.findViewById(R.id.lv_text_list)).getAdapter();
            if (adapter instanceof BaseAdapter) {
                ((BaseAdapter) adapter).notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads the products of the chosen brand. Parsing happens on the worker thread, and the fields
     * and productList are updated inside handler.post so they change on the handler's thread.
     * Failure sends message 3 and a non-200 code message 2.
     */
    protected void getProductByBrand(String brandId) {
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder().add("ModeUniqueId", ModeUniqueId).add("Mode", Mode).add("SID", SID)
                    .add("UserName", UserName).add("Password", Password).add("FormulaType", FormulaType + "").add("BrandId", brandId)
                    .add("SourceId", SourceId).add("GlobalSearchType", GlobalSearchType).build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemGetProductSource).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        // Parsed off the handler thread; only the assignment into fields is
                        // posted.
                        final ProductByBrandBean bean = gson.fromJson(result, ProductByBrandBean.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                productByBrandBean = bean;
                                // The raw JSON is kept so getQueryAllData can pass it to the
                                // result screen.
                                productByBrandJsonString=result;
                                // With no products the product selection is cleared to id 0 and
                                // name empty, and message 7 hides the product label.
                                if (productByBrandBean == null || productByBrandBean.getData() == null || productByBrandBean.getData().size() <= 0) {
                                    productList.clear();
                                    ProductId = "0";
                                    ProductName = "";
                                    notifyProductDialog();
                                    handler.obtainMessage(7, result).sendToTarget();
                                    return;
                                }
                                //当前产品名在新列表中存在时保留它，否则选第一个产品
                                Boolean match = false;
                                productList.clear();
                                for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                                    productList.add(productByBrandBean.getData().get(i).getProductName());
                                    // Example: with current product P2, a new list P1, P2 keeps P2
                                    // and takes its id from the new list; a new list P3, P4 has no
                                    // match, so P3 and its id are chosen below.
                                    if (ProductName.equals(productByBrandBean.getData().get(i).getProductName())) {
                                        match = true;
                                        ProductId = productByBrandBean.getData().get(i).getProductId() + "";
                                    }
                                }
                                if (!match) {
                                    ProductName = (productByBrandBean.getData().get(0).getProductName() + "");
                                    ProductId = (productByBrandBean.getData().get(0).getProductId() + "");
                                }
                                notifyProductDialog();
                                handler.obtainMessage(7, result).sendToTarget();
                            }
                        });
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }

    }
    /**
     * Current criteria; the defaults here match the values resetQueryItem writes back.
     */
    private String Auto = "";
    private String AutoId = "";
    private String ColorDesc = "";
    private String ColorDescId = "";
    private String ColorGroupId = "-1";
    private String ColorTypeId = "-1";
    private String InnerColorCode = "";
    private String Manufacturer = "";
    private String ManufacturerId = "";
    private String StandardCode = "";
    private String StandardCodeId = "";
    private String Year = "";
    /**
     * SourceId, ProductId and BrandId are not touched by resetQueryItem; they follow initPageData
     * and the pickers.
     */
    private String SourceId = "-1";
    private String ProductId = "";
    private String BrandId = "";
    /**
     * Raw JSON of the last successful init response, forwarded to the result screen.
     */
    private String initQueryJsonString ;
    /**
     * Raw JSON of the last product-by-brand response.
     */
    private String productByBrandJsonString;
    /**
     * Sends every criterion with page 1 of ten rows and, on a 200 reply, opens
     * QueryResultListActivity with the raw result and the same criteria as extras. A non-200 reply
     * or a failure only closes the loading dialog.
     */
    private void getQueryAllData() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(getActivity(), "");
            FormBody formBody = new FormBody.Builder().add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("FormulaType", FormulaType + "")
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Auto", Auto)
                    .add("SID", SID)
                    .add("AutoId", AutoId)
                    .add("ColorDesc", ColorDesc)
                    .add("ColorDescId", ColorDescId)
                    .add("ColorGroupId", ColorGroupId)
                    .add("ColorTypeId", ColorTypeId)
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
                    .add("SourceId", SourceId)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemQueryUrl).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        DialogLoadingUtils.closeDialog();
                        Intent resultIntent = new Intent(getActivity(), QueryResultListActivity.class);
                        resultIntent.putExtra("finalResult", result);
                        // The init JSON goes in a BigBinder stored in a Bundle under BigData
                        // rather than as a plain string extra.
                        BigBinder bigBinder = new BigBinder<>(initQueryJsonString);
                        Bundle bundle = new Bundle();
                        bundle.putBinder("BigData", bigBinder);
                        resultIntent.putExtra("bundle", bundle);
                        // The product JSON is added only after a brand's products have loaded.
                        if (productByBrandBean != null) {
                            resultIntent.putExtra("productByBrandJsonString", productByBrandJsonString);
                        }
                        resultIntent.putExtra("Auto", Auto);
                        resultIntent.putExtra("AutoId", AutoId);
                        resultIntent.putExtra("ColorDesc", ColorDesc);
                        resultIntent.putExtra("ColorDescId", ColorDescId);
                        resultIntent.putExtra("ColorGroupId", ColorGroupId);
                        resultIntent.putExtra("ColorTypeId", ColorTypeId);
                        // AutoPartsId is always sent as -1 from here.
                        resultIntent.putExtra("AutoPartsId", "-1");
                        resultIntent.putExtra("InnerColorCode", InnerColorCode);
                        resultIntent.putExtra("Manufacturer", Manufacturer);
                        resultIntent.putExtra("ManufacturerId", ManufacturerId);
                        resultIntent.putExtra("StandardCode", StandardCode);
                        resultIntent.putExtra("StandardCodeId", StandardCodeId);
                        resultIntent.putExtra("Year", Year);
                        resultIntent.putExtra("BrandId", BrandId);
                        resultIntent.putExtra("ProductId", ProductId);
                        resultIntent.putExtra("SourceId", SourceId);
                        resultIntent.putExtra("FormulaType", FormulaType);
                        resultIntent.putExtra("UserId", UserId);
                        resultIntent.putExtra("Mode", Mode);
                        resultIntent.putExtra("title_text", "Query Result");
                        startActivity(resultIntent);
                        getActivity().overridePendingTransition(0, 0);
                    } else {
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
     * Server-side keyword search for the open page. The keyword is posted under LikeKey; a 200
     * reply is parsed into the shared queryResultBean before message 4 shows it, and a parse error
     * or other code sends message 2. No loading dialog is opened for this request.
     */
    protected void getQueryItemData(String keyword) {
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder().add("UserId", UserId)
                    .add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("RelationsId", RelationId + "")
                    .add("ItemKey", ItemKey)
                    .add(LikeKey, keyword)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemItemQueryUrl).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        try {
                            queryResultBean = gson.fromJson(result, QueryResultBean.class);
                        } catch (JsonSyntaxException ex) {
                            handler.obtainMessage(2, result).sendToTarget();
                            return;
                        }
                        handler.obtainMessage(4, result).sendToTarget();
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Loads the search options. The loading dialog is closed through handler.post as soon as any
     * reply arrives. A body starting with <html> counts as failure, and only a parsed bean with
     * isIsSucess true is stored, together with its raw JSON, before message 1 builds the page. The
     * FormulaType field is sent as advance.
     */
    private void getQueryInitData(String type) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(getActivity(), "");
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", "advance")
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.AdvanceSearchInit).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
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
                        // The body is read once into a string on the worker thread.
                        String result = response.body().string();
                        if (result.startsWith("<html>")) {
                            handler.obtainMessage(2, result).sendToTarget();
                        } else {
                            Gson gson = new Gson();
                            QueryInitBean initBean;
                            try {
                                initBean = gson.fromJson(result, QueryInitBean.class);
                            } catch (JsonSyntaxException e) {
                                handler.obtainMessage(2, result).sendToTarget();
                                return;
                            }
                            if (initBean != null && initBean.isIsSucess()) {
                                queryInitBean = initBean;
                                initQueryJsonString = result;
                                handler.obtainMessage(1, result).sendToTarget();
                            } else {
                                // The error text rides in obj, which the handler does not read, so
                                // the user sees the generic failure toast.
                                handler.obtainMessage(2, initBean == null ? result : initBean.getErrorMsg()).sendToTarget();
                            }
                        }
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }
    /**
     * Same request and parsing as getQueryInitData, used by the broadcast refresh: it adds UserId,
     * sends type as FormulaType and opens no loading dialog.
     */
    private void getQueryInitDataReceive(String type) {
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder().add("UserId", UserId)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("FormulaType", type)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.AdvanceSearchInit).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        if (result.startsWith("<html>")) {
                            handler.obtainMessage(2, result).sendToTarget();
                        } else {
                            Gson gson = new Gson();
                            QueryInitBean initBean;
                            try {
                                initBean = gson.fromJson(result, QueryInitBean.class);
                            } catch (JsonSyntaxException e) {
                                handler.obtainMessage(2, result).sendToTarget();
                                return;
                            }
                            if (initBean != null && initBean.isIsSucess()) {
                                queryInitBean = initBean;
                                initQueryJsonString = result;
                                handler.obtainMessage(1, result).sendToTarget();
                            } else {
                                handler.obtainMessage(2, initBean == null ? result : initBean.getErrorMsg()).sendToTarget();
                            }
                        }
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    @Override
    public void onColorPicked(int pickedColor) {

    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Loads autos for ManufacturerId, which a maker pick set. On 200 the parsed bean is stored and
     * message 6 opens the auto page; the loading dialog is closed after any reply and on failure.
     */
    protected void getAutoByManufacturer() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(getActivity(), "");
            FormBody formBody = new FormBody.Builder().add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("ManufacturerId", ManufacturerId)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemGetAuto).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Log.i(TAG, result);
                        Gson gson = new Gson();
                        // If the parse yields null no page opens, but the loading dialog is still
                        // closed below.
                        autoByMakerBean = gson.fromJson(result, AutoByMakerBean.class);
                        if (autoByMakerBean != null)
                            handler.obtainMessage(6, result).sendToTarget();
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Asks the server to clear its stored selections; only a 200 reply sends message 10, which
     * clears the local criteria, so a failed reset leaves the local criteria unchanged.
     */
    protected void resetQueryType() {
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder().add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemQueryReast).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Log.i(TAG, result);
                        // The body is only logged; message 10 carries the status code.
                        handler.obtainMessage(10, response.code()).sendToTarget();
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }
    /**
     * Debounced search step, run on the handler's thread 500 ms after the last edit. A pending row
     * tap makes it skip once. Blank text empties the list. Maker and auto filter the rows already
     * loaded through the adapter's filter, and every other key asks the server through
     * getQueryItemData; for example typing AB on the year page posts Year=AB.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (isItemClick) {
                isItemClick = false;
            } else {
                // The text is trimmed, so text of only spaces counts as blank.
                if ("".equals(editString.trim())) {
                    queryResultAdapter.clearList();
                    queryResultAdapter.notifyDataSetChanged();
                } else {
                    if (ItemKey.equals("maker")) {
                        if (editString == null || editString.trim().length() == 0 || queryResultAdapter == null) {
                            return;
                        }
                        queryResultAdapter.getFilter().filter(editString.trim());
                        queryResultAdapter.notifyDataSetChanged();
                    } else if (ItemKey.equals("auto")) {
                        if (editString == null || editString.trim().length() == 0 || queryResultAdapter == null) {
                            return;
                        }
                        queryResultAdapter.getFilter().filter(editString.trim());
                        queryResultAdapter.notifyDataSetChanged();
                    } else {
                        getQueryItemData(editString.trim());
                    }
                }

            }
        }
    };
    private String editString = "";
    /**
     * Grid adapter for the criterion tiles: getView takes each tile's hint and icon from typeQuery
     * at the same position, and the tap action from the item's brand name, opening the matching
     * search page or color list. For a tile to act as labelled, the item's brand name and
     * typeQuery must carry the same key at that position.
     */
    public class QueryItemListAdapter extends AdapterBase<QueryInitBean.BrandSetBean> {
        /**
         * View-type ids used by getView to choose between the plain tile layout and the arrow
         * layout.
         */
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private Context context;
        private int mPosition;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            this.mPosition = position;
            ViewHolder holder = null;
            ViewHolderArrow holderArrow = null;

            int type = getItemViewType(position);
            switch (type) {
                case TYPE_1:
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
                    // Captured as final so the click listener below dispatches on this row's item;
                    // the listener is replaced on each bind, so a recycled view never keeps an
                    // older row's item.
                    final QueryInitBean.BrandSetBean model = getItem(position);
                    if ("StandardCode".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_colorcode);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_standart", "StandardCode"));
                        // The position is stored as a tag so the click listener can read it back
                        // from the view.
                        holder.nameNormal.setTag(position);
                    } else if ("Manufacturer".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_manufacturer);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_maker", "Manufacturer"));
                        holder.nameNormal.setTag(position);
                    } else if ("Auto".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_auto);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto", "Auto"));
                        holder.nameNormal.setTag(position);
                    } else if ("Year".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_years);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_year", "Year"));
                        holder.nameNormal.setTag(position);
                    } else if ("InnerColorCode".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_color);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_innercolor", "InnerColorCode"));
                        holder.nameNormal.setTag(position);
                    } else if ("ColorDesc".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_color_description);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_des", "ColorDesc"));
                        holder.nameNormal.setTag(position);
                    } else if ("Customer".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_user);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_customer", "Customer"));
                        holder.nameNormal.setTag(position);
                    } else {
                        // Keys without a special case show the key itself as text.
                        holder.nameNormal.setText(typeQuery.get(position));
                        holder.nameNormal.setTag(position);
                    }
                    holder.doubleArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_item_typecolorcode));
                    final ViewHolder holderRef = holder;
                    holder.fl_query_item_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads back the Integer tag set when the tile was bound.
                            gvClickPosition = (int) holderRef.nameNormal.getTag();
                            switch (model.getBrandName()) {
                                case "StandardCode":
                                    ItemKey = "standardcode";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "Manufacturer":
                                    ItemKey = "maker";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "Auto":
                                    // Autos can be loaded only after a manufacturer pick; the page
                                    // opens later through message 6.
                                    if (isMakerItemHasSelect) {
                                        getAutoByManufacturer();
                                    } else {
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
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
                            }
                        }
                    });
                    break;
                case TYPE_2:
                    if (convertView == null) {
                        holderArrow = new ViewHolderArrow();
                        convertView = getLayoutInflater().inflate(R.layout.item_query_oem_grdaview_arrow, parent, false);
                        holderArrow.divider_view = convertView.findViewById(R.id.divider_view);
                        holderArrow.gv_image = (ImageView) convertView.findViewById(R.id.gv_image);
                        holderArrow.singleArrow = (ImageView) convertView.findViewById(R.id.gv_image_arrow);
                        holderArrow.name = (TextView) convertView.findViewById(R.id.gv_text);
                        holderArrow.fl_query_item_click = (FrameLayout) convertView.findViewById(R.id.fl_query_item_click);
                        convertView.setTag(holderArrow);
                    } else {
                        holderArrow = (ViewHolderArrow) convertView.getTag();
                    }
                    final QueryInitBean.BrandSetBean model1 = getItem(position);
                    if ("ColorGroup".equals(typeQuery.get(position))) {
                        holderArrow.name.setText("");
                        holderArrow.gv_image.setBackgroundResource(R.drawable.ic_search_color_group);
                        holderArrow.name.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_colorgroup", "ColorGroup"));
                        holderArrow.name.setTag(position);
                    } else if ("ColorType".equals(typeQuery.get(position))) {
                        holderArrow.name.setText("");
                        holderArrow.gv_image.setBackgroundResource(R.drawable.ic_search_color_type);
                        holderArrow.name.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_colortype", "ColorType"));
                        holderArrow.name.setTag(position);
                    } else {
                        holderArrow.name.setText(typeQuery.get(position));
                        holderArrow.name.setTag(position);
                    }
                    holderArrow.singleArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_item_typegroup));
                    final ViewHolderArrow holderArrowRef = holderArrow;
                    holderArrow.fl_query_item_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Offline taps on the color tiles do nothing.
                            if (!NetConn.isNetwork(getActivity())) {
                                return;
                            }
                            gvClickPosition = (int) holderArrowRef.name.getTag();
                            switch (model1.getBrandName()) {

                                // The dialog is created once and reused, but gets a new adapter
                                // and listener on each tap, and the shared mContentListView and
                                // mDialogContent fields are re-pointed at it.
                                case "ColorGroup":
                                    ItemKey = "colorgroup";
                                    if (colorGroupDialog == null) {
                                        colorGroupDialog = new BaseDialogNormal(context, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
                                    }
                                    mContentListView = (ListView) colorGroupDialog.findViewById(R.id.lv_text_list);
                                    mDialogContent = (RelativeLayout) colorGroupDialog.findViewById(R.id.dialog_list_view);
                                    mTextListviewAdapter = new ShowTextListviewAdapter(getActivity(), colorGroupQuery);
                                    mContentListView.setAdapter(mTextListviewAdapter);
                                    mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // The dialog position indexes ColorGroupSetBeanList
                                            // directly, matching because colorGroupQuery was built
                                            // from the same set in the same order. ColorGroupId is
                                            // set before selectItemQuery, which sends it.
                                            gvClickPositionData = ColorGroupSetBeanList.get(position).getColorGroupName();
                                            ColorGroupId=ColorGroupSetBeanList.get(position).getColorGroupId()+"";
                                            selectItemQuery(position);
                                            colorGroupDialog.dismiss();
                                        }
                                    });
                                    ViewGroup.LayoutParams colorGroupParams = mDialogContent.getLayoutParams();
                                    colorGroupParams.width = (int) (MyApplication.sScreenWidth * 0.8);
                                    colorGroupParams.height = (int) (MyApplication.sScreenHeight * 0.4);
                                    mDialogContent.setLayoutParams(colorGroupParams);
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
                                    mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Same mapping for color types, with ColorTypeId set
                                            // before the request that sends it.
                                            gvClickPositionData = ColorTypeSetBeanList.get(position).getColorTypeName();
                                            ColorTypeId=ColorTypeSetBeanList.get(position).getColorTypeId()+"";
                                            selectItemQuery(position);
                                            colorTypeDialog.dismiss();
                                        }
                                    });
                                    ViewGroup.LayoutParams colorTypeParams = mDialogContent.getLayoutParams();
                                    colorTypeParams.width = (int) (MyApplication.sScreenWidth * 0.8);
                                    colorTypeParams.height = (int) (MyApplication.sScreenHeight * 0.4);
                                    mDialogContent.setLayoutParams(colorTypeParams);
                                    colorTypeDialog.setCanceledOnTouchOutside(true);
                                    colorTypeDialog.show();
                                    break;
                            }
                        }
                    });
                    break;
            }
            return convertView;
        }
        /**
         * Every position reports TYPE_1, while getViewTypeCount declares room for both layouts.
         */
        @Override
        public int getItemViewType(int position) {
            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Holder for the arrow tile layout.
         */
        private class ViewHolderArrow {
            private ImageView gv_image;
            private TextView name;
            private ImageView singleArrow;
            private FrameLayout fl_query_item_click;
            private View divider_view;
        }

        /**
         * Holder for the plain tile layout.
         */
        private class ViewHolder {
            private ImageView gv_image;
            private TextView nameNormal;
            private ImageView doubleArrow;
            private FrameLayout fl_query_item_click;
        }
    }
    private MsgReceiver msgReceiver;
    /**
     * Sets a ListView's height to the sum of its rows. Each row is built with no recycled view and
     * measured with unspecified size, then the dividers between rows are added. Example: three
     * rows of 100 px and a 2 px divider give 300 + 2 × 2 = 304 px. Returns without change if the
     * list has no adapter.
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
     * On any broadcast it re-reads the reset and search labels through UICommUtility, drops the
     * loaded products, rebuilds both tile key lists from empty, resets the criteria and reloads
     * the init data.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            tv_query_reset.setText(UICommUtility.getTranslateControlValue("HomeQueryFragment", "Lbl_reset", "Reset"));
            tv_query_search.setText(UICommUtility.getTranslateControlValue("HomeQueryFragment", "Lbl_search", "Search"));
            productByBrandBean = null;
            // Both lists are cleared so initSearchList leaves exactly eight entries in each, as
            // the copy in resetQueryItem needs.
            typeQuery.clear();
            typeQueryOrigen.clear();
            onReceiveRefreshPageData();
        }
    }

    /**
     * initSearchList runs before resetQueryItem so the copy has a filled source list of matching
     * length.
     */
    public void onReceiveRefreshPageData() {
        initSearchList();
        resetQueryItem();
        initDataRefresh();
    }
    /**
     * Same shape as initData but uses the receive variant of the init request.
     */
    private void initDataRefresh() {
        if (NetConn.isNetwork(mContext)) {
            try {
                getQueryInitDataReceive(FormulaType);
            } catch (Exception e) {
                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_data_empty", "Failed to get data"));
            }
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Pull-to-refresh drops the loaded products, asks the server to reset (message 10 then clears
     * the local criteria) and reloads the init data. The spinner is stopped right away instead of
     * when the replies arrive.
     */
    @Override
    public void onRefresh() {
        if (NetConn.isNetwork(mContext)) {
            productByBrandBean = null;
            initSearchList();
            resetQueryType();
            initData();
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
        } else {
            if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
            }
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }
    /**
     * Swipe layout whose spinner onRefresh stops.
     */
    private SwipeRefreshLayout refresh;
}
