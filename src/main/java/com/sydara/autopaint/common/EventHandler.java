/*
 * Callback that receives one event argument through its Deal method.
 */
package com.sydara.autopaint.common;

public abstract class EventHandler<TEventArgs> {
    public abstract void Deal(TEventArgs e);
}
