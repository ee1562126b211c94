/*
 * Shows a formula found by the measure search, parsed from the detial_init_json extra: its
 * colorants, the colour difference per angle and the measured target colour per angle. The bottom
 * action posts the search's correction request (xiuzheng_commit_json) with OkHttp behind a loading
 * dialog. On a successful answer it opens ColorMeasurementDetialChanged through the main-thread
 * handler, passing on every extra of this screen plus the raw answer and a shape or spectral line.
 * Any failure only shows a toast and stays on this page.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.adapter.ColorantsMeasureAdater;
import com.sydara.autopaint.phone.adapter.CompareSpectrumAdapter;
import com.sydara.autopaint.phone.adapter.CompareSpectrumDeAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureFormulaDetailOriginBean;
import com.sydara.autopaint.phone.model.ColorMeasureResultBean;
import com.sydara.autopaint.phone.model.ColorantsBean;
import com.sydara.autopaint.phone.model.TargetLabDataBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A formula found for a measured colour, as it is, from the formula answer the measure search
 * passes (detial_init_json): its colorants, the measured colour per angle and the colour
 * difference per angle. A formula that can be corrected (IsAllowMultiLayCorrected) is corrected
 * with the search's correction request (xiuzheng_commit_json) and shown corrected.
 */
public class ColorMeasurementDetialOrigin extends ColorMeasurementDetialBase {

    /**
     * Null when the detial_init_json extra is missing or malformed. initView then shows a toast
     * and leaves all three boxes empty.
     */
    private ColorMeasureFormulaDetailOriginBean formulaBean = null;
    /**
     * Created along with the activity on the main thread, so work posted to it from the network
     * callback runs on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_origin_formula", "Formula"),
                UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_target_color", "Target"));
        try {
            formulaBean = new Gson().fromJson(getIntent().getStringExtra("detial_init_json"), ColorMeasureFormulaDetailOriginBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // The formula swatch comes from the Rgb extra and is set before the answer is checked, so
        // it shows even when parsing failed.
        setSwatch(R.id.view_detial_formula_rgb, intent.getStringExtra("Rgb"));
        TextView action = getView(R.id.tv_detial_action);
        action.setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_correct", "Corrected"));
        // The listener is set before the visibility check. A view that is GONE takes no clicks, so
        // onAction runs only while the action stays visible.
        action.setOnClickListener(this);
        // Rows the server will not correct, and formulas already corrected, offer no correction.
        if (!intent.getBooleanExtra("IsAllowMultiLayCorrected", true) || intent.getBooleanExtra("isCorrectFormula", false)) {
            action.setVisibility(View.GONE);
        }
        if (formulaBean == null || formulaBean.getData() == null) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
            return;
        }
        // One list feeds both the target swatch, through its middle entry, and the third box.
        List<TargetLabDataBean> target = formulaBean.getTargetLabData();
        setTargetSwatch(target);
        ((TextView) getView(R.id.tv_detial_difference)).setText(intent.getStringExtra("OldColorFlag"));
        final ColorantsMeasureAdater colorants = new ColorantsMeasureAdater(formulaBean.getData().getColorants(), mContext);
        colorants.setOnColorantsImgClickListener(new ColorantsMeasureAdater.OnColorantsImgClickListener() {
            @Override
            public void itemImgClick(View v) {
                // Each colorant image carries its row position as an Integer tag, which picks the
                // colorant whose name and two-decimal percent are shown.
                ColorantsBean colorant = colorants.getItem((Integer) v.getTag());
                ToastUtils.show(colorant.getColorantName() + "  " + LanguageLocal.ConvertDoubleToStringWithCurent(colorant.getColorantPercent(), 2) + "%");
            }
        });
        fill(R.id.ll_detial_colorants, colorants);
        fill(R.id.ll_detial_angles, new CompareSpectrumDeAdapter(formulaBean.getDeData(), mContext));
        // The third box lists the measured target colour per angle, the same list whose middle
        // entry gave the target swatch.
        fill(R.id.ll_detial_labs, new CompareSpectrumAdapter(target, mContext));
    }

    @Override
    protected void onAction() {
        // The connection is checked first, so no loading dialog opens when there is no network.
        if (!NetConn.isNetwork(mContext)) {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
            return;
        }
        // The dialog is closed in both callbacks, on failure and on any response, whatever its
        // status.
        DialogLoadingUtils.createLoadingDialog(mContext, "");
        // The search's correction request is posted unchanged as UTF-8 JSON to the correction
        // endpoint under the page's base URL.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getIntent().getStringExtra("xiuzheng_commit_json"));
        Request request = new Request.Builder().url(BaseUrl + IdeaApiService.GetAPICorrectDataLst).post(body).build();
        // enqueue runs the call off the main thread and delivers the callbacks on an OkHttp worker
        // thread. That is why the next screen is started through handler.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DialogLoadingUtils.closeDialog();
                ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DialogLoadingUtils.closeDialog();
                // Only a 200 body is read, and string() consumes and closes it. Any other status
                // closes the response here and leaves json empty.
                final String json = response.code() == 200 ? response.body().string() : "";
                if (response.code() != 200) {
                    response.close();
                }
                ColorMeasureResultBean result = null;
                try {
                    // Gson yields null for the empty json of a non-200 reply, so that case reaches
                    // the failure branch below.
                    result = new Gson().fromJson(json, ColorMeasureResultBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (result == null || !result.isIsSucess() || result.getData() == null) {
                    // When the answer carries an error code, it is added after a space to the
                    // failure text. Otherwise nothing is added.
                    String code = result == null || result.getErrorCode() == null ? "" : " " + result.getErrorCode();
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000111", "Corrected failed") + code);
                    return;
                }
                // The corrected screen gets this screen's extras, the correction and, as the search
                // screen gives it, the shape value for metallic and the spectral value for plain.
                final ColorMeasureResultBean.DataBean data = result.getData();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(mContext, ColorMeasurementDetialChanged.class);
                        // Copies every extra of this screen, so the corrected screen gets the
                        // colour texts, brand, product and Code extras that its page and save
                        // action read.
                        intent.putExtras(getIntent());
                        // The raw answer is passed on unchanged and parsed again by
                        // ColorMeasurementDetialChanged.
                        intent.putExtra("correct_json", json);
                        // Only an IsSold of exactly "0" picks the shape value. Any other value, or
                        // a missing one, picks the spectral value, and both are printed with four
                        // decimals.
                        if ("0".equals(getIntent().getStringExtra("IsSold"))) {
                            intent.putExtra("ShapeValue", UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_shape", "Shape") + ": "
                                    + LanguageLocal.ConvertDoubleToStringWithCurent(data.getShape(), 4));
                        } else {
                            intent.putExtra("ShapeValue", UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_type_spectral", "Spectral") + ": "
                                    + LanguageLocal.ConvertDoubleToStringWithCurent(data.getSpectral(), 4));
                        }
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                    }
                });
            }
        });
    }
}
