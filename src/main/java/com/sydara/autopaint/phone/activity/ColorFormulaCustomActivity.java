package com.sydara.autopaint.phone.activity;

import com.sydara.autopaint.phone.common.UICommUtility;

/**
 * 自定义配方详情: a custom formula of the my-formula search (Detail/CustomDetailInit), shown and
 * changed as ColorFormulaActivity does.
 */
public class ColorFormulaCustomActivity extends ColorFormulaActivity {

    @Override
    protected String getTitleText() {
        return UICommUtility.getTranslateControlValue("ColorFormulaActivity", "Lbl_formula_custom_title", "Custom formula detail");
    }
}
