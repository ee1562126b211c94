package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 产品. The fields are those that CommonUtility.getEntityConvertDic lists for export;
 * dates are stored as text.
 */
@DatabaseTable(tableName = "Product")
public class Product extends BaseDaoEnabled<Product, Integer> {
    @DatabaseField(id = true)
    private int ProductId;

    @DatabaseField
    private String ProductName;

    @DatabaseField
    private String ProductCode;

    @DatabaseField
    private String CreateDate;

    @DatabaseField
    private String SystemDate;
}
