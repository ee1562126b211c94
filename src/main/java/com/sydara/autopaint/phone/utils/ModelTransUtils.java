/*
 * Converts an object into another class by serializing it to JSON with Gson and parsing that JSON
 * as the target type. Fields carry over when their JSON names match. Any exception yields null
 * instead of propagating.
 */
package com.sydara.autopaint.phone.utils;

import com.google.gson.Gson;

public class ModelTransUtils {
    public static  <A, B> B  modelA2B(A a, Class<B> b){
        try{
            Gson gson = new Gson();// 或者使用new GsonBuilder().create();
            String jsonString = gson.toJson(a);
            return gson.fromJson(jsonString, b);
        }catch (Exception ex){
            return null;
        }

    }

    /**
     * The body is identical to modelA2B, so a generic list target still gets only the raw Class b,
     * with no element type information.
     */
    public static  <A, B> B  modelListA2B(A a, Class<B> b){
        try{
            Gson gson = new Gson();// 或者使用new GsonBuilder().create();
            String jsonString = gson.toJson(a);
            return gson.fromJson(jsonString, b);
        }catch (Exception ex){
            return null;
        }

    }
}
