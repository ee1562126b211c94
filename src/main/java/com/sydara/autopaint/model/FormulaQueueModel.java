/*
 * Serializable record of one formula queue entry: ids, platform, original and plain brand and
 * product names, status, job times, can unit and amount, shop and a colorant list.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:关于排队队列的信息
 */
public class FormulaQueueModel implements Serializable{

    private static final long serialVersionUID = 1L;
    public int FormulaQueueId;
    public int Platform;
    public String OriginalProductName;
    public String InnerColorCode;
    public String ProductName;
    public String OriginalBrandName;
    public String BrandName;

    public String BrandAndProduct;
    public int QueueStatus;
    public String JobId;
    public String JobRunTime;
    public String JobCompletTime;
    public String CanUnit;
    public String CanAmount;
    public String FormulaVersion;

    public String Other;

    public String ShopName;
    public String ShopCode;

    /**
     * Java serialization of this object also writes this list and each of its elements, so both
     * must be serializable or writing fails.
     */
    public List<QueueColorant> QueueColorantSet;
    public int LayNumber;
}
