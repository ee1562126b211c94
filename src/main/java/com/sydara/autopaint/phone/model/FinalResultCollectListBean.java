/*
 * Holds a result list of CollectResultDataBean items together with a success flag, an error code
 * and message, and a TotalCount. It implements Serializable, so instances can be written with Java
 * serialization.
 */
package com.sydara.autopaint.phone.model;

import java.io.Serializable;
import java.util.List;

public class FinalResultCollectListBean implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized forms compatible while it stays 1L. Serializing
     * an instance also writes the Data list and each of its elements, which fails unless they are
     * serializable too.
     */
    private static final long serialVersionUID = 1L;
    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    private List<CollectResultDataBean> Data;
    /**
     * TotalCount is set independently of Data and is never checked against its size.
     */
    private int TotalCount;

    public void setIsSucess(boolean isSucess) {
        IsSucess = isSucess;
    }

    public boolean getIsSucess() {
        return IsSucess;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setData(List<CollectResultDataBean> Data) {
        this.Data = Data;
    }

    public List<CollectResultDataBean> getData() {
        return Data;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }
}
