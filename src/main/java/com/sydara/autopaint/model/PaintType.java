/*
 * Maps a paint type in table PAINTTYPE with an int primary key, a code, a name and two timestamps
 * stored as text behind Date accessors. The class also implements Serializable.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "PAINTTYPE")
public class PaintType extends BaseDaoEnabled<PaintType, Integer> implements Serializable {
    /**
     * Column names are public constants also used by the field mappings below, so query code can
     * use the same strings; changing one renames the column its field maps to.
     */
    public static final String COLUMN_PAINTTYPEID = "PAINTTYPEID";
    public static final String COLUMN_PAINTTYPECODE = "PAINTTYPECODE";
    public static final String COLUMN_PAINTTYPENAME = "PAINTTYPENAME";
    public static final String COLUMN_CREATEDDATE = "CREATEDDATE";
    public static final String COLUMN_SYSTEMDATE = "SYSTEMDATE";

    //漆料编码
    @DatabaseField(columnName = COLUMN_PAINTTYPEID, id = true)
    public int PaintTypeId;

    //漆料代码
    @DatabaseField(columnName = COLUMN_PAINTTYPECODE)
    public String PaintTypeCode;

    //漆料名称
    @DatabaseField(columnName = COLUMN_PAINTTYPENAME)
    public String PaintTypeName;

    //创建时间
    @DatabaseField(columnName = COLUMN_CREATEDDATE)
    private String CreatedDate;

    //系统时间
    @DatabaseField(columnName = COLUMN_SYSTEMDATE)
    private String SystemDate;

    /**
     * Parses CreatedDate through DataTypeConvert on each call; setCreatedDate stores the reverse
     * conversion, which reaches the table only when the entity is saved.
     */
    public Date getCreatedDate() {
        return DataTypeConvert.stringToDate(CreatedDate);
    }

    public void setCreatedDate(Date mCreatedDate) {
        this.CreatedDate = DataTypeConvert.dateToString(mCreatedDate);
    }

    public Date getSystemDate() {
        return DataTypeConvert.stringToDate(SystemDate);
    }

    public void setSystemDate(Date mSystemDate) {
        this.SystemDate = DataTypeConvert.dateToString(mSystemDate);
    }
}
