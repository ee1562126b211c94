/*
 * Static helpers turn message codes into translated text and show it to the user as an
 * ExceptionShowDialog, an ExceptionPopupWindow, a PopupWindow anchored to the activity's decor
 * view, or a Toast. Translation always goes through LanguageTranslate with the app language from
 * ApplicationSetting; a missing or failing lookup leaves the caller's code or default as the text.
 * Most display methods wrap their whole body in a catch-all, so a failure, such as a Context that
 * is not an Activity, silently shows nothing. The one shared state is the static mContext, which
 * is set only by showExceptionDialog(Context, String) and is used solely as the log context when
 * translation fails. The other entry points log through UICommUtility before showing anything.
 */
package com.sydara.autopaint.phone.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.common.ValidationException;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.enums.LanguageModle;
import com.sydara.autopaint.language.LanguageModel;
import com.sydara.autopaint.language.LanguageTranslate;
import com.sydara.autopaint.menu.utils.AutoUtils;
import com.sydara.autopaint.model.Information;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.widget.ExceptionPopupWindow;
import com.sydara.autopaint.phone.widget.ExceptionShowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class ExceptionAnalysis {
    public static String LanguageName = "en-US";
    /**
     * context
     */
    private static Context mContext;

    public static void showExceptionDialog(Context context, String message) {
        // Stored only here, and read only by the translation methods' error logging; until this
        // overload runs, those logs receive a null context.
        mContext = context;
        try {
            // The message is looked up in the Network module, given a leading star, and stripped
            // of any "{0}" placeholder, since no argument is substituted.
            String content = "★" + TranslateValidationLanguage(mContext,
                    message, Enum.valueOf(LanguageModle.class,
                            LanguageModle.Network.toString()).name()).replace("{0}","");
            //弹出提示
            ExceptionShowDialog exceptionShowDialog = new ExceptionShowDialog("0",context, content, false, true, true);
            exceptionShowDialog.show();
            // Gravity is set on the window after show(); any exception here or above is swallowed
            // and leaves no dialog.
            Window dialogWindow = exceptionShowDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置

        } catch (Exception e) {

        }
    }

    public static void showExceptionDialog(Context context, Activity context1, String message) {
        try {
            // Same flow as the overload above, except that the static mContext is not updated.
            String content = "★" + TranslateValidationLanguage(context,
                    message, Enum.valueOf(LanguageModle.class,
                            LanguageModle.Network.toString()).name()).replace("{0}","");
            //弹出提示
            ExceptionShowDialog exceptionShowDialog = new ExceptionShowDialog("0",context, content, false, true, true);
            exceptionShowDialog.show();
            Window dialogWindow = exceptionShowDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置

        } catch (Exception e) {

        }
    }

    /*一般的错误信息*/
    public static void showNetExceptionDialog(Context context, Activity context1, String message) {
        try {
            String content = "★" + TranslateValidationLanguage(context,
                    message, Enum.valueOf(LanguageModle.class,
                            LanguageModle.Network.toString()).name()).replace("{0}","");
            //弹出提示
            ExceptionShowDialog exceptionShowDialog = new ExceptionShowDialog("0",context, content, false, true, true, true);
            exceptionShowDialog.show();
            Window dialogWindow = exceptionShowDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置

        } catch (Exception e) {

        }
    }

    /*一般的错误信息*/
    public static void showShopExceptionDialog(Context context, Activity context1, String message) {
        try {
            // Reapplies the configured app language through UICommUtility before translating,
            // unlike the plain network dialogs.
            UICommUtility.InitLanguage(context, ApplicationSetting.Instance(context).getGeneral_App_Language());
            String content = "★" + TranslateValidationLanguage(context,
                    message, Enum.valueOf(LanguageModle.class,
                            LanguageModle.Network.toString()).name()).replace("{0}","");
            //弹出提示
            ExceptionShowDialog exceptionShowDialog = new ExceptionShowDialog("0",context, content, false, true, true, true);
            exceptionShowDialog.show();
            Window dialogWindow = exceptionShowDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置

        } catch (Exception e) {

        }
    }

    public static void showShopExceptionDialog(Context context, String flag, String message) {
        try {
            UICommUtility.InitLanguage(context, ApplicationSetting.Instance(context).getGeneral_App_Language());
            String content = "★" + TranslateValidationLanguage(context,
                    message, Enum.valueOf(LanguageModle.class,
                            LanguageModle.Network.toString()).name()).replace("{0}","");
            //弹出提示
            ExceptionShowDialog exceptionShowDialog = new ExceptionShowDialog(flag,context, content, false, true, true, true);
            exceptionShowDialog.show();
            Window dialogWindow = exceptionShowDialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置

        } catch (Exception e) {

        }
    }


    /**
     * 业务逻辑验证系统异常
     */
    public static void ShowException(final View v, ValidationException ex, Context context, String tintlanguage, final boolean isFaild, String ErrorCode) {

        try {
            // A Context that is not an Activity throws ClassCastException here, which the outer
            // catch swallows, so nothing is logged or shown.
            final Activity theact = (Activity) context;
            // Only the first validation code is logged; an empty code list throws at get(0) and
            // again ends in the silent catch.
            UICommUtility.WriteLog(theact, "ValidationException-->" + ErrorCode, ex, ex.getValidationCodes().get(0),
                    CategoryLog.Warn);
            final String languageTint = tintlanguage;
            List<ValidationModel> mList = new ArrayList<ValidationModel>();
            int index = 1;
            // Each code is translated with the caller's module and given a 1-based id; only the
            // messages reach the dialog text.
            for (String message : ex.getValidationCodes()) {
                ValidationModel model = new ValidationModel();
                model.setId(index);
                model.setMessage(TranslateValidationLanguage(context, message, languageTint));

                mList.add(model);
                index++;
            }

            String content = "";
            int isize = mList.size();
            // The first message gets "★" and each later one "\n ★", so codes A and B give "★A\n
            // ★B".
            for (int i = 0; i < isize; i++) {
                if (i == 0) {
                    content = "★" + mList.get(i).getMessage();
                } else {
                    content += "\n" + " ★" + mList.get(i).getMessage();
                }
            }

            //弹出提示
            ExceptionShowDialog exceptionShowDialog = new ExceptionShowDialog("1",context, content, false, true, false);
            exceptionShowDialog.show();
            Window dialogWindow = exceptionShowDialog.getWindow();

            dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置

        } catch (Exception exx) {
        }
    }


    public static void ShowPopupNoticeException(final String errorconten, final String languageModle, final Context context, String ErrorCode) {
        try {

            UICommUtility.WriteLog(context, ErrorCode, errorconten, CategoryLog.Info);
            // Unlike the other notices, the translated text gets no star and keeps any "{0}"
            // placeholder.
            String content = TranslateValidationLanguage(context, errorconten, languageModle);

            final ExceptionPopupWindow menuWindow = new ExceptionPopupWindow(context, content, 0);
            // Touches outside the content's visible rectangle are consumed (true) and so never
            // reach the popup's own touch handling; touches inside go on to the content.
            menuWindow.setTouchInterceptor(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {

                    Rect r = new Rect();
                    menuWindow.getContentView().getLocalVisibleRect(r);
                    // 确保不在传入布局内
                    if (!r.contains((int) event.getX(), (int) event.getY())) {
                        return true;
                    }

                    return false;
                }
            });
            // The popup is centered over the activity's decor view, so the context must be an
            // Activity.
            menuWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        } catch (final Exception exce) {
        }
    }

    /**
     * Exception异常
     */
    public static void ShowException(final Exception ex, final Context context, String ErrorCode) {
        // The cast and log sit outside any try, so a non-Activity context throws to the caller
        // instead of being swallowed.
        Activity theact = (Activity) context;
        UICommUtility.WriteLog(theact, ErrorCode, ex, "E8000001", CategoryLog.Error);

        // The dialog is built on the UI thread, so this method may be called from a background
        // thread.
        theact.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // A null exception is still logged above under code E8000001, but no dialog is
                    // shown.
                    if (ex != null) {
                        //弹出提示
                        ExceptionShowDialog exceptionShowDialog = new ExceptionShowDialog("0",context, ex, false, true, false);
                        exceptionShowDialog.show();
                        Window dialogWindow = exceptionShowDialog.getWindow();

                        dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
                    }
                } catch (Exception exx) {
                    Log.i("SydaRa", exx.getMessage());
                }
            }
        });

    }

    /**
     * 业务逻辑验证系统异常
     */
    public static void ShowException(final ValidationException ex, final Context context, String ErrorCode) {


        try {
            // Always uses the Tint module; unlike the overload taking a View, it neither logs nor
            // needs an Activity until the dialog is shown.
            final String languageTint = Enum.valueOf(LanguageModle.class, LanguageModle.Tint.toString()).name();
            List<ValidationModel> mList = new ArrayList<ValidationModel>();
            int index = 1;
            for (String message : ex.getValidationCodes()) {
                ValidationModel model = new ValidationModel();
                model.setId(index);
                model.setMessage(TranslateValidationLanguage(context, message, languageTint));

                mList.add(model);
                index++;
            }

            String content = "";
            int isize = mList.size();
            for (int i = 0; i < isize; i++) {
                if (i == 0) {
                    content = "★" + mList.get(i).getMessage();
                } else {
                    content += "\n" + " ★" + mList.get(i).getMessage();
                }
            }

            //弹出提示
            ExceptionShowDialog exceptionShowDialog = new ExceptionShowDialog("1",context, content, false, true, false);
            exceptionShowDialog.show();
            Window dialogWindow = exceptionShowDialog.getWindow();

            dialogWindow.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置

        } catch (Exception exx) {
        }
    }

    /**
     * 系统普通Notice异常信息
     */

    public static void ShowNoticeException(final String errorconten, final String languageModle, final Context context) {
        try {

            UICommUtility.WriteLog(context, "ShowNoticeException", errorconten, CategoryLog.Info);
            // The text is translated, starred and stripped of "{0}" as in the dialogs above.
            String content = "★" + TranslateValidationLanguage(context, errorconten, languageModle).replace("{0}","");

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.notice_toast_layout,
                    null);

            // AutoUtils.auto rescales the inflated layout before its text is set.
            AutoUtils.auto(view);
            TextView mTextView = (TextView) view.findViewById(R.id.toast_layout_contentIv);
            mTextView.setText(content);
            mTextView.setTextColor(Color.BLACK);
            // The third argument makes the popup focusable; together with the non-null background
            // and setOutsideTouchable below, this lets a tap outside close it. No timer closes it.
            PopupWindow mPopToast = new PopupWindow(view, WRAP_CONTENT,
                    WRAP_CONTENT, true);
            mPopToast.setBackgroundDrawable(new BitmapDrawable());
            mPopToast.setOutsideTouchable(true);
            mPopToast.setAnimationStyle(android.R.style.Animation_Dialog);
            // Anchored to the bottom-right of the decor view, offset by screen-width-scaled values
            // so the margin follows the display size.
            mPopToast.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, AutoUtils.getDisplayWidthValue(5), AutoUtils.getDisplayWidthValue(120));


        } catch (Exception exce) {
        }
    }

    /**
     * 系统普通Notice异常信息
     */

    public static void ShowNoticeException(final String errorconten, String detail, final String languageModle, final Context context) {
        try {

            UICommUtility.WriteLog(context, "ShowNoticeException", errorconten, CategoryLog.Info);
            String content = "★" + TranslateValidationLanguage(context, errorconten, languageModle).replace("{0}","");

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.notice_toast_layout,
                    null);

            AutoUtils.auto(view);
            TextView mTextView = (TextView) view.findViewById(R.id.toast_layout_contentIv);
            // The detail line is appended below the translated message without translation.
            mTextView.setText(content + "\n" + detail);
            mTextView.setTextColor(Color.BLACK);
            PopupWindow mPopToast = new PopupWindow(view, WRAP_CONTENT,
                    WRAP_CONTENT, true);
            mPopToast.setBackgroundDrawable(new BitmapDrawable());
            mPopToast.setOutsideTouchable(true);
            mPopToast.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopToast.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, AutoUtils.getDisplayWidthValue(5), AutoUtils.getDisplayWidthValue(120));


        } catch (Exception exce) {
        }
    }

    /*新闻弹框提示*/
    public static void ShowNew(Information information, final Context context, final Activity activity) {
        try {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.news_notice_toast_layout,
                    null);

            AutoUtils.auto(view);
            TextView mTitleView = view.findViewById(R.id.news_notice_title);
            TextView mContentView = view.findViewById(R.id.news_context);
            ImageView ivClose = view.findViewById(R.id.news_closeIv);
            // Title and summary come straight from the Information object, untranslated; a null
            // object throws and is swallowed.
            mTitleView.setText(information.Title);
            mContentView.setText(information.Summary);

            final PopupWindow mPopToast = new PopupWindow(view, WRAP_CONTENT,
                    WRAP_CONTENT, true);
            mPopToast.setBackgroundDrawable(new BitmapDrawable());
            mPopToast.setOutsideTouchable(true);
            mPopToast.setAnimationStyle(android.R.style.Animation_Dialog);
            mPopToast.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, AutoUtils.getDisplayWidthValue(5), AutoUtils.getDisplayWidthValue(120));
            // The close icon is the popup's explicit way to dismiss, besides a tap outside.
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopToast.dismiss();
                }
            });
            mContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        } catch (Exception exce) {
        }
    }

    public static void ShowNoticeException(final String errorconten, final Context context) {
        // Unlike the other notice methods, the text is shown as given, with no translation, star
        // or log entry.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.notice_toast_layout,
                null);
        TextView title = (TextView) layout
                .findViewById(R.id.toast_layout_contentIv);
        title.setText(errorconten);

        // The Toast is tied to the application context and placed at the top-right with fixed
        // pixel offsets.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, 5, 10);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
        // The Toast is shown once now, and showToast shows it again one second later.
        showToast(toast);
    }

    private static void showToast(final Toast toast) {
        // Each call creates a new Timer, and its task runs once after 1000 ms on that Timer's
        // thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                initToast(toast);
            }
        },1000);
    }
    private static void initToast(Toast toast) {
        toast.show();
    }
    public static String TranslateValidationLanguage(Context mContext, String code, String languageModel) {
        try {
            // The translator instance is obtained for the app language stored in
            // ApplicationSetting.
            LanguageTranslate languageTranslate = LanguageTranslate.Instance(mContext,
                    ApplicationSetting.Instance(mContext).getGeneral_App_Language());

            // The code is passed twice, as the lookup key and again as the last argument; the
            // result replaces the code.
            code = languageTranslate.LanguageTranslateInfo(languageModel, code, code);
        } catch (Exception ex) {
            // On failure the untranslated code is returned, and the error is logged with the
            // static mContext, not the method's own context parameter.
            UICommUtility.WriteLog(com.sydara.autopaint.phone.utils.ExceptionAnalysis.mContext, "TranslateValidationLanguage(String code,String languageModle)", ex, code, CategoryLog.Error);
        }

        return code;

    }

    /**
     * 翻译系统语言
     */
    public static String TranslateSystemLanguage(String code, Context context) {

        try {
            LanguageTranslate languageTranslate = LanguageTranslate.Instance(context,
                    ApplicationSetting.Instance(context).getGeneral_App_Language());

            // Looks the code up on the SystemFormPage page of the Tint module; a missing key makes
            // map.get return null, and the NullPointerException is caught, leaving the code
            // unchanged.
            Map<String, LanguageModel> map = languageTranslate.LanguageTranslateControls(Enum.valueOf(LanguageModle.class, LanguageModle.Tint.toString()).name(), "SystemFormPage");

            code = map.get(code).TextValue.toString();

        } catch (Exception ex) {

            UICommUtility.WriteLog(com.sydara.autopaint.phone.utils.ExceptionAnalysis.mContext, "TranslateSystemLanguage(String code,Context context)", ex, code, CategoryLog.Error);
        }

        return code;
    }

    public static String TranslateSystemLanguage(String code, String def, Context context, String page, String modle) {

        try {
            LanguageTranslate languageTranslate = LanguageTranslate.Instance(context,
                    ApplicationSetting.Instance(context).getGeneral_App_Language());

            Map<String, LanguageModel> map = languageTranslate.LanguageTranslateControls(modle, page);

            // A missing key or failed lookup leaves def, not the code, as the result.
            def = map.get(code).TextValue.toString();

        } catch (Exception ex) {

            UICommUtility.WriteLog(com.sydara.autopaint.phone.utils.ExceptionAnalysis.mContext, "TranslateSystemLanguage(String code,String def,Context context,String page,String modle)", ex, code, CategoryLog.Error);
        }

        return def;
    }


    /**
     * 翻译滚桶页面属性
     */
    public static String TranslateDriverControlLanguage(Context context, String code) {
        try {
            LanguageTranslate languageTranslate = LanguageTranslate.Instance(context,
                    ApplicationSetting.Instance(context).getGeneral_App_Language());
            // Looks the code up on the WindowFillBarrel page of the Tint module; any failure
            // returns the code unchanged and, unlike the other translators, logs nothing.
            Map<String, LanguageModel> map = languageTranslate.LanguageTranslateControls(Enum.valueOf(LanguageModle.class, LanguageModle.Tint.toString()).name(), "WindowFillBarrel");
            code = map.get(code).TextValue.toString();
        } catch (Exception ex) {

        }

        return code;
    }


}
