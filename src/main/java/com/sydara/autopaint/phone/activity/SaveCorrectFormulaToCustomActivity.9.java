package com.sydara.autopaint.phone.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sydara.autopaint.phone.adapter.GridvViewPicAdapter;
import com.sydara.autopaint.phone.adapter.SaveLayorAddListAdater;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.AddNewCustomFormulaInitBean;
import com.sydara.autopaint.phone.model.CustomFormulaAddSubmitModel;
import com.sydara.autopaint.phone.model.HttpBaseShortBean;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.utils.picselector.ImageUtils;
import com.sydara.autopaint.phone.widget.ColorPickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SaveCorrectFormulaToCustomActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener, CompoundButton.OnCheckedChangeListener {
    private int layerSize;
    private Handler handler;
    private EditText tv_save_standard_color;
    private TextView tv_save_color_type;
    private TextView tv_save_color_group;
    private TextView tv_save_rgb;
    private String UserName;
    private String Password;
    private String CustomerName = "";
    private String CustomerId = "";
    private String FormulaMakerName = "";
    private String FormulaMakerId = "";
    private TextView tv_save_brand;
    private TextView tv_save_product;
    private TextView tv_save_maker;
    private TextView tv_save_auto;
    private TextView tv_save_year;
    TextView tv_save_formula_maker;
    TextView tv_save_year_end;
    private EditText et_save_colordes;
    /**
     * 用于展示已有照片的GridView
     */
    public GridvViewPicAdapter mAdapter;
    String img2Base64String = "";

    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;
    String ColorId = "";
    String OrigenBrandName = "";
    String OrigenProductName = "";
    private String brand;
    private String product;
    private String colorDes;
    private String rgb;
    private String maker;
    private String auto;
    private String yearFirst;
    private String yearLast;
    private String standard;
    private String type;
    private String group;
    private String formulaMakerName;

    private String OriginalMaker;
    private String OriginalAuto;
    private String OrigenColorGroup;
    private String OrigenColorType;

    /**
     * Reads every form field, then checks them one at a time; the first failing check shows a
     * translated toast and stops, so this order decides which message the user sees. Nothing is
     * sent unless every check passes.
     */
    private void commitAddCustomFormula() {

        brand= tv_save_brand.getText().toString().trim();
        product= tv_save_product.getText().toString().trim();
        colorDes= et_save_colordes.getText().toString().trim();
        rgb= tv_save_rgb.getText().toString().trim();
        maker= tv_save_maker.getText().toString().trim();
        auto= tv_save_auto.getText().toString().trim();
        standard= tv_save_standard_color.getText().toString().trim();
        yearFirst= tv_save_year.getText().toString().trim();
        yearLast= tv_save_year_end.getText().toString().trim();
        type= tv_save_color_type.getText().toString().trim();
        group= tv_save_color_group.getText().toString().trim();

        formulaMakerName= tv_save_formula_maker.getText().toString().trim();


        if ("".equals(brand)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000029", "Brand name cannot be empty"));
            return;
        }

        if ("".equals(product)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000039", "Product name cannot be empty"));
            return;
        }
        if ("".equals(standard)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000042", "Color code cannot be empty"));
            return;
        }
        if ("".equals(maker)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000030", "Manufacturer cannot be empty"));
            return;
        }
        // Only reached with a non-empty maker, so an empty car field always stops here.
        if (!"".equals(maker) && "".equals(auto)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000032", "The car cannot be empty"));
            return;
        }
        if ("".equals(colorDes)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000033", "Color description cannot be empty"));
            return;
        }
        if ("".equals(type)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000027", "Coat cannot be empty"));
            return;
        }
        if ("".equals(group)) {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000034", "Color group cannot be empty"));
            return;
        }

        // A layerSize of -1 means no layer count is set; the else branch then asks for first-layer
        // colorant, and nothing is submitted.
        if (layerSize != -1) {
            if (layerSize == 1) {
                if(saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                    return;

                }
            }
            if (layerSize == 2) {
                if((saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0)&&layerSize==2) {
                    if (layerSize == 2 && (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                        return;

                    }
                }
            }
            if (layerSize == 3) {
                if((saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0)&&layerSize==2) {

                    if( (saveLayor02Adapter==null|| saveLayor02Adapter.getCount()<=0)&& layerSize==3){

                        if (saveLayor03Adapter == null || saveLayor03Adapter.getCount() <= 0) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                            return;

                        }
                    }
                }
            }

            // Runs for every layer count, so any layer-one colorant whose quantity equals zero
            // blocks the save.
            for (int i = 0; i < saveLayor01Adapter.getList().size(); i++) {
                if (((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor01Adapter.getList().get(i)).getQantity() == 0 || ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor01Adapter.getList().get(i)).getQantity() == 0.0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                    return;

                }
            }

            // With two layers, both layers must be non-empty, and no layer-two colorant may have a
            // zero quantity.
            if (layerSize ==2) {
                if(saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
                    return;

                }
                if(saveLayor02Adapter==null|| saveLayor02Adapter.getCount()<=0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first"));
                    return;
                }
                for (int i = 0; i < saveLayor02Adapter.getList().size(); i++) {
                    if (((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor02Adapter.getList().get(i)).getQantity() == 0 || ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor02Adapter.getList().get(i)).getQantity() == 0.0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                        return;

                    }
                }
            }

            // With three layers, all three must be non-empty before the layer-three quantities are
            // checked.
            if (layerSize ==3) {
                if(saveLayor01Adapter==null|| saveLayor01Adapter.getCount()<=0){
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));return; }
                if(saveLayor02Adapter==null|| saveLayor02Adapter.getCount()<=0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first"));
                    return;
                }
                if(saveLayor03Adapter==null|| saveLayor03Adapter.getCount()<=0) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000004", "Please add colorant in the third layer first"));
                    return;
                }
                for (int i = 0; i < saveLayor03Adapter.getList().size(); i++) {
                    if (((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor03Adapter.getList().get(i)).getQantity() == 0 || ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor03Adapter.getList().get(i)).getQantity() == 0.0) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0"));
                        return;

                    }
                }
            }
            // Reached only after every check has passed; the pictures are encoded first, and the
            // formula is submitted when that finishes.
            savePicAfterCommit();
        } else {
            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first"));
            return;
        }
    }

    /**
     * Encodes the picked pictures away from the main thread, then builds and posts the formula on
     * the main thread. Any exception during encoding or submit is caught and dropped, and no
     * message is shown for it.
     */
    public void savePicAfterCommit() {
        try {
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... params) {
                    if (mAdapter != null && (mAdapter.getAdapterList() != null && mAdapter.getAdapterList().size() > 0)) {
                        Bitmap bitmap = null;
                        // Pictures are joined as Base64 strings separated by "^"
                        StringBuffer image64String = new StringBuffer();
                        try {
                            for (int i = 0; i < mAdapter.getAdapterList().size(); i++) {
                                bitmap = (Bitmap) mAdapter.getAdapterList().get(i);
                                img2Base64String = ImageUtils.bitmapToBase64(bitmap);
                                // The separator goes only between pictures. For example, three
                                // pictures A, B and C become "A^B^C", and a single picture has no
                                // "^".
                                if (mAdapter.getAdapterList().size() == 1 || (mAdapter.getAdapterList().size() == (i + 1))) {
                                    image64String.append(img2Base64String);
                                } else {
                                    image64String.append(img2Base64String);
                                    image64String.append("^");
                                }
                            }
                            // Stored in the field so that makeSubmitBodyJson, which runs after
                            // this task, can read it.
                            img2Base64String = image64String.toString();

                        } catch (Exception e) {
                        }
                    } else {
                        // With no pictures, an empty image string is sent.
                        img2Base64String = "";
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    try {
                        // onPostExecute runs after doInBackground has finished, so
                        // img2Base64String is already final when the body is built.
                        submitFormula(makeSubmitBodyJson());
                    } catch (Exception e) {

                    }
                }
            }.execute(0);
        } catch (Exception e) {

        }
    }

    @SuppressWarnings("deprecation")
    protected void submitFormula(String json) {
        // Without a network, only a toast is shown; no loading dialog is opened and no request is
        // made.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.AddFormula)
                    .post(body)
                    .build();
            // The callbacks run on an OkHttp worker thread, so results go to the UI through
            // handler message codes: 3 carries the failure text, 9 means success, and 2 carries
            // the HTTP code for every other outcome.
            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.obtainMessage(3, e.toString()).sendToTarget();
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The dialog is closed before the body is read, so it closes on every
                    // response, whether it succeeds or fails.
                    DialogLoadingUtils.closeDialog();
                    if (response.code() == 200) {
                        String responseJson = response.body().string();
                        Gson gson = new Gson();
                        HttpBaseShortBean submitResult = gson.fromJson(responseJson, HttpBaseShortBean.class);
                        // A body that parses to null is treated the same way as a rejected submit.
                        if (submitResult == null) {
                            handler.obtainMessage(2, response.code()).sendToTarget();
                        } else {
                            if (submitResult.getIsSucess()) {
                                handler.obtainMessage(9, response.code()).sendToTarget();
                            } else {
                                handler.obtainMessage(2, response.code()).sendToTarget();
                            }
                        }
                    } else {
                        // Any status other than 200 is reported as code 2, and the body is not
                        // read.
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * Builds the AddFormula request body. Colorants are sent as one list per layer, in layer
     * order, and layer one is always included. For example, a layerSize of 2 gives two lists.
     */
    public String makeSubmitBodyJson() {
        CustomFormulaAddSubmitModel param = new CustomFormulaAddSubmitModel();

        List<List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>> lists = new ArrayList<List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>>();

        List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants> list1 = new ArrayList<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>();
        CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants bean1;
        for (int i = 0; i < saveLayor01Adapter.getCount(); i++) {
            bean1 = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
            // Quantity and colorant code are sent as strings made by concatenation. For example, a
            // quantity of 12.5 is sent as "12.5".
            bean1.setPasteCount(((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor01Adapter.getList().get(i)).getQantity()+"");
            bean1.setColorantCode(((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor01Adapter.getList().get(i)).getColorantCode()+"");
            list1.add(bean1);
        }
        lists.add(list1);
        // Layer two is added only when layerSize is greater than 1, and layer three only when it
        // is greater than 2, so the list count follows layerSize.
        if (layerSize > 1) {
            List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants> list2 = new ArrayList<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>();
            for (int i = 0; i < saveLayor02Adapter.getCount(); i++) {
                bean1 = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
                bean1.setPasteCount(((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor02Adapter.getList().get(i)).getQantity()+"");
                bean1.setColorantCode(((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor02Adapter.getList().get(i)).getColorantCode()+"");
                list2.add(bean1);
            }
            lists.add(list2);
        }
        if (layerSize>2) {
            List<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants> list2 = new ArrayList<CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants>();
            for (int i = 0; i < saveLayor03Adapter.getCount(); i++) {
                bean1 = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
                bean1.setPasteCount(((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor03Adapter.getList().get(i)).getQantity()+"");
                bean1.setColorantCode(((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor03Adapter.getList().get(i)).getColorantCode()+"");
                list2.add(bean1);
            }
            lists.add(list2);
        }

        param.setColorants(lists);
        param.setSID(SID);
        param.setMode(Mode);
        param.setModeUniqueId(ModeUniqueId);
        param.setUserName(UserName);
        param.setPassword(Password);

        // The auto, brand, maker, product, colour group and colour type are taken from the
        // Original/Origen fields, not from the text views read during validation. Only the colour
        // code, description, RGB and years come from the form.
        param.setAutoName(OriginalAuto);
        param.setBrandName(OrigenBrandName);
        param.setColorCode(standard);
        param.setColorDescription(colorDes);
        param.setColorGroupName(OrigenColorGroup);
        param.setColorTypeName(OrigenColorType);
        param.setManufacturer(OriginalMaker);
        param.setProductName(OrigenProductName);
        param.setRGB(rgb);

        param.setCustomerName(CustomerName);
        param.setCustomerId(CustomerId);
        param.setFormulaMakerName(FormulaMakerName);
        param.setFormulaMakerId(FormulaMakerId);
        // The original auto and manufacturer are sent twice: once as the current values and once
        // as the original ones.
        param.setOriginalAutoName(OriginalAuto);
        param.setOriginalManufacturer(OriginalMaker);


        // This empty value is overwritten below by the encoded pictures.
        param.setImg("");
        param.setPlatform("4");
        param.setYearFirst(yearFirst);
        param.setYearLast(yearLast);
        param.setOwnColorId(ColorId);
        param.setSource("1");//纠正配方出来的

        // Holds the "^"-joined Base64 pictures, or an empty string when none were picked.
        param.setImg(img2Base64String);
        Gson gson = new Gson();
        String json = gson.toJson(param);
        return json;
    }


}
