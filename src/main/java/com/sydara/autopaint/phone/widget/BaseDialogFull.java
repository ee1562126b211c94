package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.view.WindowManager.LayoutParams;

import com.sydara.autopaint.phone.common.BaseDialog;

/**
 * BaseDialog whose window fills the whole screen, for the full-screen selection lists.
 */
public class BaseDialogFull extends BaseDialog {

    public BaseDialogFull(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
