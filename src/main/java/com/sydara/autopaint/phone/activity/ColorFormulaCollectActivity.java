package com.sydara.autopaint.phone.activity;

import android.view.View;

import com.sydara.autopaint.phone.common.UICommUtility;

/**
 * 收藏配方详情: a formula of my collection (Detail/CollectionDetailInit), shown and changed as
 * ColorFormulaActivity does; it is collected already.
 */
public class ColorFormulaCollectActivity extends ColorFormulaActivity {

    @Override
    protected String getTitleText() {
        return UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_collect_title", "Collected formula detail");
    }

    @Override
    protected void initActions() {
        super.initActions();
        tv_formula_collect.setVisibility(View.GONE);
    }
}
