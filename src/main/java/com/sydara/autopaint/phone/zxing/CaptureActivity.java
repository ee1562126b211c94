package com.sydara.autopaint.phone.zxing;

// TEMPORARY skeleton: being written.
public class CaptureActivity extends android.app.Activity {
}
