/*
 * Links a paint type, by its PAINTTYPEID value, to a brand name, one row per pairing keyed by
 * PAINTTYPEBRANDID.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;

import java.io.Serializable;

/**
 * 漆料与品牌相关
 */
public class PaintTypeBrand extends BaseDaoEnabled<PaintTypeBrand, Integer> implements Serializable {
    /**
     * Kept as constants so queries and the field mappings use the same column strings.
     */
    public static final String COLUMN_PAINTTYPEBRANDID = "PAINTTYPEBRANDID";
    public static final String COLUMN_PAINTTYPEID = "PAINTTYPEID";
    public static final String COLUMN_BRANDNAME = "BRANDNAME";

    //漆料品牌
    @DatabaseField(columnName = COLUMN_PAINTTYPEBRANDID, id = true)
    public int PaintTypeBrandId;

    //漆料编码
    @DatabaseField(columnName = COLUMN_PAINTTYPEID)
    public int PaintTypeId;

    //品牌名称
    @DatabaseField(columnName = COLUMN_BRANDNAME)
    public String BrandName;
}
