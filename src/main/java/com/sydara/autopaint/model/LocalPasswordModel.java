/*
 * Serializable holder of three public password strings (old, new and confirmation) with no checks.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class LocalPasswordModel implements Serializable{
	private static final long serialVersionUID = -9148279118491102365L;
	public String OldPassword;
    public String NewPassword;
    public String ConfirmPassword;
}
