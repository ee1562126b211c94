/*
 * Keeps session values read from preferences in static fields and posts a formula-click record to
 * the server using them. getInstanse must run first: it loads the base URL, SID, device id and
 * login credentials from PrefUtils. FormulaClickUpload then reads those fields when it builds its
 * form. The upload is fire-and-forget on the shared OkHttp client, and a missing network only
 * produces a toast.
 */
package com.sydara.autopaint.phone.http;

import android.content.Context;

import com.sydara.autopaint.phone.common.MyApplication;
import com.sydara.autopaint.phone.common.UICommUtility;
import com.sydara.autopaint.phone.utils.IdeaApiService;
import com.sydara.autopaint.phone.utils.NetConn;
import com.sydara.autopaint.phone.utils.PrefUtils;
import com.sydara.autopaint.phone.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpDataApi {
    /**
     * Reuses the client held by CommonOkHttpClient, so requests sent here share its connection
     * pool and settings.
     */
    public static OkHttpClient client = CommonOkHttpClient.mOkHttpClient;
    public static String Mode = "Android";
    public static String SID = "-1";
    public static String UserId = "";
    public static String BaseUrl;
    private static String UserName = "";
    private static String Password = "";
    public static String ModeUniqueId;
    public static Context mContext;


    /**
     * Overwrites the session fields from preferences, with defaults when a key is absent: SID
     * falls back to "-1" and UserId to "0". Until this runs, BaseUrl and ModeUniqueId stay null.
     */
    public static void getInstanse() {
        mContext = MyApplication.mContext;
        UserId = PrefUtils.getString(mContext, "UserId", "0");
        BaseUrl = PrefUtils.getString(mContext, "baseUrl", IdeaApiService.originUrl);
        SID = PrefUtils.getString(mContext, "SID", "-1");
        ModeUniqueId = PrefUtils.getString(mContext, "ModeUniqueId", "errormodeuniqueid");
        UserName = PrefUtils.getString(mContext, "login_user", "");
        Password = PrefUtils.getString(mContext, "login_pwd", "");
    }


    private static void FormulaClickUpload(String InnerColorCode, String ParentInnerCode,
                                           String StandardCode, String AutoFac, String Auto,
                                           String Brand, String Product, String FormulaVersion, int DataSource) {

        // Checks connectivity first so no request is queued while offline. The else branch shows a
        // translated message with an English fallback.
        if (NetConn.isNetwork(MyApplication.mContext)) {
            // Form keys are sent exactly as written. Plate is fixed at "4", and DataSource is
            // turned into its decimal text, so 3 is sent as "3".
            FormBody body = new FormBody.Builder()
                    .add("Mode", Mode)
                    .add("SID", SID)
                    .add("UserName", UserName)
                    .add("Password", Password)
                    .add("ModeUniqueId", ModeUniqueId)
                    .add("InnerColorCode", InnerColorCode)
                    .add("ParentInnerCode", ParentInnerCode)
                    .add("StandardCode", StandardCode)
                    .add("AutoFac", AutoFac)
                    .add("Auto", Auto)

                    .add("Brand", Brand)
                    .add("Product", Product)
                    .add("FormulaVersion", FormulaVersion)

                    .add("Plate", "4")
                    .add("DataSource", DataSource + "")
                    .build();

            Request request = new Request.Builder()
                    .url(BaseUrl + IdeaApiService.FormulaClickUpload)
                    .post(body)
                    .build();

            // enqueue returns at once and the callbacks run on an OkHttp worker thread. Transport
            // failures land in the empty onFailure and are dropped.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The status code is read but not acted on. Closing the response releases its
                    // connection back to the pool.
                    response.code();
                    response.close();
                }
            });
        } else {
            ToastUtils.show(UICommUtility.getTranslateControlValue("CommonLabel", "Lbl_message_net_fail", "Network connection failed"));
        }
    }


}
