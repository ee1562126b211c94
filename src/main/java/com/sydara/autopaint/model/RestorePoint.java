/*
 * Restore point record: name, description, creation time and version string.
 */
package com.sydara.autopaint.model;

import java.util.Date;

public class RestorePoint {
	public String RestorePointName;
	public String Description;
	public Date CreateDateTime;
	public String Version;
}
