/*
 * Holds one colorant entry as plain data: a code and a name, seven doubles, an int flag and two
 * more strings. Each accessor reads or overwrites a single field with no check, so nothing keeps
 * Low at or below High or holds WeightPercent in any range.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;

public class FormulaColorantBean implements Serializable{
	/**
	 * A fixed UID keeps objects written by Java serialization readable after compatible edits to
	 * the class; without it the JVM derives one from the class shape, and many changes would make
	 * older data fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String ColorantCode;
	private String ColorantName;
	private double PasteCount;	
	private double Amount;
	private double WeightPercent;
	/**
	 * An int, not a boolean: any integer is stored as given, and 0 is the default.
	 */
	private int IsFixedRatio;
	private double Loading;
	private double Low;	
	private double High;
	private double ColorantDensity;	
	private String ChangeFlag;
	 private String ColorGroupName;
	
	
	public String getChangeFlag() {
		return ChangeFlag;
	}
	public void setChangeFlag(String changeFlag) {
		ChangeFlag = changeFlag;
	}
	public String getColorantCode() {
		return ColorantCode;
	}
	public void setColorantCode(String colorantCode) {
		this.ColorantCode = colorantCode;
	}
	public String getColorantName() {
		return ColorantName;
	}
	public void setColorantName(String colorantName) {
		this.ColorantName = colorantName;
	}
	public double getPasteCount() {
		return PasteCount;
	}
	public void setPasteCount(double pasteCount) {
		this.PasteCount = pasteCount;
	}
	public double getAmount() {
		return Amount;
	}
	public void setAmount(double amount) {
		this.Amount = amount;
	}
	 public double getWeightPercent() {
		return WeightPercent;
	}
	public void setWeightPercent(double weightPercent) {
		this.WeightPercent = weightPercent;
	}
	public int getIsFixedRatio() {
		return IsFixedRatio;
	}
	public void setIsFixedRatio(int isFixedRatio) {
		this.IsFixedRatio = isFixedRatio;
	}
	   public double getLoading() {
		return Loading;
	}
	public void setLoading(double loading) {
		this.Loading = loading;
	}
	public double getLow() {
		return Low;
	}
	public void setLow(double low) {
		this.Low = low;
	}
	public double getHigh() {
		return High;
	}
	public void setHigh(double high) {
		this.High = high;
	}
	public double getColorantDensity() {
		return ColorantDensity;
	}
	public void setColorantDensity(double colorantDensity) {
		this.ColorantDensity = colorantDensity;
	}
	public String getColorGroupName() {
		return ColorGroupName;
	}
	public void setColorGroupName(String colorGroupName) {
		this.ColorGroupName = colorGroupName;
	}
	  
}
