/*
 * Holds one query condition: a code string, an int show flag and an int sequence.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;

public class QueryConditionBean implements Serializable{

    /**
     * The fields are public and also have accessors; both routes read and write the same field, so
     * either can be used.
     */
    public String Code;
    public int IsShow;
    public int Sequence;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getIsShow() {
        return IsShow;
    }

    public void setIsShow(int isShow) {
        IsShow = isShow;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }
}
