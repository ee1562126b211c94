package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 车型. The fields are those that CommonUtility.getEntityConvertDic lists for export;
 * dates are stored as text.
 */
@DatabaseTable(tableName = "Auto")
public class Auto extends BaseDaoEnabled<Auto, Integer> {
    @DatabaseField(id = true)
    private int AutoId;

    @DatabaseField
    private int MasterId;

    @DatabaseField
    private String AutoName;

    @DatabaseField
    private int RelationId;

    @DatabaseField
    private String CreatedDate;

    @DatabaseField
    private String SystemDate;

    @DatabaseField
    private String YearFirstUsed;

    @DatabaseField
    private String YearLastUsed;
}
