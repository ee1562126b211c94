package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

/**
 * 配方体系
 */
@DatabaseTable(tableName = "FormulaSystem")
public class FormulaSystem implements Serializable {
    private static final long serialVersionUID = 2391542307431176920L;

    @DatabaseField(id = true)
    private int FormulaSystemId;

    @DatabaseField
    private String FormulaSystemName;

    @DatabaseField
    private String FormulaSystemVersion;

    @DatabaseField
    private String CreateTime;

    public void setFormulaSystemId(int formulaSystemId) {
        FormulaSystemId = formulaSystemId;
    }

    public void setFormulaSystemName(String formulaSystemName) {
        FormulaSystemName = formulaSystemName;
    }

    public void setFormulaSystemVersion(String formulaSystemVersion) {
        FormulaSystemVersion = formulaSystemVersion;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = DataTypeConvert.dateToString(createTime);
    }
}
