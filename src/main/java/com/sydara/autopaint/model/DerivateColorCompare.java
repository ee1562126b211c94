/*
 * Holds one derived colour comparison record: integer ids tying it to a parent colour, an inner
 * colour and a relation, an RGB and description string, a list of version strings and two
 * timestamps. The timestamps are kept as text and converted through DataTypeConvert in their Date
 * getters and setters, so callers never see the stored string. Values and lists are stored by
 * reference with no checks.
 */
package com.sydara.autopaint.model;

import java.util.Date;
import java.util.List;

public class DerivateColorCompare
{
    // 衍生颜色id
    private int DerivateColorId;

    // 父色
    private int InnerParentColorId;

    private int InnerColorId;

    private String SystemDate ;

    private int RelationsId ;

    private String CreatedDate ;

    /**
     * Stays null until setVersion is called.
     */
    private List<String> Version ;

    private String RGB ;

    private String ColorDes ;

    public int getDerivateColorId()
    {
        return DerivateColorId;
    }

    public void setDerivateColorId(int derivateColorId)
    {
        DerivateColorId = derivateColorId;
    }

    public int getInnerParentColorId()
    {
        return InnerParentColorId;
    }

    public void setInnerParentColorId(int innerParentColorId)
    {
        InnerParentColorId = innerParentColorId;
    }

    public int getInnerColorId()
    {
        return InnerColorId;
    }

    public void setInnerColorId(int innerColorId)
    {
        InnerColorId = innerColorId;
    }

    public int getRelationsId()
    {
        return RelationsId;
    }

    public void setRelationsId(int relationsId)
    {
        RelationsId = relationsId;
    }

    public Date getCreatedDate()
    {
        return DataTypeConvert.stringToDate(CreatedDate);
    }

    public void setCreatedDate(Date createTime)
    {
        this.CreatedDate = DataTypeConvert.dateToString(createTime);
    }


    /**
     * Parses the stored text on every call; the result for null or unreadable text depends on
     * DataTypeConvert.stringToDate.
     */
    public Date getSystemDate()
    {
        return DataTypeConvert.stringToDate(SystemDate);
    }

    /**
     * The parameter is named modifyTime but the value always goes to SystemDate.
     */
    public void setSystemDate(Date modifyTime)
    {
        this.SystemDate = DataTypeConvert.dateToString(modifyTime);
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<String> getVersion()
    {
        return Version;
    }

    public void setVersion(List<String> version)
    {
        this.Version = version;
    }

    public String getRGB()
    {
        return RGB;
    }

    public void setRGB(String RGB)
    {
        this.RGB = RGB;
    }

    public String getColorDes()
    {
        return ColorDes;
    }

    public void setColorDes(String colorDes)
    {
        ColorDes = colorDes;
    }
}
