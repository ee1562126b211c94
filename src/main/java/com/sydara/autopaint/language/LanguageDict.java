/*
 * Holds one module's, and optionally one form's, translations keyed by entry name.
 */
package com.sydara.autopaint.language;

import java.util.Hashtable;

public class LanguageDict {
	public String Module;
	public String Form;
	public Hashtable<String, LanguageModel> LanguageModels;
}
