/*
 * Holds brand, product, a color code string and an integer sort type, with no logic.
 */
package com.sydara.autopaint.model;

/**
 * 描述:点击排序实体
 */
public class FormulaSort {

    public String Brand;
    public String Product;
    public String ColorCodes;
    public int SortType;
}
