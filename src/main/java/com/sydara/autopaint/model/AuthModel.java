/*
 * Bundles the settings sent with a certification request as public fields.
 */
package com.sydara.autopaint.model;

import android.content.Context;

import java.io.Serializable;

/**
 * 认证信息模型
 * */
public class AuthModel implements Serializable{
	private static final long serialVersionUID = 7425257751113997894L;
	public Context DbContext;  
	public int UserUniqueCode;   
	public String TranslateLanguage;   
	public int Type;   
	public String DataAccessAssembly;
	public boolean IsTranslate;
	/**
	 * Starts false; every other field starts at its Java default.
	 */
	public boolean IsHistoryImport = false;
}
