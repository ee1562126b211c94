package com.sydara.autopaint.model;

import com.j256.ormlite.table.DatabaseTable;

/**
 * 登录用户 (held by ControllerUtility as the current login).
 */
@DatabaseTable(tableName = "User")
public class User {
}
