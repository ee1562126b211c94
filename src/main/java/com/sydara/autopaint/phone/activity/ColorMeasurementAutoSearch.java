/*
 * Runs the automatic colour-measurement search screen: it loads picker data from the server, lists
 * the formulas the server matches to the measured colour, and lets each row be corrected or opened
 * in a detail screen. OkHttp callbacks run on worker threads and hand results to the UI thread
 * through the activity's Handler by message code. The main path is: init request, then message 1
 * builds the views, then the search request, then message 4 fills the list, and a row tap leads to
 * a detail request and message 5 starting the next screen. The nested result adapter reads and
 * writes the activity's fields, such as the thresholds, IsSold, the position-keyed maps and
 * mFormulaItemClickPosition. It counts corrections in flight so the list is re-sorted once, after
 * the last one ends.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.adapter.AdapterBase;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureFormulaDetailOriginBean;
import com.sydara.autopaint.phone.model.ColorMeasureResultBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchCommitBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchInitBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.model.ColorMeasureTargetColorBean;
import com.sydara.autopaint.phone.model.ColorMeasureXiuZhengCommitBean;
import com.sydara.autopaint.phone.model.Measurement;
import com.sydara.autopaint.phone.model.ProductByResourceBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.model.SourceByProductBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.LogUtils;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.common.BaseDialog;
import com.sydara.autopaint.phone.widget.BaseDialogFull;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.HorizontalListView;
import com.sydara.autopaint.phone.widget.XListView;
import com.fendador.topaz.model.JobResult;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The activity is its own click, item-click and XListView listener, so the same onRefresh serves
 * both the result list and MsgReceiver.
 *
 * Search screen for colour measurement. It fills coat and particle pickers and posts the user's
 * selections to the server. Server results reach the UI through handler messages.
 *
 * Lists formulas matched to a measured colour. Every request body here is built from jobResult,
 * which must be set before any of them is called.
 *
 * Activity listing color search results, where single formulas can be corrected through the
 * server. btnClickValue and correctSucceJson are keyed by row position.
 *
 * 自动测色查询(Search)
 */
