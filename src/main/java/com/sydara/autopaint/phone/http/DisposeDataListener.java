/*
 * Callback contract that delivers either a parsed response object or a failure reason.
 */
package com.sydara.autopaint.phone.http;

public interface DisposeDataListener {
    void onSuccess(Object responseObj) ;
    void onFailure(Object reasonObj);
}
