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
import com.sydara.autopaint.phone.model.CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants;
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

/*
 * Activity that saves an OEM2 formula as a custom formula: it validates the form before commit,
 * encodes the attached pictures as text, and sends the formula to the server with its colorant layers.
 */
public class SaveOem2CustomFormulaActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, ColorPickerDialog.OnColorPickedListener,
        CompoundButton.OnCheckedChangeListener {
    private TextView tv_save_product;
    private EditText et_save_colordes;
    private TextView tv_save_rgb;
    private TextView tv_save_maker;
    private TextView tv_save_brand;
    TextView tv_save_year_end;
    private TextView tv_save_year;
    private EditText tv_save_standard_color;
    private TextView tv_save_color_type;
    private TextView tv_save_color_group;
    TextView tv_save_formula_maker;
    private TextView tv_save_auto;
    public GridvViewPicAdapter mAdapter;
    private String CustomerName = "";
    private String CustomerId = "";
    private String FormulaMakerName = "";
    private String FormulaMakerId = "";

    /**
     * Used for each encoded picture during encoding, then replaced by the joined string. It is
     * written on the background thread and read in onPostExecute.
     */
    String img2Base64String = "";
    /**
     * One adapter per colorant layer; validation treats a null adapter the same as an empty layer.
     */
    private SaveLayorAddListAdater saveLayor01Adapter = null;
    private SaveLayorAddListAdater saveLayor02Adapter = null;
    private SaveLayorAddListAdater saveLayor03Adapter = null;
    String ColorId = "";

    String OrigenBrandName = "";
    String OrigenProductName = "";
    /**
     * Layer count: -1 blocks the commit, and values 1 to 3 select how many layer adapters are
     * validated and sent.
     */
    private int layerSize;
    private String ManufacturerId;
    private Handler handler;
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
    private String Password;
    private String UserName;

    /**
     * Form text is stored in fields because makeSubmitBodyJson later reads standard, colorDes,
     * rgb, yearFirst and yearLast from them. Checks run in a fixed order and each returns after
     * its toast, so only the first problem is reported.
     */
    private void commitAddCustomFormula() {
        brand = tv_save_brand.getText().toString().trim();
        product = tv_save_product.getText().toString().trim();
        colorDes = et_save_colordes.getText().toString().trim();
        rgb = tv_save_rgb.getText().toString().trim();
        maker = tv_save_maker.getText().toString().trim();
        auto = tv_save_auto.getText().toString().trim();
        standard = tv_save_standard_color.getText().toString().trim();
        yearFirst = tv_save_year.getText().toString().trim();
        yearLast = tv_save_year_end.getText().toString().trim();
        type = tv_save_color_type.getText().toString().trim();
        group = tv_save_color_group.getText().toString().trim();
        formulaMakerName = tv_save_formula_maker.getText().toString().trim();

        if ("".equals(brand)) {
            String hint = UICommUtility.LanguageTranslateInfo("VP000029", "Brand name cannot be empty");
            ToastUtils.show(hint);
            return;
        }

        if ("".equals(product)) {
            String hint = UICommUtility.LanguageTranslateInfo("VP000039", "Product name cannot be empty");
            ToastUtils.show(hint);
            return;
        }

        if ("".equals(standard)) {
            String hint = UICommUtility.LanguageTranslateInfo("VP000042", "Color code cannot be empty");
            ToastUtils.show(hint);
            return;
        }

        if ("".equals(maker)) {
            String hint = UICommUtility.LanguageTranslateInfo("VP000030", "Manufacturer cannot be empty");
            ToastUtils.show(hint);
            return;
        }

        if (!"".equals(maker) && "".equals(auto)) {
            String hint = UICommUtility.LanguageTranslateInfo("VP000032", "The car cannot be empty");
            ToastUtils.show(hint);
            return;
        }

        if ("".equals(colorDes)) {
            String hint = UICommUtility.LanguageTranslateInfo("VP000033", "Color description cannot be empty");
            ToastUtils.show(hint);
            return;
        }

        if ("".equals(type)) {
            String hint = UICommUtility.LanguageTranslateInfo("VP000027", "Coat cannot be empty");
            ToastUtils.show(hint);
            return;
        }

        if ("".equals(group)) {
            String hint = UICommUtility.LanguageTranslateInfo("VP000034", "Color group cannot be empty");
            ToastUtils.show(hint);
            return;
        }

        // A layerSize of -1 skips every layer check and shows the first-layer message from the
        // else branch, so nothing is sent.
        if (layerSize != -1) {
            if (layerSize == 1 && (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0)) {
                String hint = UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first");
                ToastUtils.show(hint);
                return;
            }

            if (layerSize == 2 && (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0) && layerSize == 2
                    && (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0)) {
                String hint = UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first");
                ToastUtils.show(hint);
                return;
            }

            if (layerSize == 3 && (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0) && layerSize == 2
                    && (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0) && layerSize == 3
                    && (saveLayor03Adapter == null || saveLayor03Adapter.getCount() <= 0)) {
                String hint = UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first");
                ToastUtils.show(hint);
                return;
            }

            // Layer 1 quantities are checked for every layer count, and a colorant with quantity 0
            // stops the commit.
            for (int i = 0; i < saveLayor01Adapter.getList().size(); i++) {
                if (((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor01Adapter.getList().get(i)).getQantity() == 0
                        || ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor01Adapter.getList().get(i)).getQantity() == 0) {
                    String hint = UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0");
                    ToastUtils.show(hint);
                    return;
                }
            }

            // Two layers need colorants in both layer 1 and layer 2, and layer 2 quantities must
            // not be 0.
            if (layerSize == 2) {
                if (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0) {
                    String hint = UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first");
                    ToastUtils.show(hint);
                    return;
                }

                if (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0) {
                    String hint = UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first");
                    ToastUtils.show(hint);
                    return;
                }

                for (int i = 0; i < saveLayor02Adapter.getList().size(); i++) {
                    if (((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor02Adapter.getList().get(i)).getQantity() == 0
                            || ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor02Adapter.getList().get(i)).getQantity() == 0) {
                        String hint = UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0");
                        ToastUtils.show(hint);
                        return;
                    }
                }
            }

            // Three layers need colorants in all three layers, and layer 3 quantities must not be
            // 0.
            if (layerSize == 3) {
                if (saveLayor01Adapter == null || saveLayor01Adapter.getCount() <= 0) {
                    String hint = UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first");
                    ToastUtils.show(hint);
                    return;
                }

                if (saveLayor02Adapter == null || saveLayor02Adapter.getCount() <= 0) {
                    String hint = UICommUtility.LanguageTranslateInfo("VP000003", "Please add colorant in the second layer first");
                    ToastUtils.show(hint);
                    return;
                }

                if (saveLayor03Adapter == null || saveLayor03Adapter.getCount() <= 0) {
                    String hint = UICommUtility.LanguageTranslateInfo("VP000004", "Please add colorant in the third layer first");
                    ToastUtils.show(hint);
                    return;
                }

                for (int i = 0; i < saveLayor03Adapter.getList().size(); i++) {
                    if (((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor03Adapter.getList().get(i)).getQantity() == 0
                            || ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor03Adapter.getList().get(i)).getQantity() == 0) {
                        String hint = UICommUtility.LanguageTranslateInfo("VP000005", "The amount of colorant cannot be empty or less than 0");
                        ToastUtils.show(hint);
                        return;
                    }
                }
            }

            // The upload starts only after every check has passed.
            savePicAfterCommit();
        } else {
            String hint = UICommUtility.LanguageTranslateInfo("VP000002", "Please add colorant in the first layer first");
            ToastUtils.show(hint);
        }
    }

    /**
     * Pictures are encoded on a background thread, and the request is built and sent in
     * onPostExecute on the main thread, so submission always waits for encoding. Exceptions in
     * either step are swallowed; onPostExecute still runs after an encoding exception and sends
     * whatever img2Base64String last held.
     */
    public void savePicAfterCommit() {
        try {
            new AsyncTask<Object, Object, Object>() {
                @Override
                protected Object doInBackground(Object... params) {
                    if (mAdapter != null && mAdapter.getAdapterList() != null
                            && mAdapter.getAdapterList().size() > 0) {
                        StringBuffer sBuffer = new StringBuffer();
                        try {
                            for (int i = 0; i < mAdapter.getAdapterList().size(); i++) {
                                Bitmap bitmap = (Bitmap) mAdapter.getAdapterList().get(i);
                                // Convert to base64 string; pictures are joined with "^".
                                img2Base64String = ImageUtils.bitmapToBase64(bitmap);
                                // Every picture except the last gets a trailing "^". For example,
                                // three pictures encoded as A, B and C give "A^B^C", and one
                                // picture gives just "A".
                                if (mAdapter.getAdapterList().size() == 1 || mAdapter.getAdapterList().size() == i + 1) {
                                    sBuffer.append(img2Base64String);
                                } else {
                                    sBuffer.append(img2Base64String);
                                    sBuffer.append("^");
                                }
                            }
                            img2Base64String = sBuffer.toString();
                        } catch (Exception ex) {
                        }
                    } else {
                        // With no pictures the image field is sent as an empty string.
                        img2Base64String = "";
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    try {
                        String json = makeSubmitBodyJson();
                        submitFormula(json);
                    } catch (Exception ex) {
                    }
                }
            }.execute(0);
        } catch (Exception ex) {
        }
    }

    /**
     * A network check runs first, so no loading dialog is opened when there is no connection. Once
     * the request is queued, both callbacks close the dialog.
     */
    protected void submitFormula(String urlJson) {
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel",
                    "Lbl_message_net_fail", "Network connection failed"));
            return;
        }
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), urlJson);
        String finalUrl = BaseUrl + IdeaApiService.AddFormula;
        Request request = new Request.Builder().url(finalUrl).post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls this off the main thread, so the dialog is closed through the
                // handler.
                handler.obtainMessage(3, e.toString()).sendToTarget();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DialogLoadingUtils.closeDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                DialogLoadingUtils.closeDialog();
                int code = response.code();
                // Only a 200 response is parsed, and the body is read once. If Gson yields no
                // object or the server reports failure, message 2 is sent carrying the HTTP code,
                // so it can be 200 even though the save failed.
                if (code == 200) {
                    String responseText = response.body().string();
                    HttpBaseShortBean mCheckTokenBean = new Gson().fromJson(responseText, HttpBaseShortBean.class);
                    if (mCheckTokenBean == null) {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    } else if (mCheckTokenBean.getIsSucess()) {
                        // Message 9 is the only success signal; failures use 2, or 3 with the
                        // exception text from onFailure.
                        handler.obtainMessage(9, response.code()).sendToTarget();
                    } else {
                        handler.obtainMessage(2, response.code()).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(2, response.code()).sendToTarget();
                }
            }
        });
    }

    /**
     * Colorants is a list of layers in order, each holding its colorants. Layer 1 is always added,
     * layer 2 only when layerSize is above 1, and layer 3 only when it is above 2. For example,
     * layerSize 2 gives two inner lists. Quantity and colorant code are sent as strings.
     */
    public String makeSubmitBodyJson() {
        CustomFormulaAddSubmitModel model = new CustomFormulaAddSubmitModel();
        List<List<FormulaColorants>> colorants = new ArrayList<>();

        List<FormulaColorants> colorantList01 = new ArrayList<>();
        for (int i = 0; i < saveLayor01Adapter.getCount(); i++) {
            FormulaColorants submit = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
            submit.setPasteCount("" + ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor01Adapter.getList().get(i)).getQantity());
            submit.setColorantCode("" + ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor01Adapter.getList().get(i)).getColorantCode());
            colorantList01.add(submit);
        }
        colorants.add(colorantList01);
        if (layerSize > 1) {
            List<FormulaColorants> colorantList02 = new ArrayList<>();
            for (int i = 0; i < saveLayor02Adapter.getCount(); i++) {
                FormulaColorants submit = new FormulaColorants();
                submit.setPasteCount("" + ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor02Adapter.getList().get(i)).getQantity());
                submit.setColorantCode("" + ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor02Adapter.getList().get(i)).getColorantCode());
                colorantList02.add(submit);
            }
            colorants.add(colorantList02);
        }
        if (layerSize > 2) {
            List<FormulaColorants> colorantList03 = new ArrayList<>();
            for (int i = 0; i < saveLayor03Adapter.getCount(); i++) {
                FormulaColorants submit = new CustomFormulaAddSubmitModel.ColorantsSubmit.FormulaColorants();
                submit.setPasteCount("" + ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor03Adapter.getList().get(i)).getQantity());
                submit.setColorantCode("" + ((AddNewCustomFormulaInitBean.DataBean.ColorantsBean) saveLayor03Adapter.getList().get(i)).getColorantCode());
                colorantList03.add(submit);
            }
            colorants.add(colorantList03);
        }
        model.setColorants(colorants);
        model.setSID(SID);
        model.setMode(Mode);
        model.setModeUniqueId(ModeUniqueId);

        model.setUserName(UserName);
        model.setPassword(Password);
        // Several names sent here come from the Origen and Original fields, not from the text
        // views read in commitAddCustomFormula, so editing brand, product, maker, auto, type or
        // group on screen does not change these values in the request.
        model.setAutoName(OriginalAuto);
        model.setBrandName(OrigenBrandName);
        model.setColorCode(standard);
        model.setColorDescription(colorDes);
        model.setColorGroupName(OrigenColorGroup);
        model.setColorTypeName(OrigenColorType);
        model.setManufacturer(OriginalMaker);
        model.setProductName(OrigenProductName);
        model.setRGB(rgb);
        model.setCustomerName(CustomerName);
        model.setCustomerId(CustomerId);
        // This sends the FormulaMakerName field, not the formulaMakerName text read from the
        // screen; the two are separate values.
        model.setFormulaMakerName(FormulaMakerName);
        model.setFormulaMakerId(FormulaMakerId);

        model.setOriginalAutoName(OriginalAuto);
        model.setOriginalManufacturer(OriginalMaker);

        model.setManufacturerId(ManufacturerId);
        model.setImg("");
        model.setPlatform("4");
        model.setYearFirst(yearFirst);
        model.setYearLast(yearLast);
        model.setOwnColorId(ColorId);
        // This replaces the empty image set above, so the joined picture string is what the
        // request carries.
        model.setImg(img2Base64String);
        String submitJson = new Gson().toJson(model);
        return submitJson;
    }
}
