/*
 * One version record mapped for ORMLite, keyed by the CurrentVersion string, with UpgradeTime
 * stored as text and converted to and from Date through DataTypeConvert.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.Date;

/**
 * DatabaseVersion
 *
 */
public class DatabaseVersion implements Serializable
{

    private static final long serialVersionUID = -8120406309900549774L;

    public static final String COLUMN_CURRENTVERSION = "CURRENTVERSION";

    public static final String COLUMN_UPGRADETIME = "UPGRADETIME";

    public static final String COLUMN_REMARK = "REMARK";

    @DatabaseField(columnName = COLUMN_CURRENTVERSION, id = true)
    public String CurrentVersion;

    @DatabaseField(columnName = COLUMN_UPGRADETIME)
    public String UpgradeTime;

    @DatabaseField(columnName = COLUMN_REMARK)
    public String Remark;

    /**
     * UpgradeTime is public, so code writing it directly skips this conversion and must use the
     * text form dateToString produces.
     */
    public Date getUpgradeTime()
    {
        return DataTypeConvert.stringToDate(UpgradeTime);
    }

    public void setUpgradeTime(Date upgradeTime)
    {
        this.UpgradeTime = DataTypeConvert.dateToString(upgradeTime);
    }
}
