package com.sydara.autopaint.model;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;

public class LabelAttributes implements Serializable {
    public String OrginDes;
    public String OrginAutoFac;
    public String OrginAuto;

    public String Brand;// 品牌
    public String Product;// 产品系列
    public String Auto;// 车型
    public String Layer;// 层数
    public String Manufacture;
    public String ColorCode;// 原厂色号
    public String ColorDescription;// 颜色描述
    public double MixAmount;// 调色量
    public String VocAct;// voc值
    public String VocReg;// 区域法规
    public String ColorName;// 颜色名称
    public String ColorNotes;// 颜色备注
    public String ColorType;// 原厂色等属性
    /**
     * android.graphics.Bitmap is not Serializable, so bitmap must be null whenever this object is
     * Java-serialized. ColorantList must also be a serializable list of serializable elements.
     */
    public Bitmap bitmap;// 头巾图片
    public String PrintDate;// 打印时间
    public String MixDate;// 调色时间
    public String ColorDate;// 配方日期
    public String UnitName;// 单位：克、公斤、立升
    public List<ColorantInfo> ColorantList; // 色母成分

    /**
     * These keep the original brand and product names next to Brand and Product, which may hold
     * different text.
     */
    public String OrigenBrandName; // 原始的品牌名称
    public String OrigenProductName; // 原始的原厂系列名称
}
