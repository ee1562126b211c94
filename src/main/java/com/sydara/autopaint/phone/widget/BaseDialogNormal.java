package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.view.WindowManager.LayoutParams;

import com.sydara.autopaint.phone.common.BaseDialog;

/**
 * BaseDialog whose window wraps its content, so the layout's content box sits centred on the
 * screen and a touch beside it cancels the dialog.
 */
public class BaseDialogNormal extends BaseDialog {

    public BaseDialogNormal(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
        getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
