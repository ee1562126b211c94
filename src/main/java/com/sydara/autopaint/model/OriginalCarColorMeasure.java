/*
 * Stores one measurement of an original car colour: L, a, b, chroma and hue, an angle kept as a
 * string, and 31 float readings in columns BMA_R400 through BMA_R700 with the suffix rising in
 * steps of 10. Each reading's column name is given explicitly and equals its field name, so adding
 * a reading needs both a field and a matching columnName. A row points to its parent through
 * OriginalCarColorId, a plain int rather than an ORMLite foreign field, so no join is done and the
 * parent has to be queried separately. Both timestamps are stored as text and exposed as Date
 * through DataTypeConvert, parsing on every get.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

/**
 * 原车颜色测量
 */
@DatabaseTable(tableName = "OriginalCarColorMeasure")
public class OriginalCarColorMeasure extends BaseDaoEnabled<OriginalCarColorMeasure, Integer> {
    //原车颜色测量编码
    @DatabaseField
    public int MeasureId;
    //原车颜色编码
    @DatabaseField
    public int OriginalCarColorId;
    //创建时间
    @DatabaseField
    private String CreatedDate;
    //系统时间
    @DatabaseField
    private String SystemDate;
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
    //角度
    @DatabaseField
    public String ANGLE;
    //BMA_R400
    @DatabaseField(columnName = "BMA_R400")
    public float BMA_R400;
    //BMA_R410
    @DatabaseField(columnName = "BMA_R410")
    public float BMA_R410;
    //BMA_R420
    @DatabaseField(columnName = "BMA_R420")
    public float BMA_R420;
    //BMA_R430
    @DatabaseField(columnName = "BMA_R430")
    public float BMA_R430;
    //BMA_R440
    @DatabaseField(columnName = "BMA_R440")
    public float BMA_R440;
    //BMA_R450
    @DatabaseField(columnName = "BMA_R450")
    public float BMA_R450;
    //BMA_R460
    @DatabaseField(columnName = "BMA_R460")
    public float BMA_R460;
    //BMA_R470
    @DatabaseField(columnName = "BMA_R470")
    public float BMA_R470;
    //BMA_R480
    @DatabaseField(columnName = "BMA_R480")
    public float BMA_R480;
    //BMA_R490
    @DatabaseField(columnName = "BMA_R490")
    public float BMA_R490;
    //BMA_R500
    @DatabaseField(columnName = "BMA_R500")
    public float BMA_R500;
    //BMA_R510
    @DatabaseField(columnName = "BMA_R510")
    public float BMA_R510;
    //BMA_R520
    @DatabaseField(columnName = "BMA_R520")
    public float BMA_R520;
    //BMA_R530
    @DatabaseField(columnName = "BMA_R530")
    public float BMA_R530;
    //BMA_R540
    @DatabaseField(columnName = "BMA_R540")
    public float BMA_R540;
    //BMA_R550
    @DatabaseField(columnName = "BMA_R550")
    public float BMA_R550;
    //BMA_R560
    @DatabaseField(columnName = "BMA_R560")
    public float BMA_R560;
    //BMA_R570
    @DatabaseField(columnName = "BMA_R570")
    public float BMA_R570;
    //BMA_R580
    @DatabaseField(columnName = "BMA_R580")
    public float BMA_R580;
    //BMA_R590
    @DatabaseField(columnName = "BMA_R590")
    public float BMA_R590;
    //BMA_R600
    @DatabaseField(columnName = "BMA_R600")
    public float BMA_R600;
    //BMA_R610
    @DatabaseField(columnName = "BMA_R610")
    public float BMA_R610;
    //BMA_R620
    @DatabaseField(columnName = "BMA_R620")
    public float BMA_R620;
    //BMA_R630
    @DatabaseField(columnName = "BMA_R630")
    public float BMA_R630;
    //BMA_R640
    @DatabaseField(columnName = "BMA_R640")
    public float BMA_R640;
    //BMA_R650
    @DatabaseField(columnName = "BMA_R650")
    public float BMA_R650;
    //BMA_R660
    @DatabaseField(columnName = "BMA_R660")
    public float BMA_R660;
    //BMA_R670
    @DatabaseField(columnName = "BMA_R670")
    public float BMA_R670;
    //BMA_R680
    @DatabaseField(columnName = "BMA_R680")
    public float BMA_R680;
    //BMA_R690
    @DatabaseField(columnName = "BMA_R690")
    public float BMA_R690;
    //BMA_R700
    @DatabaseField(columnName = "BMA_R700")
    public float BMA_R700;

    /**
     * Parses the stored CreatedDate text back into a Date with DataTypeConvert; whatever that
     * helper returns for unset text is passed straight to the caller.
     */
    public Date getCreateDate() {
        return DataTypeConvert.stringToDate(CreatedDate);
    }

    /**
     * Converts the Date to text before storing it in the field, so the column only changes after
     * the entity is saved through its DAO, for example with the inherited create or update.
     */
    public void setCreateDate(Date createDate) {
        this.CreatedDate = DataTypeConvert.dateToString(createDate);
    }

    /**
     * Same conversion as setCreateDate but for SystemDate; the two timestamps are independent and
     * neither setter touches the other.
     */
    public void setSystemDate(Date systemDate) {
        this.SystemDate = DataTypeConvert.dateToString(systemDate);
    }

    /**
     * Reverse of setSystemDate, parsing the SystemDate text on each call.
     */
    public Date getSystemDate() {
        return DataTypeConvert.stringToDate(SystemDate);
    }

}
