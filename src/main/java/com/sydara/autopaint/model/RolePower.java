package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * GropPowers or PK powers , join groups; 角色权限 或者 权限表 ，连接表，勿作大修改
 */

@DatabaseTable(tableName = "GROUPPOWERS")
public class RolePower implements Serializable {

	private static final long serialVersionUID = -33490410469885282L;

	/**
	 * Column names are shared constants. No field is an id, so a row is known only by its GROUPID
	 * and POWERID pair.
	 */
	public static final String COLUMN_POWERID = "POWERID";
	public static final String COLUMN_GROUPID = "GROUPID";

	@DatabaseField(columnName = RolePower.COLUMN_GROUPID)
	public int RoleId; // 角色 组编号
	@DatabaseField(columnName = RolePower.COLUMN_POWERID)
	public int PowerId; // 权限 权限编号

}
