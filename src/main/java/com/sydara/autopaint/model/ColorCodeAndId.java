/*
 * Links a color code to its service ID and name, and to a parent color.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class ColorCodeAndId implements Serializable{
	private static final long serialVersionUID = 1L;
	public String  ColorCode;     //本版ID对应的色号
	public int     ColorCodeId;  //本服务ID
	public String  colorNameString; //颜色名称
	public int     PartentColorCodeId;  //父颜色code Id
	/**
	 * False unless set; marks a derivate color.
	 */
	public boolean derivateColor = false; //是否是变异色
}
