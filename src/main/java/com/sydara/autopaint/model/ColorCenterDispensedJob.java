/*
 * Describes one dispensed job: its identifier, status code, times and field data, with times kept
 * as strings.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class ColorCenterDispensedJob implements Serializable{

	private static final long serialVersionUID = 1L;
	public String JobOnlyIdentiy;
	public String CreateTime;
	public int JobStats;
	public int ClientSID;
	public String JobCompletTime;
	public String JobFields;
}
