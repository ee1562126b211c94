/*
 * Lists the three label functions, each with a fixed code from 1 to 3 that value() returns and
 * valueof maps back to a constant.
 */
package com.sydara.autopaint.phone.print;

public enum LabelFunctionType {

    FormulaDetail(1),
    FormulaPrice(2),
    FormulaDispense(3);

    private int _value;

    LabelFunctionType(int value) {
        _value = value;
    }

    public int value() {
        return _value;
    }

    /**
     * Any code outside 1 to 3 returns null, so callers must check the result.
     */
    public static LabelFunctionType valueof(int x) {
        switch (x) {
            case 1:
                return FormulaDetail;
            case 2:
                return FormulaPrice;
            case 3:
                return FormulaDispense;

        }
        return null;
    }
}
