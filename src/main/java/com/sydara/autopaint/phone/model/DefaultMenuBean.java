/*
 * Stores a menu entry's Code, IsShow and Sequence. Two nested classes in this package have the
 * same fields but are distinct types, so values must be copied between them.
 */
package com.sydara.autopaint.phone.model;

public class DefaultMenuBean {

    private String Code;
    private int IsShow;
    private int Sequence;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public int getIsShow() {
        return IsShow;
    }

    public void setIsShow(int IsShow) {
        this.IsShow = IsShow;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int Sequence) {
        this.Sequence = Sequence;
    }
}
