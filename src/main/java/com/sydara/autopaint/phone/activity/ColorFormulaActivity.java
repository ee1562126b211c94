package com.sydara.autopaint.phone.activity;

// TEMPORARY skeleton: being written.
public class ColorFormulaActivity extends BaseActivity {
}
