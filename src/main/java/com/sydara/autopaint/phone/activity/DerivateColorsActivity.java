/*
 * Shows the derivative colors of one base color, lets the user switch brand and product to reload
 * that list, and opens the formula of a tapped derivative. Intent extras and an initial JSON feed
 * initView and setPageData, which fill the fields, the two dialog name lists and the list adapter.
 * Each change sends a form POST through the shared OkHttp client; callbacks run on a background
 * thread, store the response in fields and post a code to the handler, which updates views on the
 * main thread. The selection fields (brand, product, color ids) go into every request, so they
 * must be set before a request is built.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.phone.adapter.DerivateColorAdater;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.FormulaDetialBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 衍生色,修色
 */
public class DerivateColorsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    private static String TAG = "DerivateColorsActivity";
    private TextView tv_query_brand, tv_query_product;
    private ListView lv_derivatecolor;
    String initJson = "";

    private String BrandId, BrandName = "", ProductId, ProductName = "", Version = "";//品牌id,品牌名称,产品id,产品名称,版本号
    private String FormulaType;//配方类型
    private String DerivateDes;
    private String colorDes;
    private String Rgb;//油色的颜色值
    private String ColorId;
    /**
     * Requests send an empty Layer value, not this field.
     */
    private String Layer = "1";//图层保留1
    private String MainColorId = "";//选中颜色的ID
    private String ParentInnerColorCode = "";//原颜色代码,编辑有
    private String ColorCode;//选中颜色的CODE
    /**
     * Sent twice per request, as both Input and StrInput.
     */
    private String Input = "1";//用量
    private String SelectUnit = "";//单位
    private String AutoFacId, AutoFac, Auto, Code, IsCustom = "false", Year = "";//汽车生产厂商id,名称,汽车,编码
    /**
     * Parsed once from the initial JSON; later responses go into the two change beans instead.
     */
    private FormulaDetialBean formulaDetialBean = null;
    private List<FormulaDetialBean.DataBean.BrandSetBean> brandSetBean = null;
    private List<FormulaDetialBean.DataBean.ProductsBean> productsBean = null;
    /**
     * Shared by the adapter and the row click handler; a brand or product change response replaces
     * it on the background thread before the handler refreshes the adapter.
     */
    private List<FormulaDetialBean.DataBean.DerivateColorsBean> deravateColorsBean = null;
    /**
     * Records the last tapped row, but the formula screen is always sent -1 for this position.
     */
    private int mCurrDerivatePosition = 0;
    DerivateColorAdater derivateColorAdater = null;
    /**
     * Filled in the same order as brandSetBean, so a dialog position maps straight back to the
     * bean at that index.
     */
    private List<String> brandList = new ArrayList<>();
    /**
     * Kept index-aligned with productsBean, and rebuilt together with it when a brand change
     * response arrives.
     */
    private List<String> productList = new ArrayList<>();
    private ListView mContentListView;
    private ShowTextListviewAdapter mTextListviewAdapter;
    private RelativeLayout mDialogContent;
    private Dialog brandDialog, productDialog;
    private Boolean isBrandCome = false, isProductCome = false;
    private MsgReceiver msgReceiver;
    /**
     * Starts as the color code from setPageData and becomes the tapped row's inner parent color
     * id; it is sent as ColorId in the derivative request and to the formula screen.
     */
    private String DerivateColorId = "";
    /**
     * Set when the user picks a brand or product that differs from the current one.
     */
    private Boolean isChangedSkip = false;
    /**
     * Holds the raw text of the latest successful response from either request, forwarded to the
     * formula screen as an extra.
     */
    String derivateChangeJson;
    /**
     * Parsed brand or product change response; message 5 reads its product list.
     */
    private FormulaDetialBean derivateChangeBean = null;
    /**
     * Parsed derivative response; only its success flag and product list are used.
     */
    FormulaDetialBean conditionChangeBean;
    /**
     * Created on the main thread, so its messages run there. Code 4 opens the formula screen, 5
     * applies a brand change, 6 refreshes the list after a product or other change, and 7 shows
     * the first product name.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 4:
                    // The formula screen receives the tapped derivative id as ColorId and the
                    // original color id as MainColorId, together with the current brand and
                    // product.
                    Intent intent = new Intent(DerivateColorsActivity.this, ColorFormulaActivity.class);
                    intent.putExtra("UserId", UserId);
                    intent.putExtra("Mode", Mode);
                    intent.putExtra("FormulaType", FormulaType);
                    intent.putExtra("ColorId", DerivateColorId);
                    intent.putExtra("MainColorId", MainColorId);
                    intent.putExtra("BrandId", BrandId);
                    intent.putExtra("BrandName", BrandName);
                    intent.putExtra("ProductName",ProductName);
                    intent.putExtra("InnerColorCode", ColorCode);
                    intent.putExtra("ParentInnerColorCode", ParentInnerColorCode);
                    intent.putExtra("ProductId",ProductId);
                    intent.putExtra("AutoFacId",AutoFacId);
                    intent.putExtra("AutoFac",AutoFac);
                    intent.putExtra("ColorDesc",colorDes);
                    intent.putExtra("Year", Year);
                    intent.putExtra("Auto",Auto);
                    intent.putExtra("Rgb",Rgb);
                    intent.putExtra("Code",Code);
                    intent.putExtra("SID",SID);
                    intent.putExtra("IsCustom",IsCustom);
                    intent.putExtra("mCurrDerivatePosition",-1);
                    intent.putExtra("detial_init_json", initJson);
                    intent.putExtra("detial_derivate_change_json", derivateChangeJson);
                    startActivity(intent);
                    // Passing 0 and 0 switches screens without an animation.
                    DerivateColorsActivity.this.overridePendingTransition(0, 0);
                    break;
                case 5:
                    // Keeps the current product if the new brand still offers it under the same
                    // name, taking its new id. Otherwise it picks the first product, or ProductId
                    // "0" and an empty name when there are none. Example: with current "A",
                    // products [B, A] keep A, and [B, C] select B.
                    productsBean = derivateChangeBean.getData().getProducts();
                    productList.clear();
                    boolean isExist = false;
                    if (productsBean != null && productsBean.size() > 0) {
                        for (int i = 0; i < productsBean.size(); i++) {
                            productList.add(productsBean.get(i).getProductName());
                            if(ProductName.equals(productsBean.get(i).getProductName()+"")){
                                isExist = true;
                                ProductId = productsBean.get(i).getProductId()+"";
                                ProductName = productsBean.get(i).getProductName()+"";
                                tv_query_product.setText(ProductName);
                            }
                        }
                    } else {
                        ProductId = "0";
                        ProductName = "";
                        tv_query_product.setText(ProductName);
                    }
                    if(!isExist && productsBean != null && productsBean.size() > 0){
                        ProductId = productsBean.get(0).getProductId()+"";
                        ProductName = productsBean.get(0).getProductName()+"";
                        tv_query_product.setText(ProductName);
                    }
                    // deravateColorsBean was already replaced in onResponse before this message
                    // was posted.
                    derivateColorAdater.setList(deravateColorsBean);
                    derivateColorAdater.notifyDataSetChanged();
                    // Clearing the flag stops a later product response from going through the
                    // brand branch.
                    isBrandChange = false;
                    break;
                case 6:
                    derivateColorAdater.setList(deravateColorsBean);
                    derivateColorAdater.notifyDataSetChanged();
                    isProductChange = false;
                    break;
                case 7:
                    if (productList == null || productList.size() == 0) {
                        //do nothing
                    } else {
                        tv_query_product.setText(productList.get(0));
                    }
                    break;
            }
        }
    };
    private int currBrandPosition = 0;

    @Override
    protected void setRootView() {
        super.setRootView();
        setContentView(R.layout.activity_derivate_color);
        initView();
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sydara.delete.RECEIVER");
        registerReceiver(msgReceiver, intentFilter);

    }
    @Override
    protected void onDestroy() {
        unregisterReceiver(msgReceiver);
        super.onDestroy();
    }
    private void initView() {
        // The translucent navigation flag exists only from API 19, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        Intent intent = getIntent();
        // Null when the extra is absent; the check below handles both null and empty.
        initJson = intent.getStringExtra("detial_init_json");
        BrandName = intent.getStringExtra("BrandName");
        ProductName = intent.getStringExtra("ProductName");
        BrandId = intent.getStringExtra("BrandId");
        ProductId = intent.getStringExtra("ProductId");
        FormulaType = intent.getStringExtra("FormulaType");
        ColorId = intent.getStringExtra("ColorId");
        // Both ids come from the same extra. ColorId is later sent by brand and product requests,
        // and MainColorId by both kinds of request.
        MainColorId = intent.getStringExtra("ColorId");
        ColorCode = intent.getStringExtra("InnerColorCode");
        AutoFacId = intent.getStringExtra("AutoFacId");
        AutoFac = intent.getStringExtra("AutoFac");
        Auto = intent.getStringExtra("Auto");
        Code = intent.getStringExtra("Code");
        Year = intent.getStringExtra("Year");
        IsCustom = intent.getStringExtra("IsCustom");
        ParentInnerColorCode = intent.getStringExtra("ParentInnerColorCode");
        // A toolbar setup failure is reported through ExceptionAnalysis instead of ending screen
        // setup.
        try{
            setSupportActionBar(this.initToolbar());
            setTitleName(UICommUtility.getTranslateControlValue("DerivativeActivity","Lbl_derivative_title","Color difference"));
            setTitleBack(true,0);
        }catch (Exception e){
            ExceptionAnalysis.ShowException(e, DerivateColorsActivity.this, "initToolbarError");
        }
        tv_query_brand = (TextView) findViewById(R.id.tv_query_brand);
        tv_query_product = (TextView) findViewById(R.id.tv_query_product);
        tv_query_brand.setOnClickListener(this);
        tv_query_product.setOnClickListener(this);
        lv_derivatecolor = (ListView) findViewById(R.id.lv_derivatecolor);

        // The equals call comes first but cannot throw, because "".equals(null) is false.
        if ("".equals(initJson) || initJson == null) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_getdata_fail","Data failed to get"));
        } else {
            formulaDetialBean = new Gson().fromJson(initJson, FormulaDetialBean.class);
            if (formulaDetialBean != null && formulaDetialBean.getData() != null) {
                setPageData();
            }
        }
        lv_derivatecolor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Returns without action when NetConn reports no network.
                if (!NetConn.isNetwork(DerivateColorsActivity.this)){
                    return;
                }
                // Rows whose bean reports no existing formula ignore taps.
                if(deravateColorsBean.get(position).isIsExistsFormula()){
                    mCurrDerivatePosition = position;
                    // These fields must be set before the request, because
                    // getDataFromConditionChange reads them when it builds the form.
                    DerivateColorId = deravateColorsBean.get(position).getInnerParentColorId() + "";
                    ColorCode = deravateColorsBean.get(position).getDerivateColorCode() + "";
                    Rgb = deravateColorsBean.get(position).getRgb() + "";
                    IsCustom = deravateColorsBean.get(position).isIsCustomer() + "";
                    // This catch only covers exceptions thrown while building or enqueueing;
                    // network failures arrive in the callback.
                    try {
                        getDataFromConditionChange("derivator");
                    } catch (Exception e) {
                        DialogLoadingUtils.closeDialog();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                    }
                }

            }
        });

    }

    /**
     * 设置页面数据
     */
    private void setPageData() {
        // BrandId and ProductId must be numeric strings, since Integer.parseInt throws on null or
        // non-numeric text. If several entries match an id, the last one sets the label.
        if (formulaDetialBean.getData().getBrandSet() != null) {
            brandSetBean = formulaDetialBean.getData().getBrandSet();
            for (int i = 0; i < brandSetBean.size(); i++) {
                if (Integer.parseInt(BrandId) == brandSetBean.get(i).getId()) {
                    BrandName = brandSetBean.get(i).getDescribes();
                    tv_query_brand.setText(BrandName);
                }
            }
        }
        if (formulaDetialBean.getData().getProducts() != null) {
            productsBean = formulaDetialBean.getData().getProducts();
            for (int j = 0; j < productsBean.size(); j++) {
                if (Integer.parseInt(ProductId) == productsBean.get(j).getProductId()) {
                    ProductName = productsBean.get(j).getProductName();
                    tv_query_product.setText(ProductName);
                }
            }
        }
        // The adapter is created only when the data holds derivative colors; the handler's list
        // refresh relies on it existing.
        if (formulaDetialBean.getData().getDerivateColors() != null) {
            deravateColorsBean = formulaDetialBean.getData().getDerivateColors();
            derivateColorAdater = new DerivateColorAdater(deravateColorsBean, DerivateColorsActivity.this);
            lv_derivatecolor.setAdapter(derivateColorAdater);
        }
        // Lists are filled in bean order so dialog positions match bean indexes.
        if(brandSetBean != null && brandSetBean.size()>=0){
            for (int i = 0; i < brandSetBean.size(); i++) {
                brandList.add(brandSetBean.get(i).getDescribes());
            }
        }
        if(productsBean != null && productsBean.size()>=0){
            for (int j = 0; j < productsBean.size(); j++) {
                productList.add(productsBean.get(j).getProductName());
            }
        }
        // Until a row is tapped, the color code stands in as the derivative id.
        DerivateColorId = this.ColorCode;
        DerivateDes = "";
        // FormBody.Builder.add does not accept null values, so a missing default unit becomes an
        // empty string.
        SelectUnit = formulaDetialBean.getData().getDefaultUnit();
        if(SelectUnit == null) {
            SelectUnit = "";
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back_click://返回
                finish();
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            case R.id.tv_query_brand:
                showBrandDialog();
                break;
            case R.id.tv_query_product:
                showProductDialog();
                break;
            // Posts message 4, which opens the formula screen with whatever derivative and
            // selection are current.
            case R.id.title_rightTv://完成

                handler.obtainMessage(4, "").sendToTarget();
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }


    /**
     * 显示品牌查询对话框
     */
    public void showBrandDialog() {
        if (!NetConn.isNetwork(this)){
            return;
        }
        if (brandDialog == null) {
            brandDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        // mContentListView and mDialogContent are shared with the product dialog and reassigned
        // each time either dialog opens.
        mContentListView = (ListView) brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(DerivateColorsActivity.this, brandList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (!NetConn.isNetwork(DerivateColorsActivity.this)){
                    return;
                }
                // Picking the brand already shown only closes the dialog. A new brand updates
                // BrandId and BrandName from the bean at the same index before the request reads
                // them.
                if(!BrandName.equals(brandList.get(position))){
                    isChangedSkip = true;
                    tv_query_brand.setText(brandList.get(position));
                    BrandId = brandSetBean.get(position).getId()+"";
                    BrandName = brandSetBean.get(position).getDescribes()+"";
                    // On a synchronous failure the dialog is closed here and the method returns,
                    // skipping the dismiss below.
                    try {
                        getDataFromBrandChange("brand");
                    } catch (Exception e) {
                        DialogLoadingUtils.closeDialog();
                        brandDialog.dismiss();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                        return;
                    }
                }
                if (brandDialog != null) {
                    brandDialog.dismiss();
                }
            }

        });
        ViewGroup.LayoutParams dialogLayoutParams = mDialogContent.getLayoutParams();// 得到对话框控件的布局参数
        dialogLayoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);// 改变布局的宽
        dialogLayoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);// 改变布局的高
        mDialogContent.setLayoutParams(dialogLayoutParams);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();
    }
    /**
     * Works like showBrandDialog over productList, but a new choice triggers the product-change
     * request.
     */
    public void showProductDialog() {
        if (!NetConn.isNetwork(this)){
            return;
        }
        if (productDialog == null) {
            productDialog = new BaseDialogNormal(this, R.style.MyDialogStyle, R.layout.dialog_show_text_select);
        }
        mContentListView = (ListView) productDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) productDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(DerivateColorsActivity.this, productList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (!NetConn.isNetwork(DerivateColorsActivity.this)){
                    return;
                }
                // ProductName and ProductId change before the request is built, so it carries the
                // new product.
                if(!ProductName.equals(productList.get(position))){
                    isChangedSkip = true;
                    ProductName = productsBean.get(position).getProductName();
                    tv_query_product.setText(productList.get(position));
                    ProductId = productsBean.get(position).getProductId()+"";
                    try {
                        getDataFromBrandChange("product");
                    } catch (Exception e) {
                        DialogLoadingUtils.closeDialog();
                        productDialog.dismiss();
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                        return;
                    }
                }
                if (productDialog != null) {
                    productDialog.dismiss();
                }
            }

        });
        ViewGroup.LayoutParams dialogLayoutParams = mDialogContent.getLayoutParams();// 得到对话框控件的布局参数
        dialogLayoutParams.width = (int) (MyApplication.sScreenWidth * 0.8);// 改变布局的宽
        dialogLayoutParams.height = (int) (MyApplication.sScreenHeight * 0.4);// 改变布局的高
        mDialogContent.setLayoutParams(dialogLayoutParams);
        productDialog.setCanceledOnTouchOutside(true);
        productDialog.show();
    }

    Request changeRequest = null;
    /**
     * 选择衍生色时获取数据
     */
    private void getDataFromConditionChange(String changeType) {
        if (!NetConn.isNetwork(DerivateColorsActivity.this)) {
            return;
        }
        // Each callback path closes this dialog, including the early return on a bad response.
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        // Null fields are replaced because the form builder below needs non-null values.
        if (ProductName == null) {
            ProductName = "";
        }
        if (ProductId == null) {
            ProductId = "0";
        }
        // ColorId carries the tapped derivative id, while MainColorId stays the original color id.
        RequestBody requestBody = new FormBody.Builder()
                .add("UserId", UserId)
                .add("Mode", Mode)
                .add("SID", SID)
                .add("ModeUniqueId", ModeUniqueId)
                .add("FormulaType", FormulaType)
                .add("BrandName", BrandName)
                .add("ProductName", ProductName)
                .add("Version", "")
                .add("Layer", "")//图层
                .add("ColorId", DerivateColorId)//选中颜色的ID
                .add("MainColorId", MainColorId)//选中颜色的ID
                .add("ProductId", ProductId + "")
                .add("Input", Input)//罐数
                .add("StrInput", Input)
                .add("SelectUnit", SelectUnit)//单位
                .add("BrandId", BrandId + "")
                .add("IsCustom", IsCustom)
                .build();
        changeRequest = new Request.Builder()
                .url(BaseUrl + IdeaApiService.getDerivateChangeData)
                .post(requestBody).build();
        // enqueue returns at once; the callbacks run off the main thread, so views are touched
        // only through the handler.
        client.newCall(changeRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogLoadingUtils.closeDialog();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DialogLoadingUtils.closeDialog();
                // Non-200 responses close the dialog and do nothing else.
                if (response.code() == 200) {
                    String result = response.body().string();
                    derivateChangeJson = result;
                    Gson gson = new Gson();
                    try {
                        conditionChangeBean = gson.fromJson(derivateChangeJson, FormulaDetialBean.class);
                    } catch (JsonSyntaxException e) {
                        conditionChangeBean = null;
                    }
                    // A parse failure or an unsuccessful flag leaves the screen as it was, without
                    // opening anything.
                    if (conditionChangeBean == null || !conditionChangeBean.isIsSucess()) {
                        DialogLoadingUtils.closeDialog();
                        return;
                    }
                    if (conditionChangeBean.getData().getProducts() != null
                            && conditionChangeBean.getData().getProducts().size() > 0) {
                        for (int i = 0; i < conditionChangeBean.getData().getProducts().size(); i++) {
                            // Matches by name; if several match, the last id wins, and if none
                            // match, ProductId keeps its value.
                            if(ProductName.equals(conditionChangeBean.getData().getProducts().get(i).getProductName())){
                                ProductId = conditionChangeBean.getData().getProducts().get(i).getProductId()+"";
                            }
                        }
                    }
                   if("".equals(ProductId)){
                    ProductId = "0";
                }
                    // The handler reads derivateChangeJson rather than this object, and that field
                    // holds the same text.
                    handler.obtainMessage(4, result).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }
            }
        });

    }
    /**
     * Mark which request is in flight so onResponse picks message 5 or 6. They are cleared by the
     * handler, on failure, or when the response has no data.
     */
    private Boolean isBrandChange = false, isProductChange = false;
    /**
     * 切换品牌和产品时获取数据
     */
    private void getDataFromBrandChange(String changeType) {
        if (!NetConn.isNetwork(DerivateColorsActivity.this)) {
            return;
        }
        // Both flags are reset at the start of each request.
        isBrandCome = false;
        isProductCome = false;
        //请求参数
        RequestBody requestBody = new FormBody.Builder()
                .add("UserId", UserId)
                .add("Mode", Mode)
                .add("SID", SID)
                .add("FormulaType", FormulaType)
                .add("BrandName", BrandName)
                .add("ProductName", ProductName)
                .add("Version", "")
                .add("Layer", "")//图层
                .add("ModeUniqueId", ModeUniqueId)
                .add("ColorId", ColorId)//选中颜色的ID
                .add("MainColorId", MainColorId)//选中颜色的ID
                .add("ProductId", ProductId + "")
                .add("Input", Input)//罐数
                .add("StrInput", Input)
                .add("SelectUnit", SelectUnit)//单位
                .add("BrandId", BrandId + "")
                .add("IsCustom", IsCustom)
                .build();
        if ("product".equals(changeType)){//切换产品
            isProductChange = true;
            changeRequest = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.getProductChangeData)
                    .post(requestBody)
                    .build();
        }
        else {
            if("brand".equals(changeType)){//切换品牌
                isBrandChange = true;
                changeRequest = new Request.Builder()
                        .url(BaseUrl + IdeaApiService.getBrandChangeData)
                        .post(requestBody)
                        .build();
            }
            else {
                changeRequest = new Request.Builder()
                        .url(BaseUrl + IdeaApiService.getDerivateChangeData)
                        .post(requestBody)
                        .build();
            }
        }

        // Runs asynchronously like the derivative request, with view updates posted through the
        // handler.
        client.newCall(changeRequest).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("getFormulaDetial==onFailure==", e.getMessage());
                        isBrandChange = false;
                        isProductChange = false;
                        DialogLoadingUtils.closeDialog();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        DialogLoadingUtils.closeDialog();
                        if (response.code() == 200) {
                            final String result = response.body().string();
                            derivateChangeJson = result;
                            Gson gson = new Gson();
                            try {
                                derivateChangeBean = gson.fromJson(result, FormulaDetialBean.class);
                            } catch (JsonSyntaxException e) {
                                derivateChangeBean = null;
                            }
                            try {
                                // Without data both flags are cleared and no message is posted, so
                                // the list keeps its old entries.
                                if (derivateChangeBean == null || derivateChangeBean.getData() == null) {
                                    isBrandChange = false;
                                    isProductChange = false;
                                    return;
                                }
                                // Parses the same text again and stores the new derivative list in
                                // the shared field before posting, so the handler's setList call
                                // sees it.
                                FormulaDetialBean formulaDetialBean = gson.fromJson(result, FormulaDetialBean.class);
                                deravateColorsBean = formulaDetialBean.getData().getDerivateColors();

                                // A brand change posts 5, which also rebuilds the product list and
                                // re-selects a product. Product and other changes post 6, which
                                // only refreshes the list.
                                if (isBrandChange) {
                                    handler.obtainMessage(5, result).sendToTarget();
                                } else if(isProductChange){
                                    handler.obtainMessage(6, result).sendToTarget();
                                } else {
                                    handler.obtainMessage(6, result).sendToTarget();
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }
    //广播接收器
    public class MsgReceiver extends BroadcastReceiver {

        /**
         * onReceive runs on the main thread. The request uses the current BrandId and selection
         * and sets isBrandChange, so its response also re-selects the product through message 5.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with action "com.sydara.delete.RECEIVER" reloads through the
            // brand-change endpoint with the current selection.
            getDataFromBrandChange("brand");
        }
    }
}
