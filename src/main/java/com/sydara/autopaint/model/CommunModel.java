/*
 * Serializable holder pairing a method name with one string parameter.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

/**
 * 服务器的数据Model
 */
public class CommunModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public String Parameter;

	public String MethodName;

}
