/*
 * Holds scan, print and click numbers, each kept as a string.
 */
package com.sydara.autopaint.model;

public class ResultFormulaDetailFlag {
	public String ScanNum;
	public String PrintNum;
	public String ClickNum;
}
