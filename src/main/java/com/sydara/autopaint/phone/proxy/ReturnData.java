/*
 * Plain holder for values converted from a SOAP response: a version check (an original-version
 * flag, its address and a file length), plus standard-formula bytes and fashion-color text. Each
 * field has a getter/setter pair with no validation, and references are stored and returned as
 * given.
 */
package com.sydara.autopaint.phone.proxy;

import java.util.List;

/**
 * SoapObject 转换 实体类
 */

public class ReturnData {
    private boolean _isOriginalVersion;
    private String _OriginalversionAddress;
    private long _fileLength;
    private boolean isUpdate;
    /**
     * Each element is one raw byte array; the getter returns the same list instance the setter
     * received, so changes made by one caller are seen by others.
     */
    private List<byte[]> xmlStandFormlaData;
    private String xmlFashionColorData;

    public boolean get_isOriginalVersion() {
        return _isOriginalVersion;
    }

    public void set_isOriginalVersion(boolean _isOriginalVersion) {
        this._isOriginalVersion = _isOriginalVersion;
    }

    public String get_OriginalversionAddress() {
        return _OriginalversionAddress;
    }

    public void set_OriginalversionAddress(String _OriginalversionAddress) {
        this._OriginalversionAddress = _OriginalversionAddress;
    }

    public long get_fileLength() {
        return _fileLength;
    }

    /**
     * Pairs with get_fileLength despite the different prefix; both work on the same field.
     */
    public void set__fileLength(long _fileLength) {
        this._fileLength = _fileLength;
    }

    //===标准配方信息所需内容=====
    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * 标准配方信息
     */

    public List<byte[]> getXmlStandFormlaData() {
        return xmlStandFormlaData;
    }

    public void setXmlStandFormlaData(List<byte[]> xmlStandFormlaData) {
        this.xmlStandFormlaData = xmlStandFormlaData;
    }

    /**
     * 返回流行色彩
     */
    public String getXmlFashionColorData() {
        return xmlFashionColorData;
    }

    public void setXmlFashionColorData(String xmlFashionColorData) {
        this.xmlFashionColorData = xmlFashionColorData;
    }
}
