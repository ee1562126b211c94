package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 颜色分组. The fields are those that CommonUtility.getEntityConvertDic lists for export;
 * dates are stored as text.
 */
@DatabaseTable(tableName = "ColorGroup")
public class ColorGroup extends BaseDaoEnabled<ColorGroup, Integer> {
    @DatabaseField(id = true)
    private int ColorGroupId;

    @DatabaseField
    private String ColorGroupName;

    @DatabaseField
    private String CreatedDate;

    @DatabaseField
    private String SystemDate;
}
