/*
 * Restore modes with numeric codes 1 to 3. valueof maps a code back to its mode and gives null for
 * any other number.
 */
package com.sydara.autopaint.databackupandrestore;

enum RestoreMode {
    RestoreAll(1), RestorePart(2), RestoreNull(3);

    private int _value;

    private RestoreMode(int value) {
        _value = value;
    }

    public int value() {
        return _value;
    }

    public static RestoreMode valueof(int num) {
        switch (num) {
            case 1:
                return RestoreAll;
            case 2:
                return RestorePart;
            case 3:
                return RestoreNull;

        }

        return null;
    }

}
