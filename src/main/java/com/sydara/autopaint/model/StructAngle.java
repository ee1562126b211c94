/*
 * Associates a name string with an integer angle value.
 */
package com.sydara.autopaint.model;

public class StructAngle {
	public String Strname;
	public int Intangle;
}
