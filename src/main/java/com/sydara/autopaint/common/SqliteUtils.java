/*
 * Prefixes special characters with a slash and doubles single quotes; null or empty input is
 * returned unchanged.
 */
package com.sydara.autopaint.common;

import android.text.TextUtils;

public class SqliteUtils {

	/**
	 * SQLite特殊字符转义
	 *	字符   Replacement
	 *	/        //
	 *	[        /[
	 *	]        /]
	 *	%        /%
	 *	&        /&
	 *	_        /_
	 *	)        /)
	 *	'        ''
	 * @param strSQLString	SQL语句
	 * @return 转义后的字符串
	 */
	public static String SqliteEscape(String strSQLString) {
	    if (!TextUtils.isEmpty(strSQLString)) {
	    	// Slashes are doubled first so that the slashes added by later steps are not doubled
	    	// again; for example a/b_c becomes a//b/_c.
	    	if (strSQLString.contains("/")) {
				strSQLString = strSQLString.replace("/", "//");
			}
	    	if (strSQLString.contains("[")) {
				strSQLString = strSQLString.replace("[", "/[");
			}
			if (strSQLString.contains("]")) {
				strSQLString = strSQLString.replace("]", "/]");
			}
			if (strSQLString.contains("%")) {
				strSQLString = strSQLString.replace("%", "/%");
			}
			if (strSQLString.contains("&")) {
				strSQLString = strSQLString.replace("&", "/&");
			}
			if (strSQLString.contains("_")) {
				strSQLString = strSQLString.replace("_", "/_");
			}
			if (strSQLString.contains(")")) {
				strSQLString = strSQLString.replace(")", "/)");
			}
			// Quotes are doubled rather than slash-prefixed, so O'Neil becomes O''Neil.
			if (strSQLString.contains("'")) {
				strSQLString = strSQLString.replace("'", "''");
			}
	    }
	    return strSQLString;
	}
}
