package com.sydara.autopaint.phone.activity;

// TEMPORARY skeleton: being written.
public class SettingDataManagerActivity extends BaseActivity {
}
