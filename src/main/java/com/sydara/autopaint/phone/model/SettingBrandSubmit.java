/*
 * Carries a brand and product settings submission as a plain data holder with no logic. The outer
 * object holds default brand, product and language codes plus user, shop and mode identifiers, and
 * nests one SettingBrand, which in turn holds a list of BrandProductModel entries and a source
 * string. Every field is public and also has a getter and setter that read and write that same
 * field, so a change made through either route is seen through the other. Nothing is validated or
 * defaulted, so every field stays null until set.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

 public class SettingBrandSubmit
    {
        /**   
            * @Name:                 DefaultBrandCode
            * @CN-Name:           品牌编号
        */
        public String DefaultBrandCode;
        /**
         * DefaultBrandCode and DefaultProductCode are independent Strings; nothing here checks
         * that they appear among the BrandProductCodeIds entries.
         */
        public String getDefaultBrandCode() { return this.DefaultBrandCode; }
        public void setDefaultBrandCode(String value) { this.DefaultBrandCode = value; }

        /**   
            * @Name:                 DefaultProductCode
            * @CN-Name:           产品编号
        */
        public String DefaultProductCode;
        public String getDefaultProductCode() { return this.DefaultProductCode; }
        public void setDefaultProductCode(String value) { this.DefaultProductCode = value; }

        /**   
            * @Name:                 DefaultLng
            * @CN-Name:           默认语言
        */
        public String DefaultLng;
        public String getDefaultLng() { return this.DefaultLng; }
        public void setDefaultLng(String value) { this.DefaultLng = value; }

        /**   
            * @Name:                 DefaultDataLng
            * @CN-Name:           默认数据库语言
        */
        public String DefaultDataLng;
        public String getDefaultDataLng() { return this.DefaultDataLng; }
        public void setDefaultDataLng(String value) { this.DefaultDataLng = value; }
       

        /**   
            * @Name:                 SettingBrandModel
            * @CN-Name:           品牌和产品关联
        */
        public SettingBrand SettingBrandModel;
        /**
         * The getter hands back the same SettingBrand object that was stored, not a copy, so edits
         * to it change this submission; it is null until set.
         */
        public SettingBrand getSettingBrandModel() { return this.SettingBrandModel; }
        public void setSettingBrandModel(SettingBrand value) { this.SettingBrandModel = value; }
       

        /**   
            * @Name:                 UserId
            * @CN-Name:           用户ID
        */
        public String UserId;
        public String getUserId() { return this.UserId; }
        public void setUserId(String value) { this.UserId = value; }
       

        /**   
            * @Name:                 SID
            * @CN-Name:           店铺系统编号
        */
        public String SID;
        public String getSID() { return this.SID; }
        public void setSID(String value) { this.SID = value; }
       

        /**   
            * @Name:                 Mode
            * @CN-Name:           Mode
        */
        public String Mode;
        public String getMode() { return this.Mode; }
        public void setMode(String value) { this.Mode = value; }
       

        /**   
            * @Name:                 ModeUniqueId
            * @CN-Name:           ModeUniqueId
        */
        public String ModeUniqueId;
        public String getModeUniqueId() { return this.ModeUniqueId; }
        public void setModeUniqueId(String value) { this.ModeUniqueId = value; }
       

        /**
         * Groups the per-brand product entries with the source string and has no link back to the
         * outer defaults, so keeping the two consistent is left to whoever fills them.
         */
        public static class SettingBrand
        {
            /**   
                * @Name:                 BrandProductCodeIds
            */
            public List<BrandProductModel> BrandProductCodeIds;
            /**
             * The list is stored and returned as the same reference, so adding to the returned
             * list changes this object; a null list stays null.
             */
            public List<BrandProductModel> getBrandProductCodeIds() { return this.BrandProductCodeIds; }
            public void setBrandProductCodeIds(List<BrandProductModel> value) { this.BrandProductCodeIds = value; }
           

            /**   
                * @Name:                 SourceCodeIds
                * @CN-Name:           配方来源
            */
            public String SourceCodeIds;
            public String getSourceCodeIds() { return this.SourceCodeIds; }
            public void setSourceCodeIds(String value) { this.SourceCodeIds = value; }
           
        }
        /**
         * Pairs one brand code with its product codes; ProductCodeIds is a single String, and this
         * class does no splitting or parsing of it.
         */
        public static class BrandProductModel
        {
            /**   
                * @Name:                 BrandCode
                * @CN-Name:           BrandCode
            */
            public String BrandCode;
            public String getBrandCode() { return this.BrandCode; }
            public void setBrandCode(String value) { this.BrandCode = value; }
           

            /**   
                * @Name:                 ProductCodeIds
                * @CN-Name:           ProductCodeIds
            */
            public String ProductCodeIds;
            public String getProductCodeIds() { return this.ProductCodeIds; }
            public void setProductCodeIds(String value) { this.ProductCodeIds = value; }
           
        }
 }
