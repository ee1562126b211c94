/*
 * Shows a modal message dialog. A type string sets its icon and title colour, its text comes from
 * an exception or a given string, and its OK, cancel and close controls can each be hidden. The
 * constructors only store these settings. onCreate inflates the layout, runs AutoUtils.auto on the
 * window, then applies type, visibility and text. OK and close go through closeDialog, which
 * either dismisses or, when isExit is true, finishes the owning Activity and ends the process,
 * while cancel only dismisses.
 */
package com.sydara.autopaint.phone.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;

import java.util.HashMap;

public class ExceptionShowDialog extends Dialog {

    private Button mOkBtn = null;
    private Button mCancleBtn = null;
    private TextView mContentTv;
    private ImageView mIconIv;
    private ImageView mCloseIv;
    private boolean mHideOk = false;
    private boolean mHideCancel = false;
    private boolean mHideClose = false;
    /**
     * When true, OK and close end the app instead of dismissing; only the seven-argument
     * constructor sets it.
     */
    private boolean isExit = false;

    /**
     * Read in onCreate: "0", "1" and "2" each pick an icon and title colour, any other value sets
     * neither, and a null type throws NullPointerException there.
     */
    private String mDialogType = "0";
    private String mMessage;
    private Context mContext;
    /**
     * Non-null only from the exception constructor; onCreate shows its message in place of
     * mMessage.
     */
    private Exception mException = null;
    private TextView mTitleTv;

    /**
     * When an exception is given, its localized message replaces any text. The hideOk, hideCancel and
     * hideClose flags hide their controls when true.
     */
    public ExceptionShowDialog(String type, Context context, Exception e, boolean hideOk, boolean hideCancel, boolean hideClose) {
        super(context, R.style.myDialogTheme);
        mContext = context;
        mException = e;
        mDialogType = type;
        mHideOk = hideOk;
        mHideCancel = hideCancel;
        mHideClose = hideClose;
        // A touch outside dismisses the dialog directly, without going through closeDialog.
        this.setCanceledOnTouchOutside(true);
        // Both branches return false, so every key, back included, keeps the dialog's default
        // handling.
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_HOME) {
                    return false;
                } else {
                    return false;
                }
            }
        });

    }

    /**
     * Text-only variant with no key listener, so back and outside touches both close it; isExit
     * stays false, so OK and close only dismiss.
     */
    public ExceptionShowDialog(String type, Context context, String content, boolean hideOk, boolean hideCancel, boolean hideClose) {
        super(context, R.style.myDialogTheme);
        mContext = context;
        mMessage = content;
        mException = null;
        mDialogType = type;
        mHideOk = hideOk;
        mHideCancel = hideCancel;
        mHideClose = hideClose;
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Same as the text constructor but records isExit and makes the dialog harder to leave:
     * outside touches are ignored and the listener below swallows the back key.
     */
    public ExceptionShowDialog(String type, Context context, String content, boolean hideOk, boolean hideCancel, boolean hideClose, boolean isExit) {
        super(context, R.style.myDialogTheme);
        mContext = context;
        mMessage = content;
        mException = null;
        mDialogType = type;
        mHideOk = hideOk;
        mHideCancel = hideCancel;
        mHideClose = hideClose;
        this.isExit = isExit;
        this.setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key's down event is consumed here; every other key and action
                // falls through.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                }
                // 仅屏蔽返回键
                return false;
            }
        });

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The findViewById lookups below need this layout set first, or they find nothing.
        setContentView(R.layout.exception_common_dialog);

        AutoUtils.auto(getWindow().getDecorView());

        mTitleTv = (TextView) findViewById(R.id.common_exception_dialog_titleTv);
        mCloseIv = (ImageView) findViewById(R.id.common_exception_dialog_closeIv);

        mIconIv = (ImageView) findViewById(R.id.common_exception_dialog_iconIv);
        mContentTv = (TextView) findViewById(R.id.common_exception_dialog_contentIv);
        mOkBtn = (Button) findViewById(R.id.common_exception_dialog_okIv);
        mCancleBtn = (Button) findViewById(R.id.common_exception_dialog_cancelIv);

        // This text and the close visibility set just below are replaced again by the exception
        // and mHideClose branches further down.
        mContentTv.setText(mMessage);
        mOkBtn.setText("确定");
        mCancleBtn.setText("取消");
        mCloseIv.setVisibility(View.VISIBLE);

        // Independent checks; since the values differ, at most one matches.
        if (mDialogType.equals("0")) {
            mIconIv.setImageResource(R.drawable.new_error_icon);
            mTitleTv.setTextColor(Color.parseColor("#E95858"));
        }

        if (mDialogType.equals("1")) {
            mIconIv.setImageResource(R.drawable.new_warn_icon);
            mTitleTv.setTextColor(Color.parseColor("#FF8022"));
        }
        if (mDialogType.equals("2")) {
            mIconIv.setImageResource(R.drawable.new_tip_icon);
            mTitleTv.setTextColor(Color.parseColor("#2EA7E0"));
        }

        if (mHideOk) {
            mOkBtn.setVisibility(View.GONE);
        } else {
            mOkBtn.setVisibility(View.VISIBLE);
        }

        if (mHideCancel) {
            mCancleBtn.setVisibility(View.GONE);
        } else {
            mCancleBtn.setVisibility(View.VISIBLE);
        }

        if (mHideClose) {
            mCloseIv.setVisibility(View.GONE);
        } else {
            mCloseIv.setVisibility(View.VISIBLE);
        }
        // The exception's localized message wins over the content string; if that message is null,
        // setText shows empty text.
        if (mException != null) {
            mContentTv.setText(mException.getLocalizedMessage());
            mContentTv.invalidate();
        } else {
            mContentTv.setText(mMessage);
            mContentTv.invalidate();
        }


        // OK and close share closeDialog, so isExit decides whether they dismiss or end the app.
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                closeDialog();
            }
        });
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                closeDialog();
            }
        });

        // Cancel always just dismisses, even when isExit is true.
        mCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
    }

    /**
     * Maps the cancel and OK button ids to text keys and passes them to UICommUtility for
     * translation under the ControlSystemSetting group.
     */
    private void initLanguage() {
        HashMap<Integer, String> controlLanguages = new HashMap<Integer, String>();
        controlLanguages.put(R.id.common_exception_dialog_cancelIv, "BtnBack");
        controlLanguages.put(R.id.common_exception_dialog_okIv, "BtnSave");
        UICommUtility.LanguageTranslateControls(this, "ControlSystemSetting", controlLanguages);
    }

    /**
     * With isExit, the context is cast to Activity and finished, which throws ClassCastException
     * for a non-Activity context, then System.exit and killProcess end the process.
     */
    private void closeDialog() {
        if (isExit) {
            if (mContext != null) {
                ((Activity) mContext).finish();
            }
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            this.dismiss();
        }
    }

}
