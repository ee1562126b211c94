package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureSearchInitBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.HorizontalListView;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, XListView.IXListViewListener {

    // UI组件
    private TextView tv_global_query_result_brand;
    private TextView tv_query_reset;
    private TextView tv_query_search;
    private HorizontalListView lv_product;
    private TextView tv_product_fy;
    private VersionAdapter productAdapter = null;
    private String brandName = "";
    private String productName = "";
    String Auto;
    private TextView tv_fy_maker;
    private TextView tv_fy_colorcode;
    private TextView tv_fy_coat;
    private TextView tv_fy_particle;
    private RadioGroup rg_measure;
    private TextView tv_target_color_fy;
    private TextView tv_colormeasure_search_maker;
    private TextView tv_colormeasure_search_colorcode;
    private TextView tv_colormeasure_search_coat;
    private TextView tv_colormeasure_search_particle;
    private String BrandId;
    private String ProductId;
    private String SourceId;
    private Dialog brandDialog;// 选择品牌的dialog
    private ShowTextListviewAdapter mTextListviewAdapter;
    private ListView mContentListView;
    private RelativeLayout mDialogContent;

    private String OriginalBrandName = "";//原始品牌名
    private String OriginalProductName = "";//原始系统名
    private ColorMeasureSearchInitBean queryInitBean = null;
    private QueryResultBean productByBrandBean = null;
    /**
     * Defaults sent with every single-item query: FormulaType "0" and AuditState "-1".
     */
    private String FormulaType = "0";
    private String AuditState = "-1";

    private int PageIndex;//页码

    private String  AutoId;//车型ID
    private String ColorDesc;//颜色描述
    private String ColorDescId;//颜色描述ID


    private String ColorTypeId;//颜色种类
    private String AutoPartsId;//部位Id
    private String Manufacturer;
    private String OriginalMaker;
    private String ManufacturerId;
    private String StandardCode;//标准码
    private String StandardCodeId;//标准码ID
    private String Year;//年份
    private String Particle;

    private List<ColorMeasureSearchInitBean.MfrListBean> AutoFacBeanList;//厂商表
    private List<String> sautoFacList;//厂商名称列表
    private List<String> colorTypeQuery;// 颜色种类列表
    private List<String> pettyCoatQuery;
    /**
     * 色差色段设置 and 改色色差
     */
    private Double DiffValueYellow;
    private Double DiffValueGreen;
    private Double AfterDiffValueGreen;// 改色色差绿色
    private Double AfterDiffValueYellow;// 改色色差黄色
    private Double AfterMeritValue;// 改色良好
    private List<String> brandArray; // 品牌名称列表
    private List<String> productList; // 产品名称列表
    private int currBrandPosition;

    private String ItemKey;
    private Handler handler;
    // 厂商项是否已选择
    private Boolean isMakerItemHasSelect;
    private String UserName;
    private String Password;


    private void initLanguage() {
        // The third argument is the text shown when no translation exists for the page and key.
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
     * Expects queryInitBean to be set: the mfr, colour type and coat lists below read it without a
     * null check. Fills the brand label, the product strip, the picker lists and the
     * colour-difference thresholds, then requests the target colour.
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
                    if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(i).getId()) {
                        brandName = queryInitBean.getBrandSet().get(i).getDescribes();
                        OriginalBrandName = queryInitBean.getBrandSet().get(i).getDescribes2();
                        tv_global_query_result_brand.setText(brandName);
                    }
                }
                // brandName stays "" when no brand id matches, and the label is then hidden rather
                // than left showing old text.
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
            // Products loaded for the chosen brand take precedence over the product set in the
            // init data.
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
        // The selected item is found by display text, not by id, so two products with the same
        // description both match.
        for (int i = 0; i < productList.size(); i++) {
            if (productName.equals(productList.get(i))) {
                productAdapter.changeSelected(i);
            }
        }
        //颜色描述
        AutoFacBeanList.clear();
        sautoFacList.clear();
        if (queryInitBean.getMfrList() != null && queryInitBean.getMfrList().size()!=0) {
            // This assigns the bean's own list, not a copy.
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
        DiffValueGreen=queryInitBean.getDiffValueGreen();
        DiffValueYellow=queryInitBean.getDiffValueYellow();
        AfterDiffValueGreen=queryInitBean.getAfterDiffValueGreen();
        AfterDiffValueYellow=queryInitBean.getAfterDiffValueYellow();
            AfterMeritValue=queryInitBean.getAfterMeritValue();
            if (AfterMeritValue==null)
            {
                try {
                    AfterMeritValue=0.0;
                }catch (Exception e) { e.printStackTrace(); AfterMeritValue=0.0; }

            }
            // Values are saved as strings. Only AfterMeritValue is defaulted to 0.0; any other
            // threshold that is null is stored as the text "null".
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
            GetAPITargetColor(makeTargetColorBodyJson());
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }

    }

    public void showBrandDialog() {
        // The dialog is built once and reused; its adapter is rebuilt from brandArray on every
        // show.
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
                // Paging is 1-based; a brand change restarts from the first page.
                PageIndex =1;//从第一页开始
                // Picking the brand already shown only closes the dialog; nothing is reloaded or
                // cancelled.
                if (Integer.parseInt(BrandId) == queryInitBean.getBrandSet().get(position).getId()) {
                    brandDialog.dismiss();
                    return;
                }
                BrandId = queryInitBean.getBrandSet().get(position).getId() + "";
                brandName = queryInitBean.getBrandSet().get(position).getDescribes();
                OriginalBrandName = queryInitBean.getBrandSet().get(position).getDescribes2();
                tv_global_query_result_brand.setText(brandName);
                try {
                    // Cancels every queued and running call on the shared client, so nothing still
                    // pending for the previous brand lands after the switch.
                    client.dispatcher().cancelAll();
                }catch (Exception e) {e.printStackTrace();
                }
                try {
                    getProductByBrand(BrandId);
                } catch (Exception e) {e.printStackTrace(); }
                // Recorded only after the product request for the new brand has been issued.
                currBrandPosition = position;
                brandDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams layoutParams = mDialogContent.getLayoutParams();
        // Dialog is 80% of screen width and 40% of screen height, e.g. 1080x1920 gives 864x768.
        layoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);
        layoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);
        mDialogContent.setLayoutParams(layoutParams);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();
    }

    public void selectItemQuery() {
        if (NetConn.isNetwork(mContext)) {
            FormBody body = null;
            // AuditState is sent only for the "auditstate" item; every other key sends the same
            // fields without it.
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
                    // The body is read only on status 200, and its content is not used.
                    if (response.code() == 200) {
                        response.body().string();
                    }
                }
            });
        }
    }

    /**
     * 初始化搜索框的数据
     */
    private void ColorMeasureSearchInit() {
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
                    // Closes the loading dialog for every HTTP response, whatever the status;
                    // onFailure leaves it to the handler.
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
                            // queryInitBean is replaced before success is checked, so a
                            // well-formed JSON reply with isIsSucess false still overwrites the
                            // field.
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
                        // Handler message 3 carries the failure text: "" on IOException, the raw
                        // body on HTML, parse errors or null, "code===msg" on a server-side
                        // failure, and the status code otherwise.
                        if (queryInitBean == null || (queryInitBean != null && !queryInitBean.isIsSucess())) {
                            handler.obtainMessage(3, errCode + "===" + errMsg).sendToTarget();
                            return;
                        }
                        // 1: 搜索框数据
                        handler.obtainMessage(1, responedData).sendToTarget();
                    } else {
                        handler.obtainMessage(3, "" + response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Returns every filter to its empty state: ids that mean "any" become "-1", Particle becomes
     * "0", text fields become "", and the radio buttons are re-enabled.
     */
    private void resetQueryItem() {
        isMakerItemHasSelect = false;
        Auto = "";
        AutoId = "";
        ColorDesc = "";
        ColorDescId = "";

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
        Particle="0";
        enableRadioGroup(rg_measure);

    }

    /**
     * Every child of the group must be a RadioButton or the cast throws. Enabled text is #666666.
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
     * Same precondition as enableRadioGroup; disabled text is greyed to #999999.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int x = 0 ; x < radioGroup.getChildCount(); x++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(x);
            radioButton.setEnabled(false);
            radioButton.setClickable(false);
            radioButton.setTextColor(Color.parseColor("#999999"));
        }

    }



}
