/*
 * A message popup built from an inflated layout that shows the given text and an OK button
 * labelled in the system language through ExceptionAnalysis. The constructor sets the content,
 * full width, a height of 220 dp converted to pixels, focus, a dialog animation and a dimmed
 * background. It does not show itself; the caller positions and shows it. DipToPx turns dp values
 * into pixels for the height.
 */
package com.sydara.autopaint.phone.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.ExceptionAnalysis;

public class ExceptionPopupWindow extends PopupWindow {
    private TextView mContentTxt;
    private Button btn_ok;
    private View mMenuView;
    /**
     * When hideOk is 1, the OK button is hidden. That button is the only view in this class that calls
     * dismiss.
     */
    public ExceptionPopupWindow(Context context,String content,int hideOk) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.exception_common_popupwindow, null);

        AutoUtils.auto(mMenuView);

        btn_ok = (Button) mMenuView.findViewById(R.id.common_exception_okIv);
        mContentTxt = (TextView) mMenuView.findViewById(R.id.common_exception_contentIv);
        mContentTxt.setText(content);
        // The button label is looked up by the key "OkBtn" for the current language instead of
        // being fixed text.
        btn_ok.setText( ExceptionAnalysis.TranslateSystemLanguage("OkBtn", context));
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // With the OK button gone, closing has to come from outside the layout, for example
        // through the popup's own dismiss handling.
        if (hideOk ==1)
            btn_ok.setVisibility(View.GONE);

        this.setContentView(mMenuView);
        // 设置弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 高
        this.setHeight(DipToPx(context,220));
        // 设置弹出窗口可点击
        this.setFocusable(true);

        // 设置弹出窗口的动画
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗口的背景
        this.setBackgroundDrawable(dw);

    }
    /**
     * Multiplies by screen density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 220 dp at density 1.5 gives 330.5, stored as 330.
     */
    public static int DipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
