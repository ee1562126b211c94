package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 色母. The fields are those that CommonUtility.getEntityConvertDic lists for export;
 * dates are stored as text.
 */
@DatabaseTable(tableName = "Colorants")
public class Colorants extends BaseDaoEnabled<Colorants, Integer> {
    @DatabaseField(id = true)
    private int ColorantId;

    @DatabaseField
    private int ColorGroupId;

    @DatabaseField
    private String ColorantCode;

    @DatabaseField
    private String ColorantName;

    @DatabaseField
    private String ColorantFeatures;

    @DatabaseField
    private double ColorantDensity;

    @DatabaseField
    private String CreatedDate;

    @DatabaseField
    private String SystemDate;

    @DatabaseField
    private String BrandName;

    @DatabaseField
    private String RGB;

    @DatabaseField
    private double Particle;
}
