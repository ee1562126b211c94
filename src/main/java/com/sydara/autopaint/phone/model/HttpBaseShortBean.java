/*
 * Holds a success flag, an error code and message, and an untyped payload, with plain accessors
 * and no logic.
 */
package com.sydara.autopaint.phone.model;

/**
 *  接口基本类
 *
 */

public class HttpBaseShortBean  {

    /**
     * Boxed Boolean, so it is null until set; unboxing it in a condition such as if
     * (bean.getIsSucess()) throws NullPointerException when unset, while
     * Boolean.TRUE.equals(bean.getIsSucess()) returns false instead.
     */
    private Boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Payload typed Object, so callers must check its runtime type before casting.
     */
    private Object Data;

    public Boolean getIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(Boolean isSucess) {
        IsSucess = isSucess;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }
}
