package com.sydara.autopaint.phone.activity;

// TEMPORARY skeleton: being written.
public class SettingActivity extends BaseActivity {
}
