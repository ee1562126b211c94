/*
 * Carries one integer count, set once by the constructor and read through getNotReadInfoCount.
 */
package com.sydara.autopaint.eventargs;

public class HasNotReadInfoEventArgs{
    private int _notreadinfocount;

    public int getNotReadInfoCount() {
        return this._notreadinfocount;
    }

    public HasNotReadInfoEventArgs(final int count){
        this._notreadinfocount=count;
    }
}
