/*
 * Holds an advertisement response: a success flag, untyped error and data fields, and one nested
 * AdverListBean per advertisement entry. Fields use the same capitalised names as the keys in the
 * sample response, and each field has a plain getter and setter.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class ADBean {

    /**
     * IsSucess : true
     * ErrorCode : null
     * ErrorMsg : null
     * Data : null
     * AdverList : [{"AdvertisementId":2,"ImgId":"1111111","Content":null,"Url":"www.baidu.com","CreatedDate":"/Date(1535784212000+0000)/","SystemDate":"/Date(1535784212000+0000)/","ImageUrl":"/attachments/getimage?id=1111111&height=50&width=50"}]
     */

    private boolean IsSucess;
    /**
     * Typed as Object because the sample carries null, so callers must check the actual type
     * before casting.
     */
    private Object ErrorCode;
    private Object ErrorMsg;
    private Object Data;
    private List<AdverListBean> AdverList;

    /**
     * The boolean getter puts the is prefix in front of the field's own name, which gives
     * isIsSucess.
     */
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

    public Object getData() {
        return Data;
    }

    public void setData(Object Data) {
        this.Data = Data;
    }

    public List<AdverListBean> getAdverList() {
        return AdverList;
    }

    public void setAdverList(List<AdverListBean> AdverList) {
        this.AdverList = AdverList;
    }

    /**
     * One advertisement entry. AdvertisementId is an int, while ImgId is kept as text.
     */
    public static class AdverListBean {
        /**
         * AdvertisementId : 2
         * ImgId : 1111111
         * Content : null
         * Url : www.baidu.com
         * CreatedDate : /Date(1535784212000+0000)/
         * SystemDate : /Date(1535784212000+0000)/
         * ImageUrl : /attachments/getimage?id=1111111&height=50&width=50
         */

        private int AdvertisementId;
        private String ImgId;
        private Object Content;
        private String Url;
        /**
         * Both date fields stay as the raw server strings; nothing here parses them into a date
         * type.
         */
        private String CreatedDate;
        private String SystemDate;
        /**
         * Kept as received, with no base URL applied in this class.
         */
        private String ImageUrl;

        public int getAdvertisementId() {
            return AdvertisementId;
        }

        public void setAdvertisementId(int AdvertisementId) {
            this.AdvertisementId = AdvertisementId;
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
