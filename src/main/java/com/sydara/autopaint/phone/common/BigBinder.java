/*
 * Wraps either a list or any single object in a Binder so it can be handed over whole. Each
 * constructor fills only its own field and leaves the other null.
 */
package com.sydara.autopaint.phone.common;

import android.os.Binder;

import java.util.List;

/**
 * 大容量传送数据
 *
 */
public class BigBinder<T> extends Binder {
    public List<T> sendData;
    public Object sendDataObj;

    public BigBinder(List<T> data) {
        this.sendData = data;
    }

    public BigBinder(Object data) {
        this.sendDataObj = data;
    }
}
