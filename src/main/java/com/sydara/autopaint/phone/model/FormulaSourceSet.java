/*
 * Stores a source id, a name and an original name, created and system dates and a sort flag as
 * plain mutable fields, with each accessor pair written next to its field.
 */
package com.sydara.autopaint.phone.model;

/**
 *  修方来源
 */

public class FormulaSourceSet {
    public void setSourceId(int sourceId) {this.SourceId = sourceId;}
    public int getSourceId() {return SourceId;}

    /**
     * Int id that reads 0 when never set.
     */
    private int SourceId;

    public void setSourceName(String sourceName) {this.SourceName = sourceName;}
    public String getSourceName() {return SourceName;}

    /**
     * 修方来源名称
     */
    private String SourceName ;

    public void setCreatedDate(String createdDate) {this.CreatedDate = createdDate;}
    public String getCreatedDate() {return CreatedDate;}

    /**
     * CreatedDate and SystemDate are strings with no parsing or format check here.
     */
    private String CreatedDate;

    public void setSystemDate(String systemDate) {this.SystemDate = systemDate;}
    public String getSystemDate() {return SystemDate;}

    private String SystemDate;

    /**
     * 排序字段
     */
    public void setSortFlag(String sortFlag) {this.SortFlag = sortFlag;}

    public String getSortFlag() {return SortFlag;}
    /**
     * SortFlag is a String, so ordering by it is textual: "10" sorts before "9" under
     * String.compareTo.
     */
    private String SortFlag;

    public void setOriginalSourceName(String originalSourceName) {this.OriginalSourceName = originalSourceName;}
    public String getOriginalSourceName() {return OriginalSourceName;}
    /**
     * OriginalSourceName is kept apart from SourceName; setting one leaves the other unchanged.
     */
    private String OriginalSourceName;
}
