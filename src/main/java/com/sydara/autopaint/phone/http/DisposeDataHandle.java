package com.sydara.autopaint.phone.http;

/**
 * The listener of one request and the bean class its JSON answer is parsed into; a null class
 * hands the listener the answer text as it is.
 */
public class DisposeDataHandle {
    public DisposeDataListener mListener;
    public Class<?> mClass;

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        this.mListener = listener;
        this.mClass = clazz;
    }
}
