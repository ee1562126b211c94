/*
 * Names the legacy modes and their display strings.
 */
package com.fendador.topaz.model;

import java.util.ArrayList;
import java.util.List;

public enum LegacyMode {
    NO_LEGACY("No Legacy"),
    MAXX("MaXX");

    private String value;

    LegacyMode(String value) {
        this.value = value;
    }

    /**
     * Matches the display string without regard to case, so "maxx" gives MAXX; unknown or null
     * input returns null.
     */
    public static LegacyMode fromValue(String value) {
        for (LegacyMode mode : values()) {
            if (mode.value.equalsIgnoreCase(value)) {
                return mode;
            }
        }
        return null;
    }

    /**
     * Display strings in declaration order: "No Legacy", then "MaXX".
     */
    public static List<String> getStringValues() {
        List<String> result = new ArrayList<>();
        for (LegacyMode mode : values()) {
            result.add(mode.value);
        }
        return result;
    }

    public String value() {
        return value;
    }
}
