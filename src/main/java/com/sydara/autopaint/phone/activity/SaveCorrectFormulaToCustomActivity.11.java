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

public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {


    private String UserName;
    private String Password;
    private String ProductId;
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
    private Boolean isMakerItemHasSelect;
    private String OriginalMaker;

    private TextView tv_save_rgb;
    private TextView tv_save_rgb_value_show;

    protected void getQueryItemData(String MatchValue) {

        if (NetConn.isNetwork(mContext)) {

            // SID + "" makes sure the form value is a String before it is added.
            FormBody formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID + "").add("ModeUniqueId", ModeUniqueId).add("MatchValue", MatchValue).build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetStandardCode).post(formBody).build();

            // OkHttp runs these callbacks off the main thread, so results reach the UI only
            // through handler messages. Message 3 carries a failure text, 2 carries an HTTP status
            // code or error, and 4 to 7 carry results.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        queryResultBean = gson.fromJson(string, QueryResultBean.class);
                        // MatchValue travels with message 4 so the handler knows which query this
                        // result belongs to. The concatenation turns a null into the text "null".
                        handler.obtainMessage(4,""+MatchValue).sendToTarget();

                    } else {
                        handler.obtainMessage(2,response.code()).sendToTarget();
                    }
                }
            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

        }

    }

    private void getAutoFacInitData() {

        if (NetConn.isNetwork(mContext)) {
            // The dialog is closed in onFailure or at the end of onResponse.
            DialogLoadingUtils.createLoadingDialog(mContext, "");

            FormBody formBody = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode).add("SID", SID).add("ModeUniqueId", ModeUniqueId).build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.applyFormula).post(formBody).build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(2,e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String responseText = response.body().string();
                        // A body that starts with "<html>" is an HTML page, not a data reply, so
                        // it is reported as a failed fetch.
                        if (!responseText.startsWith("<html>")) {
                            new Gson();
                        } else {
                            // The toast is posted through the handler so it is shown on the
                            // handler's thread, not the OkHttp thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.obtainMessage(2,"").sendToTarget();
                                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
                                }
                            });
                            return;
                        }
                    }
                    // Reached for non-HTML replies and for non-200 codes alike, so both close the
                    // loading dialog opened above.
                    DialogLoadingUtils.closeDialog();
                }
            });

        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

        }
    }

    protected void getProductByBrand(String brandid) {
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName).add("Password", Password).add("ModeUniqueId", ModeUniqueId).add("BrandId", brandid).build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetAddProduct).post(formBody).build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        productByBrandBean = gson.fromJson(string, ProductByBrandCustomBean.class);
                        // With no products the id falls back to "0" and both names are cleared.
                        // Message 7 is still sent so the handler sees the empty state.
                        if (productByBrandBean == null || productByBrandBean.getData() == null || productByBrandBean.getData().size() == 0) {
                            ProductId = "0";
                            ProductName = "";
                            OrigenProductName = "";
                            productSaveList.clear();
                            handler.obtainMessage(7,string).sendToTarget();
                        } else {
                            // Cleared before refilling so products from an earlier brand do not
                            // remain.
                            productSaveList.clear();
                            for (int i = 0; i < productByBrandBean.getData().size(); i++) {
                                productSaveList.add(productByBrandBean.getData().get(i).getDescribes());
                            }
                            // The first product becomes the default selection, and both name
                            // fields start from its Describes2 value.
                            ProductId = "" + productByBrandBean.getData().get(0).getId();
                            OrigenProductName = "" + productByBrandBean.getData().get(0).getDescribes2();
                            ProductName = "" + productByBrandBean.getData().get(0).getDescribes2();
                            // The fields are assigned before the message is sent, so the handler
                            // reads the new values when it handles message 7.
                            handler.obtainMessage(7,string).sendToTarget();
                        }


                    } else {
                        handler.obtainMessage(2,response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    protected void getColorantsByBrand(String brandname) {
        if (NetConn.isNetwork(mContext)) {
            FormBody formBody = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("BrandName", brandname)
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.GetColorantsByBrand)
                    .post(formBody)
                    .build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        try {
                            // The key is spelled "IsSucess" as the response carries it. If the key
                            // is missing, getBoolean throws and the catch below only prints the
                            // trace, so no message is sent.
                            if (Boolean.valueOf(new JSONObject(res).getBoolean("IsSucess"))) {
                                String data = new JSONObject(res).getString("Data");
                                Gson gson = new Gson();
                                colorantListBeans = gson.fromJson(data, new TypeToken<ArrayList<AddNewCustomFormulaInitBean.ColorantsSetBean>>() {
                                }.getType());
                                // An empty or missing colorant list sends no message and leaves
                                // the previous names and codes in place.
                                if (colorantListBeans != null && colorantListBeans.size() > 0) {
                                    colorantsSaveList.clear();
                                    for (int i = 0; i < colorantListBeans.size(); i++) {
                                        colorantsSaveList.add(colorantListBeans.get(i).getColorantName());
                                    }

                                    // The code list is rebuilt in the same order as the name list,
                                    // so index i in colorantsSaveList and colorantsCodeSaveList
                                    // refers to the same colorant.
                                    colorantsCodeSaveList.clear();
                                    for (int i = 0; i < colorantListBeans.size(); i++) {
                                        colorantsCodeSaveList.add(colorantListBeans.get(i).getColorantCode());
                                    }
                                    handler.obtainMessage(5,res).sendToTarget();

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        handler.obtainMessage(2,response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));

        }
    }

    protected void getAutoByMakerCustomData(String maker) {
        if (NetConn.isNetwork(mContext)) {

            FormBody formBody = new FormBody.Builder().add("Mode", Mode).add("SID", SID).add("UserName", UserName).add("Password", Password).add("ModeUniqueId", ModeUniqueId).add("OriginalManufacture", OriginalMaker).build();

            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetMergeAddAuto).post(formBody).build();

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3,e.toString()).sendToTarget();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        String string = response.body().string();
                        Gson gson = new Gson();
                        autoByMakerBean = gson.fromJson(string, AutoByMakerBean.class);
                        // The list is cleared before the empty check, so an empty result leaves it
                        // empty, sets saveAutoBeans to null and sends no message 6.
                        autoSaveList.clear();
                        if (autoByMakerBean != null && autoByMakerBean.getData() != null && autoByMakerBean.getData().size() > 0) {
                            for (int i = 0; i < autoByMakerBean.getData().size(); i++) {
                                autoSaveList.add(autoByMakerBean.getData().get(i).getDescribes());
                            }
                        } else {
                            saveAutoBeans = null;
                            return;
                        }

                        // The flag is set only when at least one auto came back.
                        isMakerItemHasSelect = true;
                        handler.obtainMessage(6,string).sendToTarget();
                    } else {
                        handler.obtainMessage(2,response.code()).sendToTarget();
                    }
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Sets the list's height to the sum of all its rows so the whole list shows without scrolling
     * inside a parent scroll view. A list with no adapter is left unchanged.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Every row is inflated and measured, so the cost grows with the number of items.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 for both specs is MeasureSpec.UNSPECIFIED, so each row reports its natural
            // size and is not limited by the list.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // One divider sits between each pair of rows, hence count - 1. For example 3 rows of 100px
        // with a 2px divider give 300 + 2 * 2 = 304.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * The same hex string is shown as text and used as the swatch background, so the swatch is
     * always opaque whatever alpha the picker reports.
     */
    @Override
    public void onColorPicked(int color) {
        tv_save_rgb.setText(int2Hex(color));
        tv_save_rgb_value_show.setBackgroundColor(Color.parseColor(int2Hex(color)));
    }


    public static String int2Hex(int color) {
        // Only the low 24 bits are kept, so alpha is dropped and %06X zero-pads to six digits. For
        // example 0x800000FF becomes "#0000FF", which Color.parseColor reads back as fully opaque
        // blue.
        return String.format("#%06X", 0xFFFFFF & color);
    }

    private void commitStandardAdd(String reason) {
    }

    private void showAddMakerClickDialog(String temI){

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
