/*
 * Drives a fleet color formula search form: on view creation it reads the stored login, translates
 * labels and posts a FleetSearchInit request, and only when the handler gets code 1 does it bind
 * the form views and fill every picker list from the returned QueryInitBean. Each field opens a
 * picker; a pick stores the chosen name or id in a field, updates its label and posts the whole
 * selection to oemSelectSingle, and a maker pick chains to getAutoByManufacturer and then opens
 * the auto picker through code 6. Search posts all selection fields to oemQueryUrl and, on a clean
 * answer, opens QueryResultListActivity with the response, the init JSON and every selection.
 * OkHttp callbacks run off the handler's thread, so their view work goes through handler messages
 * or posted runnables. Pull to refresh, the reset button and the refresh broadcast all return the
 * selection fields to their sentinels and reload init data.
 */
package com.sydara.autopaint.phone.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.activity.QueryResultListActivity;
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
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FleetFormulaFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final int REQUEST_CODE_TO_RESULT_LIST_PAGE = 1;
    /**
     * Log tag used when printing raw responses of the auto lookup and the reset request.
     */
    private static String TAG = "FleetFormulaFragment";
    /**
     * Sent as the FormulaType form field on every request this fragment makes, so the server
     * answers with fleet data for init, item queries, selections and the final search alike.
     */
    private String FormulaType = "fleet";
    private TextView tv_title_white;

    private Context mContext;
    private View rootView;
    private TextView actionbarTitle, tv_right_text;
    private MsgReceiver msgReceiver;
    private VerticalSwipeRefreshLayout refresh;
    private ScrollView scrollView;
    int sbSizes;
    private int totalSame;

    /**
     * Stays null until a response parses and reports success; initPageData hides the form while it
     * is null. Every picker maps a clicked position back into one of this bean's sets, so the
     * display lists built from it must keep the same order as those sets.
     */
    private QueryInitBean queryInitBean = null;
    /**
     * This and the bean lists below are swapped for the bean's own list references in
     * initPageData, so later reads see the latest init response rather than copies.
     */
    private List<QueryInitBean.ColorGroupSetBean> ColorGroupSetBeanList = new ArrayList<>();
    private List<QueryInitBean.ColorTypeSetBean> ColorTypeSetBeanList = new ArrayList<>();
    private List<QueryInitBean.BrandSetBean> BrandBeanList = new ArrayList<>();
    private List<QueryInitBean.ProductSetBean> ProductBeanList = new ArrayList<>();
    private List<QueryInitBean.SourceSetBean> SourceBeanList = new ArrayList<>();
    private List<QueryInitBean.MfrListBean> AutoFacBeanList = new ArrayList<>();
    private List<FormulaSourceSet> formulaSourceList = new ArrayList<>();
    /**
     * Collections.copy in resetQueryItem writes this list into typeQuery and throws
     * IndexOutOfBoundsException if typeQuery is shorter; the receiver clears both together, which
     * keeps their sizes equal at zero.
     */
    private ArrayList<String> typeQueryOrigen = new ArrayList<String>();
    private ArrayList<String> typeQuery = new ArrayList<String>();
    private ArrayList<String> typeQueryAll = new ArrayList<String>();
    /**
     * Display strings for the picker dialogs; each index lines up with the same index in the
     * matching QueryInitBean set, which is how a clicked row becomes an id.
     */
    private List<String> colorGroupQuery = new ArrayList<String>();
    private List<String> colorTypeQuery = new ArrayList<String>();
    private List<String> brandArray = new ArrayList<String>();
    private List<String> productList = new ArrayList<String>();
    private List<String> sourceList = new ArrayList<String>();
    private List<String> partsList = new ArrayList<String>();
    private List<String> autoFacList = new ArrayList<String>();
    /**
     * Grain rank choices: index 0 holds the translated "Please choose" entry and indexes 1 to 7
     * hold the strings "1" to "7", rebuilt by initData.
     */
    private List<String> particleQuery = new ArrayList<String>();
    private List<String> pettyCoatQuery = new ArrayList<String>();
    private List<String> formulaSourceQuery = new ArrayList<String>();
    /**
     * Picker dialogs are created on first use and kept, while their adapters and click listeners
     * are rebuilt on every show so they read the current lists.
     */
    private Dialog sourceDialog, colorGroupDialog, colorTypeDialog, brandDialog;
    private Dialog partsDialog, productDialog, colorParticleDialog, formulaSourceDialog;
    private String title = "";
    private GridView gview;
    private int RelationId = 0;
    private String SaveType = "";
    /**
     * Position read back from a grid row's tag when that row is clicked in QueryItemListAdapter.
     */
    private int gvClickPosition = 0;
    /**
     * Description of the row last picked in the query dialog or grid pickers.
     */
    private String gvClickPositionData = "";
    private QueryItemListAdapter queryItemListAdapter = null;
    private String PageIndex = "1", PageSize = "10";
    /**
     * Sent as GlobalSearchType with item queries, product lookups and the reset request;
     * clearSourceCache sends a literal "0" instead of reading this field.
     */
    private String GlobalSearchType = "0";
    /**
     * The plain names drive labels and the duplicate brand check, while the Original names are the
     * values the search sends as BrandName and ProductName.
     */
    private String BrandName = "", ProductName = "", OriginalBrandName = "", OriginalProductName = "";
    private String OriginalMaker = "", OriginalAuto = "";
    private String AutoPartsName = "";
    /**
     * "-1" marks no part chosen; resetQueryItem puts it back, and showPartsDialog replaces it with
     * the chosen part's id.
     */
    private String AutoPartsId = "-1";
    /**
     * "0" means no grain rank; picking the placeholder row sets it back to "0", any other row sets
     * the rank text such as "3".
     */
    private String Particle = "0";
    private Dialog addFormulaDialog = null;
    /**
     * Filled by getProductByBrand after a brand change and cleared by the receiver and onRefresh.
     * While it holds sources, showSourceDialog reads ids from it; when null, ids come from the
     * init bean and the search omits productByBrandJsonString.
     */
    private ProductByBrandOemBean productByBrandBean = null;
    private SourceByProductBean sourceByProductBean = null;
    private AutoByMakerBean autoByMakerBean = null;
    private TextView tv_empty, tv_fy_query_particle;
    private ImageView iv_empty;
    private ListView listview_query_result, mContentListView;
    private RelativeLayout rl_queryinit_content, mDialogContent;
    /**
     * Raw init response kept so the search can hand it to the result page inside a BigBinder.
     */
    private String initQueryJsonString;
    /**
     * Raw product lookup response, forwarded to the result page only while productByBrandBean is
     * set.
     */
    private String productByBrandJsonString;
    private ShowTextListviewAdapter mTextListviewAdapter;

    /**
     * Puts args into the argument Bundle under "args", the standard way for a fragment's inputs to
     * survive re-creation by the framework.
     */
    public static FleetFormulaFragment newInstance(String args) {
        FleetFormulaFragment fragment = new FleetFormulaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("args", args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_advance_content, container, false);
        mContext = getActivity();
        // Both credentials must be loaded before initData, because getQueryInitData adds UserName
        // and Password to its form body; the default "" keeps them non-null when nothing is
        // stored.
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        tv_title_white = (TextView) rootView.findViewById(R.id.tv_title_white);
        tv_title_white.setText(UICommUtility.getTranslateControlValue("HomePageFragment", "Lbl_tab_fleet", "Fleet Color"));

        // initLanguage finds views through rootView, so it must run after the inflate above;
        // initData then starts the asynchronous init request.
        initLanguage();
        initData();

        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("com.sydara.query.refresh.RECEIVER");
        // Registered on the host activity rather than the fragment, so onDestroyView has to
        // unregister from that same activity.
        getActivity().registerReceiver(msgReceiver,intentFilter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (msgReceiver != null) {
            getActivity().unregisterReceiver(msgReceiver);
            msgReceiver = null;
        }
    }

    /**
     * Handles the "com.sydara.query.refresh.RECEIVER" broadcast. It re-translates the two
     * buttons, drops the brand product data, empties both type lists and reloads the page. The
     * buttons are bound in initView, so until init data has arrived once it only requests init
     * data again.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {

            if (tv_query_reset == null) {
                initDataRefresh();
                return;
            }

            tv_query_reset.setText(UICommUtility.getTranslateControlValue("HomeQueryFragment", "Lbl_reset", "Reset"));
            tv_query_search.setText(UICommUtility.getTranslateControlValue("HomeQueryFragment", "Lbl_search", "Search"));

            // With the brand product data gone, source picks fall back to the init bean's region
            // ids and the next search leaves out productByBrandJsonString.
            productByBrandBean = null;
            typeQuery.clear();
            typeQueryOrigen.clear();

            onReceiveRefreshPageData();
        }
    }
    

    /**
     * Runs from handler code 1 after every successful init response, so it binds the form views,
     * sets this fragment as their click listener and ends with initPageData, which needs those
     * views bound to write labels.
     */
    private void initView(View view) {
        tv_query_brand = (TextView) view.findViewById(R.id.tv_query_brand);
        tv_query_reset = (TextView) view.findViewById(R.id.tv_query_reset);
        tv_query_search = (TextView) view.findViewById(R.id.tv_query_search);
        rl_queryinit_content = (RelativeLayout) view.findViewById(R.id.rl_content_result);
        rl_queryinit_content.setVisibility(View.VISIBLE);
        tv_query_brand.setOnClickListener(this);
        tv_query_reset.setOnClickListener(this);
        tv_query_search.setOnClickListener(this);

        fl_query_colorcode_click = (FrameLayout) view.findViewById(R.id.fl_query_colorcode_click);
        fl_query_colordes_click = (FrameLayout) view.findViewById(R.id.fl_query_colordes_click);
        fl_query_maker_click = (FrameLayout) view.findViewById(R.id.fl_query_maker_click);
        fl_query_auto_click = (FrameLayout) view.findViewById(R.id.fl_query_auto_click);
        fl_query_colorgroup_click = (FrameLayout) view.findViewById(R.id.fl_query_colorgroup_click);
        fl_query_year_click = (FrameLayout) view.findViewById(R.id.fl_query_year_click);
        fl_query_yatucode_click = (FrameLayout) view.findViewById(R.id.fl_query_yatucode_click);
        fl_query_tuceng_click = (FrameLayout) view.findViewById(R.id.fl_query_tuceng_click);
        fl_query_source_click = (FrameLayout) view.findViewById(R.id.fl_query_source_click);
        fl_query_gongjian_click = (FrameLayout) view.findViewById(R.id.fl_query_gongjian_click);
        fl_query_particle_click = (FrameLayout) view.findViewById(R.id.fl_query_particle_click);
        fl_query_formula_source_click = (FrameLayout)view.findViewById(R.id.fl_query_formula_source_click);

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

        tv_query_colorcode = (TextView) view.findViewById(R.id.tv_query_colorcode);
        tv_query_colordes = (TextView) view.findViewById(R.id.tv_query_colordes);
        tv_query_maker = (TextView) view.findViewById(R.id.tv_query_maker);
        tv_query_auto = (TextView) view.findViewById(R.id.tv_query_auto);
        tv_query_colorcode = (TextView) view.findViewById(R.id.tv_query_colorcode);
        tv_query_colorgroup = (TextView) view.findViewById(R.id.tv_query_colorgroup);
        tv_query_year = (TextView) view.findViewById(R.id.tv_query_year);
        tv_query_yatucode = (TextView) view.findViewById(R.id.tv_query_yatucode);
        tv_query_tuceng = (TextView) view.findViewById(R.id.tv_query_tuceng);
        tv_query_source = (TextView) view.findViewById(R.id.tv_query_source);
        // The parts label lives in the view with id tv_query_gongjian; its picker frame is
        // fl_query_gongjian_click.
        tv_query_parts = (TextView) view.findViewById(R.id.tv_query_gongjian);
        tv_query_formula_source = (TextView) view.findViewById(R.id.tv_query_formula_source);
        refresh = (VerticalSwipeRefreshLayout) view.findViewById(R.id.refresh);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);

        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pulling down calls onRefresh, which resets the query and reloads init data.
        refresh.setOnRefreshListener(this);
        refresh.setScrollUpChild(scrollView);

        // Must come last: initPageData sets text and visibility on tv_query_brand and
        // tv_query_source, which are only non-null after the lookups above.
        initPageData();
    }

    /**
     * Translates static labels by mapping view ids to keys under the page "FleetQueryPage"; the
     * grain rank label and hint use keys from other pages, so they are set separately. Runs again
     * on every refresh so a language change shows up.
     */
    private void initLanguage() {

        HashMap<Integer, String> languageMap = new HashMap<>();
        languageMap.put(R.id.tv_fy_query_colorcode, "Lbl_fleet_colorcode");
        languageMap.put(R.id.tv_fy_query_colordes, "Lbl_fleet_colordes");
        languageMap.put(R.id.tv_fy_query_maker, "Lbl_fleet_maker");
        languageMap.put(R.id.tv_fy_query_auto, "Lbl_fleet_auto");
        languageMap.put(R.id.tv_fy_query_colorgroup, "Lbl_fleet_colorgroup");
        languageMap.put(R.id.tv_fy_query_year, "Lbl_fleet_year");
        languageMap.put(R.id.tv_fy_query_yatucode, "Lbl_fleet_yatu_colorcode");
        languageMap.put(R.id.tv_fy_query_tuceng, "Lbl_fleet_colortype");
        languageMap.put(R.id.tv_fy_query_source, "Lbl_fleet_source");
        languageMap.put(R.id.tv_fy_query_gongjian, "Lbl_fleet_autoparts");
        languageMap.put(R.id.tv_query_reset, "Lbl_fleet_clear");
        languageMap.put(R.id.tv_query_search, "Lbl_fleet_search");
        languageMap.put(R.id.tv_fy_query_formula_source, "Lbl_fleet_formula_source");
        UICommUtility.LanguageTranslateControls(rootView, "FleetQueryPage", languageMap);

        tv_fy_query_particle = (TextView) rootView.findViewById((R.id.tv_fy_query_particle));
        tv_query_particle = (TextView) rootView.findViewById((R.id.tv_query_particle));
        tv_query_particle.setHint(UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_choose", "Please choose"));
        tv_fy_query_particle.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Grain Rank"));
    }

    /**
     * Copies the init bean's sets into fields and display lists and picks the current brand and
     * product. Example: getBrandId() returns 0, so BrandId is "0", no brand matches in the loop,
     * and the first brand becomes the selection; if it returns 5 and the brand with id 5 sits at
     * index 2, that brand's name is shown.
     */
    private void initPageData() {
        if (queryInitBean == null) {
            rl_queryinit_content.setVisibility(View.GONE);
        } else {
            rl_queryinit_content.setVisibility(View.VISIBLE);

            BrandBeanList = queryInitBean.getBrandSet();
            ProductBeanList = queryInitBean.getProductSet();
            SourceBeanList = queryInitBean.getSourceSet();
            // The ids become strings through + "", which keeps Integer.parseInt below safe and
            // gives the exact text later sent in form bodies.
            BrandId = queryInitBean.getBrandId() + "";
            ProductId = queryInitBean.getProductId() + "";
            SourceId = queryInitBean.getSourceId() + "";

            ColorGroupSetBeanList =queryInitBean.getColorGroupSet();
            ColorTypeSetBeanList =queryInitBean.getColorTypeSet();
            formulaSourceList = queryInitBean.getFormulaSourceSet();

            brandArray.clear();
            // With no brands the brand label is hidden and BrandId, BrandName and
            // OriginalBrandName fall back to "0" and empty strings.
            if (queryInitBean.getBrandSet() == null || queryInitBean.getBrandSet().size() <= 0) {
                BrandId = "0";
                BrandName = "";
                OriginalBrandName = "";
                tv_query_brand.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                    brandArray.add(queryInitBean.getBrandSet().get(i).getBrandName());
                    if (Integer.parseInt(BrandId)==queryInitBean.getBrandSet().get(i).getBrandId()) {
                        tv_query_brand.setText(queryInitBean.getBrandSet().get(i).getBrandName());
                        BrandName = queryInitBean.getBrandSet().get(i).getBrandName();
                        OriginalBrandName =queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                        tv_query_brand.setVisibility(View.VISIBLE);
                    }
                }
                // Falls back to the first brand whenever the init bean names brand 0, making sure
                // a brand is selected before any request sends BrandId.
                if (BrandId == null || "0".equals(BrandId)) {
                    BrandId = queryInitBean.getBrandSet().get(0).getBrandId()+ "";
                    BrandName = queryInitBean.getBrandSet().get(0).getBrandName();
                    OriginalBrandName = queryInitBean.getBrandSet().get(0).getOriginalBrandName();
                    tv_query_brand.setText(BrandName);
                    tv_query_brand.setVisibility(View.VISIBLE);
                }
            }

            productList.clear();
            // The product block follows the same matching and first-item fallback as brands but
            // updates no label, since no product view is bound in initView.
            if (queryInitBean.getProductSet() == null || queryInitBean.getProductSet().size() <= 0) {
                ProductId = "0";
                ProductName = "";
                OriginalProductName = "";
            } else {
                for (int i = 0; i < queryInitBean.getProductSet().size(); i++) {
                    productList.add(queryInitBean.getProductSet().get(i).getProductName());
                    if (Integer.parseInt(ProductId)==queryInitBean.getProductSet().get(i).getProductId()) {
                        ProductName = queryInitBean.getProductSet().get(i).getProductName();
                        OriginalProductName = queryInitBean.getProductSet().get(i).getOriginalProductName();
                    }
                }
                if (ProductId == null || "0".equals(ProductId)) {
                    ProductId = queryInitBean.getProductSet().get(0).getProductId() + "";
                    ProductName = queryInitBean.getProductSet().get(0).getProductName();
                    OriginalProductName = queryInitBean.getProductSet().get(0).getOriginalProductName();
                }
            }

            sourceList.clear();
            // The source label is set only when a region id equals the bean's source id; SourceId
            // keeps the bean's value even when nothing in the set matches.
            if (queryInitBean.getSourceSet() == null || queryInitBean.getSourceSet().size() <= 0) {

            } else {
                for (int i = 0; i < queryInitBean.getSourceSet().size(); i++) {
                    sourceList.add(queryInitBean.getSourceSet().get(i).getDescription());
                    if (queryInitBean.getSourceId() == queryInitBean.getSourceSet().get(i).getRegionId()) {
                        tv_query_source.setText(queryInitBean.getSourceSet().get(i).getDescription());
                    }
                }
            }

            // Part names in set order, so showPartsDialog can map a clicked position straight to
            // getAutoPartsSet().
            partsList.clear();
            if (queryInitBean.getAutoPartsSet() == null || queryInitBean.getAutoPartsSet().size() <= 0) {

            } else {
                for (int i = 0; i < queryInitBean.getAutoPartsSet().size(); i++) {
                    partsList.add(queryInitBean.getAutoPartsSet().get(i).getAutoPartsName());
                }
            }

            colorGroupQuery.clear();
            if (queryInitBean.getColorGroupSet() == null || queryInitBean.getColorGroupSet().size() <= 0) {

            } else {
                for (int i = 0; i < queryInitBean.getColorGroupSet().size(); i++) {
                    colorGroupQuery.add(queryInitBean.getColorGroupSet().get(i).getColorGroupName() + "");
                }
            }

            colorTypeQuery.clear();
            if (queryInitBean.getColorTypeSet() == null || queryInitBean.getColorTypeSet().size() <= 0) {

            } else {
                for (int i = 0; i < queryInitBean.getColorTypeSet().size(); i++) {
                    colorTypeQuery.add(queryInitBean.getColorTypeSet().get(i).getColorTypeName() + "");
                }
            }

            formulaSourceQuery.clear();
            if (queryInitBean.getFormulaSourceSet() == null || queryInitBean.getFormulaSourceSet().size() <= 0) {

            } else {
                for (int i = 0; i < queryInitBean.getFormulaSourceSet().size(); i++) {
                    formulaSourceQuery.add(queryInitBean.getFormulaSourceSet().get(i).getSourceName() + "");
                }
            }

            // The coat picker opened from the form reads this petty coat list, while the grid
            // adapter's colour type picker uses colorTypeQuery.
            pettyCoatQuery.clear();
            if (queryInitBean.getPettyCoatSet() == null || queryInitBean.getPettyCoatSet().size() <= 0) {

            } else {
                for (int i = 0; i < queryInitBean.getPettyCoatSet().size(); i++) {
                    pettyCoatQuery.add(queryInitBean.getPettyCoatSet().get(i).getPettyCoatName() + "");
                }
            }

            // AutoFacBeanList is cleared and then repointed at the bean's maker list; autoFacList
            // gets the maker names, and the maker query dialog builds its rows from
            // AutoFacBeanList.
            AutoFacBeanList.clear();
            autoFacList.clear();
            if (queryInitBean.getMfrList() == null || queryInitBean.getMfrList().size() <= 0) {

            } else {
                for (int i = 0; i < queryInitBean.getMfrList().size(); i++) {
                    if (queryInitBean.getMfrList() != null && queryInitBean.getMfrList().size() > 0) {
                        AutoFacBeanList = queryInitBean.getMfrList();
                        autoFacList.add(queryInitBean.getMfrList().get(i).getAutoName() + "");
                    }
                }
            }

            // Second brand pass against the now final BrandId: it re-applies the label and
            // original name for that id, and repeats the empty-set reset when the bean has no
            // brands.
            if (queryInitBean.getBrandSet() == null || queryInitBean.getBrandSet().size() <= 0) {
                BrandId = "0";
                BrandName = "";
                OriginalBrandName = "";
                tv_query_brand.setVisibility(View.GONE);
            } else if(brandArray!=null && brandArray.size()>0){
                for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                    if (Integer.parseInt(BrandId)==queryInitBean.getBrandSet().get(i).getBrandId()) {
                        tv_query_brand.setText(queryInitBean.getBrandSet().get(i).getBrandName());
                        BrandName = queryInitBean.getBrandSet().get(i).getBrandName();
                        OriginalBrandName = queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                        tv_query_brand.setVisibility(View.VISIBLE);
                    }
                }
            }

        }
    }

    /**
     * Rebuilds the grain rank list from scratch so repeated calls from onRefresh never duplicate
     * entries, then requests init data. The catch covers only exceptions raised while building and
     * enqueuing the request; response failures arrive later as handler codes.
     */
    private void initData() {
        particleQuery.clear();
        particleQuery.add(UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_choose", "Please choose"));
        for (int i = 1; i < 8; i++) {
            particleQuery.add(i + "");
        }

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
     * Every picker except grain rank stores ItemKey before opening, because selectItemQuery and
     * getQueryItemData send the current ItemKey to the server.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_query_brand:
                this.showBrandDialog();
                break;
            case R.id.tv_query_reset:
                // The server-side source is cleared only when a source label is showing;
                // resetQueryType then resets on the server, and local fields clear only when its
                // success arrives as code 10.
                if (!"".equals(tv_query_source.getText().toString().trim())) {
                    clearSourceCache("source");
                }
                resetQueryType();
                break;
            case R.id.tv_query_search:
                // Only the labels are checked here, and the brand label is not among them, so a
                // search needs at least one of these twelve labels filled. The request itself
                // sends the selection fields, not these label texts.
                String colorcode = tv_query_colorcode.getText().toString().trim();
                String colordes = tv_query_colordes.getText().toString().trim();
                String maker = tv_query_maker.getText().toString().trim();
                String auto = tv_query_auto.getText().toString().trim();
                String year = tv_query_year.getText().toString().trim();
                String colorgroup = tv_query_colorgroup.getText().toString().trim();
                String yatuCode = tv_query_yatucode.getText().toString().trim();
                String tuceng = tv_query_tuceng.getText().toString().trim();
                String source = tv_query_source.getText().toString().trim();
                String parts = tv_query_parts.getText().toString().trim();
                String particle = tv_query_particle.getText().toString().trim();
                String formulaSource = tv_query_formula_source.getText().toString().trim();

                if ("".equals(colorcode) && "".equals(colordes) && "".equals(maker)
                        && "".equals(auto) && "".equals(year) && "".equals(yatuCode)
                        && "".equals(tuceng) && "".equals(source) && "".equals(colorgroup)
                        && "".equals(parts) && "".equals(particle) && "".equals(formulaSource)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_condition_null", "Search criteria cannot be empty"));
                    return;
                }

                getQueryAllData();
                break;
            case R.id.fl_query_colorcode_click:
                ItemKey = "standardcode";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_colordes_click:
                ItemKey = "colordescribe";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_maker_click:
                ItemKey = "maker";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_auto_click:
                // The auto picker depends on a chosen maker, because its rows come from
                // autoByMakerBean, which is loaded after a maker pick.
                if (isMakerItemHasSelect){
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_fleet_maker", "Please select FleetGroup"));
                }
                break;
            case R.id.fl_query_colorgroup_click:
                ItemKey = "colorgroup";
                showColorGroupDialog(ItemKey);
                break;
            case R.id.fl_query_year_click:
                ItemKey = "year";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_yatucode_click:
                ItemKey = "innercolor";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_tuceng_click:
                ItemKey = "colortype";
                showColorTypeDialog(ItemKey);
                break;
            case R.id.fl_query_source_click:
                ItemKey = "source";
                showSourceDialog();
                break;
            case R.id.fl_query_gongjian_click:
                ItemKey = "autoparts";
                showPartsDialog();
                break;
            case R.id.fl_query_particle_click:
                showColorParticleDialog();
                break;
            case R.id.fl_query_formula_source_click:
                // Only this picker ignores a fast second tap, using the shared double-click check
                // in UICommUtility.
                if (UICommUtility.isFastDoubleClick()) {
                    return;
                }
                ItemKey = "formulasource";
                showFormulaSourceDialog();
                break;
        }
    }

    //颗粒度 弹窗
    public void showColorParticleDialog() {
        if (colorParticleDialog == null) {
            colorParticleDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }

        mContentListView = (ListView) colorParticleDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorParticleDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, particleQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the "Please choose" placeholder, so picking it clears the label and
                // sets Particle back to "0"; row 4 would set Particle to "4".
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
        tv_title_white.setText( UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Particle"));

        colorParticleDialog.setCanceledOnTouchOutside(true);
        colorParticleDialog.show();
    }

    /**
     * Returns every selection field to its default: empty text for names and codes, "-1" for
     * ColorGroupId, ColorTypeId, AutoPartsId, SourceId and FormulaSourceId, and "0" for Particle.
     * BrandId and ProductId are left as they are. It ends by clearing all labels, so it needs the
     * views bound by initView.
     */
    private void resetQueryItem() {
        // Collections.copy overwrites typeQuery element by element and leaves any extra tail
        // elements of typeQuery untouched.
        Collections.copy(typeQuery, typeQueryOrigen);
        // Clearing this flag makes the auto picker refuse to open again until a new maker is
        // picked.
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

        InnerColorId = "";
        ItemKey = "";
        FormulaSourceId = "-1";
        Particle = "0";

        tv_query_particle.setText("");
        clearQueryItem();
    }

    /**
     * Clears only the label texts; the fields behind them are reset in resetQueryItem.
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
        tv_query_particle.setText("");
        tv_query_formula_source.setText("");
    }

    /**
     * Builds a new query dialog on each call, so its adapter, watcher and listeners start fresh.
     * LikeKey names the form field that carries the typed keyword in getQueryItemData; for example
     * "year" gives LikeKey "Year", so typing 2019 posts Year=2019.
     */
    private void showQueryPageDialog(final String itemKey) {

        queryPageDialog = new BaseDialog(getActivity(), R.style.MySearchDialogStyle, R.layout.activity_query_page);

        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the dialog only if it is still showing.
                if (queryPageDialog.isShowing()) {
                    queryPageDialog.dismiss();
                }
            }
        });
        TextView tv_title_white = (TextView) queryPageDialog.findViewById(R.id.tv_title_white);
        String title = "";
        if (itemKey.equals("innercolor")) {
            LikeKey = "InnerColorCode";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryatucode", "Yatu No.");
        } else if (itemKey.equals("year")) {
            LikeKey = "Year";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryear", "Year");
        } else if (itemKey.equals("colordescribe")) {
            LikeKey = "ColorDesc";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colordesc", "Color Name");
        } else if (itemKey.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            title = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");
        }else if (itemKey.equals("maker")) {
            LikeKey = "Maker";
            title = UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_maker", "FleetGroup");
        } else if (itemKey.equals("auto")) {
            LikeKey = "Auto";
            title = UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_auto", "Fleet Company");
        } else {
            LikeKey = "";
        }
        tv_title_white.setText(title);

        initQueryPageView(queryPageDialog, itemKey);

        queryPageDialog.show();
    }

    /**
     * Recreated by every initQueryPageView, so delayRun, handler code 4 and the row click handler
     * all work with the adapter of the latest query dialog.
     */
    private QueryResultAdapter queryResultAdapter;
    /**
     * Created without a Looper, so it runs on the thread that constructs the fragment. Network
     * callbacks reach the views through it by message code: 1 means init data is ready, 2 reports a
     * failed request, 3 and 5 close the loading dialog, 4 shows query rows, 6 opens the auto picker, and 10 confirms a
     * reset.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_data_empty", "Failed to get data"));
                    break;
                case 3:
                    DialogLoadingUtils.closeDialog();
                    break;
                case 5:
                    DialogLoadingUtils.closeDialog();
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
                    if (sourceList == null || sourceList.size() == 0) {
                        SourceId = "-1";
                    } else {
                        tv_query_product.setText(sourceList.get(0));
                    }
                    break;
                case 11:
                    ToastUtils.show("提交成功");
                    if (addFormulaDialog.isShowing()) {
                        addFormulaDialog.dismiss();
                    }
                    break;
                case 1:
                    // Each successful init response binds the form again and refills it through
                    // initPageData.
                    initView(rootView);
                    break;
                case 4:
                    // Code 4 writes into tv_empty, listview_query_result and tv_right_text, which
                    // are bound by initQueryPageView, so it is only sent once a query dialog has
                    // been built. An empty or null result shows the no-data text and hides the
                    // list; otherwise the adapter's rows are replaced.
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
                case 6:
                    // Sent after the autos for a chosen maker arrive, so the auto picker opens
                    // with those autos already in autoByMakerBean.
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                    break;
                case 10:
                    try {
                        // Failures inside the reset are handed to ExceptionAnalysis under the
                        // label "setQueryItemData" so the handler keeps running.
                        resetQueryItem();
                    } catch (Exception e) {
                        ExceptionAnalysis.ShowException(e, getActivity(), "setQueryItemData");
                    }
                    break;
                default:
                    break;

            }

        }
    };


    private TextView tv_query_brand, tv_query_colorcode, tv_query_colordes, tv_query_maker, tv_query_auto, tv_query_product, tv_query_colorgroup, tv_query_year, tv_query_yatucode, tv_query_tuceng, tv_query_source, tv_query_parts;
    private FrameLayout fl_query_colorcode_click, fl_query_colordes_click, fl_query_maker_click, fl_query_auto_click, fl_query_colorgroup_click, fl_query_year_click, fl_query_yatucode_click, fl_query_tuceng_click, fl_query_source_click, fl_query_gongjian_click;
    private TextView tv_query_reset, tv_query_search, tv_query_particle, tv_query_formula_source;
    private LinearLayout ll_custom_click;

    private List<TextView> tvList = new ArrayList<>();
    private QueryResultBean queryResultBean = null;
    /**
     * Key of the picker in use; it is written before each dialog opens and read by delayRun,
     * selectItemQuery and getQueryItemData, so a stale value changes what the server is asked.
     */
    private String ItemKey = "";
    private String LikeKey = "";
    /**
     * Set by a row click; if a delayed search is still queued when the click happens, that one run
     * is skipped and the flag turns false again.
     */
    private Boolean isItemClick = false;
    /**
     * True once a maker is picked; it gates the auto picker and is cleared by resetQueryItem.
     */
    private Boolean isMakerItemHasSelect = false;
    private Dialog queryPageDialog = null;
    /**
     * One list reused for the maker and auto rows: it is cleared and refilled each time, and
     * queryResultBean holds a reference to it.
     */
    private List<QueryResultBean.DataBean> mCurrResultDataBeans = null;
    private FrameLayout fl_back_click_dialog;
    private TextWatcher searchWatcher;
    private ImageView iv_query_delete;
    private EditText et_search;
    private FrameLayout fl_query_particle_click;
    private FrameLayout fl_query_formula_source_click;

    /**
     * Binds the query dialog's views and builds a new adapter for this key. Maker and auto rows
     * are built locally from already loaded data, while the other keys start empty and are filled
     * by typing. The parameter ItemKey shadows the field, so the row click handler branches on the
     * key this dialog was opened with.
     */
    private void initQueryPageView(Dialog queryPageDialog, String ItemKey) {

        isItemClick = false;
        if (ItemKey.equals("innercolor")) {
            LikeKey = "InnerColorCode";
        } else if (ItemKey.equals("year")) {
            LikeKey = "Year";
        } else if (ItemKey.equals("colordescribe")) {
            LikeKey = "ColorDesc";
        } else if (ItemKey.equals("standardcode")) {
            LikeKey = "StandardColorCode";
        }else if (ItemKey.equals("maker")) {
            LikeKey = "Maker";
        } else if (ItemKey.equals("auto")){
            LikeKey = "Auto";
        } else {
            LikeKey = "";
        }

        et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        tv_empty = (TextView) queryPageDialog.findViewById(R.id.tv_empty);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        iv_empty = (ImageView) queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = (FrameLayout) queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        queryResultAdapter = new QueryResultAdapter(mContext, ItemKey);
        listview_query_result.setAdapter(queryResultAdapter);

        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        et_search.setText("");
        // A row pick stores the value and reports the selection to the server. For maker and auto,
        // rows come from the adapter's mList when it has entries and from queryResultBean
        // otherwise; the other keys always read queryResultBean.
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a network the click does nothing at all, so no value is stored either.
                if (NetConn.isNetwork(mContext)) {
                    isItemClick = true;
                    if (ItemKey.equals("maker")) {
                        // Picking a maker also clears the auto label and both auto fields, so an
                        // auto from the previous maker is never sent with the new maker.
                        isMakerItemHasSelect = true;
                        if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            Manufacturer = queryResultBean.getData().get(position).getDescribes();
                            OriginalMaker = queryResultBean.getData().get(position).getDescribes2();

                            ManufacturerId = queryResultBean.getData().get(position).getId() + "";
                            tv_query_maker.setText(Manufacturer);
                            tv_query_auto.setText("");
                            Auto = "";
                            OriginalAuto = "";

                        } else {
                            gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                            Manufacturer = queryResultAdapter.mList.get(position).getDescribes();
                            OriginalMaker = queryResultAdapter.mList.get(position).getDescribes2();
                            ManufacturerId = queryResultAdapter.mList.get(position).getId() + "";
                            tv_query_maker.setText(Manufacturer);
                            tv_query_auto.setText("");
                            Auto = "";
                            OriginalAuto = "";
                        }

                        // selectItemQuery runs on a background thread here; it is allowed to,
                        // because it reaches the UI only through handler.post. Once the task
                        // finishes, the auto lookup starts 200 ms later on the handler, and its
                        // answer opens the auto picker through code 6.
                        new AsyncTask<Object, Object, Object>() {
                            @Override
                            protected Object doInBackground(Object... params) {
                                selectItemQuery(position);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Object result) {
                                super.onPostExecute(result);

                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        getAutoByManufacturer();
                                    }
                                }, 200);
                            }
                        }.executeOnExecutor(Executors.newCachedThreadPool());

                    } else if (ItemKey.equals("auto")) {

                        if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            Auto = queryResultBean.getData().get(position).getDescribes();
                            OriginalAuto = queryResultBean.getData().get(position).getDescribes2();
                            tv_query_auto.setText(Auto);
                        }else {
                            gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                            Auto = queryResultAdapter.mList.get(position).getDescribes();
                            OriginalAuto = queryResultAdapter.mList.get(position).getDescribes2();
                            tv_query_auto.setText(Auto);
                        }

                        // The auto pick is reported and the dialog closed straight away;
                        // selectItemQuery only enqueues its request, so nothing here waits on the
                        // network.
                        selectItemQuery(position);

                        queryPageDialog.dismiss();

                    } else {
                        // For the remaining keys, rows are the server results stored in
                        // queryResultBean by getQueryItemData, and the selectItemQuery response
                        // closes the dialog.
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        if (ItemKey.equals("innercolor")) {
                            InnerColorId = queryResultBean.getData().get(position).getId() + "";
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
                        selectItemQuery(position);
                    }
                }
            }
        });
        // Clearing the text fires the watcher, so about 500 ms later delayRun sees an empty string
        // and empties the list.
        iv_query_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });
        // The cancel button only closes this dialog; the selection fields keep their values.
        tv_right_text = (TextView) queryPageDialog.findViewById(R.id.tv_right_cancel);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queryPageDialog != null) {
                    queryPageDialog.dismiss();
                }
            }
        });
        // Forces upper-case letters and turns off suggestions for the keyword box.
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        // Debounces typing: each change removes any queued delayRun and posts it again 500 ms
        // later, so typing "A" and then "AB" within 500 ms runs one search, for "AB". editString
        // is the shared field delayRun reads.
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (NetConn.isNetwork(mContext)) {
                    if (delayRun != null) {
                        // Every time the input changes, it will delete the last one waiting to perform the operation and start a new task
                        handler.removeCallbacks(delayRun);
                    }
                    editString = s.toString();
                    handler.postDelayed(delayRun, 500);// This time is delayed a certain time.
                }
            }
        };
        et_search.addTextChangedListener(searchWatcher);

        // Maker rows are built locally from the init maker list, mapping the name to describes,
        // the id to id and the original name to describes2. Code 4 goes through the message queue,
        // so the rows appear after showQueryPageDialog has called show(); with no makers, the bean
        // stays empty and nothing is posted.
        if (ItemKey.equals("maker")) {
            queryResultBean = new QueryResultBean();
            if (AutoFacBeanList == null || AutoFacBeanList.size() == 0) {
                return;
            }
            if (mCurrResultDataBeans == null) {
                mCurrResultDataBeans = new ArrayList<>();
            }else {
                mCurrResultDataBeans.clear();
            }
            for (int i = 0; i < AutoFacBeanList.size(); i++){
                QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                dataBean.setDescribes(AutoFacBeanList.get(i).getAutoName());
                dataBean.setId(AutoFacBeanList.get(i).getAutoId());
                dataBean.setDescribes2(AutoFacBeanList.get(i).getOriginalAuto());
                mCurrResultDataBeans.add(dataBean);
            }
            queryResultBean.setData(mCurrResultDataBeans);
            handler.obtainMessage(4, 4).sendToTarget();

        } else if (ItemKey.equals("auto")){
            queryResultBean = new QueryResultBean();
            if (autoByMakerBean != null && autoByMakerBean.getData().size() != 0){
                if (mCurrResultDataBeans == null) {
                    mCurrResultDataBeans = new ArrayList<>();
                }else {
                    mCurrResultDataBeans.clear();
                }
                for (int i = 0; i < autoByMakerBean.getData().size(); i++){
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
    }

    private String editString="";
    /**
     * Window in milliseconds used by isFastChange.
     */
    private static final int MIN_DELAY_TIME= 500;
    private static long lastClickTime;

    /**
     * Returns true when called within 500 ms of the previous call and always records the current
     * time; lastClickTime is static, so every instance of this fragment shares one window.
     */
    public static boolean isFastChange() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Runs 500 ms after typing stops. Empty input clears the list; maker and auto filter the
     * adapter's local rows with no request; every other key asks the server through
     * getQueryItemData. It reads the ItemKey field, not the key the dialog was opened with.
     */
    private Runnable delayRun =new  Runnable() {

        @Override
        public void run() {
            if (isItemClick){
                isItemClick = false;
            } else {
                //Insert search operation here 500ms after entering characters
                if ("".equals(editString.trim())) {
                    queryResultAdapter.clearList();
                    queryResultAdapter.notifyDataSetChanged();
                } else if (ItemKey.equals("maker")) {
                    if (editString == null || editString.trim().length() == 0) {
                        return;
                    } else {
                        if (queryResultAdapter != null) {
                            queryResultAdapter.getFilter().filter(editString.trim());
                            queryResultAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (ItemKey.equals("auto")){
                    if (editString == null || editString.trim().length() == 0) {
                        return;
                    } else {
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
    };

    /**
     * Reports the current selection to oemSelectSingle, sending every selection field together
     * with ItemKey; the position parameter is not sent. The loading dialog is shown and closed
     * through handler.post, so callers may run on any thread. Every answer closes the loading
     * dialog and the query dialog, and the response body is never parsed.
     */
    public void selectItemQuery(final int position) {
        if (NetConn.isNetwork(mContext)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(getActivity(), "");
                }
            });
            RequestBody formBody = new FormBody.Builder().add("Mode", Mode)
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
                    .add("ColorGroupId",ColorGroupId)
                    .add("AutoPartsId",AutoPartsId)
                    .add("ColorMap","")
                    .add("StandardColorCodeId",StandardCodeId)
                    .add("CustomerId","")
                    .add("FormulaMakerId","")
                    .add("FormulaSourceId",FormulaSourceId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemSelectSingle)
                    .post(formBody)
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
                    // On network failure the query dialog stays open for the colorgroup and
                    // colortype keys, while the other keys close it as they would on success.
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
                        // The body is read and discarded; string() also closes it, while the other
                        // branch closes the response explicitly to release the connection.
                        String responseData = response.body().string();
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
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            });
        }
    }

    /**
     * Asks the server for values of ItemKey that match keyword. queryResultBean is replaced on the
     * handler's thread just as code 4 renders it, and the list click handler reads the same bean.
     */
    protected void getQueryItemData(String keyword) {
        if (NetConn.isNetwork(mContext)) {
            // The keyword is sent under the field named by LikeKey, so LikeKey must already be set
            // for the current ItemKey; with an empty LikeKey the keyword goes under an empty field
            // name.
            RequestBody formBody = new FormBody.Builder().add("Mode", Mode).add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("BrandId", BrandId)
                    .add("SourceId", SourceId)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType)
                    .add("ItemKey", ItemKey)
                    .add("GlobalSearchType", GlobalSearchType)
                    .add(LikeKey, keyword)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemItemQueryUrl)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Code 3 only closes the loading dialog, so a failed keyword search shows no
                    // message.
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String responseData = response.body().string();
                        Gson gson = new Gson();
                        final QueryResultBean bean;
                        try {
                            bean = gson.fromJson(responseData, QueryResultBean.class);
                        } catch (JsonSyntaxException ex) {
                            // Unparsable JSON is reported as code 2, and queryResultBean keeps its
                            // previous rows.
                            handler.obtainMessage(2, responseData).sendToTarget();
                            return;
                        }

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                queryResultBean = bean;
                                // handleMessage is called directly inside the posted runnable, so
                                // assigning the bean and rendering it happen in the same turn of
                                // the handler's queue.
                                handler.handleMessage(handler.obtainMessage(4, responseData));
                            }
                        });
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Tells the server to drop its stored source for itemKey by sending SourceId "-1" and
     * GlobalSearchType "0". The outcome is not acted on.
     */
    public void clearSourceCache(String itemKey) {
        if (NetConn.isNetwork(mContext)) {
            RequestBody formBody = new FormBody.Builder().add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", BrandId + "")
                    .add("SourceId", "-1")
                    .add("FormulaType", FormulaType + "")
                    .add("GlobalSearchType", "0")
                    .add("ItemKey", itemKey)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemSelectSingle)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The answer is ignored, but closing it releases the connection back to
                    // OkHttp.
                    response.close();
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            });
        }
    }

    //all init data
    private void getQueryInitData(String formulaType) {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            RequestBody formBody = new FormBody.Builder().add("ModeUniqueId", ModeUniqueId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("FormulaType", formulaType)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.FleetSearchInit)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        final String jsonStr = response.body().string();
                        if (jsonStr.startsWith("<html>")) {
                            handler.obtainMessage(2, jsonStr).sendToTarget();
                            return;
                        }
                        Gson gson = new Gson();
                        QueryInitBean initBean;
                        try {
                            initBean = gson.fromJson(jsonStr, QueryInitBean.class);
                        } catch (JsonSyntaxException ex) {
                            // Unparsable JSON is reported as code 2, and queryInitBean keeps its
                            // previous value.
                            handler.obtainMessage(2, jsonStr).sendToTarget();
                            return;
                        }

                        // Success needs a parsed bean whose success flag is true; queryInitBean
                        // and initQueryJsonString are stored before code 1 is sent, so initView
                        // reads the new bean when the message arrives. A failure message carries
                        // the raw text or the server's error message, which code 2 does not
                        // display.
                        if (initBean != null && initBean.isIsSucess()) {
                            queryInitBean = initBean;
                            initQueryJsonString = jsonStr;
                            handler.obtainMessage(1, jsonStr).sendToTarget();
                        } else {
                            handler.obtainMessage(2, initBean == null ? jsonStr : initBean.getErrorMsg()).sendToTarget();
                        }
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Posts the full search to oemQueryUrl. ColorTypeId goes out as PettyCoatId, the original
     * brand and product names go out as BrandName and ProductName, and Auto, AutoId, OriginalMaker
     * and OriginalAuto are sent as "" when null, since picks can store null names from the beans.
     */
    private void getQueryAllData() {
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            RequestBody formBody = new FormBody.Builder().add("Mode", Mode)
                    .add("FormulaType", FormulaType + "")
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("Auto", Auto == null ? "" : Auto)
                    .add("SID", SID)
                    .add("AutoId", AutoId == null ? "" : AutoId)
                    .add("ColorDesc", ColorDesc)
                    .add("ColorGroupId", ColorGroupId)
                    .add("PettyCoatId",ColorTypeId)
                    .add("AutoPartsId",AutoPartsId)
                    .add("InnerColorCode", InnerColorCode)
                    .add("Maker", Manufacturer)
                    .add("MakerId", ManufacturerId)
                    .add("StandardColorCode", StandardCode)
                    .add("Year", Year)
                    .add("BrandId", BrandId)
                    .add("ProductId", ProductId)
                    .add("SourceId", SourceId)
                    .add("ProductCode", "")
                    .add("BrandName", OriginalBrandName)
                    .add("ProductName", OriginalProductName)
                    .add("OriginalMaker", OriginalMaker == null ? "" : OriginalMaker)
                    .add("OriginalAuto", OriginalAuto == null ? "" : OriginalAuto)
                    .add("Particle", Particle)
                    .add("FormulaSourceId", FormulaSourceId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemQueryUrl)
                    .post(formBody)
                    .build();

            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show( UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The loading dialog closes first for any HTTP answer, before the status code
                    // is checked.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        String jsonStr = response.body().string();
                        try {
                            // Reads IsSucess and ErrorCode from the body; a missing key throws
                            // JSONException and lands in the generic failure toast. A false
                            // IsSucess shows the failure toast and stops before ErrorCode matters.
                            Boolean isSucess = new JSONObject(jsonStr).getBoolean("IsSucess");
                            final String ErrorCode = new JSONObject(jsonStr).getString("ErrorCode");

                            if (!isSucess) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                    }
                                });
                                return;
                            }

                            // The search counts as clean when ErrorCode is null, empty or the
                            // literal text "null"; any other code is translated and shown as a
                            // toast instead of opening the result page.
                            if (ErrorCode == null || "".equals(ErrorCode) || "null".equals(ErrorCode)) {
                                PrefUtils.setString(mContext, "DataSource", "1");
                                Intent resultIntent = new Intent(mContext, QueryResultListActivity.class);
                                resultIntent.putExtra("finalResult", jsonStr);
                                // The init JSON travels as a binder under "BigData" inside the
                                // "bundle" extra, while the search response goes as the plain
                                // "finalResult" extra, next to every selection field the result
                                // page can reuse.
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
                                resultIntent.putExtra("ColorGroupId",ColorGroupId);
                                resultIntent.putExtra("ColorTypeId",ColorTypeId);
                                resultIntent.putExtra("InnerColorCode", InnerColorCode);

                                resultIntent.putExtra("Manufacturer", Manufacturer);
                                resultIntent.putExtra("ManufacturerId", ManufacturerId);
                                resultIntent.putExtra("StandardCode", StandardCode);
                                resultIntent.putExtra("StandardCodeId", StandardCodeId);
                                resultIntent.putExtra("Year", Year);
                                resultIntent.putExtra("AutoPartsId", AutoPartsId);

                                resultIntent.putExtra("Particle", Particle);
                                resultIntent.putExtra("FormulaSourceId", FormulaSourceId);
                                resultIntent.putExtra("OriginalMaker", OriginalMaker);
                                resultIntent.putExtra("OriginalAuto", OriginalAuto);
                                resultIntent.putExtra("BrandId", BrandId);
                                resultIntent.putExtra("ProductId", ProductId);
                                resultIntent.putExtra("SourceId", SourceId);
                                resultIntent.putExtra("FormulaType", FormulaType);
                                resultIntent.putExtra("UserId", UserId);
                                resultIntent.putExtra("Mode", Mode);
                                resultIntent.putExtra("title_text", "Query Result");

                                startActivity(resultIntent);
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The error code is looked up as a translation key, and
                                        // the code itself is the fallback text.
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(ErrorCode,ErrorCode+""));
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                        }
                    } else {
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                DialogLoadingUtils.closeDialog();
                            }
                        });
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Brand picker: picking the current brand name just closes the dialog; any other brand sets
     * BrandId and OriginalBrandName from the init brand set at the same position and starts
     * getProductByBrand, which replaces the product and source lists. The box is sized to 80% of
     * the screen width and 40% of the height, for example 864 by 768 on a 1080 by 1920 screen.
     */
    public void showBrandDialog() {
        if (brandDialog == null) {
            brandDialog = new BaseDialogNormal(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, brandArray);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (BrandName.equals(brandArray.get(position))) {
                    brandDialog.dismiss();
                    return;
                }
                tv_query_brand.setText(brandArray.get(position));
                BrandName = brandArray.get(position);
                BrandId = queryInitBean.getBrandSet().get(position).getBrandId() + "";
                OriginalBrandName = queryInitBean.getBrandSet().get(position).getOriginalBrandName();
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
     * Source picker, built over sourceList, which holds either the init sources or the chosen
     * brand's sources; the pick is reported through selectItemQuery with the ItemKey "source" set
     * by onClick.
     */
    public void showSourceDialog() {
        if (sourceDialog == null) {
            sourceDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }

        mContentListView = (ListView) sourceDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) sourceDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, sourceList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_source.setText(sourceList.get(position));
                // sourceList follows the chosen brand's source set once a brand was picked, else
                // getSourceSet(). The id sent is the region id.
                SourceId = productByBrandBean != null && productByBrandBean.getSourceSet() != null && productByBrandBean.getSourceSet().size() > 0
                        ? productByBrandBean.getSourceSet().get(position).getId() + "" : queryInitBean.getSourceSet().get(position).getRegionId() + "";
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

    /**
     * Colour group picker: positions map to getColorGroupSet() in the same order as
     * colorGroupQuery, and the pick is reported through selectItemQuery.
     */
    public void showColorGroupDialog(String itemKey){
        if (colorGroupDialog == null) {
            colorGroupDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }

        mContentListView = (ListView) colorGroupDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorGroupDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, colorGroupQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_colorgroup.setText(colorGroupQuery.get(position));
                ColorGroupId = queryInitBean.getColorGroupSet().get(position).getColorGroupId() + "";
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

    /**
     * Coat picker over the petty coat list: the chosen id goes into ColorTypeId, which the search
     * sends as PettyCoatId. This picker makes no selectItemQuery call, so the server hears of the
     * choice only at search time.
     */
    public void showColorTypeDialog(String itemKey){
        if (colorTypeDialog == null) {
            colorTypeDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }

        mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, pettyCoatQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_tuceng.setText(pettyCoatQuery.get(position));
                ColorTypeId = queryInitBean.getPettyCoatSet().get(position).getPettyCoatId() + "";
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

    /**
     * Formula source picker: the chosen set entry's SourceId becomes FormulaSourceId, and the pick
     * is reported through selectItemQuery with ItemKey "formulasource".
     */
    public void showFormulaSourceDialog(){
        if (formulaSourceDialog == null) {
            formulaSourceDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }

        mContentListView = (ListView) formulaSourceDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) formulaSourceDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, formulaSourceQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_formula_source.setText(formulaSourceQuery.get(position));
                FormulaSourceId = queryInitBean.getFormulaSourceSet().get(position).getSourceId() + "";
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

    /**
     * Parts picker: it stores both the part name and the id from getAutoPartsSet() at the same
     * position, then reports the pick.
     */
    public void showPartsDialog() {
        if (partsDialog == null) {
            partsDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }

        mContentListView = (ListView) partsDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) partsDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, partsList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_parts.setText(partsList.get(position));
                AutoPartsName = partsList.get(position);
                AutoPartsId = queryInitBean.getAutoPartsSet().get(position).getAutoPartsId() + "";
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

    /**
     * Shared picker for sources or products, chosen by isSourceShow. In source mode a SourceId of
     * "-1" is kept; otherwise the id comes from sourceByProductBean when that bean has data, else
     * from the init region list. Product mode only closes the dialog and sets SourceId to "-1";
     * neither mode updates a label.
     */
    public void showProductDialog(final Boolean isSourceShow) {
        if (productDialog == null) {
            productDialog = new BaseDialogNormal(mContext, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }

        mContentListView = (ListView) productDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) productDialog.findViewById(R.id.dialog_list_view);
        if (isSourceShow) {
            mTextListviewAdapter = new ShowTextListviewAdapter(mContext, sourceList);
        } else {
            mTextListviewAdapter = new ShowTextListviewAdapter(mContext, productList);
        }

        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isSourceShow) {
                    if (!"-1".equals(SourceId)) {
                        if (sourceByProductBean == null || sourceByProductBean.getData() == null || sourceByProductBean.getData().size() <= 0) {
                            SourceId = queryInitBean.getSourceSet().get(position).getRegionId() + "";
                        } else {
                            SourceId = sourceByProductBean.getData().get(position).getSourceId() + "";
                        }

                    }
                    productDialog.dismiss();
                } else {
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

    /**
     * Loads the products and sources for brandId, sending the current SourceId so the server sees
     * the present source choice. The first product becomes the selection, for example the product
     * with id 31 at index 0 gives ProductId "31".
     */
    protected void getProductByBrand(String brandId) {
        if (NetConn.isNetwork(mContext)) {
            RequestBody formBody = new FormBody.Builder().add("ModeUniqueId", ModeUniqueId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("FormulaType", FormulaType + "")
                    .add("BrandId", brandId)
                    .add("SourceId", SourceId)
                    .add("GlobalSearchType", GlobalSearchType)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemGetProductSource)
                    .post(formBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This callback runs on an OkHttp thread, so the response is applied to the
                    // fields and lists on the handler's thread.
                    if (response.code() == 200) {
                        final String responseData = response.body().string();
                        Gson gson = new Gson();
                        final ProductByBrandOemBean bean = gson.fromJson(responseData, ProductByBrandOemBean.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                productByBrandBean = bean;
                                productByBrandJsonString = responseData;
                                if (productByBrandBean == null || productByBrandBean.getProductSet() == null || productByBrandBean.getProductSet().size() <= 0) {
                                    productList.clear();
                                    ProductId = "0";
                                    ProductName = "";
                                    OriginalProductName = "";
                                } else {
                                    productList.clear();
                                    for (int i = 0; i < productByBrandBean.getProductSet().size(); i++) {
                                        productList.add((productByBrandBean.getProductSet().get(i).getDescribes()));
                                    }
                                    ProductName = productByBrandBean.getProductSet().get(0).getDescribes();
                                    OriginalProductName = productByBrandBean.getProductSet().get(0).getDescribes2();
                                    ProductId = productByBrandBean.getProductSet().get(0).getId() + "";
                                }

                                // With no source set in the response, the label and sourceList are
                                // cleared and SourceId becomes "-1".
                                if (productByBrandBean == null || productByBrandBean.getSourceSet() == null || productByBrandBean.getSourceSet().size() <= 0) {
                                    sourceList.clear();
                                    tv_query_source.setText("");
                                    SourceId = "-1";
                                } else {
                                    sourceList.clear();
                                    for (int i = 0; i < productByBrandBean.getSourceSet().size(); i++) {
                                        sourceList.add((productByBrandBean.getSourceSet().get(i).getDescribes()));
                                    }
                                    // A source stays unselected when SourceId was "-1" before the
                                    // call; otherwise the first source is chosen. Example:
                                    // SourceId "12" and returned sources A with id 7 and then B
                                    // give label A and SourceId "7".
                                    if (!SourceId.equals("-1")) {
                                        if (sourceList == null || sourceList.size() <= 0) {
                                            tv_query_source.setText("");
                                            SourceId = "-1";
                                        } else {
                                            tv_query_source.setText(sourceList.get(0));
                                            SourceId = productByBrandBean.getSourceSet().get(0).getId() + "";
                                        }
                                    } else {
                                        tv_query_source.setText("");
                                        SourceId = "-1";
                                    }
                                }
                            }
                        });
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Selection fields sent by the search: empty text means no value, ColorGroupId and ColorTypeId
     * use "-1" for none, and resetQueryItem restores these defaults.
     */
    private String Auto = "", AutoId = "", ColorDesc = "", ColorDescId = "", ColorGroupId = "-1",ColorTypeId="-1", InnerColorCode = "";

    private String InnerColorId = "";
    private String Manufacturer = "", ManufacturerId = "", StandardCode = "", StandardCodeId = "";
    private String Year = "";

    /**
     * "-1" means no source; getProductByBrand checks for it to decide whether a brand change
     * should preselect the first source.
     */
    private String SourceId = "-1";

    /**
     * "0" means no product; initPageData and getProductByBrand fall back to it when a product set
     * is empty.
     */
    private String ProductId = "0";

    private String FormulaSourceId = "-1";

    //get auto by manufacturer
    protected void getAutoByManufacturer() {
        if (NetConn.isNetwork(mContext)) {
            RequestBody formBody = new FormBody.Builder().add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("MakerId", ManufacturerId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemGetAuto)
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
                        String responseData = response.body().string();
                        Log.i(TAG, responseData);
                        Gson gson = new Gson();
                        autoByMakerBean = gson.fromJson(responseData, AutoByMakerBean.class);
                        if (autoByMakerBean == null) {
                            return;
                        }
                        handler.obtainMessage(6, responseData).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Asks the server to reset the stored query. Only a 200 answer sends code 10, which clears the
     * local fields and labels, so after a failed reset the form keeps its values.
     */
    protected void resetQueryType() {
        if (NetConn.isNetwork(mContext)) {
            RequestBody formBody = new FormBody.Builder().add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("FormulaType", FormulaType + "")
                    .add("GlobalSearchType", GlobalSearchType)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemQueryReast)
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
                        String responseData = response.body().string();
                        Log.i(TAG, responseData);
                        handler.obtainMessage(10, response.code()).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Order matters: fields and labels are cleared first, then init data is requested again, and
     * the labels are re-translated. resetQueryItem writes to form views, which is why the receiver
     * calls this only after initView has bound them.
     */
    public void onReceiveRefreshPageData() {
        resetQueryItem();
        initDataRefresh();
        initLanguage();
    }

    /**
     * Same init request as initData, but the grain rank list is left as it is.
     */
    private void initDataRefresh() {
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
     * Empty until initPageData stores the init brand id; showBrandDialog replaces it with the
     * picked brand's id.
     */
    private String BrandId = "";
    private String UserName;
    private String Password;

    @Override
    public void onRefresh() {
        if (NetConn.isNetwork(mContext)) {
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
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Grid adapter over BrandSetBean rows: each row's hint comes from typeQuery at the same
     * position, while its click target comes from the row model's brand name, so typeQuery must be
     * at least as long as the adapter's list.
     */
    public class QueryItemListAdapter extends AdapterBase<QueryInitBean.BrandSetBean> {

        /**
         * Two view types with two matching layouts; getViewTypeCount returns 2 to match, which
         * lets ListView recycle each layout separately.
         */
        final int TYPE_1 = 0;

        final int TYPE_2 = 1;

        /**
         * Position of the row being rendered, stored as each label's tag and read back as
         * gvClickPosition on click.
         */
        private int mPosition;

        private int totalCount = 0;

        private Context context;

        private String endItemText = "";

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
            // The count comes from the base class's item list, not from mList.
            return mItemList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports TYPE_1, so getView inflates the plain layout for every row.
            return TYPE_1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            mPosition = position;
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_1:
                    final ViewHolder holder;

                    // Standard holder pattern: views are looked up only when a row is first
                    // inflated and are kept in the tag for recycled rows.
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
                    final QueryInitBean.BrandSetBean model = getItem(position);

                    // Known keys such as "StandardCode" or "Year" get an icon and a translated
                    // hint with empty text; any other typeQuery value is shown as the row's own
                    // text.
                    if ("StandardCode".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_color);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_standart", "StandardCode"));
                        holder.nameNormal.setTag(mPosition);
                    } else if ("Manufacturer".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_manufacturer);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_maker", "Manufacturer"));
                        holder.nameNormal.setTag(mPosition);
                    } else if ("Auto".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_auto);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto", "Auto"));
                        holder.nameNormal.setTag(mPosition);
                    } else if ("Year".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_years);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_year", "Year"));
                        holder.nameNormal.setTag(mPosition);
                    } else if ("InnerColorCode".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_colorcode);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_innercolor", "InnerColorCode"));
                        holder.nameNormal.setTag(mPosition);
                    }  else if ("ColorDesc".equals(typeQuery.get(position))) {
                        holder.nameNormal.setText("");
                        holder.gv_image.setBackgroundResource(R.drawable.ic_search_color_description);
                        holder.nameNormal.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_menu_desc", "Description"));
                        holder.nameNormal.setTag(mPosition);
                    } else {
                        holder.nameNormal.setText(typeQuery.get(position));
                        holder.nameNormal.setTag(mPosition);
                    }
                    holder.doubleArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_item_typecolorcode));
                    holder.fl_query_item_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            gvClickPosition = (int) holder.nameNormal.getTag();
                            int dType= -1;
                            // Maps the row's brand name to a picker; a name outside the six cases
                            // leaves dType at -1, and the click does nothing.
                            switch (model.getBrandName()) {
                                case "StandardCode":
                                    dType = 0;
                                    break;
                                case "Manufacturer":
                                    dType = 1;
                                    break;
                                case "Auto":
                                    dType = 2;
                                    break;
                                case "Year":
                                    dType = 3;
                                    break;
                                case "InnerColorCode":
                                    dType = 4;
                                    break;
                                case "ColorDesc":
                                    dType = 5;
                                    break;

                            }
                            switch (dType) {
                                case 0:
                                    ItemKey = "standardcode";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case 1:
                                    ItemKey = "maker";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case 2:
                                    // Auto opens no dialog from this grid; it only shows a warning
                                    // while no maker is chosen.
                                    if (!isMakerItemHasSelect) {
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
                                    }
                                    break;
                                case 3:
                                    ItemKey = "year";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case 4:
                                    ItemKey = "innercolor";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case 5:
                                    ItemKey = "colordescribe";
                                    showQueryPageDialog(ItemKey);
                                    break;
                            }
                        }
                    });
                    break;
                case TYPE_2:
                    final ViewHolderArrow holderArrow;
                    if (convertView == null) {
                        holderArrow = new ViewHolderArrow();
                        convertView = getLayoutInflater().inflate(R.layout.item_query_oem_grdaview_arrow, parent, false);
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
                        holderArrow.name.setTag(mPosition);
                    } else if ("ColorType".equals(typeQuery.get(position))) {
                        holderArrow.name.setText("");
                        holderArrow.gv_image.setBackgroundResource(R.drawable.ic_search_color_type);
                        holderArrow.name.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_colortype", "ColorType"));
                        holderArrow.name.setTag(mPosition);
                    }  else {
                        holderArrow.name.setText(typeQuery.get(position));
                        holderArrow.name.setTag(mPosition);
                    }

                    holderArrow.singleArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_item_typegroup));
                    holderArrow.fl_query_item_click.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NetConn.isNetwork(mContext)) {

                                // The arrow row works only online and maps "ColorGroup" or
                                // "ColorType" to a picker; any other name does nothing.
                                gvClickPosition = (int) holderArrow.name.getTag();
                                int dType=-1;
                                switch (model1.getBrandName()) {
                                    case "ColorGroup":
                                        dType = 0;
                                        break;
                                    case "ColorType":
                                        dType = 1;
                                        break;
                                }
                                switch (dType) {
                                    case 0:
                                        ItemKey = "colorgroup";
                                        // colorGroupDialog is shared with showColorGroupDialog, so
                                        // whichever path creates it first fixes its layout:
                                        // full-screen there, normal here.
                                        if (colorGroupDialog == null) {
                                            colorGroupDialog = new BaseDialogNormal(context, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
                                        }
                                        mContentListView = (ListView) colorGroupDialog.findViewById(R.id.lv_text_list);
                                        mDialogContent = (RelativeLayout) colorGroupDialog.findViewById(R.id.dialog_list_view);
                                        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, colorGroupQuery);
                                        mContentListView.setAdapter(mTextListviewAdapter);
                                        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Positions here map into ColorGroupSetBeanList,
                                                // which initPageData pointed at the init bean's
                                                // colour group set, in the same order as
                                                // colorGroupQuery.
                                                gvClickPositionData = ColorGroupSetBeanList.get(position).getColorGroupName();
                                                ColorGroupId = ColorGroupSetBeanList.get(position).getColorGroupId() + "";
                                                selectItemQuery(position);
                                                colorGroupDialog.dismiss();
                                            }
                                        });
                                        ViewGroup.LayoutParams colorGroupParams = mDialogContent.getLayoutParams();
                                        colorGroupParams.width = (int) (MyApplication.sScreenHeight * 0.8);
                                        colorGroupParams.height = (int) (MyApplication.sScreenHeight * 0.4);
                                        mDialogContent.setLayoutParams(colorGroupParams);

                                        colorGroupDialog.setCanceledOnTouchOutside(true);
                                        colorGroupDialog.show();
                                        break;
                                    case 1:
                                        ItemKey = "colortype";
                                        if (colorTypeDialog == null) {
                                            colorTypeDialog = new BaseDialogNormal(context, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
                                        }
                                        mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
                                        mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);
                                        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, colorTypeQuery);
                                        mContentListView.setAdapter(mTextListviewAdapter);
                                        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // This path uses the colour type set and
                                                // colorTypeQuery, unlike showColorTypeDialog, which
                                                // uses the petty coat set; both write ColorTypeId.
                                                gvClickPositionData = ColorTypeSetBeanList.get(position).getColorTypeName();
                                                ColorTypeId = ColorTypeSetBeanList.get(position).getColorTypeId() + "";
                                                selectItemQuery(position);
                                                colorTypeDialog.dismiss();
                                            }
                                        });
                                        ViewGroup.LayoutParams colorTypeParams = mDialogContent.getLayoutParams();
                                        colorTypeParams.width = (int) (MyApplication.sScreenHeight * 0.8);
                                        colorTypeParams.height = (int) (MyApplication.sScreenHeight * 0.4);
                                        mDialogContent.setLayoutParams(colorTypeParams);

                                        colorTypeDialog.setCanceledOnTouchOutside(true);
                                        colorTypeDialog.show();
                                        break;
                                }
                            }
                        }
                    });
                default:
                    break;
            }
            return convertView;
        }

        /**
         * Cached views for the plain row layout.
         */
        private class ViewHolder {
            private ImageView gv_image, doubleArrow;
            private TextView nameNormal;
            private FrameLayout fl_query_item_click;
        }

        /**
         * Cached views for the arrow row layout, which carries the group arrow image.
         */
        private class ViewHolderArrow {
            private ImageView gv_image, singleArrow;
            private TextView name;
            private FrameLayout fl_query_item_click;
        }

    }

}
