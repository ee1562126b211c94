package com.sydara.autopaint.common;

// 类别描述信息
	public enum CategoryLog {
		/**
		 * Passed to Logger.Write as the category of each log entry.
		 */
		Error  /*错误*/,Debug /*调试*/, Warn /*警告*/,
		System  /*系统*/, Info /*信息*/
	}
