/*
 * User visibility states coded 0 to 2 and read through value(); there is no lookup from code.
 */
package com.sydara.autopaint.enums;

public enum UserStatus {
    NotVisible(0),
    Visible(1),
    UserAdd(2);

    private int _value;

    private UserStatus(int value) {
        this._value = value;
    }

    public int value() {
        return this._value;
    }
}
