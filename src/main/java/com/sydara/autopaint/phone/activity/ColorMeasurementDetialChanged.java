/*
 * Builds the corrected-formula page from the correction answer in the correct_json extra, which
 * ColorMeasurementDetialOrigin passes along with all of its own extras. onCreate lays out the
 * shared page and parses the answer into correctBean. initView then fills the difference line,
 * both swatches and the three boxes. The bottom action works only when the answer parsed with
 * data, and it hands the corrected colorants and the colour extras to
 * SaveCorrectFormulaToCustomActivity.
 */
package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.util.ArrayList;

/**
 * The corrected formula of a measured colour, from the correction answer the measure search passes
 * (correct_json): the colorants with their corrected amounts (changed ones marked), the colour
 * difference per angle before and after the correction and the differences left. The formula can
 * be saved as a custom formula.
 */
public class ColorMeasurementDetialChanged extends ColorMeasurementDetialBase {

    /**
     * Stays null when the extra is missing, empty or not valid JSON, and initView checks for that
     * before anything else reads it.
     */
    private ColorMeasureResultBean correctBean = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPage(UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_correct_formula", "Corrected formula"),
                UICommUtility.getTranslateControlValue("ColorMeasureFunction", "Lbl_colorimeter_diff_lab", "Difference to the target"));
        try {
            // Gson returns null for a null or empty string and throws JsonSyntaxException for
            // malformed text, so both cases leave correctBean null.
            correctBean = new Gson().fromJson(getIntent().getStringExtra("correct_json"), ColorMeasureResultBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        TextView action = getView(R.id.tv_detial_action);
        action.setText(UICommUtility.getTranslateControlValue("AddEditFormulaPage", "Lbl_CorrectFormula_SaveAs", "Save as a customize formula"));
        // Without data the action is hidden and gets no click listener. So onAction, which reads
        // correctBean.getData() without a check, can only run when the data is present.
        if (correctBean == null || correctBean.getData() == null) {
            action.setVisibility(View.GONE);
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_getdata_fail", "Data failed to get"));
            return;
        }
        action.setOnClickListener(this);
        // The difference line reads old flag, " -> ", new flag, then the ShapeValue extra. The new
        // flag arrives as text that may use a decimal comma, so "1,25" is turned into 1.25 before
        // both values are formatted to two decimals.
        ColorMeasureResultBean.DataBean data = correctBean.getData();
        ((TextView) getView(R.id.tv_detial_difference)).setText(LanguageLocal.ConvertDoubleToStringWithCurent(data.getOldColorFlag(), 2)
                + " -> " + LanguageLocal.ConvertDoubleToStringWithCurent(Double.parseDouble(data.getColorFlag().replace(",", ".")), 2)
                + "    " + intent.getStringExtra("ShapeValue"));
        // The formula swatch shows the corrected colour. setSwatch adds a leading '#' when it is
        // missing, so "FF8800" becomes "#FF8800".
        setSwatch(R.id.view_detial_formula_rgb, data.getDiffRGB());
        setTargetSwatch(correctBean.getTargetLabData());
        final ColorantsMeasureCorrectAdater colorants = new ColorantsMeasureCorrectAdater(data.getFormulaColorant(), mContext);
        colorants.setOnColorantsImgClickListener(new ColorantsMeasureCorrectAdater.OnColorantsImgClickListener() {
            @Override
            public void itemImgClick(View v) {
                // Each colorant image carries its row position as an Integer tag. The tag picks
                // the colorant whose name, colour group and two-decimal weight percent are shown.
                FormulaColorantBean colorant = colorants.getItem((Integer) v.getTag());
                ToastUtils.show(colorant.getColorantName() + "  " + colorant.getColorGroupName() + "  "
                        + LanguageLocal.ConvertDoubleToStringWithCurent(colorant.getWeightPercent(), 2) + "%");
            }
        });
        fill(R.id.ll_detial_colorants, colorants);
        // The angle box lists the colour difference per angle from the correction answer, and the
        // third box lists the differences to the target that remain after it.
        fill(R.id.ll_detial_angles, new CompareSpectrumDeAdapter(correctBean.getDeData(), mContext));
        fill(R.id.ll_detial_labs, new CompareSpectrumDiffLabAdapter(correctBean.getDiffLabData(), mContext));
    }

    @Override
    protected void onAction() {
        Intent intent = getIntent();
        ColorMeasureResultBean.DataBean data = correctBean.getData();
        // Built from this page's extras and the corrected data only. SaveType "0" and the title
        // are fixed for a save that comes from a correction.
        Intent save = new Intent(mContext, SaveCorrectFormulaToCustomActivity.class);
        save.putExtra("BrandName", intent.getStringExtra("BrandName"));
        save.putExtra("OrigenBrandName", intent.getStringExtra("OrigenBrandName"));
        save.putExtra("BrandId", intent.getStringExtra("BrandId"));
        save.putExtra("SelectUnit", data.getDefaultUnit());
        // The paint amount is passed as text, not as a number.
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
        // The corrected colorants are copied into a new ArrayList, so the extra holds an ArrayList
        // whatever list type the data returns.
        save.putExtra("correctColorantListJson", new ArrayList<FormulaColorantBean>(data.getFormulaColorant()));
        startActivity(save);
        // Passing 0 for both animations opens the save screen without a transition.
        overridePendingTransition(0, 0);
    }
}
