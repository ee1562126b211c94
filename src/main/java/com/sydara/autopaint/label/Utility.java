/*
 * Element and attribute names shared by LabelReader and LabelWriter for the label XML, plus the
 * Version value they write; ReadLabel never reads Version back.
 */
package com.sydara.autopaint.label;

public class Utility {
	public static final String VersionAttribute = "Version";
	public static final String Version = "1.0.0.0";
	public static final String UpdateAttribute = "Update";
	public static final String LabelItemName = "LabelItem";
	public static final String LabelTemplateName = "LabelTemplate";
	public static final String WidthAttribute = "Width";
	public static final String HeightAttribute = "Height";
	public static final String GapAttribute = "Gap";
	public static final String BackColorAttribute = "BackColor";
	public static final String UnitAttribute = "Unit";
	public static final String LandscapeAttribute = "Landscape";
	public static final String IsReverse = "Reverse";
	/**
	 * The note is stored under the attribute name "Remark", not "Note".
	 */
	public static final String NoteAttribute = "Remark";
}
