package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * CustomerFormula
 * 配方信息
 *
 */
public class CustomerFormula implements Serializable
{

    /**
     * Fixed serialVersionUID. Keep it when adding fields so that previously serialized formulas
     * still load.
     */
    private static final long serialVersionUID = -5623580216366146834L;

    public int CustomerId; // 客户Id

    public String StandardColorCode; // 标准色码

    public String RGB; // 配方的RGB值
    
    /**
     * The outer list holds groups and each inner list the colorants of one group. Either level can
     * be null or empty.
     */
    public List<List<ColorFormulaColorants>> Colorants; // 配方原料组

    public String ColorDesc; // 颜色描述

    public String ColorGroup; // 颜色分组

    public int FormulaMakerId; // 配方Id

    public int FlagState; // 是否中性色:纯色:混合色

    public double Particle; // 颗粒度
    
    public String ParticleConfig; //颗粒度参量

    public String Product; // 产品

    public String Brand; // 品牌

    public String Auto; // 型号

    public String AutoFactory; // 车企

    public String ColorType; // 颜色种类

    public String Img; // 图片

    public Date YearFirstUsed; // 首次介入时间

    public Date YearLastUsed; // 最后使用时间

    public int Platform; // 平台编号

    public int Source = 0; // 本地数据 0 ,云端数据 1

    public List<String> Remarks; // 备注
    
    public String ChangedHash; // 更新哈希
}
