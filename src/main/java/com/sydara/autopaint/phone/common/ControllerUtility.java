/*
 * Static holder for app-wide state: the application Context, one shared AuthModel, the logged-in
 * user and data-access package names. It also has two log helpers. setContext must run before
 * either WriteLog overload, because both read LogSetting through mContext; MyApplication calls it
 * in onCreate. Each overload checks the configured log levels first and swallows any exception, so
 * logging never throws to the caller.
 */
package com.sydara.autopaint.phone.common;

import android.content.Context;

import com.sydara.autopaint.common.CategoryLog;
import com.sydara.autopaint.config.LogSetting;
import com.sydara.autopaint.log.Logger;
import com.sydara.autopaint.model.AuthModel;
import com.sydara.autopaint.model.User;

import java.util.Locale;

public class ControllerUtility {
    public static Context mContext;
    /**
     * Created once when the class loads, and the same instance is returned on every call.
     */
    private static AuthModel mAuthModel = new AuthModel();

    public static AuthModel getAuthenticateInfo() {
        return mAuthModel;
    }


    public static void setContext(Context context) {
        // 初始化 应用程序 Context 对象
        mContext = context;
    }

    static final String ServerDataAccessAssembly = "com.sydara.autopaint.sqlitedal";
    static final String LocalDataAccessAssembly = "com.sydara.autopaint.sqlitedal";

    private static int UserPasswordMinLength;
    public static int getUserPasswordMinLength() {
        return UserPasswordMinLength;
    }


    /**
     * 获取当前登陆信息
     */
    private static User LoginUser = null;

    public static User getLoginUser() {
        return LoginUser;
    }

    /**
     * 设置当前登陆信息
     */
    public static void setLoginUser(User user) {
        LoginUser = user;
    }

    /**
     * 检测是否为空
     */
    public static boolean isNullOrEmpty(Object value) {
        // Only null counts as empty; an empty string or an empty collection returns false.
        if (value == null) {
            return true;
        }
        return false;
    }

    /**
     * 获取客户端语言
     *
     * @return String
     */
    public static String getSystemLanguage(Context context) {
        Locale mLocale = context.getResources().getConfiguration().locale;
        // A US English locale gives "en-US". A locale with no country gives "en-".
        return mLocale.getLanguage() + "-" + mLocale.getCountry();
    }



    /**
     * 写入日志信息
     */
    static void WriteLog(String className, String functionName,
                         Exception exception) {
        try {
            LogSetting logSetting = LogSetting.Instance(mContext);
            // Exceptions are written only when the Error level is enabled; otherwise the method
            // returns before touching Logger.
            if (!logSetting.getLogLevels().contains(CategoryLog.Error)) {
                return;
            }
            // Logger keeps the module, class and function names in static fields, so they are set
            // right before each Write.
            Logger.ModelName = "Tint";
            Logger.ClassName = className;
            Logger.FunctionName = functionName;
            Logger.Write(exception, CategoryLog.Error);
        } catch (Exception ex) {

        }
    }

    static void WriteLog(String ClassName, String FunctionName, String message) {
        try {
            LogSetting logSetting = LogSetting.Instance(mContext);
            // Plain messages go out at the System level. Unlike the exception overload, this one
            // also sets SoftWareName.
            if (!logSetting.getLogLevels().contains(CategoryLog.System)) {
                return;
            }
            Logger.SoftWareName = "ColorExpert";
            Logger.ModelName = "Tint";
            Logger.ClassName = ClassName;
            Logger.FunctionName = FunctionName;
            Logger.Write(message, CategoryLog.System);
        } catch (Exception ex) {

        }
    }

    public static boolean ReadStartConfig() {
        // Always returns true without reading anything.
        return true;
    }
    /**
     * get LocalDataAccessAssembly
     */
    public static String getLocalDataAccessAssembly() {
        return LocalDataAccessAssembly;
    }
    /**
     * get LocalDataAccessAssembly
     */
    public static String getLocaldataaccessassembly() {
        // Returns the same value as getLocalDataAccessAssembly.
        return LocalDataAccessAssembly;
    }
    /**
     * get ServerDataAccessAssembly
     */
    public static String getServerdataaccessassembly() {
        return ServerDataAccessAssembly;
    }
}
