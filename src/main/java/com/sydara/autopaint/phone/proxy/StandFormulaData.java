/*
 * Serializable holder for a standard-formula file returned by the server: an update flag and the
 * raw file bytes. The fields are public and are also reachable through getters and setters.
 */
package com.sydara.autopaint.phone.proxy;

import java.io.Serializable;

/**
 * bytes 类型 对象 ,用于 接受 服务端返回的标准配方 文件数据
 */

public class StandFormulaData implements Serializable {
    public boolean isUpdate;
    public byte[] standFormulaData;

    public boolean getisUpdate() {
        return isUpdate;
    }

    public void setisUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public byte[] getstandFormulaData() {
        return standFormulaData;
    }

    public void setstandFormulaData(byte[] standFormulaData) {
        this.standFormulaData = standFormulaData;
    }
}
