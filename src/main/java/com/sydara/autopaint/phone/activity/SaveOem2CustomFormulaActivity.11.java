package com.sydara.autopaint.phone.activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.AutoByMakerBean;
import com.sydara.autopaint.phone.model.ProductByBrandCustomBean;
import com.sydara.autopaint.phone.model.QueryResultBean;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

/**
 * The OkHttp callbacks below run off the main thread. Results are written to fields first and then
 * announced through the handler: 2 is a server error or status code, 3 is a network failure text,
 * 4 a query result, 5 colorants, 6 autos, 7 products.
 */
public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {
    private String UserName;
    private String Password;
    private String ProductId;

    private TextView tv_save_rgb, tv_save_rgb_value_show;

    private ProductByBrandCustomBean productByBrandBean = null;
    private AutoByMakerBean autoByMakerBean = null;

    String ProductName = "";
    String OrigenProductName = "";
    private List<AddNewCustomFormulaInitBean.ColorantsSetBean> colorantListBeans = null;
    private List<String> colorantsSaveList = new ArrayList<>();
    private List<String> colorantsCodeSaveList = new ArrayList<>();
    private List<String> productSaveList;
    private List<AddNewCustomFormulaInitBean.CarListBean> saveAutoBeans;
    private List<String> autoSaveList;
    private Handler handler;
    private QueryResultBean queryResultBean;
    /**
     * This is boxed, so it stays null until a maker's autos have loaded.
     */
    private Boolean isMakerItemHasSelect;
    private String OriginalMaker;
    private void getAutoFacInitData() {
        // With no network, no request is made and no loading dialog is shown, only the toast.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            //设置Form的Body
            FormBody body = new FormBody.Builder().add("UserId", UserId)
                    .add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId).build();
            //创建Request
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.applyFormula).post(body).build();
            //获得Call对象
            Call call = client.newCall(request);
            //异步请求
            call.enqueue(new okhttp3.Callback() {

                //请求失败执行的方法
                @Override
                public void onFailure(Call call, IOException e) {

                    // Failures report the exception text as message 2, and the loading dialog is
                    // closed here.
                    handler.obtainMessage(2, e.toString()).sendToTarget();

                    DialogLoadingUtils.closeDialog();
                }

                //请求成功执行的方法
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        // A body starting with "<html>" is an error page rather than data, so it
                        // is reported through message 2 with an empty text and a translated toast.
                        if (result.startsWith("<html>")) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.obtainMessage(2, "").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                            // This return skips the closeDialog call at the end of onResponse.
                            return;
                        } else {
                            Gson gson = new Gson();
                        }
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 通过StandardCode查询
     */
    protected void getQueryItemData(final String MatchValue) {
        if (NetConn.isNetwork(mContext)) {

            FormBody body = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("SID", "" + SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("MatchValue", MatchValue)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetStandardCode).post(body).build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        Gson gson = new Gson();
                        // The field is written before message 4 is sent, so the handler sees this
                        // result together with the MatchValue it was queried for.
                        queryResultBean = gson.fromJson(result, QueryResultBean.class);
                        handler.obtainMessage(4, "" + MatchValue).sendToTarget();
                    } else {
                        // Here obj is the Integer HTTP status, whereas for message 3 it is the
                        // exception text.
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    protected void getProductByBrand(String brandId) {
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("BrandId", brandId)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetAddProduct).post(body).build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        Gson gson = new Gson();
                        productByBrandBean = gson.fromJson(result, ProductByBrandCustomBean.class);
                        //错误数据
                        if (productByBrandBean == null || productByBrandBean.getData() == null || productByBrandBean.getData().size() == 0) {
                            ProductId = "0";
                            ProductName = "";
                            OrigenProductName = "";
                            // productSaveList has no initializer here, so it must already exist
                            // before this response arrives.
                            productSaveList.clear();
                            handler.obtainMessage(7, result).sendToTarget();
                            return;
                        }
                        //正常数据
                        productSaveList.clear();
                        for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                            productSaveList.add(productByBrandBean.getData().get(i).getDescribes());
                        }
                        // The first product becomes the default selection. Its Describes2 fills
                        // both the current and the original name, so the two start out equal.
                        ProductId = productByBrandBean.getData().get(0).getId() + "";
                        OrigenProductName = productByBrandBean.getData().get(0).getDescribes2() + "";
                        ProductName = productByBrandBean.getData().get(0).getDescribes2() + "";
                        handler.obtainMessage(7, result).sendToTarget();
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 按品牌查配方色浆
     */
    protected void getColorantsByBrand(String brandName) {
        if (NetConn.isNetwork(mContext)) {
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("BrandName", brandName)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetColorantsByBrand).post(body).build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        try {
                            if (Boolean.valueOf(new JSONObject(result).getBoolean("IsSucess"))) {
                                String brandlist = new JSONObject(result).getString("Data");
                                Gson gson = new Gson();
                                // Only the "Data" part of the reply is parsed, as a list of
                                // colorant beans.
                                colorantListBeans = gson.fromJson(brandlist, new TypeToken<ArrayList<AddNewCustomFormulaInitBean.ColorantsSetBean>>() {
                                }.getType());
                                if (colorantListBeans != null && colorantListBeans.size() > 0) {
                                    // Names and codes are rebuilt in the same order, so index i in
                                    // colorantsSaveList and colorantsCodeSaveList refers to the
                                    // same colorant.
                                    colorantsSaveList.clear();
                                    for (int i = 0; i < colorantListBeans.size(); i++) {
                                        colorantsSaveList.add(colorantListBeans.get(i).getColorantName());
                                    }
                                    colorantsCodeSaveList.clear();
                                    for (int i = 0; i < colorantListBeans.size(); i++) {
                                        colorantsCodeSaveList.add(colorantListBeans.get(i).getColorantCode());
                                    }
                                    // Message 5 is sent only for a non-empty list. An unsuccessful
                                    // reply or an empty list leaves both lists unchanged and the
                                    // handler is not told.
                                    handler.obtainMessage(5, result).sendToTarget();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    protected void getAutoByMakerCustomData(String originalManufacturer) {
        if (NetConn.isNetwork(mContext)) {
            //设置Form的Body
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("OriginalManufacture", OriginalMaker)
                    .build();
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetMergeAddAuto).post(body).build();
            Call call = client.newCall(request);
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        final String result = response.body().string();
                        Gson gson = new Gson();
                        autoByMakerBean = gson.fromJson(result, AutoByMakerBean.class);
                        // The list is cleared before the check, so an empty reply leaves it empty
                        // rather than holding the previous maker's autos.
                        autoSaveList.clear();
                        if (autoByMakerBean != null && autoByMakerBean.getData() != null && autoByMakerBean.getData().size() > 0) {
                            for (int i = 0; i < autoByMakerBean.getData().size(); i++) {
                                autoSaveList.add(autoByMakerBean.getData().get(i).getDescribes());
                            }
                        } else {
                            // On empty data, saveAutoBeans is dropped and the method returns
                            // without setting isMakerItemHasSelect or sending 6.
                            saveAutoBeans = null;
                            return;
                        }
                        // This flag is set only after at least one auto has been loaded.
                        isMakerItemHasSelect = true;
                        handler.obtainMessage(6, result).sendToTarget();
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    private void commitStandardAdd(String source) {
    }

    private void showAddMakerClickDialog(String source) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * listview嵌套了listview，在Linearlayout中显示使用，解决显示不完全问题
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter there is nothing to measure, and the layout params are left as they are.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
            // size instead of one bounded by the list.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Only gaps between rows get a divider, so n rows have n-1 dividers. For example, 3 rows
        // of 50 px with a 2 px divider give 150 + 2*2 = 154 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onColorPicked(int pickedColor) {
        tv_save_rgb.setText(int2Hex(pickedColor));
        // The string has no alpha part, so parseColor returns a fully opaque color even when the
        // picked color was translucent.
        tv_save_rgb_value_show.setBackgroundColor(Color.parseColor(int2Hex(pickedColor)));
    }

    /**
     * Keeps only the low 24 RGB bits and drops alpha, so the result is always '#' plus six
     * uppercase, zero-padded hex digits. For example, 0x80336699 gives "#336699" and 0xFF0000FF
     * gives "#0000FF".
     */
    public static String int2Hex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
