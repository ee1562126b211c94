/*
 * Base for the app's fragments. In onCreate it loads the signed-in session from preferences into
 * public fields that subclasses read in their later lifecycle callbacks, and it gives every
 * subclass the shared OkHttp client. It also offers a double-click guard shared across the whole
 * process and a short timestamp formatter.
 */
package com.sydara.autopaint.phone.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sydara.autopaint.phone.http.CommonOkHttpClient;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.PrefUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;

public class BaseFragment extends Fragment {
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    public Context mContext;
    public  String UserId="";
    public  String Mode="Android";
    public  String ModeUniqueId;
    public  String SID;
    public  String UserName;
    public  String Password;
    public OkHttpClient client= CommonOkHttpClient.mOkHttpClient;
    public String CurrRgb="#000000";
    public String BaseUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
        // Each key falls back to a default when it was never saved: "0" for UserId and SID, the
        // built-in origin URL for BaseUrl, and empty strings for the saved login name and
        // password.
        UserId= PrefUtils.getString(mContext,"UserId","0");
        BaseUrl=PrefUtils.getString(mContext,"baseUrl", IdeaApiService.originUrl);
        SID=PrefUtils.getString(mContext,"SID","0");
        ModeUniqueId=PrefUtils.getString(mContext,"ModeUniqueId","errormodeuniqueid");
        UserName=PrefUtils.getString(mContext,"login_user","");
        Password=PrefUtils.getString(mContext,"login_pwd","");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
    private static long lastClickTime;

    /**
     * Returns true when less than MIN_DELAY_TIME (500 ms) has passed since the previous call from
     * any fragment, because lastClickTime is static. Every call records its own time, so calls at
     * 1000 ms and 1300 ms return false and then true.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        boolean flag = false;
        if (timeD < MIN_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = time;
        return flag;
    }


    private static final int MIN_DELAY_TIME = 500;
    public String getTime(){
        // The pattern gives month, day, hour and minute, with no year and no seconds.
        SimpleDateFormat dateformat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        return dateformat.format(new Date());
    }

}
