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

public class QueryOemActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Debounce delay in milliseconds for the search box. afterTextChanged removes any pending
     * delayRun and posts it again this far ahead. So typing "A", "AB", "ABC" with less than 500 ms
     * between keys runs a single lookup for "ABC", half a second after the last key.
     */
    private static final int MIN_DELAY_TIME = 500;
    /**
     * Display fields for the chosen criteria. The search button tests only their trimmed text, to
     * see whether anything is chosen. The request and intent values come from the string selection
     * fields further down, which the pickers set alongside these labels.
     */
    private TextView tv_query_colorcode;
    private TextView tv_query_colordes;
    private TextView tv_query_maker;
    private TextView tv_query_auto;
    private TextView tv_query_year;
    private TextView tv_query_yatucode;
    private TextView tv_query_tuceng;
    private TextView tv_query_source;
    private TextView tv_query_parts;
    private TextView tv_query_formula_source;
    private TextView tv_query_brand;
    private TextView tv_query_search, tv_query_reset;
    private TextView tv_query_particle;
    private TextView tv_fy_query_particle;

    /**
     * Tap targets, one per criterion row. initView makes this activity their click listener, and
     * onClick switches on their view ids to open the matching picker.
     */
    private FrameLayout fl_query_colorcode_click, fl_query_colordes_click, fl_query_maker_click, fl_query_auto_click, fl_query_colorgroup_click,
            fl_query_year_click, fl_query_yatucode_click, fl_query_tuceng_click, fl_query_source_click, fl_query_gongjian_click, fl_query_formula_source_click,fl_query_particle_click;

    private TextView tv_query_colorgroup;

    private GridView gview;
    private ImageView iv_custom_click;
    private LinearLayout ll_custom_click;
    /**
     * Parsed init reply; it stays null until getQueryInitData gets a 200 JSON body that Gson can
     * read. initPageData and the fixed-list pickers read its sets by position. Each display list
     * must therefore be built from the same set, in the same order, for a tapped row to map to the
     * right id.
     */
    private QueryInitBean queryInitBean = null;
    /**
     * Raw JSON of the last successful init reply. It is stored only when isIsSucess is true and is
     * handed to the result page in a BigBinder.
     */
    private String initQueryJsonString;

    /**
     * 与查询条件相关的实体类集合，第一次初始化的时候就获取好
     */
    private List<QueryInitBean.ColorGroupSetBean> ColorGroupSetBeanList = new ArrayList<>();
    /**
     * initPageData replaces these with the init reply's own lists. The grid adapter's color group
     * and color type pickers read names and ids from them by tapped position.
     */
    private List<QueryInitBean.ColorTypeSetBean> ColorTypeSetBeanList = new ArrayList<>();
    private List<QueryInitBean.BrandSetBean> BrandBeanList = new ArrayList<>();
    private List<QueryInitBean.ProductSetBean> ProductBeanList = new ArrayList<>();
    private List<QueryInitBean.SourceSetBean> SourceBeanList = new ArrayList<>();
    /**
     * Makers from the init reply. When the maker dialog opens, initQueryPageView turns each entry
     * into a result row holding a name, an id and an original name.
     */
    private List<QueryInitBean.MfrListBean> AutoFacBeanList = new ArrayList<>();
    /**
     * Formula sources and coat types from the init reply, kept next to the name lists that the
     * formula source and coat pickers show.
     */
    private List<FormulaSourceSet> formulaSourceList = new ArrayList<>();
    private List<PettyCoatSetBean> pettyCoatsList = new ArrayList<>();
    /**
     * Grid criterion keys that QueryItemListAdapter reads at each position. resetQueryItem copies
     * typeQueryOrigen over typeQuery, and the refresh receiver empties all three. Collections.copy
     * needs typeQuery to be at least as long as typeQueryOrigen, or it throws
     * IndexOutOfBoundsException; two empty lists copy nothing.
     */
    private final ArrayList<String> typeQueryOrigen = new ArrayList<>();
    private final ArrayList<String> typeQuery = new ArrayList<>();
    private final ArrayList<String> typeQueryAll = new ArrayList<>();
    /**
     * Name lists shown by the picker dialogs. Each is cleared and refilled from one init set, or
     * for products and sources from a later reply, so that row i names entry i of that set. That
     * is how a pick is turned back into an id.
     */
    private final List<String> colorGroupQuery = new ArrayList<>();
    private final List<String> colorTypeQuery = new ArrayList<>();
    private final List<String> brandArray = new ArrayList<>();
    private final List<String> productList = new ArrayList<>();
    private final List<String> sourceList = new ArrayList<>();
    private final List<String> partsList = new ArrayList<>();
    private final List<String> sautoFacList = new ArrayList<>();
    /**
     * Particle choices. Index 0 is the translated prompt and indices 1 to 7 hold the strings "1"
     * to "7", so a row's position equals its rank.
     */
    private final List<String> particleQuery = new ArrayList<>();
    private final List<String> pettyCoatQuery = new ArrayList<>();
    private final List<String> formulaSourceQuery = new ArrayList<>();
    private String title = "";
    /**
     * initData sets this to "advance". It is sent as FormulaType in the init, product, model,
     * reset and select requests; getQueryItemData sends the literal "advance" for keys other than
     * maker.
     */
    private String FormulaType;
    private static final String TAG = "sydara";
    private final int RelationId = 1;
    private TextView actionbarTitle;
    private int totalSame;
    /**
     * Row position of the last tapped grid cell, read from the cell's tag in QueryItemListAdapter.
     */
    private int gvClickPosition = 0;//目前点击在GridView位置
    /**
     * Text of the last picked row. For year, color name and color code it also becomes the
     * selection value.
     */
    private String gvClickPositionData = "";
    private QueryItemListAdapter queryItemListAdapter = null;
    /**
     * Product-and-source reply for the current brand. getProductByBrand sets it on the main
     * thread, and the refresh receiver clears it. While it holds a non-empty source set, the
     * source picker maps positions into that set instead of the init reply's. Search also passes
     * its JSON to the result page while it is set.
     */
    private ProductByBrandOemBean productByBrandBean = null;
    /**
     * Source list for a product, filled by getSourceByProduct; showProductDialog prefers its ids
     * when it has data.
     */
    private SourceByProductBean sourceByProductBean = null;
    /**
     * Models for the picked maker, filled by getAutoByManufacturer. The model dialog builds its
     * rows from it and returns early when it is null or holds no rows.
     */
    private AutoByMakerBean autoByMakerBean = null;
    /**
     * First page of ten rows, sent as strings by getQueryAllData.
     */
    private final String PageIndex = "1";
    private final String PageSize = "10";
    private String BrandName = "";
    private String ProductName = "";
    /**
     * Untranslated brand and product names, which getQueryAllData sends as BrandName and
     * ProductName. BrandName itself holds the label that is shown and compared in the brand
     * picker.
     */
    private String OriginalBrandName = "";
    private String OriginalProductName = "";
    private String OriginalMaker = "";
    private String OriginalAuto = "";
    private String AutoPartsName = "";
    /**
     * "-1" stands for no part picked. showPartsDialog replaces it with the picked part's id, and
     * resetQueryItem restores it.
     */
    private String AutoPartsId = "-1";
    public static  final  int REQUEST_CODE_TO_RESULT_LIST_PAGE = 1;
    /**
     * Static, so one timestamp is shared by every instance of this activity; isFastChange reads
     * and overwrites it on each call.
     */
    private static long lastClickTime;

    /**
     * Picker dialogs are created on first use and then reused. Each show method rebinds the shared
     * list view, adapter and item listener, so the listener set by the latest show is the one in
     * effect.
     */
    private Dialog brandDialog, productDialog, sourceDialog, colorGroupDialog, partsDialog,colorParticleDialog,colorTypeDialog,formulaSourceDialog;
    /**
     * Current selections, all kept as strings because they go straight into form bodies and intent
     * extras. "" means an empty text criterion. "-1" means no color group, coat, source or formula
     * source. "0" means no particle, product or brand. resetQueryItem restores most of them;
     * BrandId, ProductId and Source keep their values.
     */
    private String Auto = "",Particle = "0",AutoId = "",ColorDesc = "", ColorDescId = "",ColorGroupId = "-1",ColorTypeId = "-1",InnerColorCode = "",InnerColorId = "",Manufacturer = "",
            ManufacturerId = "",StandardCode = "",StandardCodeId = "",Year = "",SourceId=  "-1",FormulaSourceId = "-1",Source= "",ProductId = "0",BrandId = "0";
    private Boolean IsShowSource = false;
    /**
     * Shared by every list dialog. Each show method points them at its own dialog before setting
     * the adapter, so they refer to whichever list dialog opened last.
     */
    private ListView mContentListView;
    private RelativeLayout mDialogContent;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private TextWatcher mTextWatcher;
    /**
     * Login name and password, read from preferences in initData and posted with most requests.
     * They are empty strings when nothing is stored.
     */
    private String UserName = "";
    private String Password = "";
    private final List<TextView> tvList = new ArrayList<>();
    /**
     * Built on the activity's thread with the no-argument constructor, so it runs on the main
     * looper; this is where OkHttp results reach the views. Codes: 1, init succeeded, so bind and
     * fill the form; 2 and 3, error or finished, so close the loading dialog (msg.obj is ignored);
     * 4, show rows in the search dialog; 6, models loaded, so open the model picker; 9, call
     * setQueryItemData; 10, server reset done, so clear the form.
     */
    private final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    DialogLoadingUtils.closeDialog();
                    initView();
                    break;
                case 2:
                    DialogLoadingUtils.closeDialog();
                    break;
                case 3:
                    DialogLoadingUtils.closeDialog();
                    break;
                case 4:
                    // arg1 is 1 only when the message comes from getQueryItemData, which carries
                    // the new rows in msg.obj. The maker and model paths call obtainMessage(4, 4),
                    // which puts 4 in obj and leaves arg1 at 0. They rely on queryResultBean
                    // having been set just before sending.
                    if (msg.arg1 == 1) {
                        queryResultBean = (QueryResultBean) msg.obj;
                    }
                    // A null reply, null data or zero rows shows the no-data text and hides the
                    // list. In both branches the dialog's cancel text stays clickable.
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
                    // getAutoByManufacturer sends this once the models arrive. Opening the picker
                    // with "auto" builds its rows from autoByMakerBean.
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                    break;
                case 9:
                    setQueryItemData();
                    break;
                case 10:
                    // A failure here, such as Collections.copy finding typeQuery shorter than
                    // typeQueryOrigen, is passed to ExceptionAnalysis instead of ending the
                    // handler.
                    try {
                        resetQueryItem();
                    } catch (Exception e) {
                        ExceptionAnalysis.ShowException(e, QueryOemActivity.this, "setQueryItemData");
                    }
                    break;

            }
        }
    };

    /**
     * Does nothing in this class; handler message 9 dispatches to it.
     */
    protected void setQueryItemData() {
    }

    private RelativeLayout rl_content_main;
    /**
     * Content block that initPageData hides when no init data is present and shows otherwise.
     */
    private RelativeLayout rl_queryinit_content;
    /**
     * The layout is set before initLanguage, because initLanguage looks views up by id. initData
     * then starts the init request, whose success later runs initView. The refresh receiver
     * registered last is unregistered in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // While the keyboard is open, the window pans to keep the focused field visible instead of
        // resizing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_query_oem);
        initLanguage();
        initData();
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sydara.query.refresh.RECEIVER");
        registerReceiver(msgReceiver, intentFilter);
    }

    /**
     * Runs at the end of initView, on the main thread. It copies the init sets into fields, takes
     * BrandId, ProductId and SourceId from the reply, and rebuilds each display list. It then
     * picks a default brand and product: the entry whose id matches the reply's id, or the first
     * entry when that id is 0. With a null reply it hides the content block instead.
     */
    private void initPageData(){
        if(queryInitBean == null){
            rl_queryinit_content.setVisibility(View.GONE);
        }else {

            rl_queryinit_content.setVisibility(View.VISIBLE);
            /**
             * 与查询条件相关的实体类集合，第一次初始化的时候就获取好
             */
             BrandBeanList = queryInitBean.getBrandSet();
             ProductBeanList = queryInitBean.getProductSet();
             SourceBeanList = queryInitBean.getSourceSet();
            // Ids become strings by concatenation. The loops below turn BrandId and ProductId back
            // into ints with Integer.parseInt, which throws NumberFormatException if the text is
            // not numeric.
            BrandId = "" + queryInitBean.getBrandId();
            ProductId = "" + queryInitBean.getProductId();
            SourceId = "" +queryInitBean.getSourceId();
            ColorGroupSetBeanList =  queryInitBean.getColorGroupSet();
            ColorTypeSetBeanList = queryInitBean.getColorTypeSet();
            formulaSourceList =    queryInitBean.getFormulaSourceSet();
            pettyCoatsList =   queryInitBean.getPettyCoatSet();
            // Cleared first because a refresh broadcast runs this again, and row i of the brand
            // picker must stay entry i of getBrandSet.
            brandArray.clear();
            // 品牌名称List
            if(queryInitBean.getBrandSet() != null && queryInitBean.getBrandSet().size() > 0) {
                // Each brand name is listed, and the entry whose id equals BrandId becomes the
                // shown brand. Example: BrandId "3" with ids [1, 3] shows the second name and
                // stores its original name.
                for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                    brandArray.add(queryInitBean.getBrandSet().get(i).getBrandName());
                    if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getBrandId()) {
                        tv_query_brand.setText(queryInitBean.getBrandSet().get(i).getBrandName());
                        BrandName =  queryInitBean.getBrandSet().get(i).getBrandName();
                        OriginalBrandName  = queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                        tv_query_brand.setVisibility(View.VISIBLE);
                    }
                }
                // Fallback when the reply's default brand id is 0: the first brand is chosen.
                // Example: BrandId "0" with a first entry of id 5 named X leaves BrandId "5" and
                // shows X. BrandId cannot be null here, because it was just built by
                // concatenation.
                if (BrandId == null || "0".equals(BrandId)){
                    BrandId = queryInitBean.getBrandSet().get(0).getBrandId() + "";
                    BrandName = queryInitBean.getBrandSet().get(0).getBrandName();
                    OriginalBrandName = queryInitBean.getBrandSet().get(0).getOriginalBrandName();
                    tv_query_brand.setText(BrandName);
                    tv_query_brand.setVisibility(View.VISIBLE);
                }
            }else {
                // No brands: reset to the "0" sentinel and hide the brand label.
                BrandId = "0";
                BrandName = "";
                OriginalBrandName = "";
                tv_query_brand.setVisibility(View.GONE);
            }


            // Same pattern as for brands, but with no label. The product whose id matches
            // ProductId supplies the names, and the first product is chosen when ProductId is "0".
            // An empty set resets to "0" and blank names.
            productList.clear();
            if(queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getProductSet().size(); i++) {
                    productList.add(queryInitBean.getProductSet().get(i).getProductName());
                    /* 默认初始值填写ProductName */
                    if (Integer.parseInt(ProductId) == queryInitBean.getProductSet().get(i).getProductId()) {
                        ProductName = queryInitBean.getProductSet().get(i).getProductName();
                        OriginalProductName = queryInitBean.getProductSet().get(i).getOriginalProductName();
                    }

                }

                if (ProductId == null || "0".equals(ProductId)) {
                    ProductId = queryInitBean.getProductSet().get(0).getProductId() + "";
                    ProductName = queryInitBean.getProductSet().get(0).getProductName();
                    OriginalProductName = queryInitBean.getProductSet().get(0).getOriginalProductName();
                }
            }else {
                ProductId = "0";
                ProductName = "";
                OriginalProductName = "";
            }

            sourceList.clear();
            // Source names come from getDescription. The entry whose RegionId equals the reply's
            // SourceId is shown as the current source, and the source picker later maps row i back
            // to entry i's RegionId.
            if(queryInitBean.getSourceSet() != null && queryInitBean.getSourceSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getSourceSet().size(); i++) {
                    sourceList.add(queryInitBean.getSourceSet().get(i).getDescription());
                    /* 默认初始值填写SourceId */
                    if (queryInitBean.getSourceId() == queryInitBean.getSourceSet().get(i).getRegionId()) {
                        tv_query_source.setText(queryInitBean.getSourceSet().get(i).getDescription());
                    }
                }
                if (SourceId == null || "-1".equals(SourceId)) {
                }
            }

           // Part names in set order; showPartsDialog reads getAutoPartsSet at the same position
           // to get the part id.
           partsList.clear();
            if(queryInitBean.getAutoPartsSet() != null && queryInitBean.getAutoPartsSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getAutoPartsSet().size(); i++) {
                    partsList.add(queryInitBean.getAutoPartsSet().get(i).getAutoPartsName());
                }

            }

            // Appending "" turns a null name into the text "null" instead of adding null to the
            // list. The type, formula source and coat lists below work the same way.
            colorGroupQuery.clear();
            if(queryInitBean.getColorGroupSet() != null && queryInitBean.getColorGroupSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getColorGroupSet().size(); i++) {
                    // 颜色组的名称
                    colorGroupQuery.add(queryInitBean.getColorGroupSet().get(i).getColorGroupName() + "");
                }
            }
            colorTypeQuery.clear();
            if(queryInitBean.getColorTypeSet() != null && queryInitBean.getColorTypeSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getColorTypeSet().size(); i++) {
                    colorTypeQuery.add(queryInitBean.getColorTypeSet().get(i).getColorTypeName() + "");
                }
            }
            formulaSourceQuery.clear();
            if(queryInitBean.getFormulaSourceSet() != null && queryInitBean.getFormulaSourceSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getFormulaSourceSet().size(); i++) {
                    formulaSourceQuery.add(queryInitBean.getFormulaSourceSet().get(i).getSourceName() + "");
                }
            }
            // Coat names. The coat picker shows this list, reads the coat id from getPettyCoatSet
            // at the same position and stores it in ColorTypeId.
            pettyCoatQuery.clear();
            if(queryInitBean.getPettyCoatSet() != null && queryInitBean.getPettyCoatSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getPettyCoatSet().size(); i++) {
                    pettyCoatQuery.add(queryInitBean.getPettyCoatSet().get(i).getPettyCoatName() + "");
                }
            }

            colorGroupQuery.clear();
            if(queryInitBean.getColorGroupSet() != null && queryInitBean.getColorGroupSet().size() > 0) {
                for (int i = 0; i < queryInitBean.getColorGroupSet().size(); i++) {
                    // 颜色组的名称
                    colorGroupQuery.add(queryInitBean.getColorGroupSet().get(i).getColorGroupName() + "");
                }
            }

            // Both maker lists are emptied. AutoFacBeanList is then pointed at the reply's own
            // maker list, and sautoFacList gets one name per maker; with no makers both stay
            // empty.
            AutoFacBeanList.clear();
            sautoFacList.clear();
            // 所有主机厂List
            if(queryInitBean.getMfrList() != null && queryInitBean.getMfrList().size() > 0) {
                AutoFacBeanList = queryInitBean.getMfrList();
                for (int i = 0; i < queryInitBean.getMfrList().size(); i++) {
                    if (queryInitBean.getMfrList() != null && queryInitBean.getMfrList().size() > 0) {
                        sautoFacList.add(queryInitBean.getMfrList().get(i).getAutoName() + "");
                    }

                }
            }

            // Repeats the brand match after the fallback above. When BrandId was replaced by the
            // first brand's id, the label and original name come from that entry. An empty brand
            // set resets to "0" and hides the label, as before.
            if(queryInitBean.getBrandSet() != null && queryInitBean.getBrandSet().size() > 0) {
                if (null!= brandArray && brandArray.size() > 0) {

                    for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {

                        if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getBrandId()) {
                            tv_query_brand.setText(queryInitBean.getBrandSet().get(i).getBrandName());
                            BrandName =  queryInitBean.getBrandSet().get(i).getBrandName();
                            OriginalBrandName  = queryInitBean.getBrandSet().get(i).getOriginalBrandName();
                            tv_query_brand.setVisibility(View.VISIBLE);
                        }
                    }


                }

            }else {
                BrandId = "0";
                BrandName = "";
                OriginalBrandName = "";
                tv_query_brand.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Sets a translucent navigation bar on KitKat and later, fixes FormulaType to "advance" and
     * picks the title from it. It then loads the stored login, sets up the toolbar and the
     * particle list, and requests the init data. Runs from onCreate and again from the refresh
     * receiver.
     */
    private void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent navigation bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        Intent intent = getIntent();
        // Fixed to "advance", so the title below comes from the second branch.
        FormulaType = "advance";

        if (FormulaType.equals("oem")) {
            title = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_title_advance", "Advanced Search");
        }  else if ("advance".equals(FormulaType)) {
            title = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_title_advance", "Advanced Search");
        }else if ("fleet".equals(FormulaType)) {
            title = UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_title", "Fleet Color");
        } else {
            // For any other type, the title falls back to the "title_text" extra of the launching
            // intent.
            title = intent.getStringExtra("title_text");
        }

        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        setSupportActionBar(initToolbar());
        setTitleName(title);
        setTitleBack(true, 0);

        rl_content_main = (RelativeLayout) findViewById(R.id.rl_content_main);
        IsShowSource = PrefUtils.getBoolean(mContext, "IsShowSource",false);
        // Cleared before refilling because initData runs again on each refresh broadcast.
        particleQuery.clear();
        particleQuery.add(
                UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_choose", "Please choose"));
        // i runs from 1 to 7, adding "1" to "7" after the prompt: eight rows in all.
        for (int i = 1; i < 8; i++) {
            particleQuery.add(i+"");
        }
        // Started last, after UserName and Password are loaded, because the init form includes
        // them.
        getQueryInitData(FormulaType);

    }

    /**
     * Runs on the main thread from handler message 1, after the init reply was accepted. It looks
     * up the form views and sets click listeners, then calls initPageData. initPageData writes
     * into tv_query_brand and tv_query_source, so it must run after they are found.
     */
    private void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            // Translucent navigation bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        tv_query_brand = (TextView) findViewById(R.id.tv_query_brand);
        tv_query_reset = (TextView) findViewById(R.id.tv_query_reset);
        tv_query_search = (TextView) findViewById(R.id.tv_query_search);

        rl_queryinit_content = (RelativeLayout) getView(R.id.rl_queryinit_content);

        // Shown here; initPageData may hide it again when queryInitBean is null.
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

    /**
     * Fills fixed labels with translations. Each view id maps to a key in the AdvanceQuery
     * section, and the particle label and hint come from other sections, with English fallbacks.
     * Called right after setContentView and again on a refresh broadcast.
     */
    private void initLanguage() {
        HashMap<Integer, String> map = new HashMap<Integer, String>();
        map.put(R.id.tv_fy_query_colorcode, "Lbl_colorcode");
        map.put(R.id.tv_fy_query_colordes, "Lbl_colordesc");
        map.put(R.id.tv_fy_query_maker, "Lbl_colormaker");
        map.put(R.id.tv_fy_query_auto, "Lbl_colorauto");
        map.put(R.id.tv_fy_query_colorgroup, "Lbl_colorgroup");
        map.put(R.id.tv_fy_query_year, "Lbl_coloryear");
        map.put(R.id.tv_fy_query_yatucode, "Lbl_coloryatucode");
        map.put(R.id.tv_fy_query_tuceng, "Lbl_colortype");
        map.put(R.id.tv_fy_query_source, "Lbl_colorsource");
        map.put(R.id.tv_fy_query_gongjian, "Lbl_colorautoparts");
        map.put(R.id.tv_fy_query_formula_source, "Lbl_formula_source");
        map.put(R.id.tv_query_reset, "Lbl_color_clear");
        map.put(R.id.tv_query_search, "Lbl_color_search");
        UICommUtility.LanguageTranslateControls(this, "AdvanceQuery", map);
        tv_query_particle = (TextView) findViewById(R.id.tv_query_particle);
        tv_query_particle.setHint(
                UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_choose", "Please choose"));
        tv_fy_query_particle = (TextView) findViewById(R.id.tv_fy_query_particle);
        tv_fy_query_particle.setText(
                UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Grain Rank"));
    }

    /**
     * Views of the current search dialog. initQueryPageView reassigns them each time a dialog is
     * built, so handler message 4 writes into whichever dialog was built last.
     */
    private FrameLayout fl_empty;
    private ListView listview_query_result;
    private TextView tv_empty;
    private ImageView iv_empty;
    private QueryResultAdapter queryResultAdapter;

    /**
     * Each branch first ignores a tap that UICommUtility.isFastDoubleClick reports as a double
     * click, then sets ItemKey and opens that criterion's picker. The model picker needs a maker
     * first. Reset clears server and local state, and search validates the form and launches the
     * result page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_query_colorcode_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "standardcode";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_colordes_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "colordescribe";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_maker_click:// 制造商
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "maker";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_auto_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                // Set to true when a maker row is tapped and to false by resetQueryItem. Without a
                // maker, the model picker is not opened and a translated hint is shown instead.
                if(isMakerItemHasSelect){
                    ItemKey = "auto";
                    showQueryPageDialog(ItemKey);
                }else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
                }

                break;
            case R.id.fl_query_colorgroup_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "colorgroup";
                showColorGroupDialog(ItemKey);
                break;
            case R.id.fl_query_year_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "year";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_yatucode_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "innercolor";
                showQueryPageDialog(ItemKey);
                break;
            case R.id.fl_query_tuceng_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "colortype";
                showColorTypeDialog(ItemKey);
                break;
            case R.id.fl_query_source_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "source";
                showSourceDialog();
                break;
            case R.id.fl_query_gongjian_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "autoparts";
                showPartsDialog();
                break;
            case R.id.tv_query_brand:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }

                showBrandDialog();

                break;
            case R.id.tv_query_reset:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                // The server-side source choice is cleared first, but only when a source is
                // displayed.
                if (!"".equals(tv_query_source.getText().toString().trim())) {
                    clearSourceCache("source");
                }
                // Asks the server to reset. The local fields and labels are cleared only when it
                // answers 200 (message 10), so a failed request leaves the form as it was.
                resetQueryType();
                break;
            case R.id.tv_query_search:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                String Colorcode = tv_query_colorcode.getText().toString().trim();
                String Colordes = tv_query_colordes.getText().toString().trim();
                String Maker = tv_query_maker.getText().toString().trim();
                String auto = tv_query_auto.getText().toString().trim();
                String year = tv_query_year.getText().toString().trim();
                String colorgroup = tv_query_colorgroup.getText().toString().trim();
                String Yatucode = tv_query_yatucode.getText().toString().trim();// 内部颜色代码
                String layer = tv_query_tuceng.getText().toString().trim();
                String source = tv_query_source.getText().toString().trim();// 查询来源
                String parts = tv_query_parts.getText().toString().trim();// 配件
                String particle = tv_query_particle.getText().toString().trim();
                String formulaSTR = tv_query_formula_source.getText().toString().trim();
                // Only the visible texts are checked, not the id fields, and the brand label is
                // not among them. Example: a year of 2015 alone passes. A form where only the
                // particle prompt was picked has empty particle text and is rejected with a toast.
                if ("".equals(Colorcode) && "".equals(Colordes) && "".equals(Maker) && "".equals(auto)
                        && "".equals(year) && "".equals(Yatucode) && "".equals(layer) && "".equals(source)&& "".equals(colorgroup)&& "".equals(parts)
                        && "".equals(particle)&& "".equals(formulaSTR)
                ) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_condition_null", "Search criteria cannot be empty"));
                    return;
                }
                // Stores "2" under "DataSource" in preferences before the result page starts.
                PrefUtils.setString(mContext, "DataSource", "2");
                Intent intent = new Intent(this, QueryResultListActivity.class);
                // The init JSON travels as a Binder in a bundle under "BigData", not as a string
                // extra.
                BigBinder binder = new BigBinder<>(initQueryJsonString);
                Bundle bundle = new Bundle();
                bundle.putBinder("BigData", binder);
                intent.putExtra("bundle", bundle);
                // The product JSON is added only after a brand change has loaded a product reply.
                if (productByBrandBean != null) {
                    intent.putExtra("productByBrandJsonString", productByBrandJsonString);
                }
                // A failure while starting the result page is printed as a stack trace, and the
                // form stays open.
                try {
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
                break;
            case R.id.fl_query_formula_source_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                ItemKey = "formulasource";
                showFormulaSourceDialog();
                break;
            case R.id.fl_query_particle_click:
                if (UICommUtility.isFastDoubleClick()){
                    return;
                }
                showColorParticleDialog();
                break;
        }

    }



    /**
     * Puts every selection back to its sentinel and clears the labels. BrandId, ProductId and
     * their names are left alone, so the chosen brand and product survive a reset. Called from
     * handler message 10 after the server reset succeeds.
     */
    private void resetQueryItem() {
        // Collections.copy overwrites the first entries of typeQuery with those of
        // typeQueryOrigen, and throws IndexOutOfBoundsException if typeQuery is shorter.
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
        ManufacturerId ="";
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
        // The particle label is cleared here because clearQueryItem does not touch it.
        tv_query_particle.setText("");
        clearQueryItem();
    }

    /**
     * Blanks the criterion labels only. Selection fields, the brand label and the particle label
     * keep their values.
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
     * Search dialog most recently built by showQueryPageDialog; the select-request callbacks
     * dismiss it when they run.
     */
    private Dialog queryPageDialog;
    private TextView tv_right_text;
    private ImageView iv_query_delete;
    /**
     * Row list reused for the maker and model rows built locally: cleared and refilled each time,
     * then set into a new QueryResultBean.
     */
    private List<QueryResultBean.DataBean> mCurrResultDataBeans = null;
    /**
     * Last text typed in the search box, stored by the watcher and read by delayRun.
     */
    private String editString = "";
    private EditText et_search;
    private FrameLayout fl_back_click_dialog;

    /**
     * Builds a new search dialog on each call, so no rows or typed text carry over. The title
     * comes from ItemKey and is blank for keys not listed. The back button dismisses the dialog,
     * and initQueryPageView wires the list and search box before it is shown.
     */
    private void showQueryPageDialog(String ItemKey){
        queryPageDialog = new BaseDialog(this, R.style.MySearchDialogStyle, R.layout.activity_query_page);
        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryPageDialog.isShowing()) {
                    queryPageDialog.dismiss();
                }
            }
        });
        TextView tv_query_page = (TextView) queryPageDialog.findViewById(R.id.tv_title_white);
        String title_ItemKey = "";
        if(ItemKey.equals("innercolor")){
            title_ItemKey =  UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryatucode", "Yatu No.");
        }else if (ItemKey.equals("year")){
            title_ItemKey = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_coloryear", "Year");
        }else if (ItemKey.equals("colordescribe")){
            title_ItemKey = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colordesc", "Color Name");
        }else if (ItemKey.equals("standardcode")){
            title_ItemKey = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");
        }else if (ItemKey.equals("maker")){
            title_ItemKey = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR");
        }else if (ItemKey.equals("auto")){
            title_ItemKey = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorauto", "Model");
        }
        tv_query_page.setText(title_ItemKey);
        initQueryPageView(queryPageDialog,ItemKey);
        queryPageDialog.show();
    }

    /**
     * ItemKey names the open picker and is also posted as a form field. LikeKey is the form field
     * name under which getQueryItemData sends the typed text.
     */
    private String ItemKey = "", LikeKey = "";
    /**
     * isItemClick is set when a search row is tapped; the next delayRun clears it and skips one
     * lookup. isMakerItemHasSelect gates the model picker.
     */
    private Boolean isItemClick = false,isMakerItemHasSelect = false;
    /**
     * Maps the key to LikeKey, binds the dialog's views into the shared fields, and sets the row,
     * clear, cancel and text listeners. For maker and model it builds the rows locally and shows
     * them through message 4. Other keys start empty and fill from the server as the user types.
     */
    private void initQueryPageView(Dialog queryPageDialog, String finalItemKey) {
        isItemClick = false;
        if(finalItemKey.equals("innercolor")){
            LikeKey = "InnerColorCode";
        }else if (finalItemKey.equals("year")){
            LikeKey = "Year";
        }else if (finalItemKey.equals("colordescribe")){
            LikeKey = "ColorDesc";
        }else if (finalItemKey.equals("standardcode")){
            LikeKey = "StandardColorCode";
        }else if (finalItemKey.equals("maker")){
            LikeKey = "Maker";
        }else if (finalItemKey.equals("auto")){
            LikeKey = "Auto";
        }else {
            LikeKey = "";
        }

        et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        tv_empty = (TextView) queryPageDialog.findViewById(R.id.tv_empty);
        tv_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        iv_empty = (ImageView) queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = (FrameLayout) queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        // A new adapter per dialog, so filtered results from an earlier dialog do not remain.
        queryResultAdapter = new QueryResultAdapter(this, finalItemKey);
        listview_query_result.setAdapter(queryResultAdapter);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        // 绑定item的监听
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (NetConn.isNetwork(QueryOemActivity.this)) {
                        isItemClick= true;
                        // Maker pick. Rows come from the adapter's filtered list when it has
                        // entries, because a filtered position indexes that list, and from
                        // queryResultBean otherwise. Picking a maker clears any chosen model, then
                        // reports the pick and loads that maker's models.
                        if (finalItemKey.equals("maker")) {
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
                            // doInBackground only calls selectItemQuery, which posts its loading
                            // dialog to the handler and enqueues its request. onPostExecute runs
                            // on the main thread and starts the model request 200 ms later;
                            // nothing waits for the select request's reply.
                            AsyncTask<Object, Object, Object> myAsync = new AsyncTask<Object, Object, Object>() {

                                @Override
                                protected Object doInBackground(Object... params) {
                                    selectItemQuery(position);
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Object result) {
                                    super.onPostExecute(result);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getAutoByManufacturer();
                                        }
                                    }, 200);
                                }
                            };
                            myAsync.executeOnExecutor(Executors.newCachedThreadPool());
                        }  else if (finalItemKey.equals("auto")) {

                            // Model pick: rows are chosen from the same lists as for makers, then
                            // the pick is reported and the dialog is dismissed at once.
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
                        }  else {
                        // Other keys read from queryResultBean, which holds the rows last shown by
                        // message 4. Example: picking year 2015 sets Year and its label to 2015;
                        // picking an inner color also stores its id.
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            if (finalItemKey.equals("innercolor")) {
                                InnerColorId = queryResultBean.getData().get(position).getId() + "";
                                InnerColorCode = queryResultBean.getData().get(position).getDescribes() + "";
                                tv_query_yatucode.setText(gvClickPositionData);
                            } else if (finalItemKey.equals("year")) {
                                Year = gvClickPositionData;
                                tv_query_year.setText(gvClickPositionData);
                            } else if (finalItemKey.equals("colordescribe")) {
                                ColorDesc = gvClickPositionData;
                                tv_query_colordes.setText(gvClickPositionData);
                            } else if (finalItemKey.equals("standardcode")) {
                                StandardCode = gvClickPositionData;
                                tv_query_colorcode.setText(gvClickPositionData);
                            }

                            // The dialog stays open until the select request answers; its
                            // callbacks close the loading dialog and dismiss the search dialog.
                            selectItemQuery(position);
                        }

                    }
                } catch (Exception e) {
                    ExceptionAnalysis.ShowException(e, QueryOemActivity.this, "onItemClick");
                }
            }
        });
        // Clearing the text fires the watcher; delayRun then sees empty text and empties the list.
        iv_query_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
            }
        });

        tv_right_text = (TextView) queryPageDialog.findViewById(R.id.tv_right_cancel);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryPageDialog.dismiss();
            }
        });
        // Plain text in capital letters, with no suggestions.
        et_search.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | InputType.TYPE_CLASS_TEXT);
        //TextWatcher监听输入框字符变化
        final TextWatcher mTextWatcher = new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
                if (NetConn.isNetwork(QueryOemActivity.this)) {
                    if(delayRun != null) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(delayRun);
                    }
                    editString = editable.toString();
                    //延迟MIN_DELAY_TIME毫秒后发送
                    handler.postDelayed(delayRun, MIN_DELAY_TIME);
                }
            }
        };
        et_search.addTextChangedListener(mTextWatcher);
        // Maker rows come from the init reply's makers: AutoName as the text, AutoId as the id and
        // OriginalAuto as the original name. With no makers it returns before message 4, leaving a
        // new queryResultBean with no rows set.
        if (finalItemKey.equals("maker")) {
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
                QueryResultBean.DataBean mItem = new QueryResultBean.DataBean();
                mItem.setDescribes(AutoFacBeanList.get(i).getAutoName());
                mItem.setId(AutoFacBeanList.get(i).getAutoId());
                mItem.setDescribes2( AutoFacBeanList.get(i).getOriginalAuto());

                mCurrResultDataBeans.add(mItem);
            }
            queryResultBean.setData(mCurrResultDataBeans);
            // obtainMessage(4, 4) means what=4 and obj=4, so the handler shows the queryResultBean
            // set just above.
            handler.obtainMessage(4, 4).sendToTarget();
        }else if (finalItemKey.equals("auto")) {
            queryResultBean = new QueryResultBean();
            // Model rows copy the text, id and original name from autoByMakerBean; with no models
            // it returns before message 4.
            if (autoByMakerBean == null || autoByMakerBean.getData().size() == 0) {
                return;
            }
            if (mCurrResultDataBeans == null) {
                mCurrResultDataBeans = new ArrayList<>();
            } else {
                mCurrResultDataBeans.clear();
            }
            for (int i = 0; i < autoByMakerBean.getData().size(); i++) {
                QueryResultBean.DataBean mItem = new QueryResultBean.DataBean();
                mItem.setDescribes(autoByMakerBean.getData().get(i).getDescribes());
                mItem.setId(autoByMakerBean.getData().get(i).getId());
                mItem.setDescribes2( autoByMakerBean.getData().get(i).getDescribes2());

                mCurrResultDataBeans.add(mItem);
            }
            queryResultBean.setData(mCurrResultDataBeans);
            handler.obtainMessage(4, 4).sendToTarget();
        }
    }


    /**
     * Posted through the handler, so it runs on the main thread. It skips one run after a row tap,
     * empties the list on blank text, and filters the loaded rows locally for maker and model. For
     * other keys it asks the server for rows matching the trimmed text.
     */
    private final Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if(isItemClick){
                isItemClick = false;
                return;
            }
            //在这里调用服务器的接口，获取数据
            if ("".equals(editString.trim())){
                queryResultAdapter.clearList();
                queryResultAdapter.notifyDataSetChanged();

            }else {
                if(ItemKey.equals("maker")){
                    if (editString != null && editString.trim().length() != 0) {
                        if (queryResultAdapter != null) {
                            queryResultAdapter.getFilter().filter(editString.trim());
                            queryResultAdapter.notifyDataSetChanged();
                        }
                    }
                }else if(ItemKey.equals("auto")){
                    if (editString != null && editString.trim().length() != 0) {
                        if (queryResultAdapter != null) {
                            queryResultAdapter.getFilter().filter(editString.trim());
                            queryResultAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Server lookup for the remaining keys; the reply comes back as message 4 with
                    // arg1 set to 1.
                    getQueryItemData(editString.trim());
                }
            }

        }
    };

    /**
     * Returns true when less than 500 ms passed since the previous call, and records the current
     * time either way. Example: a call at 1300 ms after one at 1000 returns true (300 ms); a call
     * at 1900 then returns false (600 ms after 1300).
     */
    public static boolean isFastChange() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean flag = false;
        if (timeD < 500) {
            flag = true;
        }
        lastClickTime = time;
        return flag;
    }

    /**
     * Builds a full-screen list of particleQuery on first use. Row 0, the prompt, sets Particle
     * back to "0" and clears the label; row 3 sets both Particle and the label to "3". Unlike most
     * pickers, it does not report the pick to the server.
     */
    public void showColorParticleDialog() {
        if (colorParticleDialog == null) {
            colorParticleDialog = new BaseDialogFull(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorParticleDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorParticleDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, particleQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position == 0){
                    Particle = "0";
                    tv_query_particle.setText("");
                }else {
                    Particle = particleQuery.get(position);
                    tv_query_particle.setText(Particle);
                }

                colorParticleDialog.dismiss();

            }
        });

        colorParticleDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorParticleDialog.dismiss();
            }
        });
        TextView tv_query_page = (TextView) colorParticleDialog.findViewById(R.id.tv_title_white);
        tv_query_page.setText(
                UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Particle"));

        colorParticleDialog.setCanceledOnTouchOutside(true);
        colorParticleDialog.show();
    }


    /**
     * 选择item查询
     * @param position
     */
    public void selectItemQuery(final int position) {
        // Reports the latest pick by posting all current selections, plus ItemKey, to the select
        // endpoint; the reply body is read but not used. Any reply closes the loading dialog and
        // dismisses the search dialog. A network failure does the same, except that the color
        // group and color type keys leave the search dialog open. Offline it posts a translated
        // toast.
        if (NetConn.isNetwork(mContext)) {
            // Posted to the handler so the loading dialog is created on the main thread, even when
            // this runs on the maker AsyncTask's background thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            // OkHttp's FormBody.Builder.add does not accept null values, so each value added here
            // must be a non-null string.
            final FormBody params =
                    new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName)
                            .add("Password", Password).add("ModeUniqueId", ModeUniqueId)
                            .add("BrandId", BrandId + "").add("SourceId", SourceId + "").add("FormulaType", FormulaType + "")
                            .add("Auto", Auto)
                            .add("Maker", Manufacturer).add("MakerId", ManufacturerId).add("InnerColorId", InnerColorId)
                            .add("InnerColorCode", InnerColorCode).add("Year", Year).add("ColorDesc", ColorDesc)
                            .add("StandardColorCode", StandardCode).add("ItemKey", ItemKey)
                            .add("ColorGroupId", ColorGroupId).add("AutoPartsId", AutoPartsId)
                            .add("FormulaSourceId", FormulaSourceId)
                            .add("ColorMap", "").add("StandardColorCodeId", StandardCodeId)
                            .add("GlobalSearchType", "0").add("CustomerId", "").add("FormulaMakerId", "")
                            .build();
            final Request request =
                    new Request.Builder().url(BaseUrl + IdeaApiService.oemSelectSingle).post(params).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });

                    // On failure, the search dialog stays open only for the color group and color
                    // type keys.
                    if ("colorgroup".equals(ItemKey) || "colortype".equals(ItemKey) ) {

                    }else {

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(queryPageDialog != null) {
                                    queryPageDialog.dismiss();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        // Reading the body with string() consumes and closes it; its content is
                        // not used.
                        String json = response.body().string();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogLoadingUtils.closeDialog();
                                if(queryPageDialog != null) {
                                    queryPageDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        // The body is not read on this path, so the response is closed explicitly.
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogLoadingUtils.closeDialog();
                                if(queryPageDialog != null) {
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
     * 清除
     * @param ItemKey
     */
    public void clearSourceCache(final String ItemKey) {
        // Posts SourceId "-1" with the given ItemKey to the select endpoint. The reply is closed
        // unread and failures are ignored, so the page does not change.
        if (NetConn.isNetwork(mContext)) {
            final FormBody params =
                    new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName)
                            .add("Password", Password).add("ModeUniqueId", ModeUniqueId)
                            .add("BrandId", BrandId + "").add("SourceId", "-1").add("FormulaType", FormulaType + "")
                            .add("GlobalSearchType", "0").add("ItemKey", ItemKey)
                            .build();
            final Request request =
                    new Request.Builder().url(BaseUrl + IdeaApiService.oemSelectSingle).post(params).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {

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
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            });
        }
    }

    /**
     * Asks the server for rows matching the typed text, which is sent under the LikeKey field;
     * typing 20 in the year dialog posts Year=20. Maker adds MakerId and sends FormulaType, inner
     * color adds InnerColorId, and other keys send FormulaType "advance". Parsed rows go to
     * message 4 with arg1 1. Bad JSON or a non-200 code goes to message 2, and a network failure
     * to message 3.
     */
    protected void getQueryItemData(String edittext) {
        if (NetConn.isNetwork(mContext)) {

            FormBody params = null;
            if("maker".equals(ItemKey)){
                params = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName)
                        .add("Password", Password).add("BrandId", BrandId).add("SourceId", SourceId)
                        .add("ModeUniqueId", ModeUniqueId).add("FormulaType", FormulaType + "")
                        .add("MakerId", ManufacturerId)
                        .add("ItemKey", ItemKey).add("GlobalSearchType", "0").add(LikeKey, edittext)
                        .build();
            }else if("innercolor".equals(ItemKey)){// 颜色代号
                // InnerColorId falls back to "" when null, because form values cannot be null.
                params = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName)
                        .add("Password", Password).add("BrandId", BrandId).add("SourceId", SourceId)
                        .add("ModeUniqueId", ModeUniqueId).add("FormulaType", "advance")
                        .add("InnerColorId", InnerColorId !=null ?InnerColorId:"")
                        .add("ItemKey", ItemKey).add("GlobalSearchType", "0").add(LikeKey, edittext)
                        .build();
            }else{
                params = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName)
                        .add("Password", Password).add("BrandId", BrandId).add("SourceId", SourceId)
                        .add("ModeUniqueId", ModeUniqueId).add("FormulaType", "advance")
                        .add("ItemKey", ItemKey).add("GlobalSearchType", "0").add(LikeKey, edittext)
                        .build();
            }

            // Every variant posts to the item query endpoint; only the form fields differ.
            final Request request =
                    new Request.Builder().url(BaseUrl + IdeaApiService.oemItemQueryUrl).post(params).build();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, final IOException e) {

                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        final QueryResultBean result;
                        try {
                            result = gson.fromJson(json, QueryResultBean.class);
                        } catch (JsonSyntaxException e) {
                            // Bad JSON becomes message 2 with the raw text; the handler does
                            // nothing with it except close the loading dialog.
                            handler.obtainMessage(2, json).sendToTarget();
                            return;
                        }
                        // The four-argument form sets arg1 to 1, which tells the handler to take
                        // the rows from msg.obj.
                        handler.obtainMessage(4, 1, 0, result).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }


            });
        } else {
            // Called from delayRun on the main thread, so the toast is shown directly.
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

        }
    }

    /**
     * 获取初始化的数据
     *
     * @param initKey
     *            发送初始化的key
     */
    private void getQueryInitData(String initKey) {
        // Fetches the option sets for the given formula type, after showing a loading dialog.
        // HTML, unparsable or null replies and non-200 codes go to message 2, and a network
        // failure to message 3. When isIsSucess is true the raw JSON is kept and message 1 builds
        // the form; otherwise message 2 carries the server's error message.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            // The init form carries only the session fields, the stored login and the formula
            // type.
            final FormBody params =
                    new FormBody.Builder().add("ModeUniqueId", ModeUniqueId).add("Mode", Mode).add("SID", SID)
                            .add("UserName", UserName).add("Password", Password).add("FormulaType", initKey).build();
            final Request request =
                new Request.Builder().url(BaseUrl + IdeaApiService.AdvanceSearchInit).post(params).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String json = response.body().string();
                        // An HTML page returned with code 200 is treated as an error before Gson
                        // sees it.
                        if (json.startsWith("<html>")) {
                            handler.obtainMessage(2, json).sendToTarget();
                            return;
                        }
                        Gson gson = new Gson();
                        try {
                            // queryInitBean is assigned here, on the OkHttp thread, and read on
                            // the main thread after message 1.
                            queryInitBean = gson.fromJson(json, QueryInitBean.class);

                        } catch (JsonSyntaxException e) {
                            handler.obtainMessage(2, json).sendToTarget();
                            return;
                        }
                        if (queryInitBean == null) {
                            handler.obtainMessage(2, json).sendToTarget();
                            return;
                        }
                        // An unsuccessful reply stays in queryInitBean, but only message 1 runs
                        // initView, so the form is not built from it.
                        if (queryInitBean.isIsSucess()) {
                            initQueryJsonString = json;
                            handler.obtainMessage(1, json).sendToTarget();
                        } else {
                            handler.obtainMessage(2, queryInitBean.getErrorMsg()).sendToTarget();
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
     * Builds a first-page query (PageIndex 1, PageSize 10) from the current selections and posts
     * it to the query endpoint. A 200 reply launches the result page with the same extras as the
     * search button. Every reply ends with message 3, which closes the loading dialog, and offline
     * it shows a toast.
     */
    private void getQueryAllData() {
        if (NetConn.isNetwork(mContext)) {


            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody formBody = null;
            // For oem, advance and fleet the form sends names plus MakerId, the original names,
            // and Auto, the original maker and the original model with null guards. Other types
            // send the id variants instead.
            if(FormulaType.equals("oem") || FormulaType.equals("advance") || FormulaType.equals("fleet")){
                formBody= new FormBody.Builder()
                        .add("Mode", Mode)
                        .add("FormulaType", FormulaType+"")
                        .add("ModeUniqueId", ModeUniqueId)
                        .add("UserName",UserName)
                        .add("Password",Password)
                        .add("Auto",Auto==null?"":Auto)
                        .add("SID",SID)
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
                        .add("BrandName",OriginalBrandName)
                        .add("ProductName",OriginalProductName)
                        .add("OriginalMaker",  OriginalMaker==null?"":OriginalMaker)
                        .add("OriginalAuto", OriginalAuto==null?"":OriginalAuto)
                        .build();
            }else {
                formBody = new FormBody.Builder()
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
                        .add("SourceId", SourceId).build();
            }

            final Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemQueryUrl).post(formBody).build();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, final IOException e) {

                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        // The reply body is read and closed; the result page gets the selections,
                        // not this JSON.
                        String json = response.body().string();
                        Intent intent = new Intent(QueryOemActivity.this, QueryResultListActivity.class);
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
                        // 进入/退出的过渡动画
                        overridePendingTransition(0, 0);
                    } else {
                        response.close();
                    }
                    // Message 3 follows both branches, so the loading dialog closes whatever the
                    // code.
                    handler.obtainMessage(3, response.code()).sendToTarget();
                }


            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

        }
    }



    /**
     * Only defers to the superclass; results from launched pages are not handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Builds, on first use, a centered brand list sized to 80% of the screen width and 40% of its
     * height; 1080x2340 gives 864x936. Picking the current brand just closes it. Another brand
     * updates the label, the ids and the original name, and reloads products and sources for that
     * brand.
     */
    public void showBrandDialog(){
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
                // Compares display names, so any brand whose name equals the current one counts as
                // already chosen.
                if (BrandName.equals(brandArray.get(position))) {
                    brandDialog.dismiss();
                    return;
                } else {
                    tv_query_brand.setText(brandArray.get(position));
                    BrandName = brandArray.get(position);
                    // The position indexes getBrandSet directly because brandArray was built from
                    // it in the same order.
                    BrandId = queryInitBean.getBrandSet().get(position).getBrandId() + "";
                    OriginalBrandName = queryInitBean.getBrandSet().get(position).getOriginalBrandName();
                    getProductByBrand(BrandId);
                }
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

    public void showSourceDialog(){
        if (sourceDialog == null) {
            sourceDialog = new BaseDialogFull(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) sourceDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) sourceDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, sourceList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_source.setText(sourceList.get(position));

                // While a product reply with sources is loaded, getProductByBrand has rebuilt
                // sourceList from that SourceSet, so the position indexes it. Otherwise the
                // position indexes the init reply's sources and uses RegionId.
                if(productByBrandBean != null && productByBrandBean.getSourceSet() != null &&  productByBrandBean.getSourceSet().size() > 0){
                        SourceId = productByBrandBean.getSourceSet().get(position).getId() + "";
                }else {
                    SourceId = queryInitBean.getSourceSet().get(position).getRegionId() + "";
                }

                // Reports the source choice to the server; its callbacks also dismiss
                // queryPageDialog when they run.
                selectItemQuery(position);
                sourceDialog.dismiss();
            }
        });

        sourceDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sourceDialog.dismiss();
            }
        });
        TextView tv_query_page = (TextView) sourceDialog.findViewById(R.id.tv_title_white);
        tv_query_page.setText(
                UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_source", "Source"));

        sourceDialog.setCanceledOnTouchOutside(true);
        sourceDialog.show();
    }

    /**
     * Full-screen list of formula source names. A pick sets the label and takes FormulaSourceId
     * from the init reply's formula source set at the same position, then reports it to the
     * server.
     */
    public void showFormulaSourceDialog(){
        if (formulaSourceDialog == null) {
            formulaSourceDialog = new BaseDialogFull(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) formulaSourceDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) formulaSourceDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, formulaSourceQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_formula_source.setText(formulaSourceQuery.get(position));
                FormulaSourceId = queryInitBean.getFormulaSourceSet().get(position).getSourceId() +"";

                selectItemQuery(position);
                formulaSourceDialog.dismiss();
            }
        });

        formulaSourceDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                formulaSourceDialog.dismiss();
            }
        });
        TextView tv_query_page = (TextView) formulaSourceDialog.findViewById(R.id.tv_title_white);
        tv_query_page.setText(
                UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_formula_source", "Formula Source"));

        formulaSourceDialog.setCanceledOnTouchOutside(true);
        formulaSourceDialog.show();
    }

    /**
     * Full-screen list of color group names. A pick sets the label, takes ColorGroupId from
     * getColorGroupSet at the same position, and reports it.
     */
    public void showColorGroupDialog(String ItemKey) {
        if (colorGroupDialog == null) {
            colorGroupDialog = new BaseDialogFull(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorGroupDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorGroupDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, colorGroupQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_colorgroup.setText(colorGroupQuery.get(position));
                ColorGroupId = queryInitBean.getColorGroupSet().get(position).getColorGroupId() +"";
                selectItemQuery(position);
                colorGroupDialog.dismiss();
            }
        });

        colorGroupDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorGroupDialog.dismiss();
            }
        });
        TextView tv_query_page = (TextView) colorGroupDialog.findViewById(R.id.tv_title_white);
        tv_query_page.setText(
                UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorgroup", "Color Group"));

        colorGroupDialog.setCanceledOnTouchOutside(true);
        colorGroupDialog.show();
    }

    /**
     * Full-screen list of coat names from pettyCoatQuery. A pick sets the coat label and stores
     * getPettyCoatId in ColorTypeId, without a select request.
     */
    public void showColorTypeDialog(String ItemKey) {
        if (colorTypeDialog == null) {
            colorTypeDialog = new BaseDialogFull(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, pettyCoatQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_query_tuceng.setText(pettyCoatQuery.get(position));
                ColorTypeId = queryInitBean.getPettyCoatSet().get(position).getPettyCoatId() +"";

                colorTypeDialog.dismiss();
            }
        });

        colorTypeDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorTypeDialog.dismiss();
            }
        });
        TextView tv_query_page = (TextView) colorTypeDialog.findViewById(R.id.tv_title_white);
        tv_query_page.setText(
                UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colortype", "Coat"));

        colorTypeDialog.setCanceledOnTouchOutside(true);
        colorTypeDialog.show();
    }

    /**
     * Full-screen list of part names. A pick stores the name and the getAutoPartsId value at the
     * same position, then reports it.
     */
    public void showPartsDialog() {
        if (partsDialog == null) {
            partsDialog = new BaseDialogFull(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select_full_screen);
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
                AutoPartsId = queryInitBean.getAutoPartsSet().get(position).getAutoPartsId() +"";
                selectItemQuery(position);
                partsDialog.dismiss();
            }
        });

        partsDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partsDialog.dismiss();
            }
        });
        TextView tv_query_page = (TextView) partsDialog.findViewById(R.id.tv_title_white);
        tv_query_page.setText(
                UICommUtility.getTranslateControlValue("FleetQueryPage", "Lbl_fleet_autoparts", "Parts"));

        partsDialog.setCanceledOnTouchOutside(true);
        partsDialog.show();
    }

    /**
     * Shows sources or products depending on isSourceShow. In source mode, a pick updates SourceId
     * unless it is "-1", preferring the product's source list when one is loaded. In product mode,
     * a pick only closes the dialog and resets SourceId to "-1".
     */
    public void showProductDialog(final Boolean isSourceShow) {
        if (productDialog == null) {
            productDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) productDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) productDialog.findViewById(R.id.dialog_list_view);
        if (isSourceShow) {
            mTextListviewAdapter = new ShowTextListviewAdapter(this, sourceList);
            mContentListView.setAdapter(mTextListviewAdapter);
        } else {
            mTextListviewAdapter = new ShowTextListviewAdapter(this, productList);
            mContentListView.setAdapter(mTextListviewAdapter);
        }


        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (isSourceShow) { // 更新source
                    if(!"-1".equals(SourceId)){
                        if(sourceByProductBean != null &&sourceByProductBean.getData() != null &&  sourceByProductBean.getData().size() > 0){
                            SourceId = sourceByProductBean.getData().get(position).getSourceId() + "";
                        }else {
                            SourceId = queryInitBean.getSourceSet().get(position).getRegionId() + "";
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
     * 获取产品Product
     *
     */
    protected void getProductByBrand(String brandId) {

        // Loads the products and sources for a brand, also posting the current SourceId. The reply
        // is parsed on the OkHttp thread, and the lists and defaults are replaced on the main
        // thread: the first product becomes current, and the source stays chosen only if its id is
        // in the new source set. A non-200 code sends message 2, a failure message 3.
        if (NetConn.isNetwork(mContext)) {
            final FormBody params =
                    new FormBody.Builder().add("ModeUniqueId", ModeUniqueId).add("Mode", Mode).add("SID", SID)
                            .add("UserName", UserName).add("Password", Password).add("FormulaType", FormulaType + "")
                            .add("BrandId", brandId).add("SourceId", SourceId).add("GlobalSearchType", "0")
                            .build();
            final Request request =
                    new Request.Builder().url(BaseUrl + IdeaApiService.oemGetProductSource).post(params).build();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, final IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        // A malformed body makes fromJson throw JsonSyntaxException inside this
                        // callback, before any field changes.
                        final ProductByBrandOemBean bean = gson.fromJson(json, ProductByBrandOemBean.class);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                        productByBrandBean = bean;
                        productByBrandJsonString = json;
                            // With no products, the list empties and the product resets to "0"
                            // with blank names.
                            if (productByBrandBean != null && productByBrandBean.getProductSet() != null && productByBrandBean.getProductSet().size() > 0 ) {
                                productList.clear();
                                for (int i = 0; i < productByBrandBean.getProductSet().size(); i++) {
                                    productList.add(productByBrandBean.getProductSet().get(i).getDescribes());
                                }
                                ProductName = productByBrandBean.getProductSet().get(0).getDescribes();
                                OriginalProductName = productByBrandBean.getProductSet().get(0).getDescribes2();
                                ProductId = productByBrandBean.getProductSet().get(0).getId()+"";

                            }else {
                                productList.clear();
                                ProductId = "0";
                                ProductName = "";
                                OriginalProductName = "";
                            }
                            if (productByBrandBean != null && productByBrandBean.getSourceSet() != null && productByBrandBean.getSourceSet().size() > 0) {
                                sourceList.clear();
                                Source = "";
                                for (int i = 0; i < productByBrandBean.getSourceSet().size(); i++) {
                                    sourceList.add(productByBrandBean.getSourceSet().get(i).getDescribes());
                                    // Example: SourceId "7" with source ids [3, 7] keeps 7 and
                                    // shows its name. With ids [3], Source stays blank, so
                                    // SourceId becomes "-1" and the label is cleared.
                                    if(SourceId.equals(productByBrandBean.getSourceSet().get(i).getId() +"")){
                                        Source = productByBrandBean.getSourceSet().get(i).getDescribes();
                                    }
                                }
                                if ("".equals(Source)) {
                                    SourceId = "-1";
                                }
                                if(!SourceId.equals("-1")) {
                                    if(sourceList != null && sourceList.size() > 0) {

                                        // Already on the main thread; the extra post only moves
                                        // the label update to a later message.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv_query_source.setText(Source);

                                            }
                                        });
                                    }else {
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv_query_source.setText("");
                                            }
                                        });
                                        SourceId = "-1";
                                    }
                                }else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_query_source.setText("");
                                        }
                                    });
                                    SourceId = "-1";

                                }
                            }else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        tv_query_source.setText("");
                                    }
                                });
                                SourceId = "-1";
                                sourceList.clear();
                                // With no sources for this brand, the list falls back to the init
                                // reply's source names. This matches the RegionId mapping the
                                // source picker uses when no product sources are loaded.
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
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }


            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

        }
    }


    /**
     * 查询来源
     *
     */
    protected void getSourceByProduct() {

        // Loads the sources for ProductId. On 200 it replaces sourceList and sets SourceId to the
        // first source, or to "-1" when none come back. These fields change on the OkHttp thread,
        // not through the handler.
        if (NetConn.isNetwork(mContext)) {
            final FormBody params =
                    new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId).add(
                            "FormulaType", FormulaType + "").add("ProductId", ProductId + "").build();
            final Request request =
                    new Request.Builder().url(BaseUrl + IdeaApiService.oemGetSourceByProduct).post(params).build();

            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, final IOException e) {

                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String json = response.body().string();
                        // Stored before parsing, so it changes even when the JSON holds no
                        // sources.
                        sourceByproductJsonString = json;
                        Log.i(TAG, json);

                        Gson gson = new Gson();
                        sourceByProductBean = gson.fromJson(json, SourceByProductBean.class);
                        if (sourceByProductBean != null && sourceByProductBean.getData() != null && sourceByProductBean.getData().size() > 0) {
                            sourceList.clear();
                            for (int i = 0; i < sourceByProductBean.getData().size(); i++) {
                                sourceList.add(sourceByProductBean.getData().get(i).getSourceName());
                            }
                            SourceId = sourceByProductBean.getData().get(0).getSourceId() + "";

                        } else {
                            SourceId = "-1";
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
     * 主机厂
     */
    protected void getAutoByManufacturer() {
        // Loads the models of ManufacturerId. A parsed reply is stored in autoByMakerBean and
        // message 6 opens the model picker; a non-200 code sends message 3 and a failure message
        // 3.
        if (NetConn.isNetwork(mContext)) {
            final FormBody params =
                    new FormBody.Builder().add("Mode", Mode).add("SID",SID)
                            .add("UserName", UserName).add("Password", Password).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("MakerId", ManufacturerId).build();
            final Request request =
                    new Request.Builder().url(BaseUrl + IdeaApiService.oemGetAuto).post(params).build();

            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, final IOException e) {

                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String json = response.body().string();
                        Log.i(TAG, json);
                        Gson gson = new Gson();
                        autoByMakerBean = gson.fromJson(json, AutoByMakerBean.class);
                        if (autoByMakerBean == null) {
                            return;
                        }
                        // Message 6 hands over to the main thread, which opens the model picker
                        // filled from autoByMakerBean.
                        handler.obtainMessage(6, json).sendToTarget();

                    } else {
                        response.close();
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                    // Closes the loading dialog that the maker's select request showed.
                    DialogLoadingUtils.closeDialog();
                }


            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Asks the server to reset its search state. A 200 reply triggers message 10 and so
     * resetQueryItem; any other code sends message 2, and a failure message 3.
     */
    protected void resetQueryType(){
        if (NetConn.isNetwork(mContext)) {
            final FormBody params =
                    new FormBody.Builder().add("Mode", Mode).add("SID", SID)
                            .add("UserName", UserName).add("Password", Password).add("ModeUniqueId", ModeUniqueId)
                            .add("FormulaType", FormulaType + "").add("GlobalSearchType", "0").build();
            final Request request =
                    new Request.Builder().url(BaseUrl + IdeaApiService.oemQueryReast).post(params).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String json = response.body().string();
                        Log.i(TAG, json);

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(msgReceiver);

    }

    /**
     * Rows behind the open search dialog. They are replaced by the local maker and model builds or
     * by message 4 with arg1 1. Row taps index into them when the adapter's list is empty or the
     * key uses server rows.
     */
    private QueryResultBean queryResultBean = null;


    /**
     * Grid adapter whose items are BrandSetBean entries, each naming a criterion in getBrandName.
     * Labels and icons come from typeQuery at the same position, and a tap opens that criterion's
     * dialog.
     */
    public class QueryItemListAdapter extends AdapterBase<QueryInitBean.BrandSetBean> {
        private final int totalCount = 0;
        final int TYPE_1 = 0;
        final int TYPE_2 = 1;
        private final String endItemText = "";
        private int mPosition;
        private final Context context;


        public QueryItemListAdapter(Context context) {
            super(context);
            this.context = context;
        }
        /**
         * Keeps its own mList reference next to the base class's list.
         */
        public QueryItemListAdapter(Context context,List<QueryInitBean.BrandSetBean> mList) {
            super(context,mList);
            this.context = context;
            this.mList = mList;

        }

        @Override
        public int getCount() {
            // Counts the base class's mItemList. typeQuery must hold at least this many entries,
            // because getView indexes it by position.
            return mItemList.size();
        }

        //得到item的类型（点击后会有选项列表展开的类型，还有就是点击后直接展现最终的查询url）
        @Override
        public int getItemViewType(int position) {

                // Every position is TYPE_1, so each row uses the normal layout.
                return TYPE_1;

        }

        //列表中可能出现的item类型的数量，要和上面的getItemViewType对上
        @Override
        public int getViewTypeCount() {

            // Two types, matching TYPE_1 = 0 and TYPE_2 = 1; each view type an adapter reports
            // must be below this count.
            return 2;
        }

        List<QueryInitBean.BrandSetBean> mList;
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            mPosition = position;
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_1:
                    ViewHolder holder1 = null;
                    // Standard holder reuse: a recycled row keeps its views in its tag, so only
                    // new rows are inflated.
                    if (convertView == null) {
                        holder1 = new ViewHolder();
                        convertView = getLayoutInflater().inflate( R.layout.item_query_oem_grdaview_normal, parent, false);
                        holder1.gv_image = (ImageView) convertView.findViewById(R.id.gv_image);
                        holder1.doubleArrow = (ImageView) convertView.findViewById(R.id.gv_image_normal);
                        holder1.nameNormal = (TextView) convertView.findViewById(R.id.gv_text);
                        holder1.fl_query_item_click = (FrameLayout) convertView.findViewById(R.id.fl_query_item_click);
                        convertView.setTag(holder1);
                    } else {
                        holder1 = (ViewHolder) convertView.getTag();
                    }
                    final QueryInitBean.BrandSetBean model = getItem(position);

                    // Known keys clear the text and show an icon with a translated hint; any other
                    // key is shown as plain text. The position goes into the tag for the click
                    // handler.
                    if ("StandardCode".equals(typeQuery.get(position))) {
                        holder1.nameNormal.setText("");
                        holder1.gv_image.setBackgroundResource(R.drawable.ic_search_color);
                        holder1.nameNormal.setHint( UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_standart","StandardCode"));
                        holder1.nameNormal.setTag(position);
                    }else if ("Manufacturer".equals(typeQuery.get(position))) {
                        holder1.nameNormal.setText("");
                        holder1.gv_image.setBackgroundResource(R.drawable.ic_search_manufacturer);
                        holder1.nameNormal.setHint( UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_maker","Manufacturer"));
                        holder1.nameNormal.setTag(position);
                    } else if ("Auto".equals(typeQuery.get(position))) {
                        holder1.nameNormal.setText("");
                        holder1.gv_image.setBackgroundResource(R.drawable.ic_search_auto);
                        holder1.nameNormal.setHint( UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_auto","Auto"));
                        holder1.nameNormal.setTag(position);
                    } else if ("Year".equals(typeQuery.get(position))) {
                        holder1.nameNormal.setText("");
                        holder1.gv_image.setBackgroundResource(R.drawable.ic_search_years);
                        holder1.nameNormal.setHint(  UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_year","Year"));
                        holder1.nameNormal.setTag(position);
                    }else if ("InnerColorCode".equals(typeQuery.get(position))) {
                        holder1.nameNormal.setText("");
                        holder1.gv_image.setBackgroundResource(R.drawable.ic_search_colorcode);
                        holder1.nameNormal.setHint( UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_innercolor","InnerColorCode"));
                        holder1.nameNormal.setTag(position);
                    } else if ("ColorDesc".equals(typeQuery.get(position))) {
                        holder1.nameNormal.setText("");
                        holder1.gv_image.setBackgroundResource(R.drawable.ic_search_color_description);
                        holder1.nameNormal.setHint( UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_menu_desc","Description"));
                        holder1.nameNormal.setTag(position);
                    }else {
                        holder1.nameNormal.setText(typeQuery.get(position));
                        holder1.nameNormal.setTag(position);

                    }

                    holder1.doubleArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_item_typecolorcode));

                    final ViewHolder finalHolder11 = holder1;
                    holder1.fl_query_item_click.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The tag gives back the row position, but the switch uses the item's
                            // getBrandName, so typeQuery and the items must agree at each
                            // position. For Auto, the handler shows the maker hint when no maker
                            // is chosen and otherwise does nothing.
                            gvClickPosition = (int) finalHolder11.nameNormal.getTag();
                            switch (model.getBrandName()) {
                                case "StandardCode":
                                    ItemKey = "standardcode";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "Manufacturer":// 制造商
                                    ItemKey = "maker";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "Auto":// 型号
                                    if(!isMakerItemHasSelect){
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_choose_maker", "Please select manufacturer"));
                                    }

                                    break;
                                case "InnerColorCode":// 颜色代号
                                    ItemKey = "innercolor";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "Year":// 年份
                                    ItemKey = "year";
                                    showQueryPageDialog(ItemKey);
                                    break;
                                case "ColorDesc":// 颜色描述
                                    ItemKey = "colordescribe";
                                    showQueryPageDialog(ItemKey);
                                    break;


                            }
                        }
                    });
                    break;
                case TYPE_2://点击后有选项列表展开
                    ViewHolderArrow holder2 = null;
                    if (convertView == null) {

                        holder2 = new ViewHolderArrow();
                        convertView = getLayoutInflater().inflate( R.layout.item_query_oem_grdaview_arrow, parent, false);
                        holder2.gv_image = (ImageView) convertView.findViewById(R.id.gv_image);
                        holder2.singleArrow = (ImageView) convertView.findViewById(R.id.gv_image_arrow);
                        holder2.name = (TextView) convertView.findViewById(R.id.gv_text);
                        holder2.fl_query_item_click = (FrameLayout) convertView.findViewById(R.id.fl_query_item_click);
                        convertView.setTag(holder2);
                    } else {
                        holder2 = (ViewHolderArrow) convertView.getTag();
                    }
                    final QueryInitBean.BrandSetBean model2 = getItem(position);

                    // Expandable cells: ColorGroup and ColorType get their own icon and hint, and
                    // other keys show as text.
                    if ("ColorGroup".equals(typeQuery.get(position))) {
                        holder2.name.setText("");
                        holder2.gv_image.setBackgroundResource(R.drawable.ic_search_color_group);
                        holder2.name.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_colorgroup","ColorGroup"));
                        holder2.name.setTag(position);
                    }else if ("ColorType".equals(typeQuery.get(position))) {
                        holder2.name.setText("");
                        holder2.gv_image.setBackgroundResource(R.drawable.ic_search_color_type);
                        holder2.name.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_searchlist_colortype","ColorType"));
                        holder2.name.setTag(position);
                    }  else {
                        holder2.name.setText(typeQuery.get(position));
                        holder2.name.setTag(position);
                    }

                    holder2.singleArrow.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_item_typegroup));

                    final ViewHolderArrow finalHolder2 = holder2;
                    holder2.fl_query_item_click.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Offline, tapping an expandable cell does nothing.
                            if (NetConn.isNetwork(QueryOemActivity.this)) {
                                gvClickPosition = (int) finalHolder2.name.getTag();
                                switch (model2.getBrandName()) {
                                    case "ColorGroup": ItemKey = "colorgroup";
                                        // Shares colorGroupDialog with showColorGroupDialog.
                                        // Whichever runs first creates it, as a BaseDialogNormal
                                        // here or a BaseDialogFull there.
                                        if (colorGroupDialog == null) {
                                            colorGroupDialog = new BaseDialogNormal(QueryItemListAdapter.this.context, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
                                        }
                                        mContentListView = (ListView) colorGroupDialog.findViewById(R.id.lv_text_list);
                                        mDialogContent = (RelativeLayout) colorGroupDialog.findViewById(R.id.dialog_list_view);
                                        mTextListviewAdapter = new ShowTextListviewAdapter(QueryOemActivity.this, colorGroupQuery);
                                        mContentListView.setAdapter(mTextListviewAdapter);
                                        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Names and ids come from ColorGroupSetBeanList at
                                                // the tapped position; colorGroupQuery was built
                                                // from the same set, in order.
                                                gvClickPositionData = ColorGroupSetBeanList.get(position).getColorGroupName();
                                                ColorGroupId = ColorGroupSetBeanList.get(position).getColorGroupId() +"";

                                                selectItemQuery(position);
                                                colorGroupDialog.dismiss();
                                            }
                                        });
                                        ViewGroup.LayoutParams layoutParams2 = mDialogContent.getLayoutParams();
                                        layoutParams2.width =(int)( MyApplication.sScreenHeight * 0.8);
                                        layoutParams2.height = (int)(MyApplication.sScreenHeight * 0.4 );
                                        mDialogContent.setLayoutParams(layoutParams2);
                                        colorGroupDialog.setCanceledOnTouchOutside(true);
                                        colorGroupDialog.show();
                                        break;
                                    case "ColorType": ItemKey = "colortype";
                                        if (colorTypeDialog == null) {
                                            colorTypeDialog = new BaseDialogNormal(QueryItemListAdapter.this.context, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
                                        }
                                        mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
                                        mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);
                                        mTextListviewAdapter = new ShowTextListviewAdapter(QueryOemActivity.this, colorTypeQuery);
                                        mContentListView.setAdapter(mTextListviewAdapter);
                                        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // Names and ids come from ColorTypeSetBeanList at
                                                // the tapped position, matching colorTypeQuery,
                                                // which was built from the same set.
                                                gvClickPositionData = ColorTypeSetBeanList.get(position).getColorTypeName();
                                                ColorTypeId = ColorTypeSetBeanList.get(position).getColorTypeId() +"";

                                                selectItemQuery(position);
                                                colorTypeDialog.dismiss();
                                            }
                                        });
                                        ViewGroup.LayoutParams layoutParams3 = mDialogContent.getLayoutParams();
                                        layoutParams3.width =(int)( MyApplication.sScreenHeight * 0.8);
                                        layoutParams3.height = (int)(MyApplication.sScreenHeight * 0.4 );
                                        mDialogContent.setLayoutParams(layoutParams3);
                                        colorTypeDialog.setCanceledOnTouchOutside(true);
                                        colorTypeDialog.show();
                                        break;

                                }
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            return convertView;
        }


        /**
         * Cached views of an expandable cell, stored in the row's tag.
         */
        private class ViewHolderArrow {
            private ImageView gv_image;
            private ImageView singleArrow;
            private TextView name;
            private FrameLayout fl_query_item_click;

        }

        /**
         * Cached views of a normal cell, stored in the row's tag.
         */
        private class ViewHolder {

            private ImageView gv_image;
            private ImageView doubleArrow;
            private TextView nameNormal;
            private FrameLayout fl_query_item_click;

        }

    }




    /**
     * Raw JSON of the last product-and-source reply, passed to the result page with the search.
     */
    private String productByBrandJsonString;
    /**
     * Raw JSON of the last source-by-product reply.
     */
    private String sourceByproductJsonString;

    /**
     * Handles the refresh broadcast registered in onCreate, on the main thread. It drops the
     * product reply and the grid lists, then translates the labels again and reruns initData,
     * which fetches the init data again. The form is rebuilt only if that request succeeds.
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
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    private MsgReceiver msgReceiver;
}
