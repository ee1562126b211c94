/*
 * Label function kinds numbered from 1; value() gives each code and valueof turns a code back into
 * its constant.
 */
package com.sydara.autopaint.enums;


public enum LabelFunctionType {

    FormulaDetail(1),
    FormulaPrice(2),
    FormulaDispense(3);

    private int _value;

    private LabelFunctionType(int value) {
        this._value = value;
    }

    public int value() {
        return this._value;
    }

    /**
     * A code of 0 or above 3 returns null rather than throwing.
     */
    public static LabelFunctionType valueof(int value) {
        switch (value) {
            case 1:
                return LabelFunctionType.FormulaDetail;
            case 2:
                return LabelFunctionType.FormulaPrice;
            case 3:
                return LabelFunctionType.FormulaDispense;
            default:
                return null;
        }
    }
}
