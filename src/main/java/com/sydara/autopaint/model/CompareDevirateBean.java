/*
 * Pairs a parent derived color with one child version of it for comparison, each held in its own
 * nested bean. The outer class only stores the two references, and nothing links them or checks
 * that their innerColorId values agree. Each nested bean has its own isChecked flag, which starts
 * false, so selection is tracked separately for each side.
 */
package com.sydara.autopaint.model;

public class CompareDevirateBean {

    /**
     * 父Devirate颜色
     */
    public ParentDevirateBean DevirateBean;
    /**
     * 子Devirate版本
     */
    public ChildDevirateVersionBean VersionBean;


    /**
     * Returns the stored reference as is; it is null until setDevirateBean is called.
     */
    public ParentDevirateBean getDevirateBean() {
        return DevirateBean;
    }

    /**
     * Stores the given reference without copying, so later changes to that bean show through this
     * pair.
     */
    public void setDevirateBean(ParentDevirateBean devirateBean) {
        DevirateBean = devirateBean;
    }

    /**
     * Null until setVersionBean is called, and returned without a copy.
     */
    public ChildDevirateVersionBean getVersionBean() {
        return VersionBean;
    }

    public void setVersionBean(ChildDevirateVersionBean versionBean) {
        VersionBean = versionBean;
    }

    /**
     * 父Devirate颜色
     */
    public static class ParentDevirateBean {

        /**
         * Id of the parent color; it is 0 until set, since int fields default to zero.
         */
        private int innerColorId;
        /**
         * 颜色编码
         */
        private String DerivateColorCode;
        /**
         * 颜色rgb
         */
        private String Rgb;

        /**
         * Selection state for this parent, false by default and changed only through setIsChecked.
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public int getInnerColorId() {
            return innerColorId;
        }

        public void setInnerColorId(int innerColorId) {
            this.innerColorId = innerColorId;
        }

        public String getDerivateColorCode() {
            return DerivateColorCode;
        }

        public void setDerivateColorCode(String derivateColorCode) {
            DerivateColorCode = derivateColorCode;
        }

        public String getRgb() {
            return Rgb;
        }

        public void setRgb(String rgb) {
            Rgb = rgb;
        }
    }


    /**
     * 子Devirate版本
     */
    public static class ChildDevirateVersionBean {

        /**
         * 版本号
         */
        private String Version;
        /**
         * 颜色id
         */
        private int innerColorId;
        /**
         * 颜色编码
         */
        private String innerColorCode;
        /**
         * 颜色rgb
         */
        private String Rgb;

        /**
         * Selection state for this version, kept apart from the parent's flag and false by
         * default.
         */
        private boolean isChecked;
        /**
         * 颜色描述
         */
        private String ColorDes;

        public boolean isChecked() {
            return isChecked;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public int getInnerColorId() {
            return innerColorId;
        }

        /**
         * The id is a plain int, so it cannot be null and an unset id reads as 0.
         */
        public void setInnerColorId(int innerColorId) {
            this.innerColorId = innerColorId;
        }

        public String getRgb() {
            return Rgb;
        }

        public void setRgb(String rgb) {
            Rgb = rgb;
        }

        public String getColorDes() {
            return ColorDes;
        }

        public void setColorDes(String colorDes) {
            ColorDes = colorDes;
        }

        public String getInnerColorCode() {
            return innerColorCode;
        }

        /**
         * Stores the code as given. Nothing compares it with the parent's DerivateColorCode, so
         * the two may differ.
         */
        public void setInnerColorCode(String innerColorCode) {
            this.innerColorCode = innerColorCode;
        }
    }

}
