/*
 * Builds the parameters for each server call and sends them through CommonRequest and
 * CommonOkHttpClient. The caller's listener is wrapped together with the expected result class in
 * a DisposeDataHandle.
 */
package com.sydara.autopaint.phone.http;

import com.sydara.autopaint.phone.model.QueryInitBean;
import com.sydara.autopaint.phone.utils.IdeaApiService;

public class RequestCenter {

    private static void getRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params), new DisposeDataHandle(listener, clazz));
    }

    private static void postRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params), new DisposeDataHandle(listener, clazz));
    }


    //query init data
    public static void requestQueryInitData(DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("UserId", "1");
        params.put("Mode", "android");
        params.put("FormulaType", "1");
        // All three parameters are hard-coded, so Mode goes out lowercase here, while HttpDataApi
        // sends "Android".
        postRequest(IdeaApiService.oemQueryInitUrl, params, listener, QueryInitBean.class);
    }
}
