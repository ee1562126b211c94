/*
 * Converts Lab to sRGB through Lab2XYZ and then XYZ2sRGB, and checks each channel within 1: Lab
 * white and black give 255 and 0, and a Lab colour outside sRGB has its channels clamped to 0–255.
 */
package com.sydara.topaz.manage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Lab2RGBTest {

    private static int[] toRgb(double l, double a, double b) {
        return Lab2RGB.XYZ2sRGB(Lab2RGB.Lab2XYZ(new double[]{l, a, b}));
    }

    private static void assertRgb(int red, int green, int blue, int[] rgb) {
        assertEquals(red, rgb[0], 1);
        assertEquals(green, rgb[1], 1);
        assertEquals(blue, rgb[2], 1);
    }

    @Test
    public void whiteAndBlack() {
        assertRgb(255, 255, 255, toRgb(100, 0, 0));
        assertRgb(0, 0, 0, toRgb(0, 0, 0));
    }

    @Test
    public void outOfGamutLabIsClampedToTheByteRange() {
        assertRgb(0, 255, 0, toRgb(88, -150, 90));
    }
}
