/*
 * Carries a success flag with untyped error fields, a CrsModel holding a language name and a
 * modify time, a DataBean describing a version and its link, and a list of advertisement entries.
 * The types only store values through their setters. Comparing versions and acting on MustUpdate
 * are left to the caller.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class SoftInitBean {

    /**
     * CrsModel, Data and AdverList are each null until set, so callers must check them before
     * reading nested values.
     */
    private CrsModelBean CrsModel;

    private DataBean Data;
    /**
     * ErrorCode and ErrorMsg are Object-typed here, whereas TopazUpDateBean holds them as String.
     */
    private Object ErrorCode;
    private Object ErrorMsg;
    /**
     * Uses the same IsSucess spelling as the other beans, read back through isIsSucess.
     */
    private boolean IsSucess;

    private List<AdverListBean> AdverList;

    public CrsModelBean getCrsModel() {
        return CrsModel;
    }

    public void setCrsModel(CrsModelBean CrsModel) {
        this.CrsModel = CrsModel;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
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

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public List<AdverListBean> getAdverList() {
        return AdverList;
    }

    public void setAdverList(List<AdverListBean> AdverList) {
        this.AdverList = AdverList;
    }

    public static class CrsModelBean {

        private String LngName;
        private String ModifyTime;

        public String getLngName() {
            return LngName;
        }

        public void setLngName(String LngName) {
            this.LngName = LngName;
        }

        public String getModifyTime() {
            return ModifyTime;
        }

        public void setModifyTime(String ModifyTime) {
            this.ModifyTime = ModifyTime;
        }
    }

    /**
     * Holds one version record. VersionId and MustUpdate are ints that read 0 when not set, while
     * VersionNo, Size and the dates stay unparsed strings, so comparing versions means either
     * using VersionId or parsing VersionNo.
     */
    public static class DataBean {
        private String CreatedDate;
        private String Describe;
        private String Mode;
        private int MustUpdate;
        private String Size;
        private String SystemDate;
        private String Url;
        private int VersionId;
        private String VersionNo;

        public int getVersionId() {
            return VersionId;
        }

        public void setVersionId(int VersionId) {
            this.VersionId = VersionId;
        }

        public String getVersionNo() {
            return VersionNo;
        }

        public void setVersionNo(String VersionNo) {
            this.VersionNo = VersionNo;
        }

        public String getUrl() {
            return Url;
        }

        /**
         * This and the setters below take lowercase parameters and assign to the capitalized field
         * directly; that works because the two names differ only in case.
         */
        public void setUrl(String url) {
            Url = url;
        }

        public String getDescribe() {
            return Describe;
        }

        public void setDescribe(String describe) {
            Describe = describe;
        }

        public String getSize() {
            return Size;
        }

        public void setSize(String size) {
            Size = size;
        }

        public String getMode() {
            return Mode;
        }

        public void setMode(String mode) {
            Mode = mode;
        }

        public int getMustUpdate() {
            return MustUpdate;
        }

        public void setMustUpdate(int mustUpdate) {
            MustUpdate = mustUpdate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String systemDate) {
            SystemDate = systemDate;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }
    }

    /**
     * One advertisement entry: an int id, a Content value of unfixed Object type, and image and
     * link strings kept exactly as given.
     */
    public static class AdverListBean {
        private int AdvertisementId;
        private Object Content;
        private String CreatedDate;
        private String ImageUrl;
        private String ImgId;
        private String SystemDate;
        private String UniqueID;
        private String Url;

        public int getAdvertisementId() {
            return AdvertisementId;
        }

        public void setAdvertisementId(int AdvertisementId) {
            this.AdvertisementId = AdvertisementId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getImgId() {
            return ImgId;
        }

        public void setImgId(String ImgId) {
            this.ImgId = ImgId;
        }

        public Object getContent() {
            return Content;
        }

        public void setContent(Object Content) {
            this.Content = Content;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getSystemDate() {
            return SystemDate;
        }

        public void setSystemDate(String SystemDate) {
            this.SystemDate = SystemDate;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }
    }
}
