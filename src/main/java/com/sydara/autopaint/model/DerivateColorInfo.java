package com.sydara.autopaint.model;

/**
 * DerivateColorInfo
 * 衍生颜色信息类
 *
 */
public class DerivateColorInfo
{
    public int DerivateColorId; // 衍生颜色Id

    public int InnerParentColorId; // 当前父本颜色Id

    public String DerivateColorCode; // 衍生颜色代码

    public String Rgb; // 衍生颜色RGB

    /**
     * Defaults to false until it is set.
     */
    public boolean IsExistFormula; // 是否存在配方
}