public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,  XListView.IXListViewListener {

    // Reloads the search results whenever a broadcast is received
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // onRefresh only schedules its work on the handler with a 1500 ms delay, so the list
            // reload starts about 1.5 seconds after the broadcast arrives, on the UI thread.
            ColorMeasurementAutoSearch.this.onRefresh();
        }
    }

    public static final int REQUEST_CODE_TO_RESULT_LIST_PAGE = 1;
    /**
     * Intent extra key for the target colour string; initView and every row pass that value to
     * Color.parseColor, so the extra must be present and in a form that method accepts, such as a
     * #RRGGBB value.
     */
    private static final String KEY_TARGET_RGB = "targetRgb";
    private static String TAG = "ColorMeasurementAutoSearch";
    /**
     * Brand id kept as a decimal string; init4QueryBrandProduct and the brand dialog parse it with
     * Integer.parseInt to match brand ids, and the search, correction and detail bodies send it as
     * is.
     */
    private String BrandId;
    /**
     * Row the last detail or correction body was built for; the result-list tap sets it,
     * makeColorxiuZhengBodyJson sets it again, and message 5 reads it while filling the detail
     * Intent.
     */
    private ColorMeasureSearchResultBean.DataBean ItemDataBean;
    String Auto;
    String AutoFac;
    String AutoFacId;
    String ColorId;
    String ColorCode;
    String CustomColorId;
    /**
     * Product id as a string; "0" hides the product bar in init4QueryBrandProduct, and
     * getProductByBrand resets it to "0" before it picks the first returned product.
     */
    private String ProductId;
    private String SourceId;

    private List<String> sourceList = new ArrayList<>(); // 配方来源
    private List<String> formulaStateList = new ArrayList<>(); // 配方状态
    private List<String> formulaTypeList = new ArrayList<>(); // 配方类型
    /**
     * Brand labels in the same order as queryInitBean's brand set, so a tap at position n in the
     * brand dialog reads brand n of that set.
     */
    private List<String> brandArray = new ArrayList<>(); // 品牌
    /**
     * The same list object is handed to productAdapter, and getProductByBrand clears and refills
     * it in place, so the product bar follows it after notifyDataSetChanged.
     */
    private List<String> productList = new ArrayList<>(); // 车型
    private QueryResultAdapter queryResultAdapter;
    /**
     * Created in initView, so it stays null until message 1 has run; handler cases 4 and 5 and the
     * search callbacks use it.
     */
    private QueryResultColorMeasureAdapter queryResultFinalAdapter;
    private VersionAdapter productAdapter = null;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private TextWatcher mTextWatcher;
    private MsgReceiver msgReceiver;
    private String jobResultJson = "";
    /**
     * Replaced in initView by the Intent extra; the left strip and every row's target swatch are
     * painted with this value.
     */
    private String targetRgb = "#000000";
    // 用于加载目标颜色
    private JobResult jobResult = null;
    /**
     * Filled from the parsed job's name in initView and passed to the detail screen; it stays
     * empty when the job JSON does not parse.
     */
    private String jobName = "";
    private String brandName = "";
    private String ColorType = "";
    private String ColorTypeOrigen = "";
    private String productName = "";
    private String OriginalBrandName = "";
    private String OriginalProductName = "";
    private String sourceName = "";
    /**
     * Last parsed search reply; message 4 reads it to choose between listing rows and showing the
     * no-formula header.
     */
    private ColorMeasureSearchResultBean finalResultListBean = null;
    /**
     * Picker data from the init request; init4QueryBrandProduct and the brand and coat dialogs
     * index into its sets by list position, so the label lists built from it must keep its order.
     */
    private ColorMeasureSearchInitBean queryInitBean = null;
    /**
     * Products of the brand picked in the brand dialog; once it holds rows, product taps read ids
     * from it before falling back to queryInitBean's product set.
     */
    private QueryResultBean productByBrandBean = null;
    private String finalResult = null;
    private String initQueryJson = null;
    private String productByBrandJsonString = null;
    private String sourceByproductJsonString = null;
    private String productByResourString = null;
    private SourceByProductBean sourceByProductBean;
    /**
     * A product tap falls back to queryInitBean's product set only while this is null and
     * productByBrandBean has no rows; getProductByBrand sets it to null.
     */
    private ProductByResourceBean productByResourceBean;
    private int currSourcePosition = 0;
    private int currBrandPosition = 0;
    private String currFormulaState = "";
    /**
     * Starts as "0"; a tap on a row with a formula copies that row's formula type here, and the
     * values "6" and "custom" change what product taps, no-formula taps and onRefresh do.
     */
    private String FormulaType = "0";
    private String GlobalValue = "";
    private String title = "";
    private String AuditState = "-1";
    private String qrCodeString = "";
    /**
     * Set back to 1 by every brand change, product change and refresh.
     */
    private int PageIndex = 1;
    private int PageSize = 10;
    /**
     * onRefresh turns off load-more only when this is above 1.
     */
    private int TotalPage = 1;
    private Boolean isLoadMore = false;
    private String defAuto = "";
    private String AutoId = "";
    private String ColorDesc = "";
    private String Rgb = "";
    private String ColorDescId = "";
    private String ColorGroupId = "-1";
    /**
     * "-1" means no coat chosen; it is sent as PettyCoatId in the search and select bodies, and
     * the coat dialog replaces it with the chosen coat's id.
     */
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
    private String CustomerId = "";
    //配方提供商id
    private String FormulaMakerId = "";
    /**
     * Particle filter sent with the search: "0" means none, otherwise a string from "1" to "7"
     * picked in the particle dialog.
     */
    private String Particle = "0";
    /**
     * Replaced by queryInitBean's maker list in init4QueryBrandProduct; the maker query page
     * builds its rows from it without a server request.
     */
    private List<ColorMeasureSearchInitBean.MfrListBean> AutoFacBeanList = new ArrayList<>();
    private List<String> sautoFacList = new ArrayList<>();
    private List<String> colorTypeQuery = new ArrayList<>();
    /**
     * Index 0 holds the prompt text and indexes 1 to 7 hold "1" to "7", filled once in onCreate.
     */
    private List<String> particleQuery = new ArrayList<>();
    /**
     * Coat labels in the order of queryInitBean's coat set, so a coat dialog position maps to the
     * same index in that set.
     */
    private List<String> pettyCoatQuery = new ArrayList<>();
    /**
     * Number of top rows corrected automatically after each search, read from the CorrectSize
     * preference in onCreate.
     */
    private int autoCorrectCount = 0;
    /**
     * False from message 4 until the automatic corrections have been sent; result-row taps are
     * ignored while it is false.
     */
    private Boolean isLoadedAndCanClick = true;
    //存放筛子绿色的的变量
    private Double DiffValueGreen = 2.0;
    //存放筛子黄色的的变量
    private Double DiffValueYellow = 5.0;
    //修正后对应筛子绿色的的变量
    private Double AfterDiffValueGreen = 1.0;
    //修正后对应筛子黄色的的变量
    private Double AfterDiffValueYellow = 4.0;
    //修正后的精确值
    private Double AfterMeritValue = 0.0;
    /**
     * 0 while the metal radio button is checked and 1 while the plain one is; it is sent in the
     * search and correction bodies and picks shape or spectral figures for corrected rows and the
     * detail screen.
     */
    private int IsSold = 0;
    //是否显示结构特征和杂感特征  true显示
    private Boolean isShapeShow = false;
    private Boolean isSpecShow = false;
    private Intent refreshIntent = new Intent("com.sydara.refresh.RECEIVER");
    //手动选择的时候，需要用
    private int mFormulaItemClickPosition = -1;
    /**
     * Which picker the query page serves, such as "maker", "auto", "standardcode" or "colortype";
     * it picks the filter path in delayRun and is sent as ItemKey in select and drop-item
     * requests.
     */
    private String ItemKey = "";
    /**
     * Form field name under which getQueryItemData sends the typed text; initQueryPageView sets it
     * from the picker key and leaves it empty for keys without one.
     */
    private String LikeKey = "";

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
        }
    };

    /**
     * Built with the no-argument constructor during activity construction, so it is bound to the
     * UI thread's looper; every case below and every Runnable posted to it runs on the UI thread,
     * which is why worker callbacks go through it to touch views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent only after the init reply parsed and reported success, so queryInitBean is
                // non-null when initView and init4QueryBrandProduct read it.
                case 1:
                    initView();
                    break;
                // Sent after the clear-cache request returns 200; any exception while clearing the
                // fields is shown through ExceptionAnalysis instead of escaping the handler.
                case 10:

                    try {
                        resetQueryItem();
                    } catch (Exception e) {
                        ExceptionAnalysis.ShowException(e, mContext, "setQueryItemData");
                    }


                    break;

                // Sent by failure paths, mainly of the init request; when the init request fails,
                // message 1 is never sent and initView does not run.
                case 3:
                    //关闭加载框
                    DialogLoadingUtils.closeDialog();
                    break;
                // Sent when a search reply parsed into finalResultListBean; the list is rebuilt
                // from nothing each time.
                case 4:
                    isLoadedAndCanClick = false;
                    btnClickValue.clear();
                    correctSucceJson.clear();
                    queryResultFinalAdapter.clearList();
                    //取消未完成的网络请求
                    try {
                        // Stops calls still running for the previous rows, such as corrections,
                        // before new rows take their positions; OkHttp reports cancelled calls
                        // through onFailure.
                        client.dispatcher().cancelAll();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // A reply with at least one row lists them; a null bean, null data or an empty
                    // list shows the no-formula header instead.
                    if (finalResultListBean != null && finalResultListBean.getData() != null && finalResultListBean.getData().size() != 0) {
                        ll_no_formula.setVisibility(View.GONE);
                        queryResultFinalAdapter.setListState();
                        try {
                            // initSortBeforeData gives each row its old difference as sort key and
                            // hides its shape or spectral line, so the first display is in server
                            // order.
                            queryResultFinalAdapter.setList(initSortBeforeData());

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The metal/plain choice stays locked while rows are listed; a new search
                        // start or an empty result unlocks it.
                        disableRadioGroup(rg_measure);

                        if (autoCorrectCount > 0) {
                            // Runs 200 ms later, after the list has had a chance to lay out the
                            // new rows, whose child views updataView needs to show each row's
                            // spinner.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int queryResultSize = queryResultFinalAdapter.getCount();
                                    // Example: CorrectSize "3" with 10 rows corrects rows 0, 1 and
                                    // 2; with only 2 rows, rows 0 and 1.
                                    int correctCount = (autoCorrectCount <= queryResultSize) ? autoCorrectCount : queryResultSize;
                                    for (int i = 0; i < correctCount; i++) {
                                        try {
                                            // Each call raises the in-flight count and sends its
                                            // own request, so the list is sorted once, after the
                                            // last of them returns.
                                            queryResultFinalAdapter.xiuzhengItemSingle(i);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    // Taps are allowed again as soon as the requests are sent, not
                                    // when their replies come back.
                                    isLoadedAndCanClick = true;
                                }
                            }, 200);

                        } else {
                            // With CorrectSize at 0 no correction starts, so taps are allowed at
                            // once.
                            isLoadedAndCanClick = true;
                        }
                    } else {
                        ll_no_formula.setVisibility(View.VISIBLE);
                        queryResultFinalAdapter.clearList();
                        enableRadioGroup(rg_measure);


                    }


                    break;
                // Sent by getFormulaDetial when the detail reply succeeded with data; it opens the
                // detail screen for the tapped row.
                case 5:
                    if (mFormulaItemClickPosition == -1) return;
                    try {
                        PrefUtils.setString(mContext, "DataSource", "8");
                        Intent intent;
                        // Rows that already have a correction reply open
                        // ColorMeasurementDetialChanged with that reply; others open
                        // ColorMeasurementDetialOrigin.
                        if ((queryResultFinalAdapter.getList().get(mFormulaItemClickPosition)).isIsHasColorMeasure()) {
                            intent = new Intent(ColorMeasurementAutoSearch.this, ColorMeasurementDetialChanged.class);
                            intent.putExtra("IsAllowMultiLayCorrected", IsAllowMultiLayCorrected);
                            intent.putExtra("correct_json", queryResultFinalAdapter.getList().get(mFormulaItemClickPosition).getHasCorrectFormulaJson());
                            // IsSold 0 passes the Shape label with the row's shape to 4 decimals;
                            // any other value passes the Spectral label with the spectral value.
                            if (0 == IsSold) {
                                intent.putExtra("ShapeValue", UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_shape", "Shape") + ": " + LanguageLocal.ConvertDoubleToStringWithCurent(queryResultFinalAdapter.getList().get(mFormulaItemClickPosition).getShape(), 4));
                            } else {
                                intent.putExtra("ShapeValue", UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_spectral", "Spectral") + ": " + LanguageLocal.ConvertDoubleToStringWithCurent(queryResultFinalAdapter.getList().get(mFormulaItemClickPosition).getSpectral(), 4));
                            }
                        } else {
                            intent = new Intent(ColorMeasurementAutoSearch.this, ColorMeasurementDetialOrigin.class);
                            intent.putExtra("IsAllowMultiLayCorrected", IsAllowMultiLayCorrected);
                            intent.putExtra("isCorrectFormula", false);

                        }
                        // The particle value is parsed and shown with 0 decimals; a null or empty
                        // value is passed as 0, as in the list. A non-numeric value throws, and
                        // the catch below then drops the whole navigation.
                        String itemParticle = ItemDataBean.getParticle();
                        intent.putExtra("Particle", LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(itemParticle == null || "".equals(itemParticle) ? "0" : itemParticle), 0));
                        intent.putExtra("FormulaColorType", FormulaColorType);
                        intent.putExtra("request_bogy_json", getFormulaDetialJson);
                        // Built here for the tapped row, since mFormulaItemClickPosition is not -1
                        // on this path and takes priority over the button position.
                        intent.putExtra("xiuzheng_commit_json", makeColorxiuZhengBodyJson());
                        intent.putExtra("jobName", jobName);
                        intent.putExtra("IsSold", IsSold + "");
                        intent.putExtra("FormulaType", FormulaType);
                        intent.putExtra("Mode", Mode);
                        intent.putExtra("FormulaSource", FormulaSource);
                        intent.putExtra("ColorId", ItemDataBean.getInnerColorId() + "");
                        intent.putExtra("MainColorId", ItemDataBean.getInnerColorId() + "");
                        intent.putExtra("InnerColorCode", ItemDataBean.getInnerColorCode());
                        intent.putExtra("BrandId", BrandId);
                        intent.putExtra("BrandName", brandName);
                        intent.putExtra("OrigenBrandName", OriginalBrandName);
                        intent.putExtra("OriginalProductName", OriginalProductName);
                        intent.putExtra("ProductName", productName);
                        intent.putExtra("ParentInnerColorCode", ItemDataBean.getInnerColorCode());
                        // A null CustomColorId is sent as an empty string.
                        intent.putExtra("CustomColorId", CustomColorId == null ? "" : CustomColorId + "");
                        intent.putExtra("ProductId", ProductId);
                        intent.putExtra("AutoFac", ItemDataBean.getManufacture());
                        intent.putExtra("Auto", ItemDataBean.getAuto());
                        intent.putExtra("OrginAutoFac", ItemDataBean.getOrigionalMFR() + "");
                        intent.putExtra("OrginAuto", ItemDataBean.getOrigionalAuto() + "");
                        intent.putExtra("OrginDes", ItemDataBean.getOrigionalColorDescription() + "");
                        intent.putExtra("Rgb", ItemDataBean.getRGB());
                        intent.putExtra("FormulaVersionDate", FormulaVersionDate);
                        intent.putExtra("Code", ItemDataBean.getStandardCode());
                        intent.putExtra("SID", SID);
                        intent.putExtra("ColorDesc", ItemDataBean.getColorDescribe());
                        intent.putExtra("ColorMap", ItemDataBean.getColorCardNO());
                        intent.putExtra("Year", ItemDataBean.getYear());

                        // Raw reply of getFormulaDetial, stored just before this message was sent.
                        intent.putExtra("detial_init_json", initDetialPageJson);
                        // Stays empty when the target colour request failed or its reply had no
                        // Lab data.
                        intent.putExtra("targetColorResultJson", targetColorResultJson);
                        intent.putExtra("OldColorFlag", OldColorFlag);
                        startActivity(intent);
                        // Passing 0 for both animations starts the detail screen without a
                        // transition.
                        overridePendingTransition(0, 0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                // Sent by getProductByBrand after it chose the first returned product, so index 0
                // is highlighted to match before the bar is shown.
                case 7:
                    productAdapter.changeSelected(0);
                    productAdapter.notifyDataSetChanged();
                    lv_product.setVisibility(View.VISIBLE);
                    break;

                // msg.obj is not read; the case shows queryResultBean, or the empty label when
                // that bean is null or has no rows.
                case 9:
                    if (queryResultBean == null || queryResultBean.getData() == null || queryResultBean.getData().size() == 0) {
                        tv_dialog_empty.setVisibility(View.VISIBLE);
                        listview_query_result.setVisibility(View.GONE);
                        tv_right_text.setClickable(true);
                    } else {
                        tv_dialog_empty.setVisibility(View.GONE);
                        listview_query_result.setVisibility(View.VISIBLE);
                        tv_right_text.setClickable(true);
                        queryResultAdapter.clearList();
                        queryResultAdapter.setList(queryResultBean.getData());
                        queryResultAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Set when the first search starts; until then brand and product changes only update the
     * selection and do not search.
     */
    private Boolean isFirstSearch = false;
    /**
     * Toggled by the header switch; rows show the target swatch next to the formula swatch while
     * it is true.
     */
    private Boolean isShowTargetRgb = false;
    String FormulaVersionDate = "";
    String FormulaColorType = "";
    String FormulaSource = "";
    String UpdateRecord = "0";
    //是否显示老色号
    String OldColorFlag = "0";
    //IsAllowMultiLayCorrected控制是否自动修复详情的多层修正
    private Boolean IsAllowMultiLayCorrected = true;
    /**
     * Raw reply of the last detail request, forwarded to the detail screen by message 5.
     */
    private String initDetialPageJson;
    private ColorMeasureFormulaDetailOriginBean formulaDetialBean;
    /**
     * Set by a query-page row tap so that the next delayRun only clears it instead of filtering or
     * querying again.
     */
    private Boolean isItemClick = false;
    private Boolean isMakerItemHasSelect = false;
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

    /**
     * Recreated on every showQueryPageDialog call, unlike the picker dialogs, which are built once
     * and reused.
     */
    private Dialog queryPageDialog;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans;
    private String editString = "";
    /**
     * Unfiltered rows of the query page; taps read it when the adapter's filtered list is empty,
     * and getQueryItemData assigns it on a worker thread.
     */
    private QueryResultBean queryResultBean;
    private FrameLayout fl_back_click_dialog;
    private RelativeLayout mDialogContent;
    private String gvClickPositionData = "";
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

    /**
     * Runs on the UI thread 500 ms after the last keystroke in the query page and decides how the
     * typed text is used.
     */
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            // A row tap just happened, so this run is consumed without touching the list.
            if (isItemClick) {
                isItemClick = false;
            } else {
                // Clearing the text empties the shown list rather than listing everything.
                if ("".equals(editString.trim())) {
                    queryResultAdapter.clearList();
                    queryResultAdapter.notifyDataSetChanged();
                } else {
                    // Makers and autos are filtered locally through the adapter's filter, without
                    // a request.
                    if (ItemKey.equals("maker")) {
                        if (null != editString && editString.trim().length() != 0) {
                            if (queryResultAdapter != null) {
                                queryResultAdapter.getFilter().filter(editString.trim());
                                queryResultAdapter.notifyDataSetChanged();

                            }
                        }
                    } else if (ItemKey.equals("auto")) {
                        if (null != editString && editString.trim().length() != 0) {
                            if (queryResultAdapter != null) {
                                queryResultAdapter.getFilter().filter(editString.trim());
                                queryResultAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Any other key asks the server for matching items; the reply arrives as
                        // message 9.
                        getQueryItemData(editString.trim());
                    }
                }

            }


        }

    };

    /**
     * Read from preferences in initActionBar and sent in every request body built here.
     */
    private String UserName = "";
    private String Password = "";
    String xiuzhengVersion = "";
    //保存查询接口体json->validate
    String searchJson = "";
    //保存修正接口体json
    String xiuZhengJson = "";
    //保存目标色请求json
    String targetColorJson = "";
    //请求配方详情的json
    String getFormulaDetialJson = "";
    //target color result json，传到详情界面
    public String targetColorResultJson = "";
    /**
     * List returned by initSortBeforeData, which is the data list of finalResultListBean.
     */
    private List<ColorMeasureSearchResultBean.DataBean> dataBean;
    /**
     * Row of the last correction request; makeColorxiuZhengBodyJson uses it when no row tap is
     * pending.
     */
    private int mButtonClickPosition = -1;
    /**
     * Maps a row to its corrected-difference text, with "" for not corrected or failed; cleared
     * whenever a new search starts.
     */
    public Map<Integer, String> btnClickValue = new HashMap<>();
    /**
     * Maps a row to the raw correction reply for that row; cleared together with btnClickValue.
     */
    public Map<Integer, String> correctSucceJson = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the toolbar and particle list are set up here; the rest of the screen waits for the
        // init reply, which arrives as message 1 and runs initView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colormeasure_auto_search);
        initActionBar();
        // CorrectSize must hold a whole number; the default "0" means no row is corrected
        // automatically, and a non-numeric value throws here before the init request is sent.
        autoCorrectCount = Integer.parseInt(PrefUtils.getString(mContext, "CorrectSize", "0"));
        particleQuery.clear();
        particleQuery.add(UICommUtility.getTranslateControlValue("MyFormulaPage", "Lbl_myformula_choose", "Please choose"));
        // Values 1 to 7 follow the prompt at index 0, so a list position equals the particle
        // value, e.g. position 3 holds "3".
        for (int i = 1; i < 8; i++) {
            particleQuery.add(i + "");
        }
        try {
            // Any exception while sending the init request is printed and swallowed, leaving the
            // screen without its views.
            ColorMeasureSearchInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops calls still in flight so their replies are not processed for a finished
            // screen; cancelled calls end in onFailure.
            client.dispatcher().cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unregistered from the application context, and only when a receiver was created.
        if (msgReceiver != null)
            getApplicationContext().unregisterReceiver(msgReceiver);
    }

    private void initActionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From KitKat on the navigation bar is made translucent.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Login user and password are read once here and reused in every request body.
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
        // Runs from message 1; it must run only once, since it adds header views to the list and
        // ends by filling the picker lists.
        listview_result = (XListView) findViewById(R.id.listview_result);
        ll_xuanfu = (LinearLayout) findViewById(R.id.ll_xuanfu);
        View header = View.inflate(this, R.layout.hearder_colormeasure_search, null);
        // Headers go in this order: search form, target switch bar, no-formula notice; the result
        // rows follow, so a list position minus getHeaderViewsCount gives a row index.
        listview_result.addHeaderView(header);
        rg_measure = (RadioGroup) header.findViewById(R.id.rg_measure);
        rb_metal = (RadioButton) header.findViewById(R.id.rb_metal);
        rb_plain = (RadioButton) header.findViewById(R.id.rb_plain);
        tv_colortype_fy = (TextView) header.findViewById(R.id.tv_colortype_fy);
        tv_colortype_fy.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_search_type", "SearchColorType"));
        rb_metal.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_metallic", "Metal"));       //金属
        rb_plain.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_shads", "Plain"));           //素色
        // Checking metal sets IsSold to 0 and plain sets 1; later search and correction bodies
        // read that value.
        rg_measure.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
        // Hidden until a search finds no rows or fails.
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

        // Pull-to-refresh and load-more are off, so list gestures never reach onRefresh or
        // onLoadMore.
        listview_result.setPullRefreshEnable(false);
        listview_result.setPullLoadEnable(false);
        listview_result.setRefreshTime(getTime());
        listview_result.setXListViewListener(this);

        Intent intent = getIntent();
        // The job JSON and target colour come from the Intent that started this screen.
        jobResultJson = intent.getStringExtra("jobResult");
        targetRgb = intent.getStringExtra(KEY_TARGET_RGB);

        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Dates in the job JSON are read with the pattern yyyy-MM-dd HH:mm:ss; a value that
            // does not match becomes null instead of failing the whole parse.
            gsonBuilder.registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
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

            // On malformed JSON the catch below leaves jobResult null and jobName empty.
            jobResult = mGson.fromJson(jobResultJson, JobResult.class);

            if (jobResult != null && jobResult.getJob() != null) {
                jobName = jobResult.getJob().getName();
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Paints the strip with the target colour; a missing or unparseable extra throws here.
        view_target_left.setBackgroundColor(Color.parseColor(targetRgb));

        queryResultFinalAdapter = new QueryResultColorMeasureAdapter(this);
        listview_result.setAdapter(queryResultFinalAdapter);
        /*自动配方的点击事*/
        listview_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Header and footer rows report id -1, so taps on them are ignored.
                if (id == -1) return;
                if (NetConn.isNetwork(mContext)) {
                    // Taps are ignored while new rows load and automatic corrections are being
                    // sent, and on repeated fast taps.
                    if (!isLoadedAndCanClick) return;
                    if (UICommUtility.isFastClick()) return;
                    // Example: with 3 header views, a tap at list position 5 is row 2.
                    mFormulaItemClickPosition = position - listview_result.getHeaderViewsCount();
                    if (finalResultListBean != null) {
                        finalResultListBean.getData();
                    }

                    if (mFormulaItemClickPosition < 0) return;

                    ItemDataBean = queryResultFinalAdapter.getList().get(mFormulaItemClickPosition);

                    // Rows with a formula fetch the detail first; rows without one only get a
                    // toast and a no-formula report to the server.
                    if (ItemDataBean.isIsExistFormula()) {
                        FormulaVersionDate = ItemDataBean.getFormulaVersionDate();
                        FormulaColorType = ItemDataBean.getPettyCoatName();
                        if (FormulaColorType == null) {
                            FormulaColorType = "";
                        }
                        // Old difference formatted with 2 decimals for the detail screen.
                        OldColorFlag = LanguageLocal.ConvertDoubleToStringWithCurent(ItemDataBean.getOldColorFlag(), 2);
                        IsAllowMultiLayCorrected = ItemDataBean.isIsCanCorrected();
                        if (FormulaVersionDate == null) FormulaVersionDate = "";
                        FormulaSource = "";
                        if (FormulaSource == null) FormulaSource = "";
                        UpdateRecord = "0";
                        // A null formula type becomes the text "null" through concatenation, which
                        // is mapped back to "0".
                        FormulaType = ItemDataBean.getFormulaType() + "";
                        if (FormulaType == null || FormulaType.equals("null")) {
                            FormulaType = "0";
                        }
                        // The detail body is built from ItemDataBean, which was set just above for
                        // this row.
                        getFormulaDetial(mFormulaItemClickPosition, makeGetFormulaDetialBodyJson());
                    } else {
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_result_no_formula", "No formula"));
                        // This branch does not update FormulaType, so the check reads the value
                        // left by the last tap on a row with a formula.
                        if (!FormulaType.equals("custom") && !FormulaType.equals("6")) {
                            try {
                                NoFormulaClick(mFormulaItemClickPosition + 1);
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
                // With one product there is nothing to switch.
                if (productList.size() == 1) return;
                if (NetConn.isNetwork(mContext)) {
                    // Tapping the product already selected does nothing.
                    if (productAdapter.getSelectProductPosition() == position)
                        return;
                    productAdapter.changeSelected(position);
                    PageIndex = 1;
                    // For formula type "6" the highlight moves but the product fields and list
                    // stay unchanged.
                    if ("6".equals(FormulaType))
                        return;
                    // Product ids come from the brand's product list when it has rows, otherwise
                    // from queryInitBean's product set.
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
                    // Before the first search a product change only records the choice.
                    if (isFirstSearch) {
                        getListDataByChangeBrandProduct(makeColorSearchBodyJson());
                    }
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            }
        });
        // Fills the pickers from queryInitBean and requests the target colour.
        init4QueryBrandProduct();
    }

    private void initLanguage() {
        tv_query_reset.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_color_clear", "Clear"));
        tv_query_search.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_color_search", "Search"));
        tv_fy_maker.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR"));
        tv_fy_colorcode.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code"));
        tv_fy_coat.setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colortype", "Coat"));
        tv_product_fy.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_product", "System"));
        tv_target_color_fy.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_target_color", "Target"));
        tv_fy_particle.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Particle"));
    }

    /**
     * Fills the brand label, product bar, maker and coat lists and the difference thresholds from
     * queryInitBean, then requests the target colour. queryInitBean must be non-null here, since
     * the maker and coat steps read it without a check.
     */
    protected void init4QueryBrandProduct() {
        /***
         **1加载品牌/产品列表，2加载厂商、颜色种类等数据
         */
        if (queryInitBean != null) {
            BrandId = queryInitBean.getBrandId() + "";
            ProductId = queryInitBean.getProductId() + "";
            if (queryInitBean.getBrandSet() != null && queryInitBean.getBrandSet().size()!=0) {
                for (int i = 0; i < queryInitBean.getBrandSet().size(); i++) {
                    brandArray.add(queryInitBean.getBrandSet().get(i).getDescribes());
                    // BrandId must be numeric; a matching brand sets both display names and the
                    // label, and no match leaves brandName empty, which hides the label below.
                    if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getId()) {
                        brandName = queryInitBean.getBrandSet().get(i).getDescribes();
                        OriginalBrandName = queryInitBean.getBrandSet().get(i).getDescribes2();
                        tv_global_query_result_brand.setText(brandName);
                    }
                }
                if("".equals(brandName))
                    tv_global_query_result_brand.setVisibility(View.INVISIBLE);
            } else {
                tv_global_query_result_brand.setVisibility(View.INVISIBLE);
            }
        }

        /***
         * 加载产品列表
         */

        if ("0".equals(ProductId)) {
            lv_product.setVisibility(View.INVISIBLE);
        } else {// 产品ID不为0
            // The brand's product list, when loaded, takes priority over queryInitBean's product
            // set.
            if (productByBrandBean != null && productByBrandBean.getData() != null&& productByBrandBean.getData().size()!=0) {
                for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                    productList.add(productByBrandBean.getData().get(i).getDescribes());
                    if (ProductId.equals("" + productByBrandBean.getData().get(i).getId())) {
                        productName = productByBrandBean.getData().get(i).getDescribes();
                        OriginalProductName = productByBrandBean.getData().get(i).getDescribes2();
                    }
                }
            } else if (queryInitBean != null && queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size()!=0) {
                if (queryInitBean != null && queryInitBean.getProductSet() != null && queryInitBean.getProductSet().size()!=0)
                    for (int i = 0; i < queryInitBean.getProductSet().size(); i++) {
                        productList.add(queryInitBean.getProductSet().get(i).getDescribes());
                        if (Integer.parseInt(ProductId) == queryInitBean.getProductSet().get(i).getId()) {
                            productName = queryInitBean.getProductSet().get(i).getDescribes();
                            OriginalProductName = queryInitBean.getProductSet().get(i).getDescribes2();
                        }
                    }
            }
        }

        productAdapter = new VersionAdapter(mContext, R.layout.item_text_list_margin, productList);
        lv_product.setAdapter(productAdapter);
        // Selection is matched by product name; if two products share a name, the later one stays
        // selected.
        for (int i = 0; i < productList.size(); i++) {
            if (productName.equals(productList.get(i))) {
                productAdapter.changeSelected(i);
            }
        }
        //颜色描述
        AutoFacBeanList.clear();
        sautoFacList.clear();
        if (queryInitBean.getMfrList() != null && queryInitBean.getMfrList().size()!=0) {
            // AutoFacBeanList now refers to the bean's own maker list, which the maker query page
            // reads.
            AutoFacBeanList = queryInitBean.getMfrList();
            for (int i = 0; i < queryInitBean.getMfrList().size(); i++) {
                if (queryInitBean.getMfrList() != null && queryInitBean.getMfrList().size()!=0)
                    sautoFacList.add(queryInitBean.getMfrList().get(i).getDescribes() + "");
            }
        }
        colorTypeQuery.clear();
        if (queryInitBean.getColorTypeSet() != null && queryInitBean.getColorTypeSet().size()!=0) {
            for (int i = 0; i < queryInitBean.getColorTypeSet().size(); i++) {
                colorTypeQuery.add(queryInitBean.getColorTypeSet().get(i).getDescribes()+"");
            }

        }

        pettyCoatQuery.clear();
        // Labels keep the coat set's order, which the coat dialog relies on when it maps a
        // position back to a coat id.
        if (queryInitBean.getPettyCoatSet() != null && queryInitBean.getPettyCoatSet().size()!=0) {
            for (int i = 0; i < queryInitBean.getPettyCoatSet().size(); i++) {
                pettyCoatQuery.add(queryInitBean.getPettyCoatSet().get(i).getDescribes()+"");
            }

        }

        /***
         * 色差色段设置 and 改色色差
         */
        if (queryInitBean != null)
        {
        // Server thresholds replace the defaults; the list colours and the correction sort rule
        // read these fields.
        DiffValueGreen=queryInitBean.getDiffValueGreen();
        DiffValueYellow=queryInitBean.getDiffValueYellow();
        AfterDiffValueGreen=queryInitBean.getAfterDiffValueGreen();
        AfterDiffValueYellow=queryInitBean.getAfterDiffValueYellow();
            AfterMeritValue=queryInitBean.getAfterMeritValue();
            // A missing merit value becomes 0.0, so only corrected differences at or below 0
            // switch a row to shape or spectral sorting.
            if (AfterMeritValue==null)
            {
                try {
                    AfterMeritValue=0.0;
                }catch (Exception e) { e.printStackTrace(); AfterMeritValue=0.0; }

            }
            // Stored as strings such as "2.0", for screens that read them from preferences.
            PrefUtils.setString(mContext,"DiffValueGreen",DiffValueGreen+"");
            PrefUtils.setString(mContext,"DiffValueYellow",DiffValueYellow+"");
            PrefUtils.setString(mContext,"AfterDiffValueGreen",AfterDiffValueGreen+"");
            PrefUtils.setString(mContext,"AfterDiffValueYellow",AfterDiffValueYellow+"");
            PrefUtils.setString(mContext,"AfterMeritValue",AfterMeritValue+"");
        }
        /***
         * 获取改色目标色
         */
        if (NetConn.isNetwork(mContext)) {
            // The target colour reply is kept only for the detail screen; this request needs
            // jobResult to be parsed.
            GetAPITargetColor(makeTargetColorBodyJson());
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }

    }

    /**
     * The brand dialog is built once and reused; each call attaches a fresh adapter over
     * brandArray and a listener that indexes queryInitBean's brand set by the tapped position.
     */
    public void showBrandDialog() {
        if (brandDialog==null) {
            brandDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(this, brandArray);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new brand always starts again from the first page.
                PageIndex =1;//从第一页开始
                // Picking the current brand only closes the dialog.
                if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(position).getId()) {
                    brandDialog.dismiss();
                    return;
                }
                BrandId = queryInitBean.getBrandSet().get(position).getId() + "";
                brandName = queryInitBean.getBrandSet().get(position).getDescribes();
                OriginalBrandName = queryInitBean.getBrandSet().get(position).getDescribes2();
                tv_global_query_result_brand.setText(brandName);
                try {
                    // Pending calls are cancelled before the product list of the new brand is
                    // loaded.
                    client.dispatcher().cancelAll();
                }catch (Exception e) {e.printStackTrace();
                }
                try {
                    // getProductByBrand picks the new brand's first product and, after the first
                    // search, searches again.
                    getProductByBrand(BrandId);
                } catch (Exception e) {e.printStackTrace(); }
                currBrandPosition = position;
                brandDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        // Example: on a 1080 by 1920 screen the content area becomes 864 by 768 pixels.
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();
    }

    /**
     * No-argument variant, reached from onRefresh for audit role "1" with formula type "custom";
     * it posts brand, source, formula type and key, adds AuditState only for the "auditstate" key,
     * and ignores the reply.
     */
    public void selectItemQuery() {
        if (NetConn.isNetwork(mContext)) {
            FormBody body = null;
            if ("auditstate".equals(ItemKey)) {
                body = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName).add("Password", Password).add("ModeUniqueId", ModeUniqueId)
                        .add("BrandId", BrandId + "").add("SourceId", SourceId + "").add("FormulaType", FormulaType + "")
                        .add("ItemKey", ItemKey).add("AuditState", AuditState).build();
            } else {
                body = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName)
                        .add("Password", Password).add("ModeUniqueId", ModeUniqueId)
                        .add("BrandId", BrandId + "").add("SourceId", SourceId + "").add("FormulaType", FormulaType + "").add("ItemKey", ItemKey).build();
            }
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.oemSelectSingle).post(body).build();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        // The body is read only so the response is consumed; its content is not
                        // used.
                        response.body().string();
                    } else {
                        response.close();
                    }
                }
            });
        }
    }

    /**
     * 初始化搜索框的数据
     */
    private void ColorMeasureSearchInit() {
        // Sends the init request; on success message 1 builds the screen, on any failure message 3
        // closes the loading dialog and initView never runs.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password).build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.LoadSearchInitData).post(body).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // 3: 初始化失败
                    handler.obtainMessage(3, "").sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Closes the loading dialog for every response, whatever its status.
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String responedData = response.body().string();
                        //返回HTML错误页时按失败处理
                        if (responedData.startsWith("<html>")) {
                            handler.obtainMessage(3, responedData).sendToTarget();
                            return;
                        }
                        Gson gson = new Gson();
                        Boolean isSuccess = false;
                        try {
                            // Unparseable JSON and a null result are both reported as message 3.
                            queryInitBean = gson.fromJson(responedData, ColorMeasureSearchInitBean.class);
                        } catch (JsonSyntaxException e) {
                            handler.obtainMessage(3, responedData).sendToTarget();
                            return;
                        }
                        if (queryInitBean == null) {
                            handler.obtainMessage(3, responedData).sendToTarget();
                            return;
                        }

                        isSuccess = queryInitBean.isIsSucess();
                        String errCode = queryInitBean.getErrorCode();
                        String errMsg = queryInitBean.getErrorMsg();
                        // An unsuccessful reply sends its error code and message joined with "==="
                        // as message 3.
                        if (queryInitBean == null || (queryInitBean != null && !queryInitBean.isIsSucess())) {
                            handler.obtainMessage(3, errCode + "===" + errMsg).sendToTarget();
                            return;
                        }
                        // 1: 搜索框数据
                        handler.obtainMessage(1, responedData).sendToTarget();
                    } else {
                        // Any status other than 200 sends the status code as message 3.
                        response.close();
                        handler.obtainMessage(3, "" + response.code()).sendToTarget();
                    }
                }
            });
        } else {
            // Without a network the request is never sent, so message 1 and initView do not run.
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Clears every search filter back to its nothing-chosen value and unlocks the metal/plain
     * choice; brand, product and IsSold are left as they are.
     */
    private void resetQueryItem() {
        isMakerItemHasSelect = false;
        Auto = "";
        AutoId = "";
        ColorDesc = "";
        ColorDescId = "";

        // "-1" matches the field's starting value, meaning no coat.
        ColorTypeId = "-1";
        Manufacturer = "";
        OriginalMaker="";
        ManufacturerId = "";
        StandardCode = "";
        StandardCodeId = "";
        Year = "";
        AutoPartsId = "-1";
        ItemKey = "";
        tv_colormeasure_search_maker.setText("");
        tv_colormeasure_search_colorcode.setText("");
        tv_colormeasure_search_coat.setText("");
        tv_colormeasure_search_particle.setText("");
        // "0" means no particle filter, as in the particle dialog's prompt entry.
        Particle="0";
        enableRadioGroup(rg_measure);

    }

    /**
     * Every child must be a RadioButton, since each one is cast; the text colour shows the enabled
     * state.
     */
    public void enableRadioGroup(RadioGroup radioGroup) {

        for (int x = 0 ; x < radioGroup.getChildCount(); x++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(x);
            radioButton.setEnabled(true);
            radioButton.setClickable(true);
            radioButton.setTextColor(Color.parseColor("#666666"));
        }

    }

    /**
     * Same casting rule as enableRadioGroup; disabled buttons keep their checked state but ignore
     * taps.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int x = 0 ; x < radioGroup.getChildCount(); x++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(x);
            radioButton.setEnabled(false);
            radioButton.setClickable(false);
            radioButton.setTextColor(Color.parseColor("#999999"));
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_query_reset://重置
                // The fields are cleared only when the server confirms, through message 10.
                resetQueryType();
                // The local search cache preference is cleared at once, without waiting for the
                // reply.
                PrefUtils.setString(mContext, "search_cache", "");
                break;
            case R.id.tv_query_search:
                try {
                    client.dispatcher().cancelAll();//每次重新获取列表的时候取消上一个正在执行的请求
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The search body is built from whatever filters and radio choice are set now.
                    getListDataByChangeBrandProduct(makeColorSearchBodyJson());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_global_query_result_brand://点击品牌的时候
                showBrandDialog();
                break;
            case R.id.tv_colormeasure_search_maker:
                // ItemKey is set before the dialog opens, since initQueryPageView and the requests
                // it starts read it.
                ItemKey = "maker";
                showQueryPageDialog("maker");
                break;
            case R.id.tv_colormeasure_search_colorcode:
                ItemKey = "standardcode";
                showQueryPageDialog("standardcode");
                break;
            case R.id.title_back://返回
                onBackPressed();
                break;
            case R.id.fl_target_color_switch_header://目标色or查询色切换
                // Flipping the flag and notifying the adapter repaints every row with or without
                // the target swatch.
                isShowTargetRgb = !(isShowTargetRgb);
                if (isShowTargetRgb) {
                    iv_target_color_switch_header.setImageResource(R.drawable.ic_colormeasure_target_swich_sel);
                } else {
                    iv_target_color_switch_header.setImageResource(R.drawable.ic_colormeasure_target_swich);
                }
                queryResultFinalAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_colormeasure_search_coat:
                // ItemKey becomes "colortype", so a later selectItemQuery keeps the query page
                // open after the reply.
                ItemKey = "colortype";
                showColorTypeDialog("colortype");
                break;
            case R.id.tv_colormeasure_search_particle:
                showColorParticleDialog();
                break;
            default:
                break;
        }
    }

    /***
     * 拿初始配方信息接口
     */
    private void getFormulaDetial(int position, String paramsJson) {
        // Posts the detail body as JSON; a successful reply with data becomes message 5, while
        // other outcomes end in a toast or, for a non-200 status, only close the loading dialog.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody bodyNew = RequestBody.create(JSON, paramsJson);
            Request requestPost = new Request.Builder().url(BaseUrl + IdeaApiService.GetAPISrcFormulaColor).post(bodyNew).build();
            client.newCall(requestPost).enqueue(new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String json = response.body().string();
                        // Stored before the success check, so message 5 always forwards the reply
                        // that triggered it.
                        initDetialPageJson = json;//保存初始化配方结果
                        Gson gson = new Gson();
                        formulaDetialBean = gson.fromJson(json, ColorMeasureFormulaDetailOriginBean.class);
                        // A null bean counts as a failed reply.
                        if (formulaDetialBean == null ? false : formulaDetialBean.isIsSucess() == true) {
                            // This error code is checked even on a successful reply, and it shows
                            // a toast instead of opening the detail screen.
                            if (formulaDetialBean != null && formulaDetialBean.getErrorCode() != null && "NV0000010".equals(formulaDetialBean.getErrorCode())) {//服务器给的提示信息
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("NV0000010", "Brand product settings have been changed, please try again later"));
                                    }
                                });

                            } else if (formulaDetialBean != null && formulaDetialBean.getData() != null) {
                                handler.obtainMessage(5, json).sendToTarget();
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                    }
                                });
                            }
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                        }
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /***
     * 查询页对话框
     */
    private void showQueryPageDialog(String keyItem) {

        // A new dialog is built for each call, so listeners and adapter never carry over from an
        // earlier key.
        queryPageDialog = new BaseDialog(ColorMeasurementAutoSearch.this, R.style.MySearchDialogStyle, R.layout.activity_query_page);
        queryPageDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (queryPageDialog.isShowing()) {
                    queryPageDialog.dismiss();
                }
            }
        });
        TextView tv_dialog_title = (TextView) queryPageDialog.findViewById(R.id.tv_title_white);
        tv_right_sure = (TextView) queryPageDialog.findViewById(R.id.tv_right_sure);
        String sDialogTitle = "";
        // Only the maker page shows the OK button, which lets a typed maker name be used; the
        // color code page hides it.
        if (keyItem.equals("standardcode")) {
            LikeKey = "StandardColorCode";
            tv_right_sure.setVisibility(View.GONE);
            sDialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colorcode", "Color Code");//多语言更新
        } else if (keyItem.equals("maker")) {
            LikeKey = "Maker";
            tv_right_sure.setVisibility(View.VISIBLE);
            tv_right_sure.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_ok", "OK"));
            sDialogTitle = UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colormaker", "MFR");//多语言更新
        } else {
            LikeKey = "";
            tv_right_sure.setVisibility(View.GONE);
        }
        tv_dialog_title.setText(sDialogTitle);
        // initQueryPageView sets LikeKey again from the key it is given, so both places must
        // agree.
        initQueryPageView(queryPageDialog, keyItem);
        queryPageDialog.show();
    }

    /***
     * 初始化查询页面
     */
    private void initQueryPageView(Dialog queryPageDialog, String ItemKey) {
        // Cleared so the first typed text after opening is filtered or queried, not swallowed.
        isItemClick = false;
        if (ItemKey.equals("standardcode")) {
            LikeKey = "StandardColorCode";
        } else if (ItemKey.equals("maker")) {
            LikeKey = "Maker";
        } else {
            LikeKey = "";
        }
        et_search = (EditText) queryPageDialog.findViewById(R.id.et_search);
        tv_dialog_empty = (TextView) queryPageDialog.findViewById(R.id.tv_empty);
        tv_dialog_empty.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_nodata", "No data for now"));
        iv_empty = (ImageView) queryPageDialog.findViewById(R.id.iv_empty);
        fl_back_click_dialog = (FrameLayout) queryPageDialog.findViewById(R.id.fl_back_click);
        iv_query_delete = (ImageView) queryPageDialog.findViewById(R.id.iv_query_delete);
        listview_query_result = (ListView) queryPageDialog.findViewById(R.id.listview_query_result);
        // The adapter is keyed by the picker, which decides how it shows and filters rows.
        queryResultAdapter = new QueryResultAdapter(mContext, ItemKey);
        listview_query_result.setAdapter(queryResultAdapter);
        et_search.setHint(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
        listview_query_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (NetConn.isNetwork(mContext)) {
                    isItemClick = true;
                    if (ItemKey.equals("maker")) {
                        isMakerItemHasSelect = true;
                        // Positions come from the adapter's filtered list when it has rows,
                        // otherwise from queryResultBean, so a tap after filtering reads the
                        // filtered row.
                        if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            Manufacturer = queryResultBean.getData().get(position).getDescribes();
                            OriginalMaker = queryResultBean.getData().get(position).getDescribes2();
                            ManufacturerId = "" + queryResultBean.getData().get(position).getId();
                            tv_colormeasure_search_maker.setText(Manufacturer);

                            Auto = "";//切换制造商需要清空品牌
                        } else {
                            gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                            Manufacturer = queryResultAdapter.mList.get(position).getDescribes();
                            OriginalMaker = queryResultAdapter.mList.get(position).getDescribes2();
                            ManufacturerId = "" + queryResultAdapter.mList.get(position).getId();
                            tv_colormeasure_search_maker.setText(Manufacturer);
                        }
                        // selectItemQuery runs on a newly created cached pool; it posts its dialog
                        // work to the handler, so it can run off the UI thread.
                        new AsyncTask<Object, Object, Object>() {
                            @Override
                            protected Object doInBackground(Object... params) {
                                selectItemQuery(position);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Object o) {
                                super.onPostExecute(o);
                            }
                        }.executeOnExecutor(Executors.newCachedThreadPool());
                    } else if (ItemKey.equals("auto")) {
                        if (queryResultAdapter.mList == null || queryResultAdapter.mList.size() == 0) {
                            gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                            Auto = queryResultBean.getData().get(position).getDescribes();
                            OriginalAuto = queryResultBean.getData().get(position).getDescribes2();
                        } else {
                            gvClickPositionData = queryResultAdapter.mList.get(position).getDescribes();
                            Auto = queryResultAdapter.mList.get(position).getDescribes();
                            OriginalAuto = queryResultAdapter.mList.get(position).getDescribes2();
                        }
                        // For autos the page closes at once, without waiting for the reply.
                        selectItemQuery(position);
                        queryPageDialog.dismiss();
                    } else {
                        // Other keys read queryResultBean directly, so their positions refer to
                        // the unfiltered rows.
                        gvClickPositionData = queryResultBean.getData().get(position).getDescribes();
                        if (ItemKey.equals("standardcode")) {
                            StandardCode = gvClickPositionData;
                            tv_colormeasure_search_colorcode.setText(gvClickPositionData);
                        }
                        selectItemQuery(position);
                    }

                }
            }
        });
        iv_query_delete.setOnClickListener(new View.OnClickListener() {//清除输入框内容
            @Override
            public void onClick(View view) {
                et_search.setText("");
            }
        });
        tv_right_text = (TextView) queryPageDialog.findViewById(R.id.tv_right_cancel);
        tv_right_text.setText(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_cancel", "Cancel"));
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryPageDialog.dismiss();
            }
        });
        tv_right_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text becomes the maker with id "0"; an empty entry only shows a toast.
                Manufacturer = et_search.getText().toString().trim();
                ManufacturerId = "0";
                if ("".equals(Manufacturer)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_search_bytes", "Please enter characters to search"));
                    return;
                }
                // The index is not sent, so 0 is passed only to satisfy the signature.
                selectItemQuery(0);
                tv_colormeasure_search_maker.setText(Manufacturer);
                queryPageDialog.dismiss();
            }
        });

        // Input is uppercase with suggestions off, so filters and lookups see capital letters.
        et_search.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (NetConn.isNetwork(mContext)) {
                    if (delayRun != null) {
                        //每次editText有变化的时候，则移除上次发出的延迟线程
                        handler.removeCallbacks(delayRun);
                    }
                    editString = editable.toString();//获取EditText输入的内容
                    //延迟500ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 500L);
                }
            }
        };
        // Example: typing A, B and C 200 ms apart runs delayRun once, about 500 ms after C, with
        // editString "ABC".
        et_search.addTextChangedListener(textWatcher);
        // The maker page is filled from the init data without a request, and message 9 shows those
        // rows.
        if (ItemKey.equals("maker")) {
            queryResultBean = new QueryResultBean();
            if (AutoFacBeanList != null && AutoFacBeanList.size() != 0) {
                if(mCurrResultDataBeans == null) mCurrResultDataBeans = new ArrayList<QueryResultBean.DataBean>();
                else mCurrResultDataBeans.clear();
                for(int i = 0; i < AutoFacBeanList.size(); i++){
                    QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                    dataBean.setDescribes(AutoFacBeanList.get(i).getDescribes());
                    dataBean.setId(AutoFacBeanList.get(i).getId());
                    dataBean.setDescribes2(AutoFacBeanList.get(i).getDescribes2());
                    mCurrResultDataBeans.add(dataBean);
                }
                queryResultBean.setData(mCurrResultDataBeans);
                handler.obtainMessage(9, 4).sendToTarget();
            }
        }
    }

    // 提交选择项
    public void selectItemQuery(final int index) {
        // Reports the current picker choice to the server and drops the reply body; on every
        // outcome the loading dialog closes, and the query page is dismissed unless the key is
        // "colorgroup" or "colortype".
        if (NetConn.isNetwork(mContext)) {
            handler.post(new Runnable() {
                public void run() {
                    // Dialog work is posted to the handler, so this method can be called from a
                    // background thread, as the maker branch does.
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("Maker", Manufacturer)
                    .add("MakerId", ManufacturerId)
                    .add("StandardColorCode", StandardCode)
                    .add("ItemKey", ItemKey)
                    .add("ColorTypeId", "0")
                    .add("ColorType", "")
                    .add("PettyCoatId", ColorTypeId)
                    .add("StandardColorCodeId", StandardCodeId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.SelectAPIDropItem)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, final IOException e) {
                    ColorMeasurementAutoSearch.this.handler.post(new Runnable() {
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    // For "colorgroup" and "colortype" the query page is left open after a failure
                    // too.
                    if ("colorgroup".equals(ItemKey) ||
                            "colortype".equals(ItemKey)) {
                        return;
                    }
                    // 关闭对话框
                    ColorMeasurementAutoSearch.this.handler.post(new Runnable() {
                        public void run() {
                            if (ColorMeasurementAutoSearch.this.queryPageDialog != null) {
                                ColorMeasurementAutoSearch.this.queryPageDialog.dismiss();
                            }
                        }
                    });
                }
                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    ColorMeasurementAutoSearch.this.handler.post(new Runnable() {
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        response.body().string();
                        if ("colorgroup".equals(ItemKey) ||
                                "colortype".equals(ItemKey)) {
                            return;
                        }
                        // 关闭对话框
                        ColorMeasurementAutoSearch.this.handler.post(new Runnable() {
                            public void run() {
                                if (ColorMeasurementAutoSearch.this.queryPageDialog != null) {
                                    ColorMeasurementAutoSearch.this.queryPageDialog.dismiss();
                                }
                            }
                        });
                    } else {
                        if ("colorgroup".equals(ItemKey) ||
                                "colortype".equals(ItemKey)) {
                            return;
                        }
                        // 关闭对话框
                        ColorMeasurementAutoSearch.this.handler.post(new Runnable() {
                            public void run() {
                                if (ColorMeasurementAutoSearch.this.queryPageDialog != null) {
                                    ColorMeasurementAutoSearch.this.queryPageDialog.dismiss();
                                }
                            }
                        });
                    }
                }
            });
        } else {
            handler.post(new Runnable() {
                public void run() {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            });
        }
    }

    /**
     * Built once and reused; each call attaches a fresh adapter over pettyCoatQuery.
     */
    public void showColorTypeDialog(String type) {
        if (colorTypeDialog == null) {
            colorTypeDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle,
                    R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, pettyCoatQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes pettyCoatQuery and queryInitBean's coat set, because
                // both were filled in the same order.
                tv_colormeasure_search_coat.setText(pettyCoatQuery.get(position));
                ColorTypeId = ("" + queryInitBean.getPettyCoatSet().get(position).getId());
                ColorType =  ("" + queryInitBean.getPettyCoatSet().get(position).getDescribes());
                ColorTypeOrigen =  ("" + queryInitBean.getPettyCoatSet().get(position).getDescribes2());
                colorTypeDialog.dismiss();
            }
        });
        colorTypeDialog.findViewById(R.id.fl_back_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorTypeDialog.dismiss();
            }
        });
        ((TextView)colorTypeDialog.findViewById(R.id.tv_title_white)).setText(UICommUtility.getTranslateControlValue("AdvanceQuery", "Lbl_colortype", "Coat"));
        colorTypeDialog.setCanceledOnTouchOutside(true);
        colorTypeDialog.show();
    }

    /**
     * Built once and reused, like the coat dialog, but over the fixed particleQuery list.
     */
    public void showColorParticleDialog() {
        if (colorParticleDialog == null) {
            colorParticleDialog = new BaseDialogFull(this, R.style.MyDialogStyle,
                    R.layout.dialog_show_text_select_full_screen);
        }
        mContentListView = (ListView) colorParticleDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorParticleDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, particleQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt, so it clears the filter back to "0" and empties the
                // field.
                if(position == 0){
                    Particle = "0";
                    tv_colormeasure_search_particle.setText("");
                }else {
                    Particle = particleQuery.get(position);
                    tv_colormeasure_search_particle.setText(Particle);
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
        ((TextView)colorParticleDialog.findViewById(R.id.tv_title_white)).setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Particle"));
        colorParticleDialog.setCanceledOnTouchOutside(true);
        colorParticleDialog.show();
    }

    // 重置查询状态表
    protected void resetQueryType() {
        // Asks the server to clear its cached colour list; a 200 reply becomes message 10, which
        // clears the local filters.
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.ClearCacheColorLst)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failure only closes the loading dialog through message 3; the filters stay
                    // set.
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200){
                        String result = response.body().string();
                        Log.i(TAG, result);
                        handler.obtainMessage(10, response.code()).sendToTarget();
                    }else{
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        }else{
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    // 获取产品
    protected void getProductByBrand(String brandId) {
        // Loads the product list of a brand, resets the product to the first one returned, and
        // searches again once a first search has run.
        if (NetConn.isNetwork(mContext)) {
            handler.post(new Runnable() {
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            try{
                // Cancels every pending call, including a running search, before asking for
                // products.
                client.dispatcher().cancelAll();
            }catch (Exception e){
                e.printStackTrace();
            }
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", brandId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetAPIProductList)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.post(new Runnable() {
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handler.post(new Runnable() {
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200){
                        String result = response.body().string();
                        Gson gson = new Gson();
                        // Parsed on the worker thread; the product bar is refilled from this bean
                        // on the UI thread below.
                        productByBrandBean = gson.fromJson(result, QueryResultBean.class);
                        productByBrandJsonString = result;
                        // Captured in a final local so the UI runnable reads this reply even if
                        // the field changes.
                        final QueryResultBean newProductBean = productByBrandBean;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (productList != null) {
                                    // The list is cleared and refilled in place, so any adapter
                                    // holding this same list sees the change.
                                    productList.clear();
                                    if (newProductBean != null && newProductBean.getData() != null) {
                                        for (int i = 0; i < newProductBean.getData().size(); i++) {
                                            productList.add(newProductBean.getData().get(i).getDescribes());
                                        }
                                    }
                                    productAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                        // The product is cleared first, so an empty product list leaves ProductId
                        // at "0".
                        ProductId = "0";
                        productName = "";
                        OriginalProductName = "";
                        if (productByResourceBean != null) {
                            productByResourceBean = null;
                        }
                        if (productByBrandBean != null &&
                                productByBrandBean.getData() != null &&
                                productByBrandBean.getData().size() != 0) {
                            // isExistProduct is never set to true, so the first returned product
                            // always becomes the selected one.
                            Boolean isExistProduct = false;
                            if (!isExistProduct) {
                                ProductId = ("" + productByBrandBean.getData().get(0).getId());
                                productName = productByBrandBean.getData().get(0).getDescribes();
                                OriginalProductName = productByBrandBean.getData().get(0).getDescribes2();
                            }
                            // Message 7 highlights index 0, matching the product chosen just
                            // above.
                            handler.obtainMessage(7, result).sendToTarget();
                        }
                        try {
                            // The search body is built on this worker thread right after ProductId
                            // was set, so it carries the new brand and its first product.
                            if (isFirstSearch){
                                getListDataByChangeBrandProduct(makeColorSearchBodyJson());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        response.close();
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                }
            });
        }else{
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Looks up items matching the typed value for the current picker; the reply replaces
     * queryResultBean and is shown through message 9.
     */
    protected void getQueryItemData(final String value) {
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("ItemKey", ItemKey)
                    .add(LikeKey, value)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetAPIDropItemList)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200){
                        String result = response.body().string();
                        Gson gson = new Gson();
                        queryResultBean = gson.fromJson(result, QueryResultBean.class);
                        handler.obtainMessage(9, result).sendToTarget();
                    }else{
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        }else{
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    //生成颜色校正参数:优先使用配方列表项的位置,否则使用按钮的位置
    public String makeColorxiuZhengBodyJson() {
        int btnClickPos = mButtonClickPosition;
        if (mFormulaItemClickPosition != -1) btnClickPos = mFormulaItemClickPosition;
        // With neither position set the method returns "" and leaves xiuZhengJson unchanged.
        if (btnClickPos == -1) return "";
        ColorMeasureXiuZhengCommitBean xiuZhengCommitBean = new ColorMeasureXiuZhengCommitBean();
        List<Measurement> measurementList = new ArrayList<>();
        xiuZhengCommitBean.setSID(SID);
        xiuZhengCommitBean.setMode(Mode);
        xiuZhengCommitBean.setModeUniqueId(ModeUniqueId);

        xiuZhengCommitBean.setUserName(UserName);
        xiuZhengCommitBean.setPassword(Password);

        xiuZhengCommitBean.setBrandId(BrandId);
        xiuZhengCommitBean.setProductID(ProductId);
        xiuZhengCommitBean.setFormulaType(FormulaType);
        xiuZhengCommitBean.setIsSold(IsSold + "");
        // ItemDataBean is reassigned here to the chosen row, so message 5 and later bodies read
        // this row.
        ItemDataBean = queryResultFinalAdapter.getList().get(btnClickPos);
        xiuZhengCommitBean.setOldColorFlag(ItemDataBean.getOldColorFlag() + "");
        xiuZhengCommitBean.setLayNumber("1");
        String formulaVersion = ItemDataBean.getFormulaVersionDate();
        // The version date must be non-null; values longer than 10 characters keep only their
        // first 10, e.g. a 19-character value is cut after its tenth character.
        if (formulaVersion.length() > 10) {
            formulaVersion = formulaVersion.substring(0, 10);
        }
        xiuZhengCommitBean.setVersionDate(formulaVersion);
        xiuZhengCommitBean.setInnerColorCode("" + ItemDataBean.getInnerColorCode());
        xiuZhengCommitBean.setInnerColorId("" + ItemDataBean.getInnerColorId());
        xiuZhengCommitBean.setMeasureType("1");

        // One measurement per angle; LabCh and spectral data must have at least as many rows as
        // there are angles.
        for (int i = 0; i < jobResult.getAngles().size(); i++) {
            Measurement measurement = new Measurement();
            // The angle is the text after the last "as", e.g. "as45" splits into "" and "45" and
            // gives 45; a value without "as" is parsed whole.
            String[] strAry = jobResult.getAngles().get(i).split("as");
            int anglei = Integer.parseInt(strAry[strAry.length - 1]);
            measurement.setAngle(anglei);
            // LabCh columns 0 to 4 fill L, a, b, C and h in that order.
            measurement.setL(jobResult.getResult().getLabCh()[i][0]);
            measurement.setA(jobResult.getResult().getLabCh()[i][1]);
            measurement.setB(jobResult.getResult().getLabCh()[i][2]);
            measurement.setC(jobResult.getResult().getLabCh()[i][3]);
            measurement.setH(jobResult.getResult().getLabCh()[i][4]);
            List<String> spectralList = new ArrayList<>();
            double[][] spectrumData = jobResult.getResult().getSpectralValues();
            // Each angle sends 31 spectral values as decimal strings, so each spectral row needs
            // at least 31 entries.
            for (int j = 0; j < 31; j++) {
                spectralList.add(spectrumData[i][j] + "");
            }
            measurement.setMeasureData(spectralList);
            measurementList.add(measurement);
        }
        xiuZhengCommitBean.setTargetData(measurementList);
        Gson gson = new Gson();
        xiuZhengJson = gson.toJson(xiuZhengCommitBean);
        return xiuZhengJson;
    }

    //生成校正参数不传入配方信息
    public String makeTargetColorBodyJson() {
        // Builds the same measurement list as the correction body but without brand, product or
        // formula fields; GetAPITargetColor posts it.
        ColorMeasureXiuZhengCommitBean targetcolorBean = new ColorMeasureXiuZhengCommitBean();
        List<Measurement> measurementList = new ArrayList<>();

        targetcolorBean.setSID(SID);
        targetcolorBean.setMode(Mode);
        targetcolorBean.setModeUniqueId(ModeUniqueId);

        targetcolorBean.setUserName(UserName);
        targetcolorBean.setPassword(Password);

        for (int i = 0; i < jobResult.getAngles().size(); i++) {
            Measurement measurement = new Measurement();
            String[] strAry = jobResult.getAngles().get(i).split("as");
            int anglei = Integer.parseInt(strAry[strAry.length - 1]);
            measurement.setAngle(anglei);
            measurement.setL(jobResult.getResult().getLabCh()[i][0]);
            measurement.setA(jobResult.getResult().getLabCh()[i][1]);
            measurement.setB(jobResult.getResult().getLabCh()[i][2]);
            measurement.setC(jobResult.getResult().getLabCh()[i][3]);
            measurement.setH(jobResult.getResult().getLabCh()[i][4]);
            List<String> spectralList = new ArrayList<>();
            double[][] spectrumData = jobResult.getResult().getSpectralValues();
            for (int j = 0; j < 31; j++) {
                spectralList.add(spectrumData[i][j] + "");
            }
            measurement.setMeasureData(spectralList);
            measurementList.add(measurement);
        }
        targetcolorBean.setTargetData(measurementList);
        Gson gson = new Gson();
        targetColorJson = gson.toJson(targetcolorBean);
        return targetColorJson;
    }

    //生成查询配方列表接口参数
    public String makeColorSearchBodyJson() {
        // Builds the search body from the current filters and IsSold, plus one measurement per
        // angle from jobResult.
        ColorMeasureSearchCommitBean colorFormulaCommit = new ColorMeasureSearchCommitBean();
        List<ColorMeasureSearchCommitBean.Measurement> measurementList = new ArrayList<>();
        colorFormulaCommit.setSID(SID);
        colorFormulaCommit.setMode(Mode);
        colorFormulaCommit.setModeUniqueId(ModeUniqueId);

        colorFormulaCommit.setUserName(UserName);
        colorFormulaCommit.setPassword(Password);

        colorFormulaCommit.setParticle(Particle);
        colorFormulaCommit.setBrandId(BrandId);
        colorFormulaCommit.setProductID(ProductId);
        colorFormulaCommit.setStandColorCode(StandardCode);
        colorFormulaCommit.setManufactID(ManufacturerId);
        // The color type id is fixed at "0"; the coat id travels as PettyCoatId and MeasureType is
        // fixed at "1".
        colorFormulaCommit.setColorTypeID("0");
        colorFormulaCommit.setPettyCoatId(ColorTypeId);
        colorFormulaCommit.setMeasureType("1");
        colorFormulaCommit.setIsSold(IsSold + "");

        for (int i = 0; i < jobResult.getAngles().size(); i++) {
            ColorMeasureSearchCommitBean.Measurement measurement = new ColorMeasureSearchCommitBean.Measurement();
            String[] strAry = jobResult.getAngles().get(i).split("as");
            int anglei = Integer.parseInt(strAry[strAry.length - 1]);
            measurement.setAngle(anglei);
            measurement.setL(jobResult.getResult().getLabCh()[i][0]);
            measurement.setA(jobResult.getResult().getLabCh()[i][1]);
            measurement.setB(jobResult.getResult().getLabCh()[i][2]);
            measurement.setC(jobResult.getResult().getLabCh()[i][3]);
            measurement.setH(jobResult.getResult().getLabCh()[i][4]);
            List<String> spectralList = new ArrayList<>();
            double[][] spectrumData = jobResult.getResult().getSpectralValues();
            for (int j = 0; j < 31; j++) {
                spectralList.add(spectrumData[i][j] + "");
            }
            measurement.setMeasureData(spectralList);
            measurementList.add(measurement);
        }
        colorFormulaCommit.setTargetData(measurementList);
        Gson gson = new Gson();
        searchJson = gson.toJson(colorFormulaCommit);
        return searchJson;
    }

    //生成获取配方详情接口参数
    public String makeGetFormulaDetialBodyJson() {
        // Builds the detail body for ItemDataBean, which must be set; unlike the correction body
        // it carries no IsSold or OldColorFlag.
        ColorMeasureXiuZhengCommitBean xiuZhengCommitBean = new ColorMeasureXiuZhengCommitBean();
        List<Measurement> measurementList = new ArrayList<>();

        xiuZhengCommitBean.setSID(SID);
        xiuZhengCommitBean.setMode(Mode);
        xiuZhengCommitBean.setModeUniqueId(ModeUniqueId);

        xiuZhengCommitBean.setUserName(UserName);
        xiuZhengCommitBean.setPassword(Password);

        xiuZhengCommitBean.setBrandId(BrandId);
        xiuZhengCommitBean.setProductID(ProductId);
        xiuZhengCommitBean.setFormulaType(FormulaType);
        xiuZhengCommitBean.setLayNumber("1");
        xiuzhengVersion = ItemDataBean.getFormulaVersionDate();
        // Example: a 19-character version value is cut to its first 10 characters, while a
        // 10-character one is sent unchanged.
        if (xiuzhengVersion.length() > 10) {
            xiuZhengCommitBean.setVersionDate(xiuzhengVersion.substring(0, 10));
        } else {
            xiuZhengCommitBean.setVersionDate(xiuzhengVersion);
        }
        xiuZhengCommitBean.setInnerColorCode("" + ItemDataBean.getInnerColorCode());
        xiuZhengCommitBean.setInnerColorId("" + ItemDataBean.getInnerColorId());
        xiuZhengCommitBean.setMeasureType("1");

        for (int i = 0; i < jobResult.getAngles().size(); i++) {
            Measurement measurement = new Measurement();
            String[] strAry = jobResult.getAngles().get(i).split("as");
            int anglei = Integer.parseInt(strAry[strAry.length - 1]);
            measurement.setAngle(anglei);
            measurement.setL(jobResult.getResult().getLabCh()[i][0]);
            measurement.setA(jobResult.getResult().getLabCh()[i][1]);
            measurement.setB(jobResult.getResult().getLabCh()[i][2]);
            measurement.setC(jobResult.getResult().getLabCh()[i][3]);
            measurement.setH(jobResult.getResult().getLabCh()[i][4]);
            List<String> spectralList = new ArrayList<>();
            double[][] spectrumData = jobResult.getResult().getSpectralValues();
            for (int j = 0; j < 31; j++) {
                spectralList.add(spectrumData[i][j] + "");
            }
            measurement.setMeasureData(spectralList);
            measurementList.add(measurement);
        }
        xiuZhengCommitBean.setTargetData(measurementList);
        Gson gson = new Gson();
        getFormulaDetialJson = gson.toJson(xiuZhengCommitBean);
        return getFormulaDetialJson;
    }

    //客户端切换品牌产品获取配方列表接口
    private void getListDataByChangeBrandProduct(final String PostJson) {
        // Starts a search with the given body; the UI reset is posted to the handler because this
        // method is also called from worker threads, such as the product-list callback.
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //显示加载动画等待
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                    // From here on, brand and product changes trigger a new search.
                    isFirstSearch = true;
                    btnClickValue.clear();
                    correctSucceJson.clear();
                    queryResultFinalAdapter.clearList();
                    // The metal/plain choice is unlocked until the new rows arrive, when message 4
                    // locks it again.
                    enableRadioGroup(rg_measure);
                }
            });
            try {
                // Earlier searches and corrections are cancelled before the new request goes out.
                client.dispatcher().cancelAll();
            } catch (Exception e) {
                e.printStackTrace();
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    PostJson);
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetAPISearchColorLst)
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Any failure, including a cancelled call, shows the no-formula header and
                    // empties the list.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //关闭等待框
                            DialogLoadingUtils.closeDialog();
                            ll_no_formula.setVisibility(View.VISIBLE);
                            queryResultFinalAdapter.clearList();
                            enableRadioGroup(rg_measure);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //隐藏加载动画等待
                            DialogLoadingUtils.closeDialog();
                        }
                    });
                    if (response.code() == 200) {
                        String resultJson = response.body().string();
                        Gson gson = new Gson();
                        // Assigned on the worker thread. Message 4 lists a copy of its rows, which
                        // the corrections re-sort; NoFormulaClick reads that copy.
                        finalResultListBean = gson.fromJson(resultJson, ColorMeasureSearchResultBean.class);
                        //若结果为空，显示无配方
                        if (finalResultListBean == null) {
                            // A null reply shows the no-formula header only on the first page.
                            if (PageIndex == 1) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogLoadingUtils.closeDialog();
                                        ll_no_formula.setVisibility(View.VISIBLE);
                                        queryResultFinalAdapter.clearList();
                                        enableRadioGroup(rg_measure);
                                    }
                                });
                            }
                        } else {
                            // what = 4: the handler shows the formula list
                            handler.obtainMessage(4, resultJson)
                                    .sendToTarget();
                        }
                    } else {
                        // A non-200 status is handled like a failure: empty list, no-formula
                        // header and unlocked choice.
                        response.close();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                DialogLoadingUtils.closeDialog();
                                ll_no_formula.setVisibility(View.VISIBLE);
                                queryResultFinalAdapter.clearList();
                                enableRadioGroup(rg_measure);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Has no network check of its own; init4QueryBrandProduct checks before calling it.
     */
    private void GetAPITargetColor(final String PostJson) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                PostJson);
        Request request = new Request.Builder()
                .url(BaseUrl + IdeaApiService.GetAPITargetColor)
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String resultJson = response.body().string();
                    Gson gson = new Gson();
                    ColorMeasureTargetColorBean targetColorBean = gson.fromJson(resultJson, ColorMeasureTargetColorBean.class);
                    // The reply is kept only when it carries Lab data; otherwise
                    // targetColorResultJson keeps its previous value.
                    if (null != targetColorBean && null != targetColorBean.getLabData()) {
                        targetColorResultJson = resultJson;
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Load-more is turned off when there is more than one page, and the page index starts over
        // at 1.
        if (TotalPage > 1)
            listview_result.setPullLoadEnable(false);
        PageIndex = 1;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Audit role "1" with formula type "custom" posts the selection instead of
                    // searching.
                    if ("1".equals(MainActivity.AuditRole) && "custom".equals(FormulaType)) {
                        selectItemQuery();
                    } else {
                        getListDataByChangeBrandProduct(makeColorSearchBodyJson());
                    }
                    // The refresh spinners stop right after the request is sent, not when its
                    // reply arrives.
                    onLoad();
                } catch (Exception e) {
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                            "Lbl_message_getdata_fail", "Data failed to get"));
                    onLoad();
                }
            }
        }, 1500);
    }

    private void onLoad() {
        listview_result.stopRefresh();
        listview_result.stopLoadMore();
    }

    /**
     * 无配方查询服务端接口
     */
    private void NoFormulaClick(int rowNumber) {
        // Reports a tapped row that has no formula to the server; the reply is read and ignored.
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
        } else {
            String InnerColorCode = "";
            String standardCode = "";
            // Reads the rows the adapter currently shows, which may have been re-sorted by
            // corrections.
            List<ColorMeasureSearchResultBean.DataBean> resultRows = queryResultFinalAdapter.getList();
            // rowNumber counts from 1, so 1 selects the first row the list shows.
            int position = rowNumber - 1;
            InnerColorCode = resultRows.get(position).getInnerColorCode();
            standardCode = resultRows.get(position).getStandardCode();

            FormBody.Builder formBody = new FormBody.Builder();
            formBody.add("Mode", Mode)
                    .add("SID", SID)

                    .add("UserName", UserName)
                    .add("Password", Password)

                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandName", OriginalBrandName)
                    .add("ProductName", OriginalProductName)
                    .add("InnerColorCode", InnerColorCode)
                    .add("StandardCode", standardCode)
                    .add("Manufacture", "")
                    .add("Auto", Auto)
                    .add("PlatForm", "4");
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.NoFormulaClick)
                    .post(formBody.build())
                    .build();
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, final IOException e) {
                }

                @Override
                public void onResponse(okhttp3.Call call, final Response response) throws IOException {
                    // The reply body is consumed only to finish the call; nothing is shown.
                    if (response.code() == 200) {
                        response.body().string();
                    } else {
                        response.close();
                    }
                }
            });
        }
    }

    /**
     * 保存查询到数据显示的历史记录
     **/
    public void saveHistory() {
        // Adds the searched text to a comma-separated history, newest first, unless it is already
        // there.
        String text = et_search_value.getText().toString().trim();//刚查询过的词汇
        String history = PrefUtils.getString(mContext, "SEARCH_HISTORY", "");
        StringBuilder sb = new StringBuilder(text);
        // Example: history "red,blue" and text "green" gives "green,red,blue"; with an empty
        // history, text "red" is stored as "red,".
        sb.append("," + history);
        if (!TextUtils.isEmpty(text)) {
            // Example: history "red,blue" and text "blue" returns without saving, since "blue" is
            // already an entry.
            if (history.contains(",")) {
                String[] historyEntries = history.split(",");
                for (int i = 0; i < historyEntries.length; i++) {
                    if (text.equals(historyEntries[i])) {
                        return;//包含有相同的历史记录直接return。
                    }
                }
            } else {
                // A history with one entry and no comma is compared as a whole.
                if (text.equals(history)) {
                    return;
                }
            }
            PrefUtils.setString(mContext, "SEARCH_HISTORY", sb.toString());
        }
    }

    /**
     * 通过反射修改裁剪tabLayout,使tab宽度与文字宽度一致
     *
     * @param tabLayout
     */
    public void reflex(final TabLayout tabLayout) {
        // Posted so the tabs are laid out before their widths are read.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp20 = ScreenUtils.dp2px(20);
                    int dp10 = ScreenUtils.dp2px(10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        //控制选中的Item的字体重绘时的粗细，参数可为BOLD,ITALIC,NOMAL
                        mTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                        // A bottom padding of -10 pulls the tab content down past its bottom edge.
                        tabView.setPadding(0, 0, 0, -10);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            // Measuring with 0 specs means unspecified, so the text reports its
                            // natural width when it has not been laid out yet.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

                        // Each tab becomes as wide as its text, with 20 dp of space to its right.
                        params.width = width;
                        params.rightMargin = dp20;
                        tabView.setLayoutParams(params);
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

    /**
     * Returns the rows of finalResultListBean with each row's sort key set to its old difference
     * and its shape or spectral line hidden; a null bean is caught and the previous list is
     * returned.
     */
    public List<ColorMeasureSearchResultBean.DataBean> initSortBeforeData() {
        try {
            dataBean = finalResultListBean.getData();
            for (int i = 0; i < dataBean.size(); i++) {
                // Until a row is corrected it sorts by its uncorrected difference.
                dataBean.get(i).setSortColorFlag(dataBean.get(i).getOldColorFlag());
                dataBean.get(i).setShapeOrSpecItemShow("-1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataBean;
    }

    /**
     * The lists here use their own anonymous listeners, so this interface method is not reached
     * through them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * 测色查询结果适配器
     */
    public class QueryResultColorMeasureAdapter extends AdapterBase<ColorMeasureSearchResultBean.DataBean> implements View.OnClickListener {

        /**
         * 修正按钮点击：无网络时提示，否则修正该位置的配方
         */
        public class btClick implements View.OnClickListener {
            /**
             * Row this button corrects, fixed when getView or updataView attaches the listener.
             */
            private int position;

            public btClick(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View view) {
                // Without a network only a toast is shown and no correction starts.
                if (!NetConn.isNetwork(ColorMeasurementAutoSearch.this.mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail",
                            "Network connection failed"), new Object[0]);
                    return;
                }
                try {
                    xiuzhengItemSingle(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private int mPosition;
        public boolean isXiuseing = false;
        List<ColorMeasureSearchResultBean.DataBean> mList;
        List<Boolean> mPositionShowList = new ArrayList<Boolean>();
        ViewHolder _Holder;
        public boolean[] checks;
        private Context context;
        private Boolean isCombinationColor = false;               //配色模块
        /**
         * Raised in xiuzhengItemSingle and lowered in finishCorrection, both holding the adapter's
         * lock; reaching 0 triggers the re-sort.
         */
        private int correctingFormulaCount = 0;  //在修正的配方数量

        /**
         * Counts one correction as finished and tells whether none is left in progress.
         */
        private synchronized boolean finishCorrection() {
            // Example: with three corrections started, the three calls return false, false and
            // true, so only the last sorts the list.
            correctingFormulaCount--;
            return correctingFormulaCount == 0;
        }

        /**
         * This constructor is the one initView uses; it starts with no rows, so init adds nothing
         * to btnClickValue.
         */
        public QueryResultColorMeasureAdapter(Context context) {
            super(context);
            this.context = context;
            init();
        }

        public QueryResultColorMeasureAdapter(Context context, Boolean IsCombinationColor) {
            super(context);
            this.context = context;
            init();
            isCombinationColor = IsCombinationColor;
        }

        public QueryResultColorMeasureAdapter(Context context, List<ColorMeasureSearchResultBean.DataBean> list) {
            super(context, list);
            this.context = context;
            init();
            this.mList = list;
        }

        public QueryResultColorMeasureAdapter(Context context, List<ColorMeasureSearchResultBean.DataBean> list, Boolean IsCombinationColor) {
            super(context, list);
            this.context = context;
            this.mList = list;
            init();
            isCombinationColor = IsCombinationColor;
        }

        @Override
        public int getCount() {
            // Counts the rows held by AdapterBase, not the mList field set by the list
            // constructors.
            return mItemList.size();
        }

        /**
         * Gives every current row an empty corrected value in btnClickValue.
         */
        public void init() {
            for (int i = 0; i < mItemList.size(); i++) {
                btnClickValue.put(i, "");
            }
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {//item的当前视图
            // Views are recycled through the ViewHolder pattern, so every branch below must set
            // each view's state again.
            View view = null;
            if (convertView == null) {
                // _Holder is a field, so after each call it refers to the holder of the row bound
                // last.
                _Holder = new ViewHolder();
                view = getLayoutInflater().inflate(
                        R.layout.item_query_colormeasure_result_new, parent, false);

                _Holder.tv_result_review01 = (TextView) view
                        .findViewById(R.id.tv_result_review01);
                _Holder.tv_result_review02 = (TextView) view
                        .findViewById(R.id.tv_result_review02);
                _Holder.tv_result_review03 = (TextView) view
                        .findViewById(R.id.tv_result_review03);
                _Holder.tv_result_review04 = (TextView) view
                        .findViewById(R.id.tv_result_review04);
                _Holder.tv_result_review05 = (TextView) view
                        .findViewById(R.id.tv_result_review05);
                _Holder.tv_result_review06 = (TextView) view
                        .findViewById(R.id.tv_result_review06);
                _Holder.tv_result_review07 = (TextView) view
                        .findViewById(R.id.tv_result_review07);
                _Holder.tv_result_review08 = (TextView) view
                        .findViewById(R.id.tv_result_review08);
                _Holder.tv_result_review09 = (TextView) view
                        .findViewById(R.id.tv_result_review09);
                _Holder.tv_result_review10 = (TextView) view
                        .findViewById(R.id.tv_result_review10);
                _Holder.tv_result_review11 = (TextView) view
                        .findViewById(R.id.tv_result_review11);
                _Holder.iv_item_img1 = (ImageView) view.findViewById(R.id.iv_item_img1);
                _Holder.iv_item_img2 = (ImageView) view.findViewById(R.id.iv_item_img2);
                _Holder.iv_item_img3 = (ImageView) view.findViewById(R.id.iv_item_img3);
                _Holder.iv_item_img4 = (ImageView) view.findViewById(R.id.iv_item_img4);
                _Holder.iv_item_img5 = (ImageView) view.findViewById(R.id.iv_item_img5);
                _Holder.iv_item_img6 = (ImageView) view.findViewById(R.id.iv_item_img6);
                _Holder.iv_item_img7 = (ImageView) view.findViewById(R.id.iv_item_img7);
                _Holder.iv_item_img8 = (ImageView) view.findViewById(R.id.iv_item_img8);
                _Holder.iv_item_img10 = (ImageView) view.findViewById(R.id.iv_item_img10);
                _Holder.iv_item_img11 = (ImageView) view.findViewById(R.id.iv_item_img11);

                _Holder.tv_change_color_shape_value = (TextView) view
                        .findViewById(R.id.tv_change_color_shape_value);
                _Holder.tv_change_color_before_value = (TextView) view
                        .findViewById(R.id.tv_change_color_before_value);
                _Holder.tv_change_color_origen = (TextView) view
                        .findViewById(R.id.tv_change_color_origen);
                _Holder.tv_change_color_after_value = (TextView) view
                        .findViewById(R.id.tv_change_color_after_value);
                _Holder.pb_change_loading = (ProgressBar) view
                        .findViewById(R.id.pb_change_loading);
                _Holder.view_rgb_divide = view.findViewById(R.id.view_rgb_divide);
                _Holder.view_target_rgb = view.findViewById(R.id.view_target_rgb);
                _Holder.view_formula_rgb = view.findViewById(R.id.view_formula_rgb);
                view.setTag(_Holder);
            } else {
                _Holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            _Holder.tv_change_color_before_value.setTag(position);           //在绑定数据前先把当前的位置放入到tag中
            _Holder.tv_change_color_shape_value.setTag(position);
            _Holder.tv_change_color_origen.setTag(position);
            _Holder.tv_change_color_after_value.setTag(position);
            _Holder.pb_change_loading.setTag(position);
            Log.d(TAG, "position==" + (position - 1));
            Log.d(TAG, "==" + _Holder.tv_change_color_origen.getTag());

            ColorMeasureSearchResultBean.DataBean item = getItem(position);

            // Rows with a formula use dark text and normal icons; rows without use light text and
            // the no-formula icons.
            if (item.isIsExistFormula()) {                                      //是否存在配方
                _Holder.tv_result_review01.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review02.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review03.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review04.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review05.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review06.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review07.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review08.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review09.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review10.setTextColor(Color.parseColor("#333333"));
                _Holder.tv_result_review11.setTextColor(Color.parseColor("#333333"));
                _Holder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_yt_code);
                _Holder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_version_date);
                _Holder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_graininess);
                _Holder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_manufacturer);
                _Holder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_color_name);
                _Holder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_coating);
                _Holder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_color);
                _Holder.iv_item_img8.setBackgroundResource(R.drawable.ic_result_model);
                _Holder.iv_item_img10.setBackgroundResource(R.drawable.ic_result_years);
                _Holder.iv_item_img11.setBackgroundResource(R.drawable.ic_result_recipe_source);
                LogUtils.d("getView===position===" + position);
                // setOnClickListener also makes the view clickable again, which undoes the
                // non-clickable state a recycled no-formula row left behind.
                _Holder.tv_change_color_origen.setOnClickListener(new btClick(position));//添加自己的点击处理事件
            } else {
                _Holder.tv_result_review01.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review02.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review03.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review04.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review05.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review06.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review07.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review08.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review09.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review10.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.tv_result_review11.setTextColor(Color.parseColor("#C0BEBE"));
                _Holder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_yt_code_no_formula);
                _Holder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_version_date_no_formula);
                _Holder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_graininess_no_formula);
                _Holder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_manufacturer_no_formula);
                _Holder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_color_name_no_formula);
                _Holder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_coating_no_formula);
                _Holder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_color_name_no_formula);
                _Holder.iv_item_img8.setBackgroundResource(R.drawable.ic_result_model_no_formula);
                if (_Holder.iv_item_img9 != null)
                    _Holder.iv_item_img9.setBackgroundResource(R.drawable.ic_result_recipe_source_no_formula);
                _Holder.iv_item_img10.setBackgroundResource(R.drawable.ic_result_years_no_formula);
                _Holder.iv_item_img11.setBackgroundResource(R.drawable.ic_result_recipe_source_no_formula);
                _Holder.tv_change_color_origen.setFocusable(false);
                _Holder.tv_change_color_origen.setClickable(false);
            }

            String colorFlag;
            try {
                colorFlag = item.getColorFlag() + "";
                // Example: a null colour flag becomes "null" and then "", so the correct button
                // shows; "0.0" is treated the same way.
                if (colorFlag == null || "".equals(colorFlag) || "null".equals(colorFlag) || "0.0".equals(colorFlag)) {
                    colorFlag = "";
                }
            } catch (Exception e) {
                colorFlag = "";
            }

            if ("".equals(colorFlag)) {                                                            //修正后的值为空时显示修正按钮或正在修正的进度
                _Holder.tv_change_color_after_value.setVisibility(View.GONE);
                // While a correction is running the button text is blanked and the spinner shows
                // in its place.
                if (item.isIsStartColorMeasure()) {
                    _Holder.pb_change_loading.setVisibility(View.VISIBLE);
                    _Holder.tv_change_color_origen.setVisibility(View.VISIBLE);
                    _Holder.tv_change_color_origen.setText("");
                } else {
                    _Holder.pb_change_loading.setVisibility(View.GONE);
                    _Holder.tv_change_color_origen.setVisibility(View.VISIBLE);
                    _Holder.tv_change_color_origen.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_correct", "Corrected"));
                }
                _Holder.tv_change_color_after_value.setText("");
            } else {
                _Holder.pb_change_loading.setVisibility(View.GONE);
                _Holder.tv_change_color_after_value.setVisibility(View.VISIBLE);
                _Holder.tv_change_color_origen.setVisibility(View.GONE);
                // A comma decimal is turned into a point before parsing, e.g. "0,85" is read as
                // 0.85 and shown with 2 decimals.
                _Holder.tv_change_color_after_value.setText(LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(colorFlag.replace(",", ".")), 2));  //修正后的值显示处理

                Double afterValue = Double.parseDouble(colorFlag.replace(",", "."));
                LanguageLocal.ConvertStringToDoubleWithCurent(_Holder.tv_change_color_before_value.getText().toString().trim());

                // Example with thresholds 1.0 and 4.0: 0.5 gets the first colour, 1.0 to 4.0
                // inclusive the second, 4.5 the third.
                if (afterValue < AfterDiffValueGreen) {
                    _Holder.tv_change_color_after_value.setTextColor(Color.parseColor("#20CFA4"));
                } else if (afterValue >= AfterDiffValueGreen && afterValue <= AfterDiffValueYellow) {
                    _Holder.tv_change_color_after_value.setTextColor(Color.parseColor("#EEC624"));
                } else if (afterValue > AfterDiffValueYellow) {
                    _Holder.tv_change_color_after_value.setTextColor(Color.parseColor("#F52B2B"));
                }
            }                                                                         //修正后的色差颜色判断


            String formulaVersionDate = item.getFormulaVersionDate();
            // A null version date shows empty, and longer values keep only their first 10
            // characters.
            if (formulaVersionDate != null && formulaVersionDate.length() > 10) {
                _Holder.tv_result_review02.setText(formulaVersionDate.substring(0, 10));
            } else {
                _Holder.tv_result_review02.setText(formulaVersionDate == null ? "" : formulaVersionDate);
            }

            _Holder.tv_result_review01.setText(item.getInnerColorCode() + "");
            _Holder.tv_result_review04.setText(item.getManufacture() + "");
            _Holder.tv_result_review05.setText(item.getColorDescribe() + "");
            _Holder.tv_result_review06.setText(item.getPettyCoatName() + "" == null ? "" : item.getPettyCoatName());
            _Holder.tv_result_review07.setText(item.getStandardCode() + "");
            _Holder.tv_result_review08.setText(item.getAuto() + "");
            _Holder.tv_result_review10.setText(item.getYear() + "" == null ? "" : item.getYear());
            _Holder.tv_result_review11.setText((item.getFormulaSource()) + "" == null ? "" : item.getFormulaSource());

            _Holder.tv_change_color_before_value.setText(LanguageLocal.ConvertDoubleToStringWithCurent(item.getOldColorFlag(), 2));   //修正前的值显示处理
            // Example with thresholds 2.0 and 5.0: 1.5 gets the first colour, 2.0 to 5.0 inclusive
            // the second, 6.0 the third.
            if (item.getOldColorFlag() < DiffValueGreen) {
                _Holder.tv_change_color_before_value.setTextColor(Color.parseColor("#20CFA4"));
            } else if (item.getOldColorFlag() >= DiffValueGreen && item.getOldColorFlag() <= DiffValueYellow) {
                _Holder.tv_change_color_before_value.setTextColor(Color.parseColor("#EEC624"));
            } else if (item.getOldColorFlag() > DiffValueYellow) {
                _Holder.tv_change_color_before_value.setTextColor(Color.parseColor("#F52B2B"));
            }                                                                           //修正前的色差颜色判断


            String mParticle = item.getParticle();
            // A null or empty particle counts as 0, shown without decimals, e.g. "3.0" shows as 3.
            mParticle = mParticle == null || "".equals(mParticle) ? "0" : mParticle;
            String mParticleChanged = LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(mParticle), 0);  //粒径组装显示
            _Holder.tv_result_review03.setText(UICommUtility.getTranslateControlValue(
                    "FormulaDetialPage", "Lbl_detial_particle", "Particle") + ": " + mParticleChanged);


            //目标色
            _Holder.view_target_rgb.setBackgroundColor(Color.parseColor(targetRgb));
            //配方色
            try {
                // A missing or invalid row colour falls back to white.
                _Holder.view_formula_rgb.setBackgroundColor(Color.parseColor(item.getRGB().trim()));
            } catch (Exception e) {
                e.printStackTrace();
                _Holder.view_formula_rgb.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            if (isShowTargetRgb) {
                _Holder.view_target_rgb.setVisibility(View.VISIBLE);
                _Holder.view_rgb_divide.setVisibility(View.GONE);
            } else {
                _Holder.view_target_rgb.setVisibility(View.GONE);
                _Holder.view_rgb_divide.setVisibility(View.GONE);
            }

            // "-1" hides the line, "0" shows the shape value and "1" the spectral value, each with
            // 4 decimals; corrections set "0" or "1".
            if ("-1".equals(item.getShapeOrSpecItemShow())) {
                _Holder.tv_result_review09.setVisibility(View.GONE);
                _Holder.tv_change_color_shape_value.setVisibility(View.GONE);
            } else if ("0".equals(item.getShapeOrSpecItemShow())) {
                _Holder.tv_result_review09.setVisibility(View.INVISIBLE);

                _Holder.tv_change_color_shape_value.setVisibility(View.VISIBLE);
                _Holder.tv_change_color_shape_value.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_shape", "Shape") + ": "
                        + LanguageLocal.ConvertDoubleToStringWithCurent(item.getShape(), 4));   //显示形状的数据
            } else if ("1".equals(item.getShapeOrSpecItemShow())) {
                _Holder.tv_result_review09.setVisibility(View.INVISIBLE);

                _Holder.tv_change_color_shape_value.setVisibility(View.VISIBLE);
                _Holder.tv_change_color_shape_value.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_spectral", "Spectral") + ": "
                        + LanguageLocal.ConvertDoubleToStringWithCurent(item.getSpectral(), 4));   //显示光谱的数据
            }


            return view;
        }

        // Sends a correction request for one row and updates the row and the sort order from the reply
        public void xiuzhengItemSingle(final int position) {
            try {
                // Clearing the row-tap position makes makeColorxiuZhengBodyJson build the body for
                // the button's row.
                mFormulaItemClickPosition = -1;
                mButtonClickPosition=position;
                if (position < 0)
                    return;
                // Rows without a formula are skipped silently, also during automatic correction.
                if (!queryResultFinalAdapter.getList().get(position).isIsExistFormula()) {
                    return;
                }
                // Rows the server marks as not correctable show a failure toast instead of sending
                // a request.
                if(!queryResultFinalAdapter.getList().get(position).isIsCanCorrected()){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed") +"!("+ UICommUtility.LanguageTranslateInfo("VP000105", "More Than three Stop correct") +")");
                    return;
                }
                _Holder.tv_change_color_after_value.getText().toString().trim();
                synchronized (this) {
                    // Counted before the request is sent, so a reply can never lower the count
                    // below the number started.
                    correctingFormulaCount++;
                }
                // Marks the row as correcting and repaints it so its spinner shows at once.
                queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(true);
                queryResultFinalAdapter.updataView(position, listview_result);
                // The body is built now, while the button position is set, and already carries
                // this row's data.
                final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), makeColorxiuZhengBodyJson());
                Request request = new Request.Builder().url((BaseUrl + IdeaApiService.GetAPICorrectDataLst)).post(body).build();
                client.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Rows removed by a newer list are left alone when the failure
                                // arrives.
                                if (position > queryResultFinalAdapter.getCount())
                                    return;
                                try {
                                    btnClickValue.put(position,"");
                                    queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                    queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                                    // A failed row goes back to sorting by its old difference.
                                    queryResultFinalAdapter.getList().get(position).setSortColorFlag(queryResultFinalAdapter.getList().get(position).getOldColorFlag());
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                queryResultFinalAdapter.updataView(position, listview_result);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 100);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // Runs on the callback thread; the sort is posted after the row reset
                        // above, so it sees the reset row.
                        if (finishCorrection()) {

                            final List<ColorMeasureSearchResultBean.DataBean> dataList = queryResultFinalAdapter.getList();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Ascending by sort key, e.g. keys 3.1, 0.9 and 1.4 give the
                                    // order 0.9, 1.4, 3.1.
                                    Collections.sort(dataList, new Comparator<ColorMeasureSearchResultBean.DataBean>() {
                                        @Override
                                        public int compare(ColorMeasureSearchResultBean.DataBean o1, ColorMeasureSearchResultBean.DataBean o2) {
                                            return new Double(o1.getSortColorFlag()).compareTo(new Double(o2.getSortColorFlag()));
                                        }
                                    });
                                    queryResultFinalAdapter.setList(dataList);
                                    notifyDataSetChanged();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.code() == 200) {
                            final String json = response.body().string();
                            Gson gson = new Gson();
                            ColorMeasureResultBean mColorMeasureResultBean = null;
                            try {
                                mColorMeasureResultBean = gson.fromJson(json, ColorMeasureResultBean.class);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (mColorMeasureResultBean != null) {
                                Boolean mIsSucess = mColorMeasureResultBean.isIsSucess();
                                final String errorCode = mColorMeasureResultBean.getErrorCode();
                                if (mIsSucess) {
                                    if (mColorMeasureResultBean != null && mColorMeasureResultBean.getData() != null) {
                                        String newAfterValueText = mColorMeasureResultBean.getData().getColorFlag();
                                        // The reply's difference is parsed with a point decimal
                                        // and reformatted with 2 decimals for the current locale.
                                        newAfterValueText = LanguageLocal.ConvertDoubleToStringWithCurent(Double.valueOf(newAfterValueText.replace(",", ".")), 2);
                                        final String finalNewAfterValueText = newAfterValueText;
                                        final ColorMeasureResultBean resultBean = mColorMeasureResultBean;
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                btnClickValue.put(position,finalNewAfterValueText);
                                                queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                                queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(true);
                                                queryResultFinalAdapter.getList().get(position).setHasCorrectFormulaJson(json);
                                                queryResultFinalAdapter.getList().get(position).setDiffRGB(resultBean.getData().getDiffRGB());
                                                queryResultFinalAdapter.getList().get(position).setColorFlag(finalNewAfterValueText);
                                                queryResultFinalAdapter.getList().get(position).setShape(resultBean.getData().getShape());
                                                queryResultFinalAdapter.getList().get(position).setSpectral(resultBean.getData().getSpectral());
                                                // Example with a merit value of 0.8: a corrected
                                                // 0.50 sorts by the row's shape (spectral when
                                                // IsSold is not 0), while 1.20 sorts by 1.20.
                                                if (IsSold == 0) {
                                                    if (LanguageLocal.ConvertStringToDoubleWithCurent(finalNewAfterValueText) <= AfterMeritValue)
                                                        queryResultFinalAdapter.getList().get(position).setSortColorFlag(resultBean.getData().getShape());
                                                    else
                                                        queryResultFinalAdapter.getList().get(position).setSortColorFlag(LanguageLocal.ConvertStringToDoubleWithCurent(finalNewAfterValueText));
                                                    queryResultFinalAdapter.getList().get(position).setShapeOrSpecItemShow("0");
                                                } else {
                                                    if (LanguageLocal.ConvertStringToDoubleWithCurent(finalNewAfterValueText) <= AfterMeritValue)
                                                        queryResultFinalAdapter.getList().get(position).setSortColorFlag(resultBean.getData().getSpectral());
                                                    else
                                                        queryResultFinalAdapter.getList().get(position).setSortColorFlag(LanguageLocal.ConvertStringToDoubleWithCurent(finalNewAfterValueText));
                                                    queryResultFinalAdapter.getList().get(position).setShapeOrSpecItemShow("1");
                                                }
                                                // The raw reply is kept per row, and message 5 later
                                                // passes the row's stored reply to the
                                                // changed-detail screen.
                                                correctSucceJson.put(position, json);
                                            }
                                        });
                                        // Posted after the update runnable, so the repaint sees
                                        // the new values.
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                queryResultFinalAdapter.updataView(position, listview_result);

                                            }
                                        }, 100);
                                    } else {
                                        // A successful reply without data is treated as not
                                        // corrected.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                btnClickValue.put(position,"");
                                                queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                                queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                                                queryResultFinalAdapter.updataView(position, listview_result);
                                            }
                                        });
                                    }

                                } else {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The toast shows the translated error text with its
                                            // code when the reply carries an error code.
                                            String ErrorTipInfo=UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed");
                                            if(errorCode==null)
                                                ToastUtils.show(ErrorTipInfo);
                                            else {
                                                String Info = UICommUtility.LanguageTranslateInfo(errorCode, "");
                                                ToastUtils.show(ErrorTipInfo+"!(" + Info + " " +errorCode+")");
                                            }
                                            btnClickValue.put(position,"");
                                            queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                            queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                                            queryResultFinalAdapter.updataView(position, listview_result);
                                        }
                                    });
                                }
                            }

                        } else {
                            // A non-200 status resets the row and shows a failure toast.
                            response.close();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    btnClickValue.put(position,"");
                                    queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                                    queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed"));
                                    queryResultFinalAdapter.updataView(position, listview_result);
                                }
                            });
                        }
                        // Counted down after the row updates were posted, and the 1000 ms delay
                        // lets them run before the sort.
                        if (finishCorrection()) {
                            final List<ColorMeasureSearchResultBean.DataBean> dataList = queryResultFinalAdapter.getList();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Collections.sort(dataList, new Comparator<ColorMeasureSearchResultBean.DataBean>() {
                                        @Override
                                        public int compare(ColorMeasureSearchResultBean.DataBean o1, ColorMeasureSearchResultBean.DataBean o2) {
                                            return new Double(o1.getSortColorFlag()).compareTo(new Double(o2.getSortColorFlag()));
                                        }
                                    });
                                    queryResultFinalAdapter.setList(dataList);
                                }
                            }, 1000);
                        }

                    }
                });
            } catch (Exception e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The exception path also lowers the count and resets the row to its
                        // uncorrected look.
                        finishCorrection();
                        btnClickValue.put(position,"");
                        queryResultFinalAdapter.getList().get(position).setIsStartColorMeasure(false);
                        queryResultFinalAdapter.getList().get(position).setIsHasColorMeasure(false);
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed"));
                        queryResultFinalAdapter.updataView(position, listview_result);
                    }
                });
            }

        }

		@Override
		public void onClick(View button) {
		}

		/**
		 * Repaints a single row in place, only when its view is on screen, without rebuilding the
		 * whole list.
		 */
		public void updataView(int iPos, ListView lv) {
			// Example with 3 header views: first visible position 0 and last 6 give row range -3
			// to 3, so rows 0 to 3 are repainted.
			int visiblePosition = lv.getFirstVisiblePosition() - lv.getHeaderViewsCount();
			int lastVisiblePosition = lv.getLastVisiblePosition();
			int headerViewsCount = lv.getHeaderViewsCount();
			try {
				ColorMeasureSearchResultBean.DataBean rowInfo = getItem(iPos);
				if (iPos < visiblePosition || iPos > lastVisiblePosition - headerViewsCount) {
					return;
				}
				// The child index is the row plus the header offset, e.g. row 0 with 3 headers and
				// nothing scrolled is child 3.
				View view = lv.getChildAt(iPos - visiblePosition);
				ViewHolder holder = (ViewHolder) view.getTag();
				Double diffColorflagAfter;
				String colorFlag = "";
				try {
					colorFlag = rowInfo.getColorFlag() + "";
					if (colorFlag == null || "".equals(colorFlag) || "null".equals(colorFlag) || "0.0".equals(colorFlag)) {
						colorFlag = "";
					}
				} catch (Exception ex) {
					colorFlag = "";
				}

				if ("".equals(colorFlag)) {
					holder.tv_change_color_after_value.setVisibility(View.GONE);
					if (rowInfo.isIsStartColorMeasure()) {// 若为修正中，则隐藏校正按钮并显示校正Loading图标
						holder.pb_change_loading.setVisibility(View.VISIBLE);
						holder.tv_change_color_origen.setVisibility(View.VISIBLE);
						holder.tv_change_color_origen.setText("");
					} else {// 若下载到的偏差值为0的时候，而且普通未修正版
						holder.pb_change_loading.setVisibility(View.GONE);
						holder.tv_change_color_origen.setVisibility(View.VISIBLE);
						holder.tv_change_color_origen.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_correct", "Corrected"));
					}
					holder.tv_change_color_after_value.setText("");
				} else {

					holder.pb_change_loading.setVisibility(View.GONE);
					holder.tv_change_color_after_value.setVisibility(View.VISIBLE);
					holder.tv_change_color_origen.setVisibility(View.GONE);
					holder.tv_change_color_after_value.setText(LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(colorFlag.replace(",", ".")), 2));
					diffColorflagAfter = Double.parseDouble(colorFlag.replace(",", "."));
					if (diffColorflagAfter < AfterDiffValueGreen) {
						holder.tv_change_color_after_value.setTextColor(Color.parseColor("#20CFA4"));
					} else if (diffColorflagAfter >= AfterDiffValueGreen && diffColorflagAfter <= AfterDiffValueYellow) {
						holder.tv_change_color_after_value.setTextColor(Color.parseColor("#EEC624"));
					} else if (diffColorflagAfter > AfterDiffValueYellow) {
						holder.tv_change_color_after_value.setTextColor(Color.parseColor("#F52B2B"));
					}
				}

				if (rowInfo.isIsExistFormula()) {
					holder.tv_result_review01.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review02.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review03.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review04.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review05.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review06.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review07.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review08.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review09.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review10.setTextColor(Color.parseColor("#333333"));
					holder.tv_result_review11.setTextColor(Color.parseColor("#333333"));

					holder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_yt_code);
					holder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_version_date);
					holder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_graininess);
					holder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_manufacturer);
					holder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_color_name);
					holder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_coating);
					holder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_color);
					holder.iv_item_img8.setBackgroundResource(R.drawable.ic_result_model);
					holder.iv_item_img10.setBackgroundResource(R.drawable.ic_result_years);
					holder.iv_item_img11.setBackgroundResource(R.drawable.ic_result_recipe_source);

					// While the spinner is visible the button gets no new listener, so a running
					// correction cannot be started twice from it.
					if (!holder.pb_change_loading.isShown()) {
						holder.tv_change_color_origen.setOnClickListener(new btClick(iPos));
					}
				} else {
					holder.tv_result_review01.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review02.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review03.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review04.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review05.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review06.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review07.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review08.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review09.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review10.setTextColor(Color.parseColor("#C0BEBE"));
					holder.tv_result_review11.setTextColor(Color.parseColor("#C0BEBE"));

					holder.iv_item_img1.setBackgroundResource(R.drawable.ic_result_yt_code_no_formula);
					holder.iv_item_img2.setBackgroundResource(R.drawable.ic_result_version_date_no_formula);
					holder.iv_item_img3.setBackgroundResource(R.drawable.ic_result_graininess_no_formula);
					holder.iv_item_img4.setBackgroundResource(R.drawable.ic_result_manufacturer_no_formula);
					holder.iv_item_img5.setBackgroundResource(R.drawable.ic_result_color_name_no_formula);
					holder.iv_item_img6.setBackgroundResource(R.drawable.ic_result_coating_no_formula);
					holder.iv_item_img7.setBackgroundResource(R.drawable.ic_result_color_name_no_formula);
					holder.iv_item_img8.setBackgroundResource(R.drawable.ic_result_model_no_formula);
					if (holder.iv_item_img9 != null)
						holder.iv_item_img9.setBackgroundResource(R.drawable.ic_result_recipe_source_no_formula);
					holder.iv_item_img10.setBackgroundResource(R.drawable.ic_result_years_no_formula);
					holder.iv_item_img11.setBackgroundResource(R.drawable.ic_result_recipe_source_no_formula);
				}

				// 公式版本日期
				String formulaVersionDate = rowInfo.getFormulaVersionDate();
				// Unlike getView, this path needs a non-null version date.
				if (formulaVersionDate.length() > 10) {
					holder.tv_result_review02.setText(formulaVersionDate.substring(0, 10));
				} else {
					holder.tv_result_review02.setText(formulaVersionDate);
				}
				holder.tv_result_review01.setText(rowInfo.getInnerColorCode() + "");
				holder.tv_result_review04.setText(rowInfo.getManufacture() + "");
				holder.tv_result_review05.setText(rowInfo.getColorDescribe() + "");
				holder.tv_result_review06.setText(rowInfo.getPettyCoatName() == null ? "" : rowInfo.getPettyCoatName() + "");
				holder.tv_result_review07.setText(rowInfo.getStandardCode() + "");
				holder.tv_result_review08.setText(rowInfo.getAuto() + "");
				holder.tv_result_review10.setText(rowInfo.getYear() == null ? "" : rowInfo.getYear() + "");
				holder.tv_result_review11.setText(rowInfo.getFormulaSource() == null ? "" : rowInfo.getFormulaSource() + "");

				holder.tv_change_color_before_value.setText(LanguageLocal.ConvertDoubleToStringWithCurent(rowInfo.getOldColorFlag(), 2));

				if (rowInfo.getOldColorFlag() < DiffValueGreen) {
					holder.tv_change_color_before_value.setTextColor(Color.parseColor("#20CFA4"));
				} else if (rowInfo.getOldColorFlag() >= DiffValueGreen && rowInfo.getOldColorFlag() <= DiffValueYellow) {
					holder.tv_change_color_before_value.setTextColor(Color.parseColor("#EEC624"));
				} else if (rowInfo.getOldColorFlag() > DiffValueYellow) {
					holder.tv_change_color_before_value.setTextColor(Color.parseColor("#F52B2B"));
				}

				if ("-1".equals(rowInfo.getShapeOrSpecItemShow())) {
					holder.tv_result_review09.setVisibility(View.GONE);
					holder.tv_change_color_shape_value.setVisibility(View.GONE);
				} else if ("0".equals(rowInfo.getShapeOrSpecItemShow())) {
					holder.tv_result_review09.setVisibility(View.INVISIBLE);
					holder.tv_change_color_shape_value.setVisibility(View.VISIBLE);
					holder.tv_change_color_shape_value.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_shape", "Shape") + ": " + LanguageLocal.ConvertDoubleToStringWithCurent(rowInfo.getShape(), 4));
				} else if ("1".equals(rowInfo.getShapeOrSpecItemShow())) {
					holder.tv_result_review09.setVisibility(View.INVISIBLE);
					holder.tv_change_color_shape_value.setVisibility(View.VISIBLE);
					holder.tv_change_color_shape_value.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_spectral", "Spectral") + ": " + LanguageLocal.ConvertDoubleToStringWithCurent(rowInfo.getSpectral(), 4));
				}

				String strParticle = rowInfo.getParticle();
				strParticle = LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble((strParticle == null || "".equals(strParticle)) ? "0" : strParticle), 0);
				holder.tv_result_review03.setText(UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Particle") + ": " + strParticle);
				holder.view_target_rgb.setBackgroundColor(Color.parseColor(targetRgb));
				try {
					holder.view_formula_rgb.setBackgroundColor(Color.parseColor(rowInfo.getRGB().trim()));

				} catch (Exception ex) {
					ex.printStackTrace();
					holder.view_formula_rgb.setBackgroundColor(Color.parseColor("#ffffff"));
				}
				if (isShowTargetRgb) {
					holder.view_target_rgb.setVisibility(View.VISIBLE);
				} else {
					holder.view_target_rgb.setVisibility(View.GONE);
				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}

		/**
		 * Gives every row the adapter holds at this moment an empty corrected value in
		 * btnClickValue.
		 */
		public void setListState() {
			for (int i = 0; i < this.mItemList.size(); i++) {
				btnClickValue.put(i, "");
			}
		}

		public class ViewHolder {
			private ImageView iv_item_img1;
			private ImageView iv_item_img2;
			private ImageView iv_item_img3;
			private ImageView iv_item_img4;
			private ImageView iv_item_img5;
			private ImageView iv_item_img6;
			private ImageView iv_item_img7;
			private ImageView iv_item_img8;
			/**
			 * iv_item_img9 is not looked up in getView, so it stays null and its uses check for
			 * null first.
			 */
			private ImageView iv_item_img9;
			private ImageView iv_item_img10;
			private ImageView iv_item_img11;

			private TextView tv_result_review01;
			private TextView tv_result_review02;
			private TextView tv_result_review03;
			private TextView tv_result_review04;
			private TextView tv_result_review05;
			private TextView tv_result_review06;
			private TextView tv_result_review07;
			private TextView tv_result_review08;
			private TextView tv_result_review09;
			private TextView tv_result_review10;
			private TextView tv_result_review11;
			private View view_target_rgb;
			private View view_formula_rgb;
			private View view_rgb_divide;
			private Boolean isXiuSeing;
			private TextView tv_change_color_before_value;
			private ProgressBar pb_change_loading;
			private TextView tv_change_color_after_value;
			private TextView tv_change_color_origen;
			private TextView tv_change_color_shape_value;
		}
    }

	/**
	 * Adapter for the horizontal product bar; it highlights one position, starting at 0, and shows
	 * the product names from the list it was given.
	 */
	class VersionAdapter extends BaseAdapter {
		List<String> versions;
		private int mResourceId;
		int mSelect = 0;

		public VersionAdapter(Context context, int resourceId, List<String> versions) {
			this.mResourceId = resourceId;
			// Holds the caller's list, so refilling that list shows up after notifyDataSetChanged.
			this.versions = versions;
		}

		public void changeSelected(int position) {
			// Repaints only when the highlight actually moves to another position.
			if (position != mSelect) {
				mSelect = position;
				notifyDataSetChanged();
			}
		}

		public int getSelectProductPosition() {
			return this.mSelect;
		}

		@Override
		public int getCount() {
			return versions.size();
		}

		@Override
		public Object getItem(int i) {
			// Returns the position itself; callers read product data from their own lists by
			// index.
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			// Inflates a new view on every call, ignoring the recycled one.
			View version_view = getLayoutInflater().inflate(mResourceId, null);
			TextView version_tv = (TextView) version_view.findViewById(R.id.tv_item_text_left);
			RelativeLayout rl_conntent_bg = (RelativeLayout) version_view.findViewById(R.id.rl_conntent_bg);
			version_tv.setText(versions.get(i));
			// The selected position gets the blue background and text; all others get the gray
			// style.
			if (mSelect == i) {
				rl_conntent_bg.setBackgroundResource(R.drawable.rectangle_bg_blue_degree2_95a8ff);
				version_tv.setTextColor(Color.parseColor("#43B3E8"));
			} else {
				rl_conntent_bg.setBackgroundResource(R.drawable.rectangle_bg_gray_light_degree3_f8f8f8);
				version_tv.setTextColor(Color.parseColor("#666666"));
			}

			return version_view;
		}
	}
}
