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
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This screen edits a formula before it is saved. It has up to three colorant layer lists and
 * fields for brand, product, maker, car, color group, color type, RGB and customer. It handles its
 * own clicks, list selections, color picks and check changes.
 */
public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener,
        CompoundButton.OnCheckedChangeListener {

    private EditText et_save_colordes;

    private TextView tv_right_text;
    private TextView tv_save_year;
    private TextView tv_save_maker;
    private TextView tv_save_auto;
    private TextView tv_save_color_group;
    private TextView tv_save_color_type;
    private TextView tv_save_rgb;
    private TextView tv_save_rgb_value_show;
    private EditText tv_save_standard_color;
    private TextView tv_layor_num01;
    private TextView tv_layor_num02;
    private TextView tv_layor_num03;
    private ListView lv_save_layor01;
    private ListView lv_save_layor02;
    private ListView lv_save_layor03;
    private LinearLayout ll_save_content;
    private TextView tv_save_brand;
    private TextView tv_save_product;
    private TextView tv_save_customer;
    // 查询结果显示列表
    private ListView listview_query_result;
    // 查询结果数据适配器
    private QueryResultAdapter queryMakerAdapter;
    private AddNewCustomFormulaInitBean saveFormulaInitBean;
    private String BrandId;
    private String ProductId;
    /**
     * "0" stands for no customer after initSaveFormulaData. The same holds for FormulaMakerId.
     */
    private String CustomerId = "";
    private String FormulaMakerId = "";
    String img2Base64String = "";
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;
    private String ColorGroup;
    private String ColorType;
    private String CurrRgb;
    private String ColorDesc;
    String BrandName = "";
    String ProductName = "";
    String OrigenBrandName = "";
    String OrigenProductName = "";
    /**
     * These hold the original group and type names that matched the stored data, while ColorGroup
     * and ColorType hold the names shown on screen.
     */
    private String OrigenColorGroup ;
    private String OrigenColorType ;
    private List<AddNewCustomFormulaInitBean.ColorantsSetBean> colorantListBeans = null;
    private List<String> colorantsSaveList = new ArrayList<>();
    private List<String> colorantsCodeSaveList = new ArrayList<>();
    private List<AddNewCustomFormulaInitBean.BrandSetBean> saveBrandBeans = null;
    private List<String> brandSaveList = new ArrayList<>();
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
    /**
     * There is one inner list per layer. Only the first three are used.
     */
    private List<List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean>> colorantsBeanList;
    private int layerSize;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData01;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData02;
    List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> colorantsAdapterData03;

    /**
     * These are per-layer copies of the loaded colorants and are filled by initSaveFormulaData.
     */
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit1;
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit2;
    public List<AddNewCustomFormulaInitBean.DataBean.ColorantsBean> ColorantMoreBeanInit3;
    private String Manufacturer;
    private String ManufacturerId;
    private List<String> AutoArrayInit;
    private List<String> StandardCodeArrayInit;
    private Boolean isMakerAdd;
    private Handler handler;
    private QueryResultBean queryResultBean;
    private List<QueryResultBean.DataBean> mCurrResultDataBeans;
    private String OriginalMaker;
    private String OriginalAuto;
    private Runnable delayRunMaker;
    TextView tv_save_formula_maker, tv_save_year_end;

    /**
     * Fills the save screen from saveFormulaInitBean and does nothing when the bean or its data is
     * null. Before the call, StandardCodeArrayInit, AutoArrayInit, yearSaveList, productSaveList,
     * autoFacSaveList, autoSaveList, colorGroupSaveList, colorTypeSaveList, the three
     * ColorantMoreBeanInit lists, handler, queryMakerAdapter and isMakerAdd must be non-null,
     * because they are used here without a null check.
     */
    protected void initSaveFormulaData() {
        if (saveFormulaInitBean != null && saveFormulaInitBean.getData() != null) {

            ll_save_content.setVisibility(View.VISIBLE);
            // A year string shorter than four characters makes substring throw. The catch logs it
            // and carries on, so the other fields are still filled.
            try {
                if (this.saveFormulaInitBean != null && this.saveFormulaInitBean.getData() != null && this.saveFormulaInitBean.getData().getYearFirstUsed() != null) {
                    // Only the first four characters are shown, so "2015-06-01" displays as
                    // "2015".
                    tv_save_year.setText("" + this.saveFormulaInitBean.getData().getYearFirstUsed().substring(0, 4));
                } else {
                    tv_save_year.setText("");
                }

                if (this.saveFormulaInitBean != null && this.saveFormulaInitBean.getData() != null && this.saveFormulaInitBean.getData().getYearLastUsed() != null) {
                    tv_save_year_end.setText("" + this.saveFormulaInitBean.getData().getYearLastUsed().substring(0, 4));
                } else {
                    tv_save_year_end.setText("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String Coderset = this.saveFormulaInitBean.getData().getColorCode();
            if (Coderset == null) {
                Coderset = "";
            }
            // The list is cleared first so that a repeated call replaces the codes instead of
            // appending to them.
            StandardCodeArrayInit.clear();
            // A comma-separated value is split into one entry per code, so "A1,B2" gives ["A1",
            // "B2"]. A value with no comma, including a null read as "", becomes a single entry.
            if (Coderset.contains(",")) {
                String str = Coderset;
                String[] strArray = null;
                strArray = str.split(",");
                for (int i = 0; i < strArray.length; i++) {
                    StandardCodeArrayInit.add(strArray[i]);
                }
            } else {
                StandardCodeArrayInit.add(Coderset);
            }

            this.saveFormulaInitBean.getData().getColorGroupName();
            // This maps the stored group name to its display name by matching
            // OriginalColorGroupName. If several entries match, the last one wins. If none match,
            // ColorGroup and OrigenColorGroup keep whatever they held before.
            for (int i = 0; i < this.saveFormulaInitBean.getColorGroupSet().size(); i++) {
                if (this.saveFormulaInitBean.getData().getColorGroupName() != null) {
                    if (this.saveFormulaInitBean.getData().getColorGroupName().equals(this.saveFormulaInitBean.getColorGroupSet().get(i).getOriginalColorGroupName())) {
                        ColorGroup = this.saveFormulaInitBean.getColorGroupSet().get(i).getColorGroupName();
                        OrigenColorGroup = this.saveFormulaInitBean.getColorGroupSet().get(i).getOriginalColorGroupName();
                    }
                }


            }
            for (int i2 = 0; i2 < this.saveFormulaInitBean.getColorTypeSet().size(); i2++) {
                String colorType = this.saveFormulaInitBean.getData().getColorTypeName();
                // A null type is read as "" so that equals can be called on it. It then matches
                // only a set entry whose original name is "".
                if (colorType == null) {
                    colorType = "";
                }
                if (colorType.equals(this.saveFormulaInitBean.getColorTypeSet().get(i2).getOriginalColorTypeName())) {
                    ColorType = this.saveFormulaInitBean.getColorTypeSet().get(i2).getColorTypeName();
                    OrigenColorType = this.saveFormulaInitBean.getColorTypeSet().get(i2).getOriginalColorTypeName();
                }
            }
            String Propertyset = this.saveFormulaInitBean.getData().getAutoName();
            if (Propertyset == null) {
                Propertyset = "";
            }
            AutoArrayInit.clear();
            if (Propertyset.contains(",")) {
                String str = Propertyset;
                String[] strArray = null;
                strArray = str.split(",");
                for (int i = 0; i < strArray.length; i++) {
                    AutoArrayInit.add(strArray[i]);
                }
            } else {
                AutoArrayInit.add(Propertyset);
                OriginalAuto = this.saveFormulaInitBean.getData().getOriginalAutoName();
            }
            tv_save_color_group.setText(ColorGroup);
            tv_save_color_type.setText(ColorType);

            // The assignment inside the condition stores the image string even when it is empty or
            // null. The image is decoded only when the string is neither.
            if (!"".equals(img2Base64String = this.saveFormulaInitBean.getData().getImg())) {
                if (img2Base64String != null) {
                    initImgData(img2Base64String);
                }
            }
            colorantListBeans = this.saveFormulaInitBean.getColorantsSet();
            colorantsBeanList = this.saveFormulaInitBean.getData().getColorants();


            saveBrandBeans = this.saveFormulaInitBean.getBrandSet();
            saveProductBeans = this.saveFormulaInitBean.getProductSet();
            saveAutoFacBeans = this.saveFormulaInitBean.getMfrList();
            saveAutoBeans = this.saveFormulaInitBean.getCarList();
            saveColorGroupBeans = this.saveFormulaInitBean.getColorGroupSet();
            saveColorTypeBeans = this.saveFormulaInitBean.getColorTypeSet();

            // "".equals(null) is false, so the null check must stay in the condition. A null or
            // empty customer name clears the field and sets CustomerId to "0".
            if (!"".equals(this.saveFormulaInitBean.getData().getCustomerName()) && this.saveFormulaInitBean.getData().getCustomerName() != null) {
                tv_save_customer.setText(this.saveFormulaInitBean.getData().getCustomerName());
                CustomerId = "" + this.saveFormulaInitBean.getData().getCustomerId();
            } else {
                tv_save_customer.setText("");
                CustomerId = "0";
            }
            // This follows the same rule as the customer: a missing maker name gives
            // FormulaMakerId "0".
            if (!"".equals(this.saveFormulaInitBean.getData().getFormulaMakerName()) && this.saveFormulaInitBean.getData().getFormulaMakerName() != null) {
                tv_save_formula_maker.setText(this.saveFormulaInitBean.getData().getFormulaMakerName());
                FormulaMakerId = "" + this.saveFormulaInitBean.getData().getFormulaMakerId();
            } else {
                tv_save_formula_maker.setText("");
                FormulaMakerId = "0";
            }

            // The list runs from 1960 through the current year inclusive, which is (current year −
            // 1959) entries. The reverse then puts the current year first.
            yearSaveList.clear();
            for (int i = 1960; i <= getCurrentYear(); i++) {
                yearSaveList.add("" + i);
            }

            /**
             * 年份按从近到远的顺序展示
             */
            Collections.reverse(yearSaveList);

            // The id is turned into a string and compared as text with each brand id, so a numeric
            // id and its string form match.
            BrandId = "" + this.saveFormulaInitBean.getBrandId();
            // 品牌列表
            brandSaveList.clear();
            for (int i = 0; i < saveBrandBeans.size(); i++) {
                brandSaveList.add(saveBrandBeans.get(i).getBrandName());
                if (BrandId.equals("" + saveBrandBeans.get(i).getBrandId())) {
                    OrigenBrandName = saveBrandBeans.get(i).getOriginalBrandName();
                }
            }

            // 品名列表
            productSaveList.clear();
            for (int i = 0; i < saveProductBeans.size(); i++) {
                productSaveList.add(saveProductBeans.get(i).getProductName());
                // A product is picked only when its original name equals the current
                // OrigenProductName. On a match, ProductName, OrigenProductName and ProductId are
                // all taken from that entry.
                if (OrigenProductName.equals(saveProductBeans.get(i).getOriginalProductName())) {
                    ProductName = saveProductBeans.get(i).getProductName();
                    OrigenProductName = saveProductBeans.get(i).getOriginalProductName();
                    ProductId = "" + saveProductBeans.get(i).getProductId();
                }
            }

            // 汽车品牌列表
            autoFacSaveList.clear();
            for (int i = 0; i < saveAutoFacBeans.size(); i++) {
                autoFacSaveList.add(saveAutoFacBeans.get(i).getAutoName());
            }

            // 车型列表
            autoSaveList.clear();
            // This is the only set here that is checked for null. The car list may be absent, and
            // then the model list simply stays empty.
            if (saveAutoBeans != null && saveAutoBeans.size() > 0) {
                for (int i = 0; i < saveAutoBeans.size(); i++) {
                    autoSaveList.add(saveAutoBeans.get(i).getAutoName());
                }
            }

            // 颜色组
            colorGroupSaveList.clear();
            for (int i = 0; i < saveColorGroupBeans.size(); i++) {
                colorGroupSaveList.add(saveColorGroupBeans.get(i).getColorGroupName());
            }

            // 颜色类型
            colorTypeSaveList.clear();
            for (int i = 0; i < saveColorTypeBeans.size(); i++) {
                colorTypeSaveList.add(saveColorTypeBeans.get(i).getColorTypeName());
            }

            // 调色剂名称
            colorantsSaveList.clear();
            // The name list and the code list are built from the same colorant set in the same
            // order, so index i in one matches index i in the other.
            for (int i = 0; i < colorantListBeans.size(); i++) {
                colorantsSaveList.add(colorantListBeans.get(i).getColorantName());
            }

            // 调色剂编号
            colorantsCodeSaveList.clear();
            for (int i = 0; i < colorantListBeans.size(); i++) {
                colorantsCodeSaveList.add(colorantListBeans.get(i).getColorantCode());
            }

            // At most three layers are shown, because there are only three layer views. Layers
            // after the third are ignored.
            if (colorantsBeanList != null && colorantsBeanList.size() > 0) {
                layerSize = colorantsBeanList.size();
                if (layerSize > 3) {
                    layerSize = 3;
                }
                if (layerSize == 1) {
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.GONE);
                    tv_layor_num03.setVisibility(View.GONE);
                    colorantsAdapterData01 = colorantsBeanList.get(0);

                    // The height is set after setAdapter so that it is measured from the rows of
                    // the new data.
                    saveLayor01Adapter = new SaveLayorAddListAdater(this.colorantsAdapterData01, this.mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);
                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    // Each colorant is copied field by field into a new bean.
                    // ColorantMoreBeanInit1 therefore holds its own objects, separate from the
                    // ones the layer adapter displays.
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(colorantsBean);
                    }
                } else if (layerSize == 2) {
                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.GONE);
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    colorantsAdapterData02 = colorantsBeanList.get(1);

                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, this.mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);

                    saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, this.mContext, 2);
                    saveLayor02Adapter.setList(colorantsAdapterData02);
                    lv_save_layor02.setAdapter(saveLayor02Adapter);

                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    setListViewHeightBasedOnChildren(lv_save_layor02);

                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(colorantsBean);
                    }
                    // Layer two is copied the same way into ColorantMoreBeanInit2.
                    for (int i = 0; i < colorantsBeanList.get(1).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(1).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(1).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(1).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(1).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(1).get(i).getColorantDensity());
                        ColorantMoreBeanInit2.add(colorantsBean);
                    }
                } else if (layerSize == 3) {

                    tv_layor_num01.setVisibility(View.VISIBLE);
                    tv_layor_num02.setVisibility(View.VISIBLE);
                    tv_layor_num03.setVisibility(View.VISIBLE);
                    colorantsAdapterData01 = colorantsBeanList.get(0);
                    colorantsAdapterData02 = colorantsBeanList.get(1);
                    colorantsAdapterData03 = colorantsBeanList.get(2);

                    saveLayor01Adapter = new SaveLayorAddListAdater(colorantsAdapterData01, this.mContext, 1);
                    saveLayor01Adapter.setList(colorantsAdapterData01);
                    lv_save_layor01.setAdapter(saveLayor01Adapter);

                    saveLayor02Adapter = new SaveLayorAddListAdater(colorantsAdapterData02, this.mContext, 2);
                    saveLayor02Adapter.setList(colorantsAdapterData02);
                    lv_save_layor02.setAdapter(saveLayor02Adapter);

                    saveLayor03Adapter = new SaveLayorAddListAdater(colorantsAdapterData03, this.mContext, 3);
                    saveLayor03Adapter.setList(colorantsAdapterData03);
                    lv_save_layor03.setAdapter(saveLayor03Adapter);

                    setListViewHeightBasedOnChildren(lv_save_layor01);
                    setListViewHeightBasedOnChildren(lv_save_layor02);
                    setListViewHeightBasedOnChildren(lv_save_layor03);

                    lv_save_layor01.setVisibility(View.VISIBLE);
                    lv_save_layor02.setVisibility(View.GONE);
                    lv_save_layor03.setVisibility(View.GONE);
                    for (int i = 0; i < colorantsBeanList.get(0).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(0).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(0).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(0).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(0).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(0).get(i).getColorantDensity());
                        ColorantMoreBeanInit1.add(colorantsBean);
                    }
                    for (int i = 0; i < colorantsBeanList.get(1).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(1).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(1).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(1).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(1).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(1).get(i).getColorantDensity());
                        ColorantMoreBeanInit2.add(colorantsBean);
                    }
                    // Layer three is copied the same way into ColorantMoreBeanInit3.
                    for (int i = 0; i < colorantsBeanList.get(2).size(); i++) {
                        AddNewCustomFormulaInitBean.DataBean.ColorantsBean colorantsBean = new AddNewCustomFormulaInitBean.DataBean.ColorantsBean();
                        colorantsBean.setColorantCode(colorantsBeanList.get(2).get(i).getColorantCode());
                        colorantsBean.setColorantName(colorantsBeanList.get(2).get(i).getColorantName());
                        colorantsBean.setColorantId(colorantsBeanList.get(2).get(i).getColorantId());
                        colorantsBean.setQantity(colorantsBeanList.get(2).get(i).getQantity());
                        colorantsBean.setColorantDensity(colorantsBeanList.get(2).get(i).getColorantDensity());
                        ColorantMoreBeanInit3.add(colorantsBean);
                    }
                }

            }

            tv_save_brand.setText(BrandName);
            tv_save_product.setText(ProductName);
            tv_save_standard_color.setText(this.saveFormulaInitBean.getData().getColorCode());
            et_save_colordes.setText(ColorDesc);
            CurrRgb = this.saveFormulaInitBean.getData().getRGB();
            // 非 #RRGGBB 格式时默认白色
            if (CurrRgb == null || CurrRgb.trim().length() != 7) {
                CurrRgb = "#ffffff";
            }

            tv_save_rgb.setText(CurrRgb);
            tv_save_rgb_value_show.setBackgroundColor(Color.parseColor(CurrRgb));
            tv_save_maker.setText(this.saveFormulaInitBean.getData().getManufacturer());
            OriginalMaker = this.saveFormulaInitBean.getData().getOriginalManufacturer();
            ManufacturerId = "" + this.saveFormulaInitBean.getData().getManufacturerId();
            Manufacturer = this.saveFormulaInitBean.getData().getManufacturer();
            OriginalAuto = this.saveFormulaInitBean.getData().getOriginalAutoName();
            tv_save_auto.setText(this.saveFormulaInitBean.getData().getAutoName());
            // isMakerAdd is a Boolean and is unboxed here, so it must be set before this method
            // runs. It is set to false once the maker list has been filled, so later calls skip
            // this block.
            if (isMakerAdd) {
                queryResultBean = new QueryResultBean();
                int sizeMaker = 0;
                // With no manufacturers, the method returns before the list is built and before
                // message 6 is sent, and isMakerAdd stays true.
                if (saveAutoFacBeans == null || saveAutoFacBeans.size() == 0) {
                    return;
                }
                sizeMaker = saveAutoFacBeans.size();
                if (this.mCurrResultDataBeans == null) {
                    this.mCurrResultDataBeans = new ArrayList<>();
                } else {
                    this.mCurrResultDataBeans.clear();
                }
                // Each manufacturer becomes one result row: its display name in Describes, its id
                // in Id, and its original name in Describes2.
                for (int i = 0; i < sizeMaker; i++) {
                    QueryResultBean.DataBean dataBean;
                    dataBean = new QueryResultBean.DataBean();
                    dataBean.setDescribes(saveAutoFacBeans.get(i).getAutoName());
                    dataBean.setId(saveAutoFacBeans.get(i).getAutoId());
                    dataBean.setDescribes2(saveAutoFacBeans.get(i).getOriginalAuto());
                    this.mCurrResultDataBeans.add(dataBean);
                }
                queryResultBean.setData(mCurrResultDataBeans);
                if (queryResultBean != null) {
                    if (queryResultBean.getData().size() != 0) {
                        listview_query_result.setVisibility(View.VISIBLE);
                        tv_right_text.setClickable(true);
                        // 清空原有列表
                        queryMakerAdapter.clearList();
                        queryMakerAdapter.setList(queryResultBean.getData());
                        queryMakerAdapter.updateFilterValues();
                        // delayRunMaker runs 500 ms after the list is filled.
                        handler.postDelayed(delayRunMaker, 500);
                        isMakerAdd = false;
                    } else {
                        listview_query_result.setVisibility(View.GONE);
                        tv_right_text.setClickable(true);
                    }
                }
                // Message 6 is sent after the list has been built, whether or not any rows were
                // shown.
                handler.obtainMessage(6, "").sendToTarget();
            }

        }
    }

}
