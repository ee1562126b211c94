package com.sydara.autopaint.phone.activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureSearchInitBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.model.ProductByResourceBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.HorizontalListView;
import com.sydara.autopaint.phone.widget.XListView;
import com.fendador.topaz.model.JobResult;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private static final String KEY_TARGET_RGB = "targetRgb";

    private ColorMeasureSearchResultBean.DataBean ItemDataBean;
    private String ProductId;
    private TextView tv_target_color_fy , tv_colortype_fy, tv_product_fy;
    private View view_target_left;

    String FormulaVersionDate;
    String FormulaColorType;
    String FormulaSource;
    String UpdateRecord;
    String OldColorFlag;

    private Boolean IsAllowMultiLayCorrected;

    private String jobResultJson = "";
    private String targetRgb = "#000000";
    private JobResult jobResult = null;
    private String jobName = "";
    private VersionAdapter productAdapter = null;

    private String productName = "";
    private String OriginalProductName = "";
    private ColorMeasureSearchResultBean finalResultListBean = null;
    private ColorMeasureSearchInitBean queryInitBean = null;
    private QueryResultBean productByBrandBean = null;
    private String FormulaType = "0";

    private String UserName;
    private String Password;
    private String title = "";
    private int PageIndex;

    private XListView listview_result;
    private RelativeLayout rl_top_global_query;
    private TextView tv_colormeasure_search_maker, tv_colormeasure_search_colorcode,
            tv_colormeasure_search_coat, tv_colormeasure_search_particle, tv_fy_maker,
            tv_fy_colorcode, tv_fy_coat, tv_fy_particle, tv_target_color, tv_query_reset, tv_query_search,
            tv_global_query_result_brand;
    private RadioButton rb_metal, rb_plain;
    private RadioGroup rg_measure;
    private HorizontalListView lv_product;
    private FrameLayout fl_target_color_switch_header;
    private ImageView iv_target_color_switch_header;

    private LinearLayout ll_xuanfu, ll_no_formula;
    private ProductByResourceBean productByResourceBean;

    private QueryResultColorMeasureAdapter queryResultFinalAdapter;
    private List<String> particleQuery;
    private int autoCorrectCount;
    private Boolean isLoadedAndCanClick;

    private int IsSold = 0;    //0:金属  1：素色
    private int mFormulaItemClickPosition;
    private List<String> productList;
    private Boolean isFirstSearch;

    private MsgReceiver msgReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colormeasure_auto_search);
        initActionBar();
        // CorrectSize is stored as text, so it must hold digits; parseInt throws
        // NumberFormatException on anything else. A missing key falls back to "0".
        autoCorrectCount = Integer.parseInt(PrefUtils.getString(mContext, "CorrectSize", "0"));
        particleQuery.clear();
        // Index 0 holds the translated prompt and indexes 1 to 7 hold "1" to "7", so particle
        // choice i sits at list index i.
        particleQuery.add(UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_choose", "Please choose"));
        for (int i = 1; i < 8; i++) {
            particleQuery.add(i + "");
        }
        // Init failures are only logged; the activity stays open with whatever state was set.
        try {
            ColorMeasureSearchInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cancels every call queued or running on the client's dispatcher, so no response
            // callback reaches views of the destroyed activity.
            client.dispatcher().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The receiver must be unregistered on the application context, the same context it was
        // registered on, or unregisterReceiver throws.
        if (msgReceiver != null)
            getApplicationContext().unregisterReceiver(msgReceiver);
    }

    private void initActionBar() {
        // FLAG_TRANSLUCENT_NAVIGATION exists only from KITKAT (API 19) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
        setSupportActionBar(initToolbar());
        title = UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_auto_measure", "Automatic color measurement");
        setTitleName(title);
        setTitleBack(true, 0);
    }

    /**
     * 初始化视图(初始化所有控件，数据)
     */
    private void initView() {
        listview_result = (XListView) findViewById(R.id.listview_result);
        ll_xuanfu = (LinearLayout) findViewById(R.id.ll_xuanfu);
        // Headers are added in a fixed order: search form, then target colour strip, then the
        // no-formula notice. Each one counts in getHeaderViewsCount and shifts item positions.
        View header = View.inflate(this, R.layout.hearder_colormeasure_search, null);
        listview_result.addHeaderView(header);
        rg_measure = (RadioGroup) header.findViewById(R.id.rg_measure);
        rb_metal = (RadioButton) header.findViewById(R.id.rb_metal);
        rb_plain = (RadioButton) header.findViewById(R.id.rb_plain);
        tv_colortype_fy = (TextView) header.findViewById(R.id.tv_colortype_fy);
        tv_colortype_fy.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_search_type", "SearchColorType"));
        rb_metal.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_metallic", "Metal"));       //金属
        rb_plain.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_shads", "Plain"));           //素色
        rg_measure.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // IsSold follows the field's rule: 0 means metallic and 1 means plain.
                switch (checkedId) {
                    case R.id.rb_metal:
                        IsSold = 0;
                        break;
                    case R.id.rb_plain:
                        IsSold = 1;
                        break;
                }
            }
        });

        View xuanfu = View.inflate(this, R.layout.hearder_colormeasure_search_xuanfu, null);
        fl_target_color_switch_header = (FrameLayout) xuanfu.findViewById(R.id.fl_target_color_switch_header);
        iv_target_color_switch_header = (ImageView) xuanfu.findViewById(R.id.iv_target_color_switch_header);
        listview_result.addHeaderView(xuanfu);

        View view_no_formula = View.inflate(this, R.layout.hearder_colormeasure_search_no_formula, null);
        TextView tv_no_formula_description = (TextView) view_no_formula.findViewById(R.id.tv_no_formula_fy);
        tv_no_formula_description.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_no_formula_des", "No matching spectral formula"));
        ll_no_formula = (LinearLayout) view_no_formula.findViewById(R.id.ll_no_formula);
        listview_result.addHeaderView(view_no_formula);
        // The no-formula notice stays in the header list but is hidden until a search finds
        // nothing.
        ll_no_formula.setVisibility(View.GONE);
        listview_result.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });


        rl_top_global_query = (RelativeLayout) header.findViewById(R.id.rl_top_global_query);
        tv_colormeasure_search_maker = (TextView) header.findViewById(R.id.tv_colormeasure_search_maker);
        tv_colormeasure_search_colorcode = (TextView) header.findViewById(R.id.tv_colormeasure_search_colorcode);
        tv_colormeasure_search_coat = (TextView) header.findViewById(R.id.tv_colormeasure_search_coat);
        tv_colormeasure_search_particle = (TextView) header.findViewById(R.id.tv_colormeasure_search_particle);
        tv_colormeasure_search_particle.setHint(UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_choose", "Please choose"));

        tv_fy_maker = (TextView) header.findViewById(R.id.tv_fy_maker);
        tv_fy_colorcode = (TextView) header.findViewById(R.id.tv_fy_colorcode);
        tv_fy_coat = (TextView) header.findViewById(R.id.tv_fy_coat);
        tv_fy_particle = (TextView) header.findViewById(R.id.tv_fy_particle);
        tv_target_color = (TextView) findViewById(R.id.tv_target_color);
        tv_query_reset = (TextView) header.findViewById(R.id.tv_query_reset);
        tv_query_search = (TextView) header.findViewById(R.id.tv_query_search);
        tv_global_query_result_brand = (TextView) header.findViewById(R.id.tv_global_query_result_brand);
        lv_product = (HorizontalListView) header.findViewById(R.id.lv_product);
        tv_target_color_fy = (TextView) xuanfu.findViewById(R.id.tv_target_color_fy);

        tv_product_fy = (TextView) header.findViewById(R.id.tv_product_fy);
        view_target_left = (View) findViewById(R.id.view_target_left);
        tv_global_query_result_brand.setOnClickListener(this);
        tv_colormeasure_search_maker.setOnClickListener(this);
        tv_colormeasure_search_colorcode.setOnClickListener(this);
        tv_colormeasure_search_coat.setOnClickListener(this);
        tv_colormeasure_search_particle.setOnClickListener(this);
        fl_target_color_switch_header.setOnClickListener(this);
        tv_query_reset.setOnClickListener(this);
        tv_query_search.setOnClickListener(this);

        // Pull-to-refresh and load-more are both off. The listener is still attached.
        listview_result.setPullRefreshEnable(false);
        listview_result.setPullLoadEnable(false);
        listview_result.setRefreshTime(getTime());
        listview_result.setXListViewListener(this);

        Intent intent = getIntent();
        jobResultJson = intent.getStringExtra("jobResult");
        targetRgb = intent.getStringExtra(KEY_TARGET_RGB);

        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                // Each deserializer has its own SimpleDateFormat. Text that does not match the
                // pattern gives a null Date instead of failing the whole parse.
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    try {
                        return df.parse(json.getAsString());
                    } catch (ParseException e) {

                    }
                    return null;
                }
            });

            Gson mGson = gsonBuilder.create();

            // Gson returns null for a null JSON string, so a missing "jobResult" extra leaves
            // jobResult null and jobName "".
            jobResult = mGson.fromJson(jobResultJson, JobResult.class);

            if (jobResult != null && jobResult.getJob() != null) {
                jobName = jobResult.getJob().getName();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // The extra replaces the "#000000" default outright, so the caller must pass a string that
        // Color.parseColor accepts, such as "#1A2B3C"; otherwise it throws
        // IllegalArgumentException.
        view_target_left.setBackgroundColor(Color.parseColor(targetRgb));

        queryResultFinalAdapter = new QueryResultColorMeasureAdapter(this);
        listview_result.setAdapter(queryResultFinalAdapter);
        /*自动配方的点击事*/
        listview_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // HeaderViewListAdapter reports id -1 for header and footer rows, so taps on them
                // are ignored here.
                if (id == -1) return;
                if (NetConn.isNetwork(mContext)) {
                    if (!isLoadedAndCanClick) return;
                    if (UICommUtility.isFastClick()) return;
                    // Positions include every header row. For example, if getHeaderViewsCount() is
                    // 4, position 4 maps to adapter item 0.
                    mFormulaItemClickPosition = position - listview_result.getHeaderViewsCount();
                    if (finalResultListBean != null) {
                        finalResultListBean.getData();
                    }

                    // A negative index means a header row was tapped.
                    if (mFormulaItemClickPosition < 0) return;

                    // The index must stay below the adapter list size.
                    ItemDataBean = queryResultFinalAdapter.getList().get(mFormulaItemClickPosition);

                    if (ItemDataBean.isIsExistFormula()) {
                        FormulaVersionDate = ItemDataBean.getFormulaVersionDate();
                        FormulaColorType = ItemDataBean.getPettyCoatName();
                        if (FormulaColorType == null) {
                            FormulaColorType = "";
                        }
                        double old = ItemDataBean.getOldColorFlag();
                        // The old colour flag is kept as text with two decimals.
                        OldColorFlag = LanguageLocal.ConvertDoubleToStringWithCurent(old, 2);
                        IsAllowMultiLayCorrected = ItemDataBean.isIsCanCorrected();
                        if (FormulaVersionDate == null) FormulaVersionDate = "";
                        FormulaSource = "";
                        if (FormulaSource == null) FormulaSource = "";
                        UpdateRecord = "0";
                        // String concatenation turns a null value into the text "null", which the
                        // next check maps back to "0".
                        FormulaType = ItemDataBean.getFormulaType() + "";
                        if (FormulaType == null || FormulaType.equals("null")) {
                            FormulaType = "0";
                        }
                        // The fields set above must all be assigned before the request body is
                        // built from them.
                        getFormulaDetial(mFormulaItemClickPosition, makeGetFormulaDetialBodyJson());
                    } else {
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_result_no_formula", "No formula"));
                        // FormulaType here is still the value from the last row that had a
                        // formula, or the initial "0". It is not this row's type.
                        if (!FormulaType.equals("custom") && !FormulaType.equals("6")) {
                            try {
                                NoFormulaClick(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        initLanguage();
        lv_product.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a single product there is nothing to switch to.
                if (productList.size() == 1) return;
                if (NetConn.isNetwork(mContext)) {
                    // Tapping the product that is already selected does nothing, and no reload
                    // happens.
                    if (productAdapter.getSelectProductPosition() == position)
                        return;
                    productAdapter.changeSelected(position);
                    // The page resets to 1 even when type "6" returns just below.
                    PageIndex = 1;
                    // For formula type "6" only the highlighted product changes; no query is sent.
                    if ("6".equals(FormulaType))
                        return;
                    // The brand product list takes priority. position indexes directly into it, so
                    // it must be the same list lv_product shows.
                    if (productByBrandBean != null && productByBrandBean.getData() != null && productByBrandBean.getData().size() > 0) {
                        ProductId = productByBrandBean.getData().get(position).getId() + "";
                        productName = productByBrandBean.getData().get(position).getDescribes() + "";
                        OriginalProductName = productByBrandBean.getData().get(position).getDescribes2() + "";
                    } else if (productByResourceBean == null && queryInitBean != null) {
                        if (queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size() >= 0) {
                            ProductId = queryInitBean.getProductSet().get(position).getId() + "";
                            productName = queryInitBean.getProductSet().get(position).getDescribes() + "";
                            OriginalProductName = queryInitBean.getProductSet().get(position).getDescribes2() + "";
                        } else {
                            ProductId = "0";
                            productName = "";
                            OriginalProductName = "";
                        }
                    }
                    // A new query runs only once isFirstSearch is set. Before that the tap only
                    // changes the selection and product fields.
                    if (isFirstSearch) {
                        getListDataByChangeBrandProduct(makeColorSearchBodyJson());
                    }
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            }
        });
        // Labels are translated by initLanguage before the brand and product lists are requested.
        init4QueryBrandProduct();
    }
}
