/*
 * Public-field holder for one Angle's RGB string with an initial and a corrected double.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class DeDate implements Serializable
{
    private static final long serialVersionUID = 1L;
    public  String RGB;
    public int Angle;
    public   double InitVale;
    public double CorrectValue;
}
