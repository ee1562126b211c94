/*
 * Collects a user name and password, posts them as a form to the login endpoint with OkHttp, and
 * parses the JSON reply into a LoginBean whose account, regional and language settings are then
 * written to preferences. Network callbacks run off the main thread, so they only assign loginBean
 * and post a message to mHandler. Case 1 of mHandler stores the settings and calls
 * setLanguageInit, which picks the app language and opens either the first-use setup or the main
 * screen; case 2 shows a failure toast. A rejected password login sets isUserInputErrorPsw, and
 * from then on each login click first requires a matching image captcha from showToVerifyDialog.
 * The remembered name and password, the decimal separator and the remember-password choice are
 * read back from preferences in onCreate and initView.
 */
package com.sydara.autopaint.phone.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jaeger.library.StatusBarUtil;
import com.sydara.autopaint.common.CommonException;
import com.sydara.autopaint.common.LanguageLocal;
import com.sydara.autopaint.config.ApplicationSetting;
import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.model.LoginBean;
import com.sydara.autopaint.phone.ui.yatu.R;
import com.sydara.autopaint.phone.utils.Code;
import com.sydara.autopaint.phone.utils.CommonUtils;
import com.sydara.autopaint.phone.utils.DialogLoadingUtils;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ScreenUtils;
import com.sydara.autopaint.phone.utils.SystemPhoneUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;
import com.sydara.autopaint.phone.common.BaseDialog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 用户登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = "LoginActivity";

    private TextView tv_toRegister_click, tv_login_click, tv_fy_welcome, tv_fy_forget_psw, tv_fy_remember_psw, tv_nopwd_login, tv_welcome_user;
    private EditText et_login_name, et_login_pwd;
    private String LoginName;
    private String LoginPwd;
    private ImageView iv_login_logoview, iv_login_remember_psw, iv_x;
    /**
     * Restored from the remember_password preference in onCreate and flipped by the checkbox
     * image; when true, initView refills the password field from login_pwd.
     */
    private Boolean isRememberPsw = true;
    private GestureDetector mGestureDetector;            //手势识别
    /**
     * Holds the isSplashCome intent extra once initView runs, so it may be null; the "true".equals
     * checks treat null like "false". While it is "true", the swipe-down gesture is ignored and
     * the close icon is hidden.
     */
    private String isSplashCome = "false";           //是否由闪屏过来
    /**
     * Decimal separator sent with the login form; initDot replaces this initial "." with the
     * stored or locale-derived value before the login button can be used.
     */
    private String default_dot =".";                    //默认分隔符
    private String loginSucessfulJson;
    /**
     * Set after any rejected password login and cleared only by a successful one; while it is set,
     * the login button opens the captcha dialog instead of posting directly.
     */
    private Boolean isUserInputErrorPsw = false;              //用户是否输入过错误的名称或密码
    ImageView iv_showCode;     //显示验证码
    /**
     * Static, so the ApplicationSetting instance fetched in setLanguageInit is reused by later
     * LoginActivity instances in the same process.
     */
    private static ApplicationSetting mApplicationSetting;          //应用程序设置信息
    private String InitLanguage;                                     //初始语言
    private String showLanguage;                                     //中英切换
    /**
     * Read from preferences in onCreate (default true) and replaced by the server value on
     * success; it selects SettingStepOneActivity over MainActivity in setLanguageInit, and case 2
     * writes it back even when login fails.
     */
    private Boolean isFirstLogin;        //是否第一次登录
    String currSystemLanguage="";        //语言代码
    /**
     * Assigned on an OkHttp callback thread and read in mHandler case 1 on the main thread, which
     * only happens after the message posted following that assignment.
     */
    LoginBean loginBean;                 //用户登录实体类
    /**
     * Filled by PwdLogin from the default_language preference; it falls back to en-US when the
     * value is empty or reading it throws.
     */
    String lngCode;                  //多语言标识符

    /**
     * 消息机制处理事件
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 means a successful login with loginBean already parsed; message 2 means
            // any failure, and its obj may carry an error code, an HTTP status or a raw reply
            // body.
            switch (msg.what) {
                case 1: //接口请求成功
                    DialogLoadingUtils.closeDialog();
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000071","Login succeed"));
                    try {
                        // Name and password are saved whatever the remember-password choice is;
                        // initView decides whether the saved password is shown.
                        PrefUtils.setString(mContext, "login_user", et_login_name.getText().toString().trim());
                        PrefUtils.setString(mContext, "login_pwd", et_login_pwd.getText().toString().trim());
                        // The + "" concatenation turns each value into text, so a null value would
                        // be stored as the text "null".
                        PrefUtils.setString(mContext, "UserId", loginBean.getData().getUserId() + "");
                        PrefUtils.setString(mContext, "SID", loginBean.getData().getSID() + "");
                        PrefUtils.setString(mContext, "AuditRole", loginBean.getData().getAuditRole() + "");
                        PrefUtils.setString(mContext, "AppUpgradeAddress", loginBean.getAppUpgradeAddress());
                        //存储默认的小数点和分隔符
                        if (loginBean.getUserConfig() != null && loginBean.getUserConfig().getGeneralZ() != null
                                && loginBean.getUserConfig().getGeneralZ().getRegoins() != null) {
                            // Region settings are optional in the reply; without them the
                            // previously stored default_dot and default_dotCount stay in place,
                            // whereas the currency and unit below are reset to empty.
                            String dot = loginBean.getUserConfig().getGeneralZ().getRegoins().getDot();
                            PrefUtils.setString(mContext, "default_dot", dot);
                            String dotCount = loginBean.getUserConfig().getGeneralZ().getRegoins().getDotCount();
                            PrefUtils.setString(mContext, "default_dotCount", dotCount);
                        }
                        String bindMobile = loginBean.getData().getBindMobile();
                        // The server may send the literal text null or Null; both, and a real
                        // null, are stored as an empty string. The same applies to BindEmail
                        // below.
                        if (bindMobile == null || "null".equals(bindMobile) || "Null".equals(bindMobile)) {
                            bindMobile = "";
                        }
                        PrefUtils.setString(mContext, "BindMobile", bindMobile);
                        String bindEmail = loginBean.getData().getBindEmail();
                        if (bindEmail == null || "null".equals(bindEmail) || "Null".equals(bindEmail)) {
                            bindEmail = "";
                        }
                        PrefUtils.setString(mContext, "BindEmail", bindEmail);
                        //门店LOGO类型
                        String ShopLogoType = loginBean.getData().getShopLogoType() + "";
                        PrefUtils.setString(mContext, "ShopLogoType", ShopLogoType + "");
                        //调色上传配置
                        String CarUploadConfig = loginBean.getCarUploadConfig();
                        PrefUtils.setString(mContext, "CarUploadConfig", CarUploadConfig + "");
                        //存储默认的货币符号
                        if (loginBean.getUserConfig() != null && loginBean.getUserConfig().getGeneralZ() != null
                                && loginBean.getUserConfig().getGeneralZ().getRegoins() != null && loginBean.getUserConfig().getGeneralZ().getRegoins().getCurrencySymbol() != null) {
                            String defaultCurrency = loginBean.getUserConfig().getGeneralZ().getRegoins().getCurrencySymbol();
                            PrefUtils.setString(mContext, "default_currency", defaultCurrency);
                        } else {
                            // A missing currency symbol clears any value left by an earlier
                            // account.
                            PrefUtils.setString(mContext, "default_currency", "");
                        }
                        //存储默认的调色单位.
                        if (loginBean.getUserConfig() != null && loginBean.getUserConfig().getTintZ() != null
                                && loginBean.getUserConfig().getTintZ().getFormulas() != null && loginBean.getUserConfig().getTintZ().getFormulas().getColorantUnit() != null) {
                            String defaultUnit = loginBean.getUserConfig().getTintZ().getFormulas().getColorantUnit();
                            PrefUtils.setString(mContext, "default_unit", defaultUnit);
                        } else {
                            PrefUtils.setString(mContext, "default_unit", "");
                        }
                        //默认语言在登陆获取
                        if (loginBean.getUserConfig() != null && loginBean.getUserConfig().getGeneralZ() != null
                                && loginBean.getUserConfig().getGeneralZ().getApps() != null) {
                            // The language id and the showLanguage mode are kept only when the
                            // apps block is present. showLanguage also stays in the field for
                            // setLanguageInit, where "System" forces the phone language.
                            int supportDefaultLanguage = loginBean.getUserConfig().getGeneralZ().getApps().getLanguageId();
                            //默认语言控制
                            showLanguage = loginBean.getUserConfig().getGeneralZ().getApps().getShowLanguage();
                            PrefUtils.setString(mContext, "showLanguage", showLanguage + "");
                            PrefUtils.setString(mContext, "defaultLanguageId", supportDefaultLanguage + "");
                        }
                        //是否开启了系统评价
                        if ("1".equals(loginBean.getOpenComment())) {
                            // Only the exact string "1" turns comments on; null or any other value
                            // stores false.
                            PrefUtils.setBoolean(mContext, "IsOpenComment", true);
                        } else {
                            PrefUtils.setBoolean(mContext, "IsOpenComment", false);
                        }
                        String CorrectSize = loginBean.getCorrectSize();
                        // CorrectSize + "" keeps the empty check from failing on null. A null,
                        // empty or "null" value becomes "0", while a value such as "3" is stored
                        // as is.
                        if ("".equals(CorrectSize + "") || CorrectSize == null || "null".equals(CorrectSize)) {
                            CorrectSize = "0";
                        }
                        PrefUtils.setString(mContext, "CorrectSize", CorrectSize);
                        //获取秘钥标识,保存用户登录信息
                        String unlockKey = loginBean.getUnlockKey();
                        // Same normalisation as CorrectSize, except that an absent key is replaced
                        // by a fixed default string instead of "0".
                        if ("".equals(unlockKey + "") || unlockKey == null || "null".equals(unlockKey)) {
                            unlockKey = "UNLOCK_KEY_PLACEHOLDER";
                        }
                        PrefUtils.setString(mContext, "UnlockKey", unlockKey);
                        //服务器标记的首次登录，登录后先进入首用引导
                        isFirstLogin = loginBean.isIsFirstLogin();
                        //设置小数点
                        LanguageLocal.SetCurrentDot(PrefUtils.getString(mContext,"default_dot","."));
                        //添加判断可检查到更新
                        PrefUtils.setBoolean(mContext, "isCheckUpdate", true);
                        // isFirstLogin now holds the server value, so both the routing in
                        // setLanguageInit and the next onCreate follow it.
                        PrefUtils.setBoolean(mContext, "isFirstLogin", isFirstLogin);
                        //存储默认的登录级别.
                        PrefUtils.setString(mContext, "UserLevel", loginBean.getData().getUserLevel() + "");
                        // A null, empty or "null" second password stores an empty string, so no
                        // value from an earlier account remains. PassWord below is handled the
                        // same way.
                        if (loginBean.getData() != null && loginBean.getData().getSecondPassword() != null &&
                                !"".equals(loginBean.getData().getSecondPassword()) && !"null".equals(loginBean.getData().getSecondPassword())) {
                            PrefUtils.setString(mContext, "SecondPassword", loginBean.getData().getSecondPassword() + "");
                        } else {
                            PrefUtils.setString(mContext, "SecondPassword", "");
                        }
                        if (loginBean.getData() != null && loginBean.getData().getPassWord() != null && !"".equals(loginBean.getData().getPassWord())
                                && !"null".equals(loginBean.getData().getPassWord())) {
                            PrefUtils.setString(mContext, "PassWord", loginBean.getData().getPassWord() + "");
                        } else {
                            PrefUtils.setString(mContext, "PassWord", "");
                        }
                        // setLanguageInit starts the next screen and finishes this activity. The
                        // catch also calls it, so a reply with missing fields still moves on, and
                        // the finish call below then runs on an activity that is already
                        // finishing.
                        setLanguageInit();
                    } catch (Exception e) {
                        setLanguageInit();
                    }
                    finish();
                    break;
                case 2: //请求错误
                    // msg.obj is a String or, for a non-200 status from PwdLogin, an Integer;
                    // String.valueOf turns either into text, e.g. 500 becomes "500".
                    String msgObject = "";
                    if (msg.obj != null) {
                        msgObject = String.valueOf(msg.obj);
                    }
                    if ("".equals(msgObject)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000072","Login failed"));
                    } else {
                        // A non-empty object is passed as the translation key, with "Login Failed"
                        // as the default text, so a server error code can show its own translated
                        // message.
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo(msgObject,"Login Failed"));
                    }
                    DialogLoadingUtils.closeDialog();
                    // isFirstLogin still holds the value from onCreate or from the last success
                    // here, so the stored flag is rewritten unchanged.
                    PrefUtils.setBoolean(mContext, "isFirstLogin", isFirstLogin);       //密码错误也保存
                    break;
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        //设置透明度
        StatusBarUtil.setTranslucent(LoginActivity.this, 100);
        // Both flags default to true when never stored, so a fresh install treats the user as
        // first-time and remembers the password.
        isFirstLogin = PrefUtils.getBoolean(mContext, "isFirstLogin", true);
        isRememberPsw = PrefUtils.getBoolean(mContext, "remember_password", true);
        InitLanguage = PrefUtils.getString(LoginActivity.this, "default_language", "");
        try {
            // The phone language is sent as LngCode by PwdLogin; en-US is used if it cannot be
            // read.
            currSystemLanguage = SystemPhoneUtils.getSystemLanguage(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            currSystemLanguage = "en-US";
        }
        //初始化小数点
        initDot();
        // initDot runs before initView, so default_dot is settled before any login request can be
        // built.
        initView();
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            //向下滑动后finish
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Flings slower than 100 px/s vertically are consumed and ignored.
                if (Math.abs(velocityY) < 100) {
                    return true;
                }
                // Raw coordinates are screen-based. A downward travel of more than 200 px, e.g.
                // from y=300 to y=550 at 800 px/s, closes the screen through finish and its
                // slide-down animation.
                if (e2.getRawY() - e1.getRawY() > 200) {
                    finish();
                    return true;
                }
                // Upward swipes of the same size are consumed without action; shorter moves fall
                // through to the default handler.
                if (e1.getRawY() - e2.getRawY() > 200) {
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * 初始化小数点
     */
    private void initDot() {
        // An empty result means nothing is stored yet; a value saved by an earlier run or by a
        // login reply is used as is.
        default_dot = PrefUtils.getString(mContext, "default_dot", "");
        if ("".equals(default_dot)) {
            // Formatting 10.88 with the default locale reveals its decimal mark: a result of
            // "10,88" gives ",", and anything else gives ".".
            String format = new DecimalFormat("0.00").format(10.88);
            boolean contains = format.contains(",");
            if (contains) {
                default_dot = ",";
            } else {
                default_dot = ".";
            }
            // Persisted so later launches skip the probe, and so mHandler case 1 can hand the
            // value to LanguageLocal.
            PrefUtils.setString(mContext, "default_dot", default_dot);
        }
    }

    /**
     * 手势操作
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures are fed to the detector only when the screen was not opened from the splash
        // screen; the event always reaches the base class as well.
        if (!"true".equals(isSplashCome)) {  //闪屏界面过来的不处理手势
            mGestureDetector.onTouchEvent(event);
        }
        //将起添加到父类中，防止影响原先的事件
        return super.onTouchEvent(event);
    }

    /*** 设置语言 */
    public void setLanguageInit() {
        try {
            // The language stored by an earlier run wins unless it is empty or null, in which case
            // the phone language is used.
            if ("".equals(InitLanguage) || InitLanguage == null) {   //如果用户未设置APP的语言
                //获取到系统的值
                InitLanguage = SystemPhoneUtils.getSystemLanguage(LoginActivity.this);
            }
            //中英切换开启,跟随系统
            if ("System".equals(showLanguage)) {
                // When the server's showLanguage is "System", the phone language replaces any
                // stored choice.
                InitLanguage = SystemPhoneUtils.getSystemLanguage(LoginActivity.this);
            }
            // Only a language with local resources is stored and applied; otherwise en-US is
            // stored and applied instead.
            boolean isLocalLanguageExist = SystemPhoneUtils.isLocalLanguageExist(mContext, InitLanguage);
            if (isLocalLanguageExist) {
                //存储APP的语言
                PrefUtils.setString(mContext, "default_language", InitLanguage);
                if (mApplicationSetting == null) {
                    // Settings must be made writable before the language is set and saved. A
                    // CommonException from Save is only printed, and the UI language is applied
                    // regardless.
                    mApplicationSetting = ApplicationSetting.Instance(mContext);
                    //设置可写属性
                    mApplicationSetting.setReadOnly(false);
                    //保存应用程序语言信息
                    mApplicationSetting.setGeneral_App_Language(InitLanguage);
                } else {
                    //设置可写属性
                    mApplicationSetting.setReadOnly(false);
                    //保存应用程序语言信息
                    mApplicationSetting.setGeneral_App_Language(InitLanguage);
                }
                try {
                    mApplicationSetting.Save();
                } catch (CommonException e) {
                    e.printStackTrace();
                }
                UICommUtility.InitLanguage(mContext, InitLanguage);
            } else {
                //不存在的给初始值,默认英文
                PrefUtils.setString(mContext, "default_language", "en-US");
                if (mApplicationSetting == null) {
                    mApplicationSetting = ApplicationSetting.Instance(mContext);
                    //设置可写属性
                    mApplicationSetting.setReadOnly(false);
                    //保存应用程序语言信息
                    mApplicationSetting.setGeneral_App_Language("en-US");
                } else {
                    //设置可写属性
                    mApplicationSetting.setReadOnly(false);
                    //保存应用程序语言信息
                    mApplicationSetting.setGeneral_App_Language("en-US");
                }
                try {
                    mApplicationSetting.Save();
                } catch (CommonException e) {
                    e.printStackTrace();
                }
                UICommUtility.InitLanguage(LoginActivity.this, "en-US");
            }
        } catch (Exception e) {
            // On any other exception, the language held in InitLanguage is applied and the same
            // routing as below is performed, so this path still leaves the screen.
            UICommUtility.InitLanguage(mContext, InitLanguage);
            Intent AdIntent = new Intent(LoginActivity.this, isFirstLogin ? SettingStepOneActivity.class : MainActivity.class);
            startActivity(AdIntent);
            finish();
            return;
        }
        // First-time users go to SettingStepOneActivity and others to MainActivity; this activity
        // closes either way.
        Intent AdIntent = new Intent(LoginActivity.this, isFirstLogin ? SettingStepOneActivity.class : MainActivity.class);
        startActivity(AdIntent);
        finish();
    }

    /*设置状态栏透明*/
    protected boolean useThemestatusBarColor = false;//是否使用特殊的标题栏背景颜色，android5.0以上可以设置状态栏背景色，如果不使用则使用透明色值
    /**
     * With these default values, the status bar is made transparent on Lollipop and later, and the
     * dark-icon branch below is skipped.
     */
    protected boolean useStatusBarColor = true;//是否使用状态栏文字和图标为暗色，如果状态栏采用了白色，则需要使状态栏和图标为暗色，android6.0以上可以设置
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lays content out behind the status bar instead of below it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if(useThemestatusBarColor){
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));//设置状态栏背景色
            }else{
                getWindow().setStatusBarColor(Color.TRANSPARENT);//设置透明
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // KitKat has no status bar colour call, so the translucent-status flag is added to the
            // window attributes instead.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!useStatusBarColor) {
                // Dark status bar icons are requested only when useStatusBarColor is false. These
                // flags replace the whole visibility value set above, including the stable-layout
                // flag.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    //初始添加对象点击事件
    private void initView() {
        // Called once from onCreate; it reads preferences and the intent, sizes the views and
        // wires every click listener.
        setStatusBar();
        // UserId comes from the last successful login, or "0" when there is none, and is sent by
        // NoPwdLogin and getFirstGuideData.
        UserId = PrefUtils.getString(mContext, "UserId", "0");
        tv_login_click = (TextView) findViewById(R.id.tv_login_click);
        et_login_name = (EditText) findViewById(R.id.et_login_name);
        et_login_pwd = (EditText) findViewById(R.id.et_login_pwd);
        tv_fy_welcome = (TextView) findViewById(R.id.tv_fy_welcome);
        tv_fy_remember_psw = (TextView) findViewById(R.id.tv_fy_remember_psw);
        tv_nopwd_login = (TextView) findViewById(R.id.tv_nopwd_login);
        tv_toRegister_click = (TextView) findViewById(R.id.tv_toRegister_click);
        tv_welcome_user = (TextView) findViewById(R.id.tv_welcome_user);
        iv_x = (ImageView) findViewById(R.id.iv_x);
        iv_login_remember_psw = (ImageView) findViewById(R.id.iv_login_remember_psw);
        tv_fy_forget_psw = (TextView) findViewById(R.id.tv_fy_forget_psw);
        tv_fy_forget_psw.setText(UICommUtility.getTranslateControlValue("PageBindMobile", "Lbl_ForgetPassword", "Forget the password?"));
        iv_login_logoview = (ImageView) findViewById(R.id.iv_login_logoview);
        //判断平板填充的现象
        int ScreenWidth = MyApplication.sScreenWidth;       //获取屏幕宽度
        int ScreenHeight = MyApplication.sScreenHeight;
        // The logo is made square at the shorter screen side: a 1080×1920 phone gives 1080×1080,
        // and a 2560×1600 tablet gives 1600×1600.
        if (ScreenWidth > ScreenHeight) {
            ScreenWidth = ScreenHeight;
        }
        //设定imageview的宽高
        ViewGroup.LayoutParams layoutParams = iv_login_logoview.getLayoutParams();
        layoutParams.width = ScreenWidth;
        layoutParams.height = ScreenWidth;
        iv_login_logoview.setLayoutParams(layoutParams);
        //密码输入类型
        et_login_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Resets the font after setting the password input type, which can switch the field to
        // monospace, so the text matches the hint font.
        et_login_pwd.setTypeface(Typeface.DEFAULT);
        //获取之前登过录的用户名称
        tv_welcome_user.setText("Hello " + PrefUtils.getString(mContext, "login_user", "") + " !");
        et_login_name.setText(PrefUtils.getString(mContext, "login_user", ""));
        // The stored password is filled in only while remember-password is on; the checkbox image
        // reflects the same flag.
        if (isRememberPsw) {
            et_login_pwd.setText(PrefUtils.getString(mContext, "login_pwd", ""));
            iv_login_remember_psw.setBackgroundResource(R.drawable.btn_remember_password_sel);
        } else {
            iv_login_remember_psw.setBackgroundResource(R.drawable.btn_remember_password_nor);
            et_login_pwd.setText("");
        }

        et_login_name.setHint(UICommUtility.getTranslateControlValue("LoginPage", "Lbl_login_userName", "Please enter user name"));
        et_login_pwd.setHint(UICommUtility.getTranslateControlValue("LoginPage", "Lbl_login_userPsw", "Please enter password"));
        tv_login_click.setText(UICommUtility.getTranslateControlValue("LoginPage", "Lbl_login_click", "Login"));
        tv_fy_remember_psw.setText(UICommUtility.getTranslateControlValue("LoginPage", "Lbl_login_remember_psw", "Save password"));

        isSplashCome = getIntent().getStringExtra("isSplashCome");
        // Both branches hide the no-password login link; only the close icon depends on whether
        // the screen came from the splash screen.
        if ("true".equals(isSplashCome)) {
            tv_nopwd_login.setVisibility(View.GONE);
            iv_x.setVisibility(View.GONE);
        } else {
            tv_nopwd_login.setVisibility(View.GONE);
            iv_x.setVisibility(View.VISIBLE);
        }
        //免密码登录按钮
        tv_nopwd_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NoPwdLogin repeats the connectivity check; an exception while building its
                // request shows a data-failure toast.
                if (NetConn.isNetwork(mContext)) {
                    try {
                        NoPwdLogin();
                    } catch (Exception e) {
                        ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_search_data_empty", "Failed to get data"));
                    }
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            }
        });
        //注册界面
        tv_toRegister_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断网络可用性
                if (NetConn.isNetwork(mContext)) {
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    startActivity(intent);
                    // Zero animation ids make the register screen appear without a transition.
                    overridePendingTransition(0, 0);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }

            }
        });
        iv_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //登录
        tv_login_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetConn.isNetwork(mContext)) {
                    // Trimmed values are kept in fields because PwdLogin reads them later,
                    // possibly 500 ms later when called from the captcha dialog.
                    LoginName = et_login_name.getText().toString().trim();
                    LoginPwd = et_login_pwd.getText().toString().trim();
                    if ("".equals(LoginName)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000026","User name is empty"));
                    } else if ("".equals(LoginPwd)) {
                        ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000025","Password is empty"));
                    } else {
                        try {
                            // After a failed attempt the captcha dialog must be passed first; it
                            // calls PwdLogin itself once the code matches.
                            if (isUserInputErrorPsw) { //判断用户是否输入密码错误，
                                showToVerifyDialog();
                            } else {
                                PwdLogin();
                            }
                        } catch (Exception e) {
                            ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000072","Login failed"));
                        }
                    }
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            }
        });
        //是否记住密码
        iv_login_remember_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is saved immediately, so it holds on the next visit even if no login
                // follows.
                if (isRememberPsw) {   //原先选中
                    isRememberPsw = false;
                    PrefUtils.setBoolean(mContext, "remember_password", false);
                    iv_login_remember_psw.setBackgroundResource(R.drawable.btn_remember_password_nor);
                } else {
                    isRememberPsw = true;
                    PrefUtils.setBoolean(mContext, "remember_password", true);
                    iv_login_remember_psw.setBackgroundResource(R.drawable.btn_remember_password_sel);
                }
            }
        });

        tv_fy_forget_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetConn.isNetwork(mContext)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, ForgetPwdStep01Activity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Recreated on each showToVerifyDialog call; the field holds the latest dialog, which its own
     * listeners dismiss.
     */
    public Dialog bindMobileDialog = null; //安全校验

    /**
     * 显示安全校验
     */
    public void showToVerifyDialog() {
        // BaseDialog inflates the captcha layout with MyDialogStyle; the views below are looked up
        // on the dialog, not on the activity.
        bindMobileDialog = new BaseDialog(mContext, R.style.MyDialogStyle, R.layout.dialog_login_verifycode);
        LinearLayout ll_bind_bg = (LinearLayout) bindMobileDialog.findViewById(R.id.ll_bind_bg);
        TextView tv_verify_title = (TextView) bindMobileDialog.findViewById(R.id.tv_fy_verify_title);
        TextView tv_verify_click = (TextView) bindMobileDialog.findViewById(R.id.tv_verify_click);
        final EditText et_verifycode = (EditText) bindMobileDialog.findViewById(R.id.et_verifycode);
        ImageView iv_bind_cancel = (ImageView) bindMobileDialog.findViewById(R.id.iv_bind_cancel);
        iv_showCode = (ImageView) bindMobileDialog.findViewById(R.id.iv_showCode);

        tv_verify_title.setText(UICommUtility.getTranslateControlValue("LoginPage", "Lbl_enter_verify", "Please verify"));
        et_verifycode.setHint(UICommUtility.getTranslateControlValue("LoginPage", "Lbl_enter_input", "Please enter"));
        tv_verify_click.setText(UICommUtility.getTranslateControlValue("LoginPage", "Lbl_enter_sure", "OK"));
        //屏幕宽度设置
        ViewGroup.LayoutParams layoutParams = ll_bind_bg.getLayoutParams();
        // The dialog card is 70% of the screen width, e.g. 756 px on a 1080 px screen.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.7);
        ll_bind_bg.setLayoutParams(layoutParams);
        bindMobileDialog.setCanceledOnTouchOutside(true);
        bindMobileDialog.show();
        // createBitmap on the shared Code instance draws a new code, which getCode later returns
        // for the comparison.
        iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
        tv_verify_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = Code.getInstance().getCode();
                String inputCode = et_verifycode.getText().toString().trim();
                if ("".equals(inputCode)) {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000131","Please enter the verification code"));
                    return;
                }
                //输入验证码成功
                if (code.toUpperCase().equals(inputCode.toUpperCase())) {
                    // The comparison ignores case, so "aB3x" matches "AB3X". On a match the dialog
                    // closes and PwdLogin runs 500 ms later on the main thread through mHandler.
                    bindMobileDialog.dismiss();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PwdLogin();     //用户登录
                        }
                    }, 500);
                } else {
                    ToastUtils.show(UICommUtility.LanguageTranslateInfo("VP000130","Verification code error"));
                    // A wrong entry draws a fresh code, so each attempt is checked against a new
                    // image.
                    iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
                }
            }
        });
        //刷新验证码
        iv_showCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_showCode.setImageBitmap(Code.getInstance().createBitmap());
            }
        });
        iv_bind_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindMobileDialog.dismiss();
            }
        });
    }

    /**
     * 免密码登录
     */
    private void NoPwdLogin() {
        // Logs in with the stored user and session ids instead of a password. The loading dialog
        // shown here is closed by the callbacks or by mHandler.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            //创建ｆｏｍｒ表单对象，把上传的参数以键值对的方式添加到ｆｏｍｒ表单
            FormBody form = new FormBody.Builder().add("UserId", UserId).add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId).add("SID", SID)
                    .add("IPAddress", CommonUtils.getIpAddress(MyApplication.getAppContext()))
                    .build();
            //创建Request对象，设置url地址，将ｒequestBody 对象添加到request中
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.NoPwdLogin).post(form).build();
            //创建得到Call对象
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                    //发送一条message
                    mHandler.sendEmptyMessage(2);

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only HTTP 200 is parsed; any other status closes the response and reports a
                    // failure with no message object.
                    if (response.code() == 200) {
                        //请求成功返回
                        String rspstr = response.body().string();
                        Gson mGson = new Gson();
                        // An HTML reply or text that Gson cannot parse is reported through message
                        // 2 with the raw body as its object.
                        if (rspstr != null && rspstr.startsWith("<html>")) {
                            mHandler.obtainMessage(2, rspstr).sendToTarget();
                            return;
                        }
                        try {
                            loginBean = mGson.fromJson(rspstr, LoginBean.class);
                        } catch (JsonSyntaxException ex) {
                            mHandler.obtainMessage(2, rspstr).sendToTarget();
                            return;
                        }
                        // Success here depends on isIsSucess alone, whereas PwdLogin also requires
                        // an empty error code.
                        if (loginBean.isIsSucess()) {
                            loginSucessfulJson = rspstr;
                            //发送一条message
                            mHandler.obtainMessage(1, rspstr).sendToTarget();
                        } else {
                            mHandler.obtainMessage(2, "").sendToTarget();
                        }
                    } else {
                        response.close();
                        mHandler.sendEmptyMessage(2);
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 用户登录
     */
    private void PwdLogin() {
        //判断网络状态
        if (NetConn.isNetwork(mContext)) {
            // The loading dialog stays up until mHandler handles message 1 or 2; onFailure below
            // does not close it directly.
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            try {
                lngCode = PrefUtils.getString(mContext, "default_language", "");
            } catch (Exception e) {
                lngCode = "en-US";
            }
            if (lngCode == null || "".equals(lngCode)) {
                lngCode = "en-US";
            }
            //创建ｆｏｍｒ表单对象，把上传的参数以键值对的方式添加到ｆｏｍｒ表单
            FormBody form = new FormBody.Builder().add("Mode", Mode).add("ModeUniqueId", ModeUniqueId)
                    .add("SID", "0").add("UserName", LoginName).add("Password", LoginPwd)
                    .add("LngCode", currSystemLanguage).add("Dot", default_dot)
                    .add("IPAddress", CommonUtils.getIpAddress(MyApplication.getAppContext()))
                    .build();
            //创建Request对象，设置url地址，将ｒequestBody 对象添加到request中
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.LoginUrl).post(form).build();
            //创建得到Call对象
            Call call = client.newCall(request);
            // The form sends SID "0", the trimmed name and password, the phone language, the
            // decimal separator and the device IP address.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    //发送一条message
                    mHandler.sendEmptyMessage(2);

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        //请求成功返回
                        String rspstr = response.body().string();
                        Gson mGson = new Gson();
                        // An HTML reply or unparseable text gives an empty failure and the generic
                        // Login failed toast. Unlike a rejected login, it does not arm the
                        // captcha.
                        if (rspstr != null && rspstr.startsWith("<html>")) {
                            mHandler.obtainMessage(2, "").sendToTarget();
                            return;
                        }
                        try {
                            loginBean = mGson.fromJson(rspstr, LoginBean.class);
                        } catch (JsonSyntaxException ex) {
                            mHandler.obtainMessage(2, "").sendToTarget();
                            return;
                        }
                        // A login counts only when isIsSucess is true and no error code is
                        // present; isIsSucess true together with any error code is still a
                        // failure.
                        if (loginBean != null && loginBean.isIsSucess() && loginBean.getErrorCode()==null) {
                            //关闭已存在的主界面
                            if(MainActivity.mInstance!=null){
                                // An open MainActivity is finished, so a main screen from an
                                // earlier session does not remain below the one setLanguageInit
                                // opens.
                                MainActivity.mInstance.finish();
                            }
                            // BindMobile is cleared here and rewritten from the reply in mHandler
                            // case 1.
                            PrefUtils.setString(mContext, "BindMobile", "");
                            isUserInputErrorPsw = false;
                            loginSucessfulJson = rspstr;
                            //发送一条message
                            mHandler.obtainMessage(1, "").sendToTarget();
                        } else {
                            // Any rejection arms the captcha for the next click. The error code,
                            // turned into text, becomes the toast's translation key.
                            isUserInputErrorPsw = true;
                            if (loginBean == null) {
                                mHandler.obtainMessage(2, "").sendToTarget();
                            } else {
                                mHandler.obtainMessage(2, loginBean.getErrorCode() + "").sendToTarget();
                            }
                        }
                    } else {
                        response.close();
                        // The HTTP status is sent as an Integer, e.g. 404, which case 2 turns into
                        // the key "404"; this path does not arm the captcha.
                        mHandler.obtainMessage(2, response.code()).sendToTarget();
                    }

                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }

    /**
     * 获取首员引导
     */
    private void getFirstGuideData() {
        // Posts the stored user and session ids to the SetBrandInit endpoint; both callbacks close
        // the loading dialog shown here.
        if (NetConn.isNetwork(mContext)) {
            DialogLoadingUtils.createLoadingDialog(mContext, "");
            FormBody form = new FormBody.Builder()
                    .add("UserId", UserId)
                    .add("Mode", Mode)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("SID", SID)
                    .build();
            //创建Request对象，设置url地址，将ｒequestBody 对象添加到request中
            Request request = new Request.Builder().url(BaseUrl + IdeaApiService.SetBrandInit).post(form).build();
            //创建得到Call对象
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    DialogLoadingUtils.closeDialog();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.code() == 200) {
                        //请求成功返回
                        String rspstr = response.body().string();
                        Gson mGson = new Gson();
                    }
                    DialogLoadingUtils.closeDialog();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }


    }

    @Override
    public void finish() {
        // Every exit path, including swipes, the close icon and a successful login, goes through
        // here and gets the slide-down exit animation.
        super.finish(); // 关闭Activity
        //通过overridePendingTransition 方法设置Activity退出时的下滑效果。
        //enter 和exit两个参数，表示进行中的动画资源ID,设置0 表示没有动画效果
        overridePendingTransition(0, R.anim.fragment_slide_down);
    }

    /**
     * 后退处理
     */
    @Override
    public void onBackPressed() {
        // Back closes this screen and also any open MainActivity, so backing out of login leaves
        // neither on screen.
        finish();
        if(MainActivity.mInstance!=null){
            MainActivity.mInstance.finish();
        }
    }

    /**
     * 初始化多语言
     */
    private void initLanguage() {
        // Hands an empty id-to-key map to LanguageTranslateControls for the LoginPage section.
        Map<Integer, String> hashMap = new HashMap<Integer, String>();
        UICommUtility.LanguageTranslateControls(LoginActivity.this, "LoginPage", hashMap);
    }
}
