/*
 * Holds one car's original paint colour for ORMLite: shop, car number, contact, source, platform,
 * standard code, maker, remark, L, a, b, chroma and hue values and an RGB string. Measurements
 * link to it through the shared OriginalCarColorId, and the creation time is kept as text and
 * converted by DataTypeConvert in both accessors.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.List;

/**
 * 原车颜色
 */
@DatabaseTable(tableName = "OriginalCarColor")
public class OriginalCarColor extends BaseDaoEnabled<OriginalCarColor, Integer> {
    //原车颜色编码
    @DatabaseField
    public int OriginalCarColorId;
    //车牌号
    @DatabaseField
    public String CarNumber;
    //联系方式
    @DatabaseField
    public String Contact;
    //创建时间
    @DatabaseField
    private String CreatedTime;

    //企业代码
    @DatabaseField
    public int ShopId;
    //数据来源
    @DatabaseField
    public int DataSource;
    //平台
    @DatabaseField
    public int Platform;
    //标准色卡编号
    @DatabaseField
    public String StandardCode;
    //生产厂家
    @DatabaseField
    public String Manufacturer;
    //車漆顏色代碼
    @DatabaseField
    public String Auto;
    //備注
    @DatabaseField
    public String Remark;

    /**
     * Not annotated, so ORMLite neither stores nor loads it; callers set it themselves.
     */
    public String TaskName;

    //L顏色測量
    @DatabaseField
    public float L;
    //a顏色測量
    @DatabaseField
    public float A;
    //b顏色測量
    @DatabaseField
    public float B;
    //色度
    @DatabaseField
    public float C;
    //色調
    @DatabaseField
    public float H;
    //原车颜色RGB
    @DatabaseField
    public String RGB;

    /**
     * Also unmapped; it stays null after a query until code fills it with measures whose
     * OriginalCarColorId matches.
     */
    public List<OriginalCarColorMeasure> MeasureMod;

    public Date getCreateDate() {
        return DataTypeConvert.stringToDate(CreatedTime);
    }

    public void setCreateDate(Date createTime) {
        this.CreatedTime = DataTypeConvert.dateToString(createTime);
    }
}
