/*
 * Describes a unit with id, name, precision, ratio and type, and serves two paths at once. ORMLite
 * persists the five annotated fields under the COLUMN_ constant names, with UnitId as the primary
 * key. The index-based getProperty, setProperty, getPropertyInfo and getPropertyCount expose six
 * properties, indices 0 to 5, to ksoap2 for SOAP transfer. These four must stay in step, so a new
 * field needs a case in each and a higher count.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;

/**
 * @Description: 单位
 */
public class Unit extends BaseObject  implements Serializable {

    /**
     * Fixed so Java-serialized Units stay readable across compatible changes to the class.
     */
    private static final long serialVersionUID = 8018903008617760428L;
    /**
     * 主键
     */
    @DatabaseField(id = true,columnName = COLUMN_UNITID)
    private int UnitId;
    /**
     * 单位名称
     */
    @DatabaseField(columnName = COLUMN_UNITNAME)
    private String UnitName;
    /**
     * 单位精度
     */
    @DatabaseField(columnName = COLUMN_UNITPRECISION)
    private int UnitPrecision;
    /**
     * 单位比率
     */
    @DatabaseField(columnName = COLUMN_UNITRATIO)
    private double UnitRatio;
    /**
     * 单位类型
     */
    @DatabaseField(columnName = COLUMN_UNITTYPE)
    private int UnitType;
    /**
     * 禁用删除
     */
    private boolean DisableDelete = true;

    public int getUnitId() {
        return UnitId;
    }

    public void setUnitId(int unitId) {
        UnitId = unitId;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public int getUnitPrecision() {
        return UnitPrecision;
    }

    public void setUnitPrecision(int unitPrecision) {
        UnitPrecision = unitPrecision;
    }

    public double getUnitRatio() {
        return UnitRatio;
    }

    public void setUnitRatio(double unitRatio) {
        UnitRatio = unitRatio;
    }

    public int getUnitType() {
        return UnitType;
    }

    public void setUnitType(int unitType) {
        UnitType = unitType;
    }

    /**
     * DisableDelete has no DatabaseField, so it is never stored in the table and a Unit loaded
     * from it keeps the default true; it travels only as SOAP property 5.
     */
    public boolean getDisableDelete() {
        return DisableDelete;
    }

    public void setDisableDelete(boolean disableDelete) {
        DisableDelete = disableDelete;
    }

    /**
     * Used by the DatabaseField annotations above, so renaming one changes the column its field
     * reads and writes.
     */
    public static final String COLUMN_UNITID = "UNITID";
    public static final String COLUMN_UNITNAME = "UNITNAME";
    public static final String COLUMN_UNITPRECISION = "UNITPRECISION";
    public static final String COLUMN_UNITRATIO = "UNITRATIO";
    public static final String COLUMN_UNITTYPE = "UNITTYPE";

    @Override
    public Object getProperty(int index) {
        // The index order is the wire order: 0 UnitId, 1 UnitName, 2 UnitPrecision, 3 UnitRatio, 4
        // UnitType, 5 DisableDelete; any other index returns null.
        switch (index) {
            case 0:
                return this.UnitId;
            case 1:
                return this.UnitName;
            case 2:
                return this.UnitPrecision;
            case 3:
                return this.UnitRatio;
            case 4:
                return this.UnitType;
            case 5:
                return this.DisableDelete;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void setProperty(int index, Object value) {
        // Each value is parsed from its toString, so "3" sets 3 for case 0. Non-numeric text for
        // cases 0 and 2 to 4 throws NumberFormatException, a null value throws
        // NullPointerException, any text but "true", ignoring case, sets false for case 5, and an
        // unknown index is ignored.
        switch (index) {
            case 0:
                this.UnitId=Integer.parseInt(value.toString());break;
            case 1:
                this.UnitName= value.toString();break;
            case 2:
                this.UnitPrecision= Integer.valueOf(value.toString());break;
            case 3:
                this.UnitRatio= Double.valueOf(value.toString());break;
            case 4:
                this.UnitType= Integer.valueOf(value.toString());break;
            case 5:
                this.DisableDelete = Boolean.valueOf(value.toString());break;

        }
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        // The namespace is set before the switch, so even an unknown index gets it while name and
        // type stay as passed in.
        info.namespace = "http://schemas.datacontract.org/2004/07/SydaRa.AutoPaint.Model";
        switch (index) {
            case 0:
                info.name = "UnitId";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = "UnitName";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = "UnitPrecision";
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 3:
                info.name = "UnitRatio";
                info.type = Double.class;
                break;
            case 4:
                info.name = "UnitType";
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 5:
                info.name = "DisableDelete";
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
        }
    }
}
