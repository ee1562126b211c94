package com.sydara.autopaint.phone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.TargetLabDataBean;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.List;

/**
 * The page of one formula of the measure search (activity_colormeasure_detial), as found
 * (ColorMeasurementDetialOrigin) or corrected (ColorMeasurementDetialChanged): the colour data of
 * the search's extras, a box for the colorants, the colour difference per angle and a third list,
 * and the action at the bottom, which onAction carries out.
 */
public abstract class ColorMeasurementDetialBase extends BaseActivity {

    /** Lays the page out under the title, with the colour's extras and the heading of the third box. */
    protected void initPage(String title, String labsTitle) {
        setContentView(R.layout.activity_colormeasure_detial);
        setSupportActionBar(initToolbar());
        setTitleName(title);
        setTitleBack(true, 0);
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
        ((TextView) getView(R.id.tv_detial_fy_labs)).setText(labsTitle);
    }

    /** The rows of the adapter, one under the other, in a box of the scrolling page. */
    protected void fill(int boxId, BaseAdapter adapter) {
        LinearLayout box = getView(boxId);
        for (int i = 0; i < adapter.getCount(); i++) {
            box.addView(adapter.getView(i, null, box));
        }
    }

    protected void setSwatch(int viewId, String rgb) {
        try {
            getView(viewId).setBackgroundColor(Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The swatch beside the formula's is the measured colour at 45 degrees (the middle angle). */
    protected void setTargetSwatch(List<TargetLabDataBean> target) {
        if (target != null && target.size() > 0) {
            setSwatch(R.id.view_detial_target_rgb, target.get(target.size() / 2).getRGB());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_detial_action) {
            onAction();
        } else {
            super.onClick(view);
        }
    }

    /** The bottom action of the page. */
    protected abstract void onAction();
}
