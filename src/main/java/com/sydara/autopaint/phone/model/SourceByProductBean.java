/*
 * Holds a list of source entries under an int State, with no success flag or error fields, so
 * State is the only status value this bean carries. Each DataBean entry keeps a source's id,
 * unique id, code and name. That is the same layout as SourceSetBean minus OriginalSourceName and
 * isChecked.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class SourceByProductBean {

    /**
     * State reads 0 when it was never set, so a caller cannot tell an unset State from an explicit
     * 0.
     */
    private int State;
    private List<DataBean> Data;

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int SourceId;
        private String UniqueID;
        private String SourceCode;
        private String SourceName;

        public int getSourceId() {
            return SourceId;
        }

        public void setSourceId(int SourceId) {
            this.SourceId = SourceId;
        }

        public String getUniqueID() {
            return UniqueID;
        }

        public void setUniqueID(String UniqueID) {
            this.UniqueID = UniqueID;
        }

        public String getSourceCode() {
            return SourceCode;
        }

        public void setSourceCode(String SourceCode) {
            this.SourceCode = SourceCode;
        }

        public String getSourceName() {
            return SourceName;
        }

        public void setSourceName(String SourceName) {
            this.SourceName = SourceName;
        }
    }
}
