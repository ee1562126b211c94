/*
 * Collects a formula application (brand, product, color description, color code, manufacturer, car
 * model and an RGB hex value) and posts it to the server. On start it posts the session fields to
 * fetch the initial brand and product lists. OkHttp callbacks run off the UI thread, so they parse
 * the JSON there and hand the results to the handler, which fills the brand and product texts and
 * the backing lists. Picking a brand fetches that brand's products and refills productList, and
 * picking a product records its id and original name from the same index. The commit checks that
 * each of the seven shown values is non-empty, sends the original brand and product names rather
 * than the shown ones, and closes the activity once the server answers 200.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ApplyFormulaInitBean;
import com.sydara.autopaint.phone.model.ProductByBrandBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogNormal;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;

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
 * 配方申请
 */
public class ApplyFormulaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {

    private static String TAG = "ApplyFormulaActivity";

    // 品牌
    private FrameLayout fl_apply_brand_click;
    private TextView tv_apply_brand;
    // 产品
    private FrameLayout fl_apply_product_click;
    private TextView tv_apply_product;
    // 调出RGB为
    private FrameLayout fl_apply_rgb_click;
    private TextView tv_apply_rgb;

    /**
     * Caption labels beside each field. initWidgets sets their text through
     * UICommUtility.getTranslateControlValue, passing a section, a key and English text.
     */
    private TextView tv_fy_apply_brand, tv_fy_apply_product, tv_fy_apply_color_des, tv_fy_innercolor, tv_fy_apply_maker, tv_fy_auto, tv_fy_apply_rgb;

    /**
     * Free-text inputs, read and trimmed in commitApplyFormula, where any empty one stops the
     * commit. tv_apply_rgb_block shows a swatch of the picked color.
     */
    private EditText et_apply_color_des, et_innercolor, et_apply_maker, et_auto;
    private TextView tv_apply_rgb_block;

    // 提交点击
    private TextView tv_commit_click;

    private String title = "";
    /**
     * Assigned on the OkHttp worker thread before message 1 is sent, so init4QueryBrandProduct
     * reads it only after parsing has finished. Stays null if the init request fails, and then the
     * brand list never fills.
     */
    ApplyFormulaInitBean applyFormulaInitBean = null;

    // 适配器
    private ShowTextListviewAdapter mTextListviewAdapter;
    // 品牌\产品List对话框
    private Dialog  brandDialog, productDialog;
    //品牌\产品列表布局
    private ListView mContentListView;
    //品牌\产品对话框布局
    private RelativeLayout mDialogContent;

    /**
     * Backing lists for the selection dialogs. brandArray is built in the same order as
     * getBrandList(), and productList in the order of getData() or getProductList(), so an item
     * click's position is also the index of its id and original name.
     */
    private List<String> brandArray = new ArrayList<>();
    private List<String> productList = new ArrayList<>();
    /**
     * brandName and productName hold the displayed text, read back at commit for the empty checks.
     * The oringe* names are what the commit body actually sends.
     */
    private String brandName = "";
    private String productName = "";
    private String oringeBrandName = "";
    private String oringeProductName = "";
    private int currBrandPosition=0;
    /**
     * Null until a brand's product fetch succeeds. showProductDialog uses it to choose which list
     * a clicked position maps to.
     */
    private ProductByBrandBean productByBrandBean = null;

