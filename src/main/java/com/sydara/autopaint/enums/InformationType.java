/*
 * Information categories, each carrying an integer code read through value(); there is no lookup
 * from code back to constant.
 */
package com.sydara.autopaint.enums;


public enum InformationType {
    CommonInformation(0),
    SystemInformation(1);
    private int _value;

    private InformationType(int value) {
        this._value = value;
    }

    public int value() {
        return this._value;
    }
}
