/*
 * Holds a success flag, an untyped error code and message, and a list of strings as the payload,
 * with plain accessors and no logic.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class HotSearchBean {

    private boolean IsSucess;
    /**
     * ErrorCode and ErrorMsg are typed Object here, unlike the String fields in the other response
     * classes, so callers need a type check or String.valueOf before showing them.
     */
    private Object ErrorCode;
    private Object ErrorMsg;
    /**
     * Null until set; getData() returns the stored list itself.
     */
    private List<String> Data;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public Object getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(Object ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public List<String> getData() {
        return Data;
    }

    public void setData(List<String> Data) {
        this.Data = Data;
    }
}