    /**
     * Built with the no-argument constructor during activity construction, so handleMessage runs
     * on the UI thread. That is why the OkHttp callbacks post here instead of touching views. 1
     * means init data is parsed, 7 carries the products fetched for a brand (null when the fetch
     * failed) and rebuilds productList, and 8 means the commit returned 200. Messages 2 (non-200
     * status) and 3 (I/O failure) show the network failure toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    init4QueryBrandProduct();
                    break;
                case 7:
                    // Written here on the UI thread. When the brand has no products or the fetch
                    // failed, ProductId becomes "0" and the names are cleared, so the product text
                    // shows empty. commitApplyFormula will then refuse to submit.
                    productByBrandBean = (ProductByBrandBean) msg.obj;
                    productList.clear();
                    if (null == productByBrandBean || null == productByBrandBean.getData() || productByBrandBean.getData().size() == 0) {
                        ProductId = "0";
                        productName = "";
                        oringeProductName="";
                    } else {
                        for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                            productList.add(productByBrandBean.getData().get(i).getProductName());
                        }
                        ProductId = productByBrandBean.getData().get(0).getProductId() + "";
                        oringeProductName = productByBrandBean.getData().get(0).getOriginalProductName();
                    }
                    // Shows the first product of the refreshed list, or blanks the field when the
                    // brand has none or its fetch failed.
                    if (null != productList && productList.size() != 0) {
                        tv_apply_product.setText(productList.get(0));
                    } else {
                        tv_apply_product.setText("");
                    }
                    break;
                case 8:
                    ToastUtils.show("提交成功",new Object[0]);
                    finish();
                    break;
                case 2:
                case 3:
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"),new Object[0]);
                    break;

            }
        }
    };
    /**
     * BrandId is set only when a brand is picked, and ProductId when a product is chosen or a list
     * is refreshed. Both are stored as strings by appending "" to the numeric id.
     */
    private String FormulaType;
    private String BrandId;
    private String ProductId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_formula);
        initView();
    }

    private void initView() {
        // The translucent navigation flag exists from KitKat (API 19) on, so older versions skip
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        initWidgets();
        // Only starts the request. The brand and product fields are filled later, when message 1
        // reaches the handler.
        getInitApplyData();
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_apply_formula","Apply formula"));
        setTitleBack(true, 0);
    }

    private void initWidgets() {
        // 品牌
        fl_apply_brand_click = findViewById(R.id.fl_apply_brand_click);
        // 产品
        fl_apply_product_click = findViewById(R.id.fl_apply_product_click);
        // RGB
        fl_apply_rgb_click = findViewById(R.id.fl_apply_rgb_click);
        // The activity's onClick has no case for the brand and product views, so taps on them do
        // nothing until init4QueryBrandProduct replaces these listeners with ones that open the
        // dialogs.
        fl_apply_brand_click.setOnClickListener(this);
        fl_apply_product_click.setOnClickListener(this);
        fl_apply_rgb_click.setOnClickListener(this);

        tv_apply_brand = findViewById(R.id.tv_apply_brand);
        tv_apply_product = findViewById(R.id.tv_apply_product);
        tv_apply_rgb = findViewById(R.id.tv_apply_rgb);

        tv_fy_apply_brand = findViewById(R.id.tv_fy_apply_brand);
        tv_fy_apply_product = findViewById(R.id.tv_fy_apply_product);
        tv_fy_apply_color_des = findViewById(R.id.tv_fy_apply_color_des);
        tv_fy_innercolor = findViewById(R.id.tv_fy_innercolor);
        tv_fy_apply_maker = findViewById(R.id.tv_fy_apply_maker);
        tv_fy_auto = findViewById(R.id.tv_fy_auto);
        tv_fy_apply_rgb = findViewById(R.id.tv_fy_apply_rgb);

        tv_fy_apply_brand.setText(UICommUtility.getTranslateControlValue("DerivativeActivity","Lbl_derivative_brand","Brand"));
        tv_fy_apply_product.setText(UICommUtility.getTranslateControlValue("DerivativeActivity","Lbl_derivative_product","Product"));
        tv_fy_apply_color_des.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_des","Color description"));
        tv_fy_innercolor.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_standart","Color code"));
        tv_fy_apply_maker.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_maker","Manufacturer"));
        tv_fy_auto.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_searchlist_auto","Car model"));

        et_apply_color_des = findViewById(R.id.et_apply_color_des);
        et_innercolor = findViewById(R.id.et_innercolor);
        et_apply_maker = findViewById(R.id.et_apply_maker);
        et_auto = findViewById(R.id.et_auto);
        tv_apply_rgb_block = findViewById(R.id.tv_apply_rgb_block);
        tv_commit_click = findViewById(R.id.tv_commit_click);
        tv_commit_click.setText(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_ok","OK"));

        tv_commit_click.setOnClickListener(this);
        // Starts at black so the color picker has a valid color to open with. The RGB check in
        // commitApplyFormula also passes even if no color is ever picked.
        tv_apply_rgb.setText("000000");
    }

    /**
     * Fetches the brands and products offered for an application. With no network it only shows a
     * toast, and nothing in this activity retries.
     */
    private void getInitApplyData() {
        if (NetConn.isNetwork(mContext)) {
            RequestBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.applyFormula)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Message 3 only shows the network-failure toast. The exception text it
                    // carries is not read by the handler.
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        // The body can be read only once, so it is parsed into
                        // applyFormulaInitBean before message 1 is sent.
                        String responseText = response.body().string();
                        Gson gson = new Gson();
                        applyFormulaInitBean = gson.fromJson(responseText, ApplyFormulaInitBean.class);
                        handler.obtainMessage(1, responseText).sendToTarget();
                    } else {
                        // On a non-200 status the body is never read, so it is closed here before
                        // the status is posted as message 2.
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        }else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"),new Object[0]);
        }
    }

    /**
     * Runs on the UI thread from message 1. With no brands it returns early, so the brand and
     * product taps stay inert. Otherwise it shows the first brand and stores its original name, so
     * a commit without a brand pick sends that name. Example: brands [A, B] and init products [p1,
     * p2] give texts A and p1, ProductId of p1, and brandArray [A, B].
     */
    protected void init4QueryBrandProduct() {
        // 赋值品牌\产品
        if (null == applyFormulaInitBean || null == applyFormulaInitBean.getBrandList() || applyFormulaInitBean.getBrandList().size() == 0) {
            return;
        }
        if (null != applyFormulaInitBean) {
            for (int i = 0; i < applyFormulaInitBean.getBrandList().size(); i++) {
                brandArray.add(applyFormulaInitBean.getBrandList().get(i).getBrandName());
            }
        }
        tv_apply_brand.setText(applyFormulaInitBean.getBrandList().get(0).getBrandName());
        oringeBrandName = applyFormulaInitBean.getBrandList().get(0).getOriginalBrandName();
        // A brand fetch that already completed takes precedence over the product list delivered
        // with the init data.
        if (null != productByBrandBean && null != productByBrandBean.getData() && productByBrandBean.getData().size() > 0) {
            for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                productList.add(productByBrandBean.getData().get(i).getProductName());
            }
            ProductId = productByBrandBean.getData().get(0).getProductId() + "";
            productName = productByBrandBean.getData().get(0).getProductName();
            oringeProductName = productByBrandBean.getData().get(0).getOriginalProductName();
            tv_apply_product.setText(productName);
        } else if (null != applyFormulaInitBean.getProductList() && applyFormulaInitBean.getProductList().size() > 0) {
            for (int i = 0; i < applyFormulaInitBean.getProductList().size(); i++) {
                productList.add(applyFormulaInitBean.getProductList().get(i).getProductName());
            }
            ProductId = applyFormulaInitBean.getProductList().get(0).getProductId() + "";
            productName = applyFormulaInitBean.getProductList().get(0).getProductName();
            oringeProductName = applyFormulaInitBean.getProductList().get(0).getOriginalProductName();
            tv_apply_product.setText(productName);
        }
        //品牌Item单击
        fl_apply_brand_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBrandDialog();
            }
        });
        //产品Item单击
        fl_apply_product_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProductDialog();
            }
        });
    }

    //显示品牌Item
    public void showBrandDialog() {
        // The dialog is created once and reused. The list view's adapter is rebuilt on every show,
        // so it reflects the current brandArray.
        if (brandDialog == null){
            brandDialog = new BaseDialogNormal(this,R.style.MyDialogStyle,R.layout.dialog_show_text_select);
        }
        mContentListView = brandDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) brandDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(ApplyFormulaActivity.this,brandArray);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes both brandArray and getBrandList(), which keeps the shown
                // name, BrandId and original name in step.
                tv_apply_brand.setText(brandArray.get(i));
                BrandId = applyFormulaInitBean.getBrandList().get(i).getBrandId() + "";
                oringeBrandName = applyFormulaInitBean.getBrandList().get(i).getOriginalBrandName();
                // Asynchronous: until message 7 arrives, the previous product text and ProductId
                // stay in place.
                getProductByBrand(BrandId);
                currBrandPosition = i;
                brandDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams mLayoutParams = mDialogContent.getLayoutParams();
        // Sizes the list box to 80% of the stored screen width and 40% of its height, for example
        // 864 by 768 on a 1080 by 1920 screen.
        mLayoutParams.width = (int)(MyApplication.sScreenWidth*0.8);
        mLayoutParams.height = (int)(MyApplication.sScreenHeight*0.4);
        mDialogContent.setLayoutParams(mLayoutParams);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.show();
    }
    //显示产品
    public void showProductDialog() {
        // Same reuse pattern as the brand dialog. productList is cleared and refilled in place by
        // message 7, and a fresh adapter is bound on each show.
        if (productDialog == null){
            productDialog = new BaseDialogNormal(this,R.style.MyDialogStyle,R.layout.dialog_show_text_select);
        }
        mContentListView = productDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) productDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(ApplyFormulaActivity.this,productList);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv_apply_product.setText(productList.get(i));
                // While no brand fetch has succeeded, the shown list came from the init data, so
                // position i is looked up there. Otherwise it is looked up in the fetched product
                // list.
                if (productByBrandBean == null) {
                    ProductId = applyFormulaInitBean.getProductList().get(i).getProductId() + "";
                    oringeProductName = applyFormulaInitBean.getProductList().get(i).getOriginalProductName();
                } else {
                    ProductId =productByBrandBean.getData().get(i).getProductId() + "";
                    oringeProductName = productByBrandBean.getData().get(i).getOriginalProductName();
                }
                productDialog.dismiss();
            }
        });

        ViewGroup.LayoutParams mLayoutParams = mDialogContent.getLayoutParams();
        mLayoutParams.width = (int)(MyApplication.sScreenWidth*0.8);
        mLayoutParams.height = (int)(MyApplication.sScreenHeight*0.4);
        mDialogContent.setLayoutParams(mLayoutParams);
        productDialog.setCanceledOnTouchOutside(true);
        productDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_apply_rgb_click:
                // The RGB text holds six hex digits without "#". The prefix is added for
                // Color.parseColor, so "1A2B3C" opens the picker at #1A2B3C, and an empty text
                // falls back to black.
                colorTextValue = tv_apply_rgb.getText().toString().trim();
                if ("".equals(colorTextValue)) {
                    colorTextValue = "000000";
                }
                new ColorPickerDialog.Builder(this, Color.parseColor("#" + colorTextValue))
                        .setHexValueEnabled(true)
                        .setOnColorPickedListener(this)
                        .build()
                        .show();
                break;
            case R.id.tv_commit_click:
                // The network is checked here before any validation, and checked again in
                // commitData before the request is sent.
                if (!NetConn.isNetwork(mContext)) {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"),new Object[0]);
                    return;
                }
                commitApplyFormula();
                break;
        }
    }

    /**
     * Cached as fields so commitData can build the request body from the values validated here.
     */
    private String colorTextValue = "", colorDes = "", ColorCode = "", maker = "", auto = "", RGB = "";
    /**
     * Checks run in the order of the form. The first empty value shows its translated message and
     * stops, so only one message appears per tap.
     */
    private void commitApplyFormula() {
        colorDes = et_apply_color_des.getText().toString().trim();
        ColorCode = et_innercolor.getText().toString().trim();
        maker = et_apply_maker.getText().toString().trim();
        auto = et_auto.getText().toString().trim();
        RGB = tv_apply_rgb.getText().toString().trim();
        brandName = tv_apply_brand.getText().toString().trim();
        productName = tv_apply_product.getText().toString().trim();
        if ("".equals(brandName)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("V2207002", "Brand name cannot be empty"), new Object[0]);
            return;
        }
        if ("".equals(productName)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("V2212003", "Product name cannot be empty"), new Object[0]);
            return;
        }
        if ("".equals(colorDes)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("V2209001", "Color description cannot be empty"), new Object[0]);
            return;
        }
        if ("".equals(ColorCode)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("V2214001", "Color number cannot be empty"), new Object[0]);
            return;
        }
        if ("".equals(maker)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("V2208001", "Manufacturer cannot be empty"), new Object[0]);
            return;
        }
        if ("".equals(auto)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("V2208003", "The car cannot be empty"), new Object[0]);
            return;
        }
        if ("".equals(RGB)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("V3300007", "Please select rgb"), new Object[0]);
            return;
        }
        commitData();
    }

    private void commitData() {
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog is closed in both callbacks, after the result message has been
            // posted.
            DialogLoadingUtils.createLoadingDialog(mContext,"");
            // Combines the session fields with the form values. Year is always sent empty, and
            // BrandName and ProductName carry the oringe* names rather than the text on screen.
            RequestBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)

                    .add("Year", "")
                    .add("ColorName", colorDes)

                    .add("BrandName", oringeBrandName)
                    .add("ProductName", oringeProductName)
                    .add("Manufacturer", maker)
                    .add("AutoName", auto)
                    .add("StandardColorCode", ColorCode)
                    .add("RGB", RGB)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.commitFormulaApply)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call,IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseText = response.body().string();
                        // Any 200 status counts as success. The handler shows the success toast
                        // and finishes without reading the response text.
                        handler.obtainMessage(8, responseText).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        }else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"),new Object[0]);
        }
    }

    //根据品牌获取产品
    protected void getProductByBrand(String BrandId) {

        // The server receives the BrandId string set by the brand pick.
        if (NetConn.isNetwork(mContext)) {
            RequestBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", BrandId)
                    .build();
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.oemGetProductSource)
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    // After the failure toast, an empty message 7 clears productList and the
                    // product text, so no stale product from the previous brand remains selected.
                    handler.sendEmptyMessage(7);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseText = response.body().string();
                        Gson gson = new Gson();
                        // Parsed here on the worker thread; message 7 writes the fields and shows
                        // them on the UI thread.
                        handler.obtainMessage(7, gson.fromJson(responseText, ProductByBrandBean.class)).sendToTarget();
                    } else {
                        response.close();
                        handler.obtainMessage(2, response.code()).sendToTarget();
                        // Same as a failed request: toast first, then an empty product list.
                        handler.sendEmptyMessage(7);
                    }
                }
            });
        }else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel","Lbl_message_net_fail","Network connection failed"),new Object[0]);
        }
    }

    @Override
    public void onColorPicked(int color) {
        // int2Hex returns "#RRGGBB". The text keeps only the six digits, in the form onClick
        // expects, and the swatch gets the full color.
        tv_apply_rgb.setText(int2Hex(color).substring(1));
        tv_apply_rgb_block.setBackgroundColor(Color.parseColor(int2Hex(color)));
    }

    /**
     * Formats only the RGB bits as six uppercase hex digits. The mask drops alpha, and %06X pads
     * with zeros, so 0xFF336699 gives "#336699" and 0xFF0000FF gives "#0000FF".
     */
    public static String int2Hex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
