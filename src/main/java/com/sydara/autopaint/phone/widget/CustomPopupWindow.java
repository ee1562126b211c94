/*
 * Builds a focusable drop-down list anchored under a parent view and as wide as it, and shows it
 * from inside the constructor, so creating an instance both sets it up and displays it.
 */
package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sydara.autopaint.menu.utils.AutoUtils;

public class CustomPopupWindow extends PopupWindow {

    public CustomPopupWindow(Context context, View parent, ListView mListView, int count) {
        super(context);
        setWidth(parent.getWidth());
        // Ten or more rows get a fixed scaled height of 350 so the list scrolls; shorter lists
        // wrap their content.
        if(count>=10){
            setHeight(AutoUtils.getDisplayHeightValue(350));
        }else{
            setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setFocusable(true);
        setContentView(mListView);
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(parent);
        }
        AutoUtils.autoSize(mListView);
    }

}
