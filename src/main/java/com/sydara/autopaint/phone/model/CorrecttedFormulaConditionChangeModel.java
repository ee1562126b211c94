/*
 * Holds a response envelope whose Data is a single DataBean rather than a list, carrying a price,
 * a list of FormulaColorantBean entries and two string lists under the VOC names; accessors only
 * store and return references, with no checks.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class CorrecttedFormulaConditionChangeModel {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Null until setData is called, so code reading getData().getPrice() must check Data first or
     * hit a NullPointerException.
     */
    private DataBean Data;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess) {
        this.IsSucess = IsSucess;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode) {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Primitive double: 0.0 when never set, so a missing price and a zero price look alike.
         */
        private double Price;
        /**
         * Elements are FormulaColorantBean objects; the getter hands out this same stored list, so
         * changes made through it show up in the bean.
         */
        private List<FormulaColorantBean> FormulaColorant;
        private List<String> VOCActual;
        private List<String> VOCRegulatory;

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public List<FormulaColorantBean> getFormulaColorant() {
            return FormulaColorant;
        }

        public void setFormulaColorant(List<FormulaColorantBean> FormulaColorant) {
            this.FormulaColorant = FormulaColorant;
        }

        public List<String> getVOCActual() {
            return VOCActual;
        }

        public void setVOCActual(List<String> VOCActual) {
            this.VOCActual = VOCActual;
        }

        public List<String> getVOCRegulatory() {
            return VOCRegulatory;
        }

        public void setVOCRegulatory(List<String> VOCRegulatory) {
            this.VOCRegulatory = VOCRegulatory;
        }

    }
}
