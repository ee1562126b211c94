package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.ShowTextListviewAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureSearchInitBean;
import com.sydara.autopaint.phone.model.MeasurePettyCoatSet;
import com.sydara.autopaint.phone.model.ProductByResourceBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.BaseDialogFull;
import com.sydara.autopaint.phone.widget.XListView;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Search screen for colour measurement. It fills coat and particle pickers and posts the user's
 * selections to the server. Server results reach the UI through handler messages.
 */
public class ColorMeasurementAutoSearch extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private static String TAG = ColorMeasurementAutoSearch.class.getSimpleName();
    // 漆种ID
    private String ColorTypeId;
    // 漆种名字
    private String ColorType = "";
    private String ColorTypeOrigen = "";
    // 牌子
    private String Manufacturer;
    private String ManufacturerId;
    // 标准色
    private String StandardCode;
    private String StandardCodeId;
    // 颗粒
    private String Particle;
    private String ProductId;
    private String productName = "";
    private String OriginalProductName = "";
    //初始化Listview控件
    private ListView mContentListView;
    //初始化Adapter
    private ShowTextListviewAdapter mTextListviewAdapter;
    //对话框
    private Dialog colorParticleDialog;
    //对话框
    private Dialog colorTypeDialog;
    //整备对话框
    private RelativeLayout mDialogContent;

    private TextView tv_colormeasure_search_coat;

    private TextView tv_colormeasure_search_particle;
    //初始化颜色测量搜索项信息
    private ColorMeasureSearchInitBean queryInitBean = null;
    /**
     * Display texts for the coat picker, in the same order as queryInitBean.getPettyCoatSet().
     */
    private List<String> pettyCoatQuery;
    /**
     * Particle picker texts. Entry 0 is the row that clears the particle filter.
     */
    private List<String> particleQuery;
    // 搜索结果
    private QueryResultBean queryResultBean;
    private Dialog queryPageDialog;
    // 产码集合
    private List<String> productList;
    private ProductByResourceBean productByResourceBean;
    /**
     * Set together with productByBrandJsonString from the same response.
     */
    private QueryResultBean productByBrandBean = null;
    private String productByBrandJsonString = null;
    // 是否第一次车型搜索
    private Boolean isFirstSearch;
    // 选择项
    private String ItemKey;
    // 查询根据
    private String LikeKey;
    /**
     * Target for all UI work coming from network callbacks. Messages 2, 3, 7, 9 and 10 are sent to
     * it.
     */
    private Handler handler;
    private String UserName;
    private String Password;
    // 提交选择项
    public void selectItemQuery(final int index) {
        if (NetConn.isNetwork(mContext)) {
            // OkHttp runs its callbacks off the main thread, so all dialog and view work is posted
            // through the handler.
            handler.post(new Runnable() {
                public void run() {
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
                    // The loading dialog is closed on every outcome, before any early return.
                    ColorMeasurementAutoSearch.this.handler.post(new Runnable() {
                        public void run() {
                            DialogLoadingUtils.closeDialog();
                        }
                    });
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
                    // Only the status code matters here; the body is read and its content is
                    // dropped.
                    if (response.code() == 200) {
                        response.body().string();
                        // ItemKey is read when the response arrives, not when the request was
                        // sent. If it has changed since then, this check follows the new value.
                        // For "colorgroup" and "colortype" the query page dialog stays open on
                        // every outcome.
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

    public void showColorTypeDialog(String type) {
        // The dialog is built once and reused. The adapter and listeners are rebuilt on each show
        // so the list reflects the current pettyCoatQuery.
        if (colorTypeDialog == null) {
            colorTypeDialog = new BaseDialogFull(mContext, R.style.MyDialogStyle,
                    R.layout.dialog_show_text_select_full_screen);
        }
        // mContentListView and mTextListviewAdapter are shared with the particle dialog and end up
        // pointing at whichever dialog was shown last.
        mContentListView = (ListView) colorTypeDialog.findViewById(R.id.lv_text_list);
        mDialogContent = (RelativeLayout) colorTypeDialog.findViewById(R.id.dialog_list_view);
        mTextListviewAdapter = new ShowTextListviewAdapter(mContext, pettyCoatQuery);
        mContentListView.setAdapter(mTextListviewAdapter);
        mContentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same position indexes pettyCoatQuery and queryInitBean.getPettyCoatSet(), so
                // both lists must keep the same order and length.
                tv_colormeasure_search_coat.setText(pettyCoatQuery.get(position));
                // Concatenating with "" turns a null id or description into the text "null", not
                // an empty string.
                ColorTypeId = ("" + ((MeasurePettyCoatSet) queryInitBean.getPettyCoatSet().get(position)).getId());
                ColorType =  ("" + ((MeasurePettyCoatSet) queryInitBean.getPettyCoatSet().get(position)).getDescribes());
                ColorTypeOrigen =  ("" + ((MeasurePettyCoatSet) queryInitBean.getPettyCoatSet().get(position)).getDescribes2());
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
                // Row 0 stands for no particle filter. It stores "0" and clears the label instead
                // of showing the row text.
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
        // No loading dialog is shown. The handler gets message 10 on success, 2 with the status
        // code otherwise, and 3 with the exception text on failure.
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
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200){
                        String result = response.body().string();
                        Log.i(TAG, result);
                        // The body is logged only, and the message carries the status code rather
                        // than the body.
                        handler.obtainMessage(10, response.code()).sendToTarget();
                    }else{
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        }else{
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }
    // 获取产品
    protected void getProductByBrand(String BrandName) {
        if (NetConn.isNetwork(mContext)) {
            handler.post(new Runnable() {
                public void run() {
                    DialogLoadingUtils.createLoadingDialog(mContext, "");
                }
            });
            try{
                // Cancels every queued and running call on the shared client, not only earlier
                // product lookups. Pending selectItemQuery or getQueryItemData calls then end in
                // their onFailure, so getQueryItemData also sends message 3.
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
                    .add("BrandId", BrandName)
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
                        // These fields are written on the OkHttp callback thread. Anything sent to
                        // the handler afterwards sees the new values.
                        productByBrandBean = gson.fromJson(result, QueryResultBean.class);
                        productByBrandJsonString = result;
                        if (productList != null) {
                            // The list is cleared in place, so any adapter holding this same list
                            // sees the change.
                            productList.clear();
                        }
                        // The previous product selection is reset before the data is checked. An
                        // empty or unparsable list therefore leaves ProductId "0" with empty
                        // names, and no message 7 is sent.
                        ProductId = "0";
                        productName = "";
                        OriginalProductName = "";
                        if (productByResourceBean != null) {
                            productByResourceBean = null;
                        }
                        if (productByBrandBean != null &&
                                productByBrandBean.getData() != null &&
                                productByBrandBean.getData().size() != 0) {
                            // mat is never set to true, so the first returned product always
                            // becomes the selected one.
                            Boolean mat = false;
                            for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                                productList.add(productByBrandBean.getData().get(i).getDescribes());
                            }
                            if (!mat) {
                                // The id is converted to a string the same way as the coat id. "0"
                                // means no product.
                                ProductId = ("" + productByBrandBean.getData().get(0).getId());
                                productName = productByBrandBean.getData().get(0).getDescribes();
                                OriginalProductName = productByBrandBean.getData().get(0).getDescribes2();
                            }
                            // Sent only when at least one product came back, and it carries the
                            // raw JSON.
                            handler.obtainMessage(7, result).sendToTarget();
                        }
                        try {
                            // If isFirstSearch is still null, unboxing it throws here and the
                            // catch swallows it, so no search runs.
                            if (isFirstSearch){
                                getListDataByChangeBrandProduct(makeColorSearchBodyJson());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        // Message 3 carries an Integer status code here, but an exception string
                        // in the other failure paths. The handler must accept both.
                        handler.obtainMessage(3, response.code()).sendToTarget();
                    }
                }
            });
        }else{
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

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
                        // queryResultBean is assigned before message 9 is posted, so the handler
                        // can read it together with the raw JSON in the message.
                        queryResultBean = gson.fromJson(result, QueryResultBean.class);
                        handler.obtainMessage(9, result).sendToTarget();
                    }else{
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        }else{
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

}
