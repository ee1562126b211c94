/*
 * Maps a row of the WORKTASK table keyed by TASKID, with public fields read and written directly;
 * CREATEDDATE stays raw text with no Date conversion.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WORKTASK")
public class WORKTASK extends BaseDaoEnabled<WORKTASK, Integer> {
	@DatabaseField(id = true)
	public int TASKID;
	@DatabaseField
	public String TASKNAME;
	@DatabaseField
	public String CREATEDDATE;
	@DatabaseField
	public String RGB;
	@DatabaseField
	public int BMAID;
}
