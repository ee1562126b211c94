package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 色母价格. The fields are those that CommonUtility.getEntityConvertDic lists for export;
 * ModelHelper.GenerateEntityHash reads them directly. Dates are stored as text.
 */
@DatabaseTable(tableName = "ColorantPrice")
public class ColorantPrice extends BaseDaoEnabled<ColorantPrice, Integer> {
    @DatabaseField(id = true)
    public int ColorantPriceId;

    @DatabaseField
    public String ColorantCode; // 色母编码

    @DatabaseField
    public String ColorantName;

    @DatabaseField
    public String BrandName;

    @DatabaseField
    public int ShopId;

    @DatabaseField
    public String ColorantFeatures;

    @DatabaseField
    public double ColorantDensity;

    @DatabaseField
    public double CanSize; // 桶罐规格

    @DatabaseField
    public String UnitName;

    @DatabaseField
    public double ColorantPrice; // 面价

    @DatabaseField
    public double ColorantPriceRate; // 价格系数

    @DatabaseField
    public double ColorantSellingPrice; // 售价

    @DatabaseField
    public String CreatedDate;

    @DatabaseField
    public String SystemDate;

    @DatabaseField
    public String ChangedHash;
}
