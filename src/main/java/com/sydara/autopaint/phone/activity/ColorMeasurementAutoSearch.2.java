package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureFormulaDetailOriginBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchInitBean;
import com.sydara.autopaint.phone.model.ColorMeasureSearchResultBean;
import com.sydara.autopaint.phone.model.ProductByResourceBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.model.SourceByProductBean;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.widget.HorizontalListView;
import com.sydara.autopaint.phone.widget.XListView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private ListView listview_query_result;
    private String jobName = "";
    private ProductByResourceBean productByResourceBean;
    public Map<Integer, String> btnClickValue = new HashMap<>();
    public Map<Integer, String> correctSucceJson = new HashMap<>();
    private String FormulaType = "0";
    String FormulaSource = "";
    String UpdateRecord = "0";
    //是否显示老色号
    String OldColorFlag = "0";
    //是否显示结构特征和杂感特征  true显示
    private Boolean isShapeShow = false;
    private Boolean isSpecShow = false;
    private String BrandId;
    private String brandName = "";
    private String productName = "";
    String CustomColorId;
    private LinearLayout ll_no_formula;
    private TextView tv_right_text;

    private List<ColorMeasureSearchResultBean.DataBean> dataBean;

    private VersionAdapter productAdapter;
    private String OriginalBrandName = "";
    private String OriginalProductName = "";
    private HorizontalListView lv_product;
    private SourceByProductBean sourceByProductBean;
    private List<ColorMeasureSearchInitBean.MfrListBean> AutoFacBeanList = new ArrayList<>();
    private List<String> sautoFacList = new ArrayList<>();
    //当前查询最终的一层数据
    private ColorMeasureSearchResultBean finalResultListBean;
    private QueryResultColorMeasureAdapter queryResultFinalAdapter;
    private RadioGroup rg_measure;

    private int PageIndex = 1;
    private int PageSize = 10;
    private int TotalPage = 1;
    private Boolean isLoadMore = false;
    private String OriginalMaker = "";
    private String OriginalAuto = "";
    private String CustomerId = "";
    private String ProductId;
    private int IsSold = 0;

    //手动选择的时候，需要用
    private int mFormulaItemClickPosition = -1;

    //切换到配方详情界面，填充咨询配方详情使用
    private ColorMeasureSearchResultBean.DataBean ItemDataBean;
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
    private String ColorDesc = "";
    private String AutoId = "";
    private String Rgb = "";
    private String ColorDescId = "";
    private String ColorGroupId = "-1";
    private String ColorTypeId = "-1";
    private String InnerColorCode = "";
    private String AutoPartsId = "-1";
    private String Manufacturer = "";
    private String ManufacturerId = "";
    private String StandardCode = "";
    private String StandardCodeId = "";
    private String Year = "";
    //配方提供商id
    private String FormulaMakerId = "";
    private int autoCorrectCount = 0;
    private Boolean isFirstSearch = false;
    private Boolean isShowTargetRgb = false;
    //IsAllowMultiLayCorrected控制是否自动修复详情的多层修正
    private Boolean IsAllowMultiLayCorrected = true;

    private String defAuto = "";
    private String Particle = "0";
    private List<String> colorTypeQuery = new ArrayList<>();


    private List<String> particleQuery = new ArrayList<>();
    private List<String> pettyCoatQuery = new ArrayList<>();

    private Boolean isLoadedAndCanClick = true;

    private QueryResultAdapter queryResultAdapter;
    private Intent refreshIntent = new Intent("com.sydara.refresh.RECEIVER");

    private List<String> brandArray = new ArrayList<>();
    private List<String> productList = new ArrayList<>();
    private List<String> sourceList = new ArrayList<>();
    private List<String> formulaTypeList = new ArrayList<>();
    private List<String> formulaStateList = new ArrayList<>();
    private String currFormulaState = "";
    private int currBrandPosition = 0;
    private int currSourcePosition = 0;

    private String ItemKey = "";
    private String LikeKey = "";

    TimerTask task = new TimerTask() {
        @Override
        public void run() {
        }
    };

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    initView();
                    break;
                case 10:

                    try {
                        resetQueryItem();
                    } catch (Exception e) {
                        ExceptionAnalysis.ShowException(e, mContext, "setQueryItemData");
                    }


                    break;

                case 3:
                    //关闭加载框
                    DialogLoadingUtils.closeDialog();
                    break;
                case 4:
                    // Clicks stay blocked from here until the automatic corrections below have
                    // run, or straight away when autoCorrectCount is 0 or positive results are
                    // absent.
                    isLoadedAndCanClick = false;
                    // Both maps and the adapter are emptied on every delivery, so nothing from the
                    // previous result set carries over into the new one.
                    btnClickValue.clear();
                    correctSucceJson.clear();
                    queryResultFinalAdapter.clearList();
                    //取消未完成的网络请求
                    try {
                        // A failed cancel is only printed; the new result is still shown.
                        client.dispatcher().cancelAll();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    if (finalResultListBean != null && finalResultListBean.getData() != null && finalResultListBean.getData().size() != 0) {
                        ll_no_formula.setVisibility(View.GONE);
                        queryResultFinalAdapter.setListState();
                        try {
                            // The adapter was cleared above, so if sorting or setting the list
                            // throws, the result list stays empty even though the no-formula view
                            // is hidden.
                            queryResultFinalAdapter.setList(initSortBeforeData());

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // While results are listed the radio group stays disabled; only the
                        // no-result branch below enables it again.
                        disableRadioGroup(rg_measure);

                        if (autoCorrectCount > 0) {
                            // Corrections run 200 ms after the list is set, on this handler's
                            // thread, and clicks are re-enabled only after the loop ends.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int queryResultSize = queryResultFinalAdapter.getCount();
                                    // The count is capped at the rows actually listed, e.g.
                                    // autoCorrectCount 5 with 3 rows corrects rows 0 to 2; a
                                    // failure on one row is printed and the loop moves on.
                                    int totalSuccessCout = (autoCorrectCount <= queryResultSize) ? autoCorrectCount : queryResultSize;
                                    for (int i = 0; i < totalSuccessCout; i++) {
                                        try {
                                            queryResultFinalAdapter.xiuzhengItemSingle(i);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                    isLoadedAndCanClick = true;
                                }
                            }, 200);

                        } else {
                            isLoadedAndCanClick = true;
                        }
                    } else {
                        ll_no_formula.setVisibility(View.VISIBLE);
                        queryResultFinalAdapter.clearList();
                        enableRadioGroup(rg_measure);


                    }


                    break;
                case 5:
                    // -1 means no row has been chosen, so the message is ignored.
                    if (mFormulaItemClickPosition == -1) return;
                    try {
                        // The data source is stored in preferences before the detail screen is
                        // opened.
                        PrefUtils.setString(mContext, "DataSource", "8");
                        Intent intent;
                        // Rows that carry a color measurement open the corrected detail screen
                        // with their correction json; all other rows open the origin detail
                        // screen.
                        if ((queryResultFinalAdapter.getList().get(mFormulaItemClickPosition)).isIsHasColorMeasure()) {
                            intent = new Intent(ColorMeasurementAutoSearch.this, ColorMeasurementDetialChanged.class);
                            intent.putExtra("IsAllowMultiLayCorrected", IsAllowMultiLayCorrected);
                            intent.putExtra("correct_json", queryResultFinalAdapter.getList().get(mFormulaItemClickPosition).getHasCorrectFormulaJson());
                            // With IsSold 0 the label shows the shape value, otherwise the
                            // spectral value, both with 4 decimals.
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
                        // The particle value is parsed and shown with 0 decimals; a null or
                        // non-numeric value throws, and the catch below then drops the whole
                        // navigation.
                        intent.putExtra("Particle", LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(ItemDataBean.getParticle()), 0));
                        intent.putExtra("FormulaColorType", FormulaColorType);
                        intent.putExtra("request_bogy_json", getFormulaDetialJson);
                        intent.putExtra("xiuzheng_commit_json", makeColorxiuZhengBodyJson());
                        intent.putExtra("jobName", jobName);
                        // IsSold is passed as a string, not an int.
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
                        // A null custom color id is passed as an empty string.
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

                        intent.putExtra("detial_init_json", initDetialPageJson);
                        intent.putExtra("targetColorResultJson", targetColorResultJson);
                        intent.putExtra("OldColorFlag", OldColorFlag);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                case 7:
                    // The first product is selected before the strip is shown.
                    productAdapter.changeSelected(0);
                    productAdapter.notifyDataSetChanged();
                    lv_product.setVisibility(View.VISIBLE);
                    break;

                case 9:
                    // A null or empty result shows the empty text; the right-hand text becomes
                    // clickable in both branches.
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

    private TextView tv_dialog_empty;

    private Boolean isItemClick = false;
    private Boolean isMakerItemHasSelect = false;

    private int mButtonClickPosition = -1;

    private Dialog queryPageDialog;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans;
    private String editString = "";
    private QueryResultBean queryResultBean;
    private String gvClickPositionData = "";
    private QueryOemActivity.QueryItemListAdapter queryItemListAdapter;


    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            // A row click sets this flag, so the next delayed run is skipped once and the flag is
            // reset instead of filtering again.
            if (isItemClick) {
                isItemClick = false;
            } else {
                // Blank input clears the results rather than filtering or querying.
                if ("".equals(editString.trim())) {
                    queryResultAdapter.clearList();
                    queryResultAdapter.notifyDataSetChanged();
                } else {
                    // For "maker" and "auto" the adapter filters its own list; any other key sends
                    // the text to getQueryItemData.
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
                        getQueryItemData(editString.trim());
                    }
                }

            }


        }

    };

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
    String FormulaVersionDate = "";
    String FormulaColorType = "";
    private String initDetialPageJson;
    private ColorMeasureFormulaDetailOriginBean formulaDetialBean;


}
