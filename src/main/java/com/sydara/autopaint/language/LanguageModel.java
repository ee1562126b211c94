/*
 * One translated entry: its name attribute, element text and font size.
 */
package com.sydara.autopaint.language;

public class LanguageModel {
	public String Name;
	public String TextValue;
	public double FontSize;
}
