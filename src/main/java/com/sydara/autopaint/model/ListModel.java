/*
 * Key/value pair whose Description is set to the value on construction.
 */
package com.sydara.autopaint.model;

public class ListModel {
	public ListModel(String k, String v) {
		this.Key = k;
		this.Value = v;
		this.Description = Value;
	}

	public String Key;
	public String Value;
	public String Description;

}
