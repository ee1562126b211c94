/*
 * Networking modes coded 0 to 2; value() returns the code and valueof maps a code back.
 */
package com.sydara.autopaint.enums;


public enum NetworkingMode {

    Online(0),
    HalfOnline(1),
    Offline(2);

    private int _value;

    private NetworkingMode(int value) {
        this._value = value;
    }

    public int value() {
        return this._value;
    }

    /**
     * Codes outside 0 to 2 return null.
     */
    public static NetworkingMode valueof(int value) {
        switch (value) {
            case 0:
                return NetworkingMode.Online;
            case 1:
                return NetworkingMode.HalfOnline;
            case 2:
                return NetworkingMode.Offline;
            default:
                return null;
        }
    }
}
