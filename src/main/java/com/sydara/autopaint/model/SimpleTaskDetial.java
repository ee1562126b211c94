/*
 * Pairs one MEASUREMENTTEMP reading with a card id, angle and RGB.
 */
package com.sydara.autopaint.model;

public class SimpleTaskDetial {
    public MEASUREMENTTEMP measurementtemp;
    public int MBAID;
    public int angle;

    public String RGB;
}
