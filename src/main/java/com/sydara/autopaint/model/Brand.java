package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 品牌. The fields are those that CommonUtility.getEntityConvertDic lists for export;
 * dates are stored as text.
 */
@DatabaseTable(tableName = "Brand")
public class Brand extends BaseDaoEnabled<Brand, Integer> {
    @DatabaseField(id = true)
    private int BrandId;

    @DatabaseField
    private String BrandName;

    @DatabaseField
    private String CreateDate;

    @DatabaseField
    private String SystemDate;
}
