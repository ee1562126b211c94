package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 品牌与产品的对应. The fields are those that CommonUtility.getEntityConvertDic lists for export;
 * dates are stored as text.
 */
@DatabaseTable(tableName = "BrandProduct")
public class BrandProduct extends BaseDaoEnabled<BrandProduct, Integer> {
    @DatabaseField(id = true)
    private int BrandProductId;

    @DatabaseField
    private int ProductId;

    @DatabaseField
    private int BrandId;
}
