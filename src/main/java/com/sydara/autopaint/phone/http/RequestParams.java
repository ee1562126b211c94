package com.sydara.autopaint.phone.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Name and value pairs of one request, sent in the order they were put.
 */
public class RequestParams {
    public final Map<String, String> urlParams = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParams.put(key, value);
        }
    }
}
