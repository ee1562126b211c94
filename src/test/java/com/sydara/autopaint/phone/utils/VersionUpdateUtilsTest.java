package com.sydara.autopaint.phone.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VersionUpdateUtilsTest {

    @Test
    public void equalVersionsCompareAsZero() {
        assertEquals(0, VersionUpdateUtils.compareVersion("3.0.15.2401191", "3.0.15.2401191"));
    }

    @Test
    public void newerVersionComparesAsOne() {
        assertEquals(1, VersionUpdateUtils.compareVersion("3.0.16.1", "3.0.15.2401191"));
    }

    @Test
    public void partsCompareAsNumbersNotText() {
        assertEquals(-1, VersionUpdateUtils.compareVersion("3.0.9", "3.0.10"));
    }

    @Test
    public void missingPartsCountAsZero() {
        assertEquals(0, VersionUpdateUtils.compareVersion("3.0", "3.0.0.0"));
        assertEquals(-1, VersionUpdateUtils.compareVersion("3.0", "3.0.0.1"));
    }
}
