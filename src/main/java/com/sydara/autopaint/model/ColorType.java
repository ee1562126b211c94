package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 颜色类型. The fields are those that CommonUtility.getEntityConvertDic lists for export;
 * dates are stored as text.
 */
@DatabaseTable(tableName = "ColorType")
public class ColorType extends BaseDaoEnabled<ColorType, Integer> {
    @DatabaseField(id = true)
    private int ColorTypeId;

    @DatabaseField
    private String ColorTypeName;

    @DatabaseField
    private String CreatedDate;

    @DatabaseField
    private String SystemDate;
}
