/*
 * Holds one server reply as plain data: a success flag plus two lists of id and text entries,
 * where products carry a second description and sources carry one. Nothing in the class sets the
 * flag or SourceSet; only ProductSet has a setter.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * Products and sources of one brand (OemSearch/GetProduct, OemSearch/GetCustomSearchProduct,
 * Settings/GetProductAndSource). IsSucess is spelled as the server sends it.
 */
public class ProductByBrandOemBean {

    private boolean IsSucess;
    /**
     * The getters return this list itself rather than a copy, so changes made to what
     * getProductSet returns show up in this object.
     */
    private List<ProductSetBean> ProductSet;
    private List<SourceSetBean> SourceSet;

    public boolean isIsSucess() {
        return IsSucess;
    }

    public List<ProductSetBean> getProductSet() {
        return ProductSet;
    }

    /**
     * Replaces the whole list reference without copying it, so later changes to the caller's list
     * show up here as well.
     */
    public void setProductSet(List<ProductSetBean> ProductSet) {
        this.ProductSet = ProductSet;
    }

    public List<SourceSetBean> getSourceSet() {
        return SourceSet;
    }

    public static class ProductSetBean {

        private int id;
        private String describes;
        private String describes2;

        public int getId() {
            return id;
        }

        public String getDescribes() {
            return describes;
        }

        public String getDescribes2() {
            return describes2;
        }
    }

    public static class SourceSetBean {

        private int id;
        private String describes;

        public int getId() {
            return id;
        }

        public String getDescribes() {
            return describes;
        }
    }
}
