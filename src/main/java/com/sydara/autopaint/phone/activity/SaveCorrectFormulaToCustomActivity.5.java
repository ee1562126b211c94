package com.sydara.autopaint.phone.activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.sydara.autopaint.phone.adapter.QueryResultAdapter;
import com.sydara.autopaint.phone.adapter.SaveLayorAddListAdater;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.FormulaColorantBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 改自配方
 */
public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {

    private LinearLayout ll_save_content;
    private TextView tv_save_year;
    TextView tv_save_year_end;
    private TextView tv_save_color_group;
    private TextView tv_save_color_type;
    private ListView lv_save_layor01;
    private ListView lv_save_layor02;
    private ListView lv_save_layor03;
    private TextView tv_save_brand;
    private TextView tv_save_product;
    private EditText tv_save_standard_color;
    private EditText et_save_colordes;
    private TextView tv_save_rgb;
    private TextView tv_save_rgb_value_show;

    private TextView tv_layor_num01;
    private TextView tv_layor_num02;
    private TextView tv_layor_num03;

    private TextView tv_save_maker;
    private TextView tv_save_auto;
    private TextView tv_save_customer;
    TextView tv_save_formula_maker;
    private TextView tv_right_text;

    private AddNewCustomFormulaInitBean saveFormulaInitBean;
    private ListView listview_query_result;
    private QueryResultAdapter queryMakerAdapter;
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;

    String BrandName = "";
    String ProductName = "";
    private String ColorDesc;
    private String CurrRgb;
    String OrigenBrandName = "";
    String OrigenProductName = "";
    private String ColorGroup;
    private String ColorType;
    private String OrigenColorGroup;
    private String OrigenColorType;

    private List<FormulaColorantBean> formulaColorantBean = null;
    private List<FormulaColorantBean> formulaColorantOtherLayorBean = null;
    private List<AddNewCustomFormulaInitBean.ColorantsSetBean> colorantListBeans = null;
    private List<String> colorantsSaveList = new ArrayList<String>();
    private List<String> colorantsCodeSaveList = new ArrayList<>();

    private List<AddNewCustomFormulaInitBean.BrandSetBean> saveBrandBeans = null;
    private List<String> brandSaveList = new ArrayList<String>();

    private List<AddNewCustomFormulaInitBean.ProductSetBean> saveProductBeans;
    private List<String> productSaveList;

    private List<AddNewCustomFormulaInitBean.ColorGroupSetBean> saveColorGroupBeans;
    private List<String> colorGroupSaveList;

    private List<AddNewCustomFormulaInitBean.ColorTypeSetBean> saveColorTypeBeans;
    private List<String> colorTypeSaveList;

    private List<AddNewCustomFormulaInitBean.MfrListBean> saveAutoFacBeans;
    private List<String> autoFacSaveList;
    private List<AddNewCustomFormulaInitBean.CarListBean> saveAutoBeans;
    private List<String> autoSaveList;
    private List<String> yearSaveList;

    private String CustomerId = "";
    private String FormulaMakerId = "";

    private String BrandId;
    private String ProductId;

    String img2Base64String = "";
    private List<List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean>> colorantsBeanList;

    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData02;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData03;
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit1;
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit2;
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit3;

    private String Manufacturer;
    private List<String> StandardCodeArrayInit;
    private List<String> AutoArrayInit;
    private Boolean isMakerAdd;
    private Handler handler;
    private QueryResultBean queryResultBean;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans;
    private Runnable delayRunMaker;
    private String OriginalMaker;
    private String OriginalAuto;


    /**
     * Holds 0 until initSaveFormulaData sets it, then 1 to 3.
     */
    private int layerSize;

    /**
     * Fills the save form from saveFormulaInitBean. Nothing happens when the bean or its data is
     * null. The lists and views it fills must already exist, and ColorantMoreBeanInit1–3 must be
     * empty.
     */
    protected void initSaveFormulaData() {
        if (saveFormulaInitBean != null && saveFormulaInitBean.getData() != null) {
            ll_save_content.setVisibility(View.VISIBLE);
            try {
                // 起始年份
                if (saveFormulaInitBean == null || saveFormulaInitBean.getData() == null
                        || saveFormulaInitBean.getData().getYearFirstUsed() == null) {
                    tv_save_year.setText("");
                } else {
                    // A year string shorter than 4 characters makes substring throw. The catch
                    // below handles it, so the field keeps its old text and the end year is
                    // skipped too.
                    tv_save_year.setText(saveFormulaInitBean.getData().getYearFirstUsed().substring(0, 4) + "");
                }
                // 终止年份
                if (saveFormulaInitBean == null || saveFormulaInitBean.getData() == null
                        || saveFormulaInitBean.getData().getYearLastUsed() == null) {
                    tv_save_year_end.setText("");
                } else {
                    tv_save_year_end.setText(saveFormulaInitBean.getData().getYearLastUsed().substring(0, 4) + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String standardColorr = saveFormulaInitBean.getData().getColorCode();
            if (standardColorr == null) standardColorr = "";
            StandardCodeArrayInit.clear();
            // split drops trailing empty pieces but keeps leading ones, e.g. "A,B," gives [A, B]
            // and ",A" gives ["", A]. A code with no comma is added whole, even when it is empty.
            if (standardColorr.contains(",")) {
                String[] sarray = standardColorr.split(",");
                for (int i = 0; i < sarray.length; i++) {
                    StandardCodeArrayInit.add(sarray[i]);
                }
            } else {
                StandardCodeArrayInit.add(standardColorr);
            }
            saveFormulaInitBean.getData().getColorGroupName();
            // If no colour group matches, ColorGroup and OrigenColorGroup keep their previous
            // values, and those are what the view shows. When several entries match, the last one
            // wins.
            for (int i = 0; i < saveFormulaInitBean.getColorGroupSet().size(); i++) {
                String originalColorGroupName = saveFormulaInitBean.getData().getColorGroupName();
                if (originalColorGroupName.equals(saveFormulaInitBean.getColorGroupSet().get(i).getOriginalColorGroupName())) {
                    ColorGroup = saveFormulaInitBean.getColorGroupSet().get(i).getColorGroupName();
                    OrigenColorGroup = saveFormulaInitBean.getColorGroupSet().get(i).getOriginalColorGroupName();
                }
            }
            // Same rule for colour type: the last match wins, and with no match the previous
            // ColorType stays.
            for (int i = 0; i < saveFormulaInitBean.getColorTypeSet().size(); i++) {
                String originalColorGroupName = saveFormulaInitBean.getData().getColorTypeName();
                if (originalColorGroupName.equals(saveFormulaInitBean.getColorTypeSet().get(i).getOriginalColorTypeName())) {
                    ColorType = saveFormulaInitBean.getColorTypeSet().get(i).getColorTypeName();
                    OrigenColorType = saveFormulaInitBean.getColorTypeSet().get(i).getOriginalColorTypeName();
                }
            }
            String autoNameS = saveFormulaInitBean.getData().getAutoName();
            if (autoNameS == null) autoNameS = "";
            // A single auto name with no comma is still added as one entry, even when empty.
            AutoArrayInit.clear();
            // 车型 + 如果只有1个车型也要
            if (autoNameS.contains(",")) {
                String[] tarray = autoNameS.split(",");
                for (int i = 0; i < tarray.length; i++) {
                    AutoArrayInit.add(tarray[i]);
                }
            } else {
                AutoArrayInit.add(autoNameS);
                OriginalAuto = saveFormulaInitBean.getData().getOriginalAutoName();
            }

            tv_save_color_group.setText(ColorGroup);
            tv_save_color_type.setText(ColorType);
            // 调色配方的图片
            if (!"".equals(img2Base64String = saveFormulaInitBean.getData().getImg()) && img2Base64String != null) {
                initImgData(img2Base64String); // 加载图片
            }

            colorantListBeans = saveFormulaInitBean.getColorantsSet();
            //layor1+2+3
            colorantsBeanList.clear();
            // The first layer comes from formulaColorantBean and the next from
            // formulaColorantOtherLayorBean. If the first source is null or empty, the other
            // source becomes layer index 0. Only code, name and quantity (from getPasteCount) are
            // set here; colorant id and density are not.
            if (formulaColorantBean != null && formulaColorantBean.size() > 0) {
                List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsBeen = new ArrayList<>();
                for (int i = 0; i < formulaColorantBean.size(); i++) {
                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    colorantsBean.setColorantCode(formulaColorantBean.get(i).getColorantCode());
                    colorantsBean.setColorantName(formulaColorantBean.get(i).getColorantName());
                    colorantsBean.setQantity(formulaColorantBean.get(i).getPasteCount());
                    colorantsBeen.add(colorantsBean);
                }
                colorantsBeanList.add(colorantsBeen);
            }


            if (formulaColorantOtherLayorBean != null && formulaColorantOtherLayorBean.size() > 0) {
                List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsBeen = new ArrayList<>();
                for (int i = 0; i < formulaColorantOtherLayorBean.size(); i++) {
                    AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                    colorantsBean.setColorantCode(formulaColorantOtherLayorBean.get(i).getColorantCode());
                    colorantsBean.setColorantName(formulaColorantOtherLayorBean.get(i).getColorantName());
                    colorantsBean.setQantity(formulaColorantOtherLayorBean.get(i).getPasteCount());
                    colorantsBeen.add(colorantsBean);
                }
                colorantsBeanList.add(colorantsBeen);
            }


            saveBrandBeans = saveFormulaInitBean.getBrandSet();

            saveProductBeans = saveFormulaInitBean.getProductSet();
            saveAutoFacBeans = saveFormulaInitBean.getMfrList();
            saveAutoBeans = saveFormulaInitBean.getCarList();

            saveColorGroupBeans = saveFormulaInitBean.getColorGroupSet();

            saveColorTypeBeans = saveFormulaInitBean.getColorTypeSet();

            // A missing or empty customer name stores CustomerId as "0". Otherwise the id is
            // turned into its string form. The formula maker below follows the same rule.
            if (!"".equals(saveFormulaInitBean.getData().getCustomerName()) && saveFormulaInitBean.getData().getCustomerName() != null) {
                tv_save_customer.setText(saveFormulaInitBean.getData().getCustomerName());
                CustomerId = saveFormulaInitBean.getData().getCustomerId() + "";
            } else {
                tv_save_customer.setText("");
                CustomerId = "0";
            }

            if (!"".equals(saveFormulaInitBean.getData().getFormulaMakerName()) && saveFormulaInitBean.getData().getFormulaMakerName() != null) {
                tv_save_formula_maker.setText(saveFormulaInitBean.getData().getFormulaMakerName());
                FormulaMakerId = saveFormulaInitBean.getData().getFormulaMakerId() + "";
            } else {
                tv_save_formula_maker.setText("");
                FormulaMakerId = "0";
            }

            yearSaveList.clear();
            // The list runs from 1960 up to the current year inclusive and is then reversed, so
            // the current year comes first and 1960 last. With the current year Y, it holds Y −
            // 1959 entries.
            for (int i = 1960; i <= getCurrentYear(); i++) {
                yearSaveList.add(i + "");
            }
            Collections.reverse(yearSaveList);

            // The brand id comes from the top-level bean, not from getData(). It is compared as a
            // string against each brand's id, and the last match sets OrigenBrandName.
            BrandId = saveFormulaInitBean.getBrandId() + "";

            brandSaveList.clear();
            for (int i = 0; i < saveBrandBeans.size(); i++) {
                brandSaveList.add(saveBrandBeans.get(i).getBrandName());
                if (BrandId.equals(saveBrandBeans.get(i).getBrandId() + "")) {
                    OrigenBrandName = saveBrandBeans.get(i).getOriginalBrandName();
                }
            }

            productSaveList.clear();
            for (int i = 0; i < saveProductBeans.size(); i++) {
                productSaveList.add(saveProductBeans.get(i).getProductName());
                // The match is against whatever OrigenProductName held before this call. After a
                // match it becomes that entry's original name, so later entries are compared
                // against the new value. The last matching entry decides ProductName and
                // ProductId.
                if (OrigenProductName.equals(saveProductBeans.get(i).getOriginalProductName()) || OrigenProductName.equals(saveProductBeans.get(i).getProductName())) {
                    ProductName = saveProductBeans.get(i).getProductName();
                    OrigenProductName = saveProductBeans.get(i).getOriginalProductName();
                    ProductId = saveProductBeans.get(i).getProductId() + "";
                }
            }


            autoFacSaveList.clear();
            for (int i = 0; i < saveAutoFacBeans.size(); i++) {
                autoFacSaveList.add(saveAutoFacBeans.get(i).getAutoName());
            }

            autoSaveList.clear();
            if (saveAutoBeans != null && saveAutoBeans.size() > 0) {
                for (int i = 0; i < saveAutoBeans.size(); i++) {
                    autoSaveList.add(saveAutoBeans.get(i).getAutoName());
                }
            }


            colorGroupSaveList.clear();
            for (int i = 0; i < saveColorGroupBeans.size(); i++) {
                colorGroupSaveList.add(saveColorGroupBeans.get(i).getColorGroupName());
            }

            colorTypeSaveList.clear();
            for (int i = 0; i < saveColorTypeBeans.size(); i++) {
                colorTypeSaveList.add(saveColorTypeBeans.get(i).getColorTypeName());
            }

            //可选色母列表
            colorantsSaveList.clear();
            // Names and codes are filled in the same order, so index i of colorantsSaveList and of
            // colorantsCodeSaveList refers to the same colorant. Keep both loops in step.
            for (int i = 0; i < colorantListBeans.size(); i++) {
                colorantsSaveList.add(colorantListBeans.get(i).getColorantName());
            }

            colorantsCodeSaveList.clear();
            for (int i = 0; i < colorantListBeans.size(); i++) {
                colorantsCodeSaveList.add(colorantListBeans.get(i).getColorantCode());
            }

            //layor
            if (colorantsBeanList != null && colorantsBeanList.size() > 0) {
                // colorantsBeanList was cleared above and gets at most one entry per source, so it
                // holds at most two layers. Capping at three keeps the index within the three list
                // views.
                layerSize = colorantsBeanList.size();
                if (layerSize > 3) {
                    layerSize = 3; //系统只支持三个釉层
                }
                if (layerSize == 1) {
                    //view being
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.GONE);
                    tv_layor_num03.setVisibility(View.GONE);
                    //data being
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    // The layer number passed to the adapter is 1-based and matches the list view
                    // it is attached to.
                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);
                    // The height is measured from the adapter's rows, so this must run after
                    // setAdapter.
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    //把数据存入ColorantMoreBeanInit1
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(bean);
                    }
                } else if (layerSize == 2) {
                    //view being
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.GONE);
                    //data being
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    colorantsAdapterData02 = colorantsBeanList.get(1);
                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);
                    saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext, 2);
                    saveLayor02Adapter.setList(colorantsAdapterData02);
                    lv_save_layor02.setAdapter(saveLayor02Adapter);
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    setListViewHeightBasedOnChildren(lv_save_layor02);
                    lv_save_layor01.setVisibility(View.VISIBLE);
                    // Only the first layer's list starts visible. The other layers are sized now
                    // but stay hidden, while their number labels are shown.
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    //把数据存入ColorantMoreBeanInit1  ColorantMoreBeanInit2
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(bean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(1).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(1).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(1).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(1).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(1).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(1).get(i).getColorantDensity());
                        ColorantMoreBeanInit2.add(bean);
                    }
                } else if (layerSize == 3) {
                    //view being
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.VISIBLE);
                    //data being
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    colorantsAdapterData02 = colorantsBeanList.get(1);
                    colorantsAdapterData03 = colorantsBeanList.get(2);
                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);
                    saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, mContext, 2);
                    saveLayor02Adapter.setList(colorantsAdapterData02);
                    lv_save_layor02.setAdapter(saveLayor02Adapter);
                    saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, mContext, 3);
                    saveLayor03Adapter.setList(colorantsAdapterData03);
                    lv_save_layor03.setAdapter(saveLayor03Adapter);
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    setListViewHeightBasedOnChildren(lv_save_layor02);
                    setListViewHeightBasedOnChildren(lv_save_layor03);
                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    //把数据存入ColorantMoreBeanInit1  ColorantMoreBeanInit2  ColorantMoreBeanInit3
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(bean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(1).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(1).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(1).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(1).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(1).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(1).get(i).getColorantDensity());
                        ColorantMoreBeanInit2.add(bean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(2).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean bean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        bean.setColorantCode(colorantsBeanList.get(2).get(i).getColorantCode());
                        bean.setColorantName(colorantsBeanList.get(2).get(i).getColorantName());
                        bean.setColorantId(colorantsBeanList.get(2).get(i).getColorantId());
                        bean.setQantity(colorantsBeanList.get(2).get(i).getQantity());
                        bean.setColorantDensity(colorantsBeanList.get(2).get(i).getColorantDensity());
                        ColorantMoreBeanInit3.add(bean);
                    }
                }
            }

            // BrandName is not assigned in this method, so the brand shows whatever was set
            // before.
            tv_save_brand.setText(BrandName);
            tv_save_product.setText(ProductName);
            // The full comma-separated code string is shown, not the split list.
            tv_save_standard_color.setText(saveFormulaInitBean.getData().getColorCode());
            et_save_colordes.setText(ColorDesc);

            CurrRgb = saveFormulaInitBean.getData().getRGB();
            // Only a value of exactly 7 characters after trimming, such as "#1A2B3C", is kept.
            // Null or any other length falls back to white, so Color.parseColor gets a full
            // #RRGGBB form.
            if (CurrRgb == null || CurrRgb.trim().length() != 7) CurrRgb = "#ffffff";
            tv_save_rgb.setText(CurrRgb);
            tv_save_rgb_value_show.setBackgroundColor(Color.parseColor(CurrRgb));

            // OriginalMaker and Manufacturer both start from the original manufacturer, so they
            // can be compared later to tell whether it changed.
            tv_save_maker.setText(saveFormulaInitBean.getData().getOriginalManufacturer());
            OriginalMaker = saveFormulaInitBean.getData().getOriginalManufacturer();
            Manufacturer = saveFormulaInitBean.getData().getOriginalManufacturer();

            // OriginalAuto is always reset here from the original auto name, whatever the branch
            // above set.
            OriginalAuto = saveFormulaInitBean.getData().getOriginalAutoName();
            tv_save_auto.setText(OriginalAuto);
            // isMakerAdd is a Boolean that gets unboxed here, so it must be set before this method
            // runs.
            if (isMakerAdd) {
                queryResultBean = new QueryResultBean();
                // With no manufacturers the method returns here. That skips message 6 below and
                // leaves isMakerAdd true.
                if (saveAutoFacBeans == null || saveAutoFacBeans.size() == 0)
                    return;
                if (mCurrResultDataBeans == null) {
                    mCurrResultDataBeans = new ArrayList<>();
                } else {
                    mCurrResultDataBeans.clear();
                }
                for (int i = 0; i < saveAutoFacBeans.size(); i++) {
                    QueryResultBean.DataBean dataBean = new QueryResultBean.DataBean();
                    dataBean.setDescribes(saveAutoFacBeans.get(i).getAutoName());
                    dataBean.setId(saveAutoFacBeans.get(i).getAutoId());
                    dataBean.setDescribes2(saveAutoFacBeans.get(i).getOriginalAuto());
                    mCurrResultDataBeans.add(dataBean);
                }
                queryResultBean.setData(mCurrResultDataBeans);
                if (queryResultBean == null || queryResultBean.getData().size() == 0) {
                    listview_query_result.setVisibility(View.GONE);
                    tv_right_text.setClickable(true);
                } else {
                    listview_query_result.setVisibility(View.VISIBLE);
                    tv_right_text.setClickable(true);
                    queryMakerAdapter.clearList();
                    queryMakerAdapter.setList(queryResultBean.getData());
                    queryMakerAdapter.updateFilterValues();
                    // isMakerAdd is cleared only after the maker list has been filled, so a later
                    // call doesn't rebuild it. delayRunMaker runs 500 ms later on the handler.
                    handler.postDelayed(delayRunMaker, 500);
                    isMakerAdd = false;
                }
                // Message 6 with an empty string as its object is sent whenever the maker list is
                // built, whether or not it has rows.
                handler.obtainMessage(6, "").sendToTarget();
            }
        }

    }
}
