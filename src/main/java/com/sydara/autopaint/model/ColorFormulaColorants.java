package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 配方中的色母. The fields are those that CommonUtility.getEntityConvertDic lists for export;
 * dates are stored as text.
 */
@DatabaseTable(tableName = "ColorFormulaColorants")
public class ColorFormulaColorants extends BaseDaoEnabled<ColorFormulaColorants, Integer> implements Serializable {
    private static final long serialVersionUID = 4721950638170342415L;

    @DatabaseField(id = true)
    private int ColorFormulaColorantsId;

    @DatabaseField
    private int ColorFormulaId;

    @DatabaseField
    private int ColorantsId;

    @DatabaseField
    private int ColorantSequence;

    @DatabaseField
    private double WeightPercent;

    @DatabaseField
    private String CreatedDate;

    @DatabaseField
    private String SystemDate;
}
