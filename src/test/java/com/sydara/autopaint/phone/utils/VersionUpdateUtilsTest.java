/*
 * Checks compareVersion: 3.0.9 sorts before 3.0.10 because parts compare as numbers, and 3.0
 * equals 3.0.0.0.
 */
package com.sydara.autopaint.phone.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionUpdateUtilsTest {

    @Test
    public void partsCompareAsNumbersAndMissingPartsCountAsZero() {
        assertEquals(-1, VersionUpdateUtils.compareVersion("3.0.9", "3.0.10"));
        assertEquals(0, VersionUpdateUtils.compareVersion("3.0", "3.0.0.0"));
    }
}
