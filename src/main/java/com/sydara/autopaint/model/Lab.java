package com.sydara.autopaint.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or changing
 * fields changes that UID.
 */
public class Lab implements Serializable {

    public double L;// L值
    public double A; // A值
    public double B; // B值
    public double C; // C值
    public double H; // H值
    public int Angle; // 角度
}
