/*
 * Wraps a list of menu entries. getDefaultMenuBean and setDefaultMenuBean read and write the
 * public Data field.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class DefaultMenuJsonBean {
    /**
     * Inside this class the simple name DefaultMenuBean refers to the nested class below, which
     * shadows the package-level DefaultMenuBean, so this list does not accept instances of that
     * top-level class.
     */
    public List<DefaultMenuBean> Data;

    public List<DefaultMenuBean> getDefaultMenuBean() {
        return Data;
    }

    public void setDefaultMenuBean(List<DefaultMenuBean> Data) {
        this.Data = Data;
    }

    public static class DefaultMenuBean {

        private String Code;
        private int IsShow;
        private int Sequence;

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public int getIsShow() {
            return IsShow;
        }

        public void setIsShow(int IsShow) {
            this.IsShow = IsShow;
        }

        public int getSequence() {
            return Sequence;
        }

        public void setSequence(int Sequence) {
            this.Sequence = Sequence;
        }
    }
}
