/*
 * Import modes coded 0 and 1, with a lookup from a code back to its constant.
 */
package com.sydara.autopaint.enums;

public enum ImportMode {

    EmptyImport(0),
    AdditionalImport(1);

    private int _value;

    private ImportMode(int value) {
        this._value = value;
    }

    public int value() {
        return this._value;
    }

    /**
     * Any code other than 0 or 1 returns null.
     */
    public static ImportMode valueof(int value) {
        switch (value) {
            case 0:
                return ImportMode.EmptyImport;
            case 1:
                return ImportMode.AdditionalImport;
            default:
                return null;
        }
    }
}
