/*
 * Formula source kinds, each tied to an integer code that valueof maps back to its constant.
 */
package com.sydara.autopaint.enums;


public enum FormulaMode {
    StandardFormula(0),
    CustomerFormula(1),
    UserData(9);

    private int _value;

    private FormulaMode(int value) {
        this._value = value;
    }

    public int value() {
        return this._value;
    }

    /**
     * Codes other than 0, 1 and 9 return null, so callers must check for it.
     */
    public static FormulaMode valueof(int value) {
        switch (value) {
            case 0:
                return FormulaMode.StandardFormula;
            case 1:
                return FormulaMode.CustomerFormula;
            case 9:
                return FormulaMode.UserData;
            default:
                return null;
        }
    }
}
