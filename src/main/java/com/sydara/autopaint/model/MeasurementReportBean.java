/*
 * Plain bean of public fields for one measurement report: vehicle and sample names, L, A, B, C and
 * H as floats, an RGB string, contact details, source, platform and shop ids, and a list of
 * measures.
 */
package com.sydara.autopaint.model;

import java.util.List;

public class MeasurementReportBean {

    /**
     * 车品牌
     */
    public String Auto;
    /**
     * 车制造商
     */
    public String Manufacturer;
    /**
     * 样本
     */
    public String SampleName;

    /**
     * L
     */
    public float L;
    /**
     * A
     */
    public float A;

    /**
     * H
     */
    public float H;

    /**
     * B
     */
    public float B;

    /**
     * C
     */
    public float C;

    /**
     * RGB
     */
    public String RGB;

    /**
     * 车牌号码
     */
    public String CarNumber;

    /**
     * 电话
     */
    public String Contact;

    /**
     * 备注
     */
    public String Remark;

    /**
     * DataSource
     */
    public int DataSource;

    /**
     * 平台
     */
    public int Platform;

    /**
     * Shop id
     */
    public int ShopId;

    /**
     * 标准号
     */
    public String StandardCode;
    /**
     * It has no initializer, so it stays null until a list is assigned.
     */
    public List<OriginalCarColorMeasure> MeasureMods;
}
