package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.model.ColorMeasureFormulaDetailOriginBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchInitBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.model.ProductByResourceBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.model.SourceByProductBean;
import com.sydara.autopaint.phone.widget.HorizontalListView;
import com.sydara.autopaint.phone.widget.XListView;
import com.fendador.topaz.model.JobResult;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * The activity is its own click, item-click and XListView listener, so the same onRefresh serves
 * both the result list and MsgReceiver.
 */
public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,  XListView.IXListViewListener {

    // Reloads the search results whenever a broadcast is received
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // MsgReceiver must stay a non-static inner class, because this call goes through the
            // enclosing activity instance and a static nested class would have none.
            ColorMeasurementAutoSearch.this.onRefresh();
        }
    }

    public static final int REQUEST_CODE_TO_RESULT_LIST_PAGE = 1;
    private static String TAG = "ColorMeasurementAutoSearch";
    private String BrandId;
    private ColorMeasureSearchResultBean.DataBean ItemDataBean;
    String Auto;
    String AutoFac;
    String AutoFacId;
    String ColorId;
    String ColorCode;
    String CustomColorId;
    private String ProductId;
    private String SourceId;

    private List<String> sourceList; // 配方来源
    private List<String> formulaStateList; // 配方状态
    private List<String> formulaTypeList; // 配方类型
    private List<String> brandArray; // 品牌
    private List<String> productList; // 车型
    private QueryResultAdapter queryResultAdapter;
    private QueryResultColorMeasureAdapter queryResultFinalAdapter;
    private VersionAdapter productAdapter = null;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private TextWatcher mTextWatcher;
    private MsgReceiver msgReceiver;
    /**
     * This starts as "" rather than null, so String methods can be called on it before a job
     * result is stored.
     */
    private String jobResultJson = "";
    /**
     * The default target color is black in #RRGGBB form, kept until another color string is
     * assigned.
     */
    private String targetRgb = "#000000";
    // 用于加载目标颜色
    private JobResult jobResult = null;
    /**
     * These names start as "" rather than null, so calling String methods on them before they are
     * filled does not throw.
     */
    private String jobName = "";
    private String brandName = "";
    private String ColorType = "";
    private String ColorTypeOrigen = "";
    private String productName = "";
    private String OriginalBrandName = "";
    private String OriginalProductName = "";
    private String sourceName = "";
    private ColorMeasureSearchResultBean finalResultListBean = null;
    private ColorMeasureSearchInitBean queryInitBean = null;
    private QueryResultBean productByBrandBean = null;
    /**
     * The raw JSON strings stay null until a response is stored, so check for null before parsing
     * them.
     */
    private String finalResult = null;
    private String initQueryJson = null;
    private String productByBrandJsonString = null;
    private String sourceByproductJsonString = null;
    private String productByResourString = null;
    private SourceByProductBean sourceByProductBean;
    private ProductByResourceBean productByResourceBean;
    private int currSourcePosition;
    private int currBrandPosition;
    private String currFormulaState;
    /**
     * Formula type and audit state are held as strings, so compare them with equals rather than
     * ==.
     */
    private String FormulaType = "0";
    private String GlobalValue = "";
    private String title = "";
    private String AuditState = "-1";
    private String qrCodeString = "";
    /**
     * Paging counters default to 0 until assigned.
     */
    private int PageIndex;
    private int PageSize;
    private int TotalPage;
    /**
     * Boxed Booleans start as null, not false. Testing one in a condition before it is assigned
     * unboxes null and throws NullPointerException. This holds for every Boolean field below.
     */
    private Boolean isLoadMore;
    private String defAuto;
    private String AutoId;
    private String ColorDesc;
    private String Rgb;
    private String ColorDescId;
    private String ColorGroupId;
    private String ColorTypeId;
    private String AutoPartsId;
    private String InnerColorCode;
    private String Manufacturer;
    private String ManufacturerId;
    private String StandardCode;
    private String StandardCodeId;
    private String Year;
    private String OriginalMaker;
    private String OriginalAuto;
    private String CustomerId;
    private String FormulaMakerId;
    private String Particle;
    private List<ColorMeasureSearchInitBean.MfrListBean> AutoFacBeanList;
    private List<String> sautoFacList;
    private List<String> colorTypeQuery;
    private List<String> particleQuery;
    private List<String> pettyCoatQuery;
    private int autoCorrectCount;
    private Boolean isLoadedAndCanClick;
    /**
     * These Double thresholds are null until set. Comparing or doing arithmetic with them before
     * that unboxes null and throws.
     */
    private Double DiffValueGreen;
    private Double DiffValueYellow;
    private Double AfterDiffValueGreen;
    private Double AfterDiffValueYellow;
    private Double AfterMeritValue;
    private int IsSold;
    private Boolean isShapeShow;
    private Boolean isSpecShow;
    private Intent refreshIntent;
    private int mFormulaItemClickPosition;
    private String ItemKey;
    private String LikeKey;
    TimerTask task;
    private Handler handler;
    private Boolean isFirstSearch;
    private Boolean isShowTargetRgb;
    String FormulaVersionDate;
    String FormulaColorType;
    String FormulaSource;
    String UpdateRecord;
    String OldColorFlag;
    private Boolean IsAllowMultiLayCorrected;
    private String initDetialPageJson;
    private ColorMeasureFormulaDetailOriginBean formulaDetialBean;
    private Boolean isItemClick;
    private Boolean isMakerItemHasSelect;
    private ListView mContentListView;
    private Dialog brandDialog;
    private Dialog productDialog;
    private Dialog sourceDialog;
    private Dialog colorTypeDialog;
    private Dialog formulaStateDialog;
    private Dialog formulaTypeDialog;
    private Dialog colorParticleDialog;
    private EditText et_search;
    private EditText et_search_value;
    private ImageView iv_query_delete;
    private ImageView iv_empty;
    private LinearLayout ll_no_formula;
    private LinearLayout ll_xuanfu;
    private RelativeLayout rl_top_tip_product;
    private RelativeLayout rl_top_global_query;
    private RelativeLayout rl_content_main;
    private TabLayout mTabLayout;
    private TextView tv_right_text;
    private TextView tv_dialog_empty;
    private TextView tv_check_choice;
    private TextView tv_fy_source;
    TextView tv_right_sure;
    private TextView tv_fy_maker;
    private TextView tv_fy_coat;
    private TextView tv_fy_colorcode;
    private TextView tv_fy_particle;
    private TextView tv_colormeasure_search_maker;
    private TextView tv_colormeasure_search_coat;
    private TextView tv_colormeasure_search_colorcode;
    private TextView tv_colormeasure_search_particle;
    private TextView tv_colortype_fy;
    private TextView tv_query_reset;
    private TextView tv_query_search;
    private TextView tv_target_color_fy;
    private TextView tv_target_color;
    private TextView tv_product_fy;
    private TextView tv_fy_type;
    private TextView tv_fy_search_value;

    private TextView tv_global_query_result_brand;
    private TextView tv_global_search_source;
    private TextView tv_global_search_formulatype;

    private Dialog queryPageDialog;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans;
    private String editString;
    private QueryResultBean queryResultBean;
    private FrameLayout fl_back_click_dialog;
    private RelativeLayout mDialogContent;
    private String gvClickPositionData;
    private QueryOemActivity.QueryItemListAdapter queryItemListAdapter;
    private RadioGroup rg_measure;
    private RadioButton rb_metal;
    private RadioButton rb_plain;
    private HorizontalListView lv_product;
    private ImageView iv_target_color_switch_header;
    private FrameLayout fl_target_color_switch_header;
    private XListView listview_result;
    private ListView listview_query_result;
    private View view_target_left;
    private Runnable delayRun;
    private String UserName;
    private String Password;
    String xiuzhengVersion;
    String searchJson;
    String xiuZhengJson;
    String targetColorJson;
    String getFormulaDetialJson;
    public String targetColorResultJson;
    private List<ColorMeasureSearchResultBean.DataBean> dataBean;
    private int mButtonClickPosition;
    /**
     * Both public maps are null until assigned, so any put or get before that throws
     * NullPointerException.
     */
    public Map<Integer, String> btnClickValue;
    public Map<Integer, String> correctSucceJson;
}
