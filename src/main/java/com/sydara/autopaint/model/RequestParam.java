/*
 * Request envelope pairing a business type string with its data payload string.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class RequestParam implements Serializable {
	private static final long serialVersionUID = 1L;
	public String BussType;
	public String ParamData;

}
