package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.phone.adapter.ColorantsMeasureCorrectAdater;
import com.sydara.autopaint.phone.adapter.CompareSpectrumDeAdapter;
import com.sydara.autopaint.phone.adapter.CompareSpectrumDiffLabAdapter;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.ColorMeasureResultBean;
import com.sydara.autopaint.phone.model.FormulaColorantBean;
import com.sydara.autopaint.phone.model.TargetLabDataBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The corrected formula of a measured colour, from the correction answer the measure search passes
 * (correct_json): the colorants with their corrected amounts (changed ones marked), the colour
 * difference per angle before and after the correction and the differences left. The formula can
 * be saved as a custom formula.
 */
public class ColorMeasurementDetialChanged extends BaseActivity implements View.OnClickListener {

    private ColorMeasureResultBean correctBean = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_colormeasure_detial);
        setSupportActionBar(initToolbar());
        setTitleName(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_correct_formula", "Corrected formula"));
        setTitleBack(true, 0);
        try {
            correctBean = new Gson().fromJson(getIntent().getStringExtra("correct_json"), ColorMeasureResultBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        ((TextView) getView(R.id.tv_detial_code)).setText(intent.getStringExtra("InnerColorCode"));
        ((TextView) getView(R.id.tv_detial_describe)).setText(intent.getStringExtra("ColorDesc") + "  " + intent.getStringExtra("Code"));
        ((TextView) getView(R.id.tv_detial_maker)).setText(intent.getStringExtra("AutoFac") + "  " + intent.getStringExtra("Auto")
                + "  " + intent.getStringExtra("Year"));
        ((TextView) getView(R.id.tv_detial_coat)).setText(intent.getStringExtra("FormulaColorType") + "  "
                + UICommUtility.getTranslateControlValue("FormulaDetialPage", "Lbl_detial_particle", "Particle") + ": " + intent.getStringExtra("Particle"));
        ((TextView) getView(R.id.tv_detial_job)).setText(intent.getStringExtra("jobName"));
        ((TextView) getView(R.id.tv_detial_fy_colorants)).setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_colorants", "Colorants"));
        ((TextView) getView(R.id.tv_detial_fy_angles)).setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_angle_de", "Color difference per angle"));
        ((TextView) getView(R.id.tv_detial_fy_labs)).setText(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_diff_lab", "Difference to the target"));
        TextView action = getView(R.id.tv_detial_action);
        action.setText(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_CorrectFormula_SaveAs", "Save as a customize formula"));
        if (correctBean == null || correctBean.getData() == null) {
            action.setVisibility(View.GONE);
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
            return;
        }
        action.setOnClickListener(this);
        ColorMeasureResultBean.DataBean data = correctBean.getData();
        ((TextView) getView(R.id.tv_detial_difference)).setText(LanguageLocal.ConvertDoubleToStringWithCurent(data.getOldColorFlag(), 2)
                + " -> " + LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(data.getColorFlag().replace(",", ".")), 2)
                + "    " + intent.getStringExtra("ShapeValue"));
        setSwatch(R.id.view_detial_formula_rgb, data.getDiffRGB());
        // The swatch beside it is the measured colour at 45 degrees (the middle angle).
        List<TargetLabDataBean> target = correctBean.getTargetLabData();
        if (target != null && target.size() > 0) {
            setSwatch(R.id.view_detial_target_rgb, target.get(target.size() / 2).getRGB());
        }
        final ColorantsMeasureCorrectAdater colorants = new ColorantsMeasureCorrectAdater(data.getFormulaColorant(), mContext);
        colorants.setOnColorantsImgClickListener(new ColorantsMeasureCorrectAdater.OnColorantsImgClickListener() {
            @Override
            public void itemImgClick(View v) {
                FormulaColorantBean colorant = colorants.getItem((Integer) v.getTag());
                ToastUtils.show(colorant.getColorantName() + "  " + colorant.getColorGroupName() + "  "
                        + LanguageLocal.ConvertDoubleToStringWithCurent(colorant.getWeightPercent(), 2) + "%");
            }
        });
        fill(R.id.ll_detial_colorants, colorants);
        fill(R.id.ll_detial_angles, new CompareSpectrumDeAdapter(correctBean.getDeData(), mContext));
        fill(R.id.ll_detial_labs, new CompareSpectrumDiffLabAdapter(correctBean.getDiffLabData(), mContext));
    }

    /** The rows of the adapter, one under the other, in a box of the scrolling page. */
    private void fill(int boxId, BaseAdapter adapter) {
        LinearLayout box = getView(boxId);
        for (int i = 0; i < adapter.getCount(); i++) {
            box.addView(adapter.getView(i, null, box));
        }
    }

    private void setSwatch(int viewId, String rgb) {
        try {
            getView(viewId).setBackgroundColor(Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.tv_detial_action) {
            super.onClick(view);
            return;
        }
        Intent intent = getIntent();
        ColorMeasureResultBean.DataBean data = correctBean.getData();
        Intent save = new Intent(mContext, SaveCorrectFormulaToCustomActivity.class);
        save.putExtra("BrandName", intent.getStringExtra("BrandName"));
        save.putExtra("OrigenBrandName", intent.getStringExtra("OrigenBrandName"));
        save.putExtra("BrandId", intent.getStringExtra("BrandId"));
        save.putExtra("SelectUnit", data.getDefaultUnit());
        save.putExtra("PaintAmount", String.valueOf(data.getAmount()));
        save.putExtra("ProductId", intent.getStringExtra("ProductId"));
        save.putExtra("ProductName", intent.getStringExtra("ProductName"));
        save.putExtra("ColorId", intent.getStringExtra("ColorId"));
        save.putExtra("SaveType", "0");
        save.putExtra("ColorCode", intent.getStringExtra("Code"));
        save.putExtra("title", UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_CorrectFormula_SaveAs", "Save as a customize formula"));
        save.putExtra("ColorDesc", intent.getStringExtra("ColorDesc"));
        save.putExtra("CurrRgb", data.getDiffRGB());
        save.putExtra("ParentInnerColorCode", intent.getStringExtra("ParentInnerColorCode"));
        save.putExtra("correctColorantListJson", new ArrayList<FormulaColorantBean>(data.getFormulaColorant()));
        startActivity(save);
        overridePendingTransition(0, 0);
    }
}
