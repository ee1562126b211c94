/*
 * Holds one label's page settings and items; LabelReader fills it and LabelWriter serializes it,
 * and the constructor sets the values a missing template falls back to.
 */
package com.sydara.autopaint.label;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class LabelTemplate {
	public int Update;
	public double Width;
	public double Height;
	public double Gap;
	public String BackColor;
	public String Unit;
	public boolean Landscape;
	public boolean Reverse;
	public String Note;
	public List<Hashtable<String, String>> LabelDicts;

	public LabelTemplate(){
		Update = 0;
		Width = 300;
		Height = 300;
		Gap = 0;
		BackColor = "#FFFFFF";
		Unit = "Pixel";
		Landscape = false;
		Reverse = false;
		Note = "";
		LabelDicts = new ArrayList<Hashtable<String,String>>();
	}
}
