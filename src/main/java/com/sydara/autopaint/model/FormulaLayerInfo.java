/*
 * Pair of a layer string and a layer description string, with value equality over both.
 */
package com.sydara.autopaint.model;

/**
 * 描述:对应实体数据
 */
public class FormulaLayerInfo {

    public String LayerDesctiption;
    public String Layer;

    /**
     * Equal only when the runtime class matches exactly and both Layer and LayerDesctiption match,
     * where null matches only null; for example ("x", null) equals ("x", null) but not ("x", "y").
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        FormulaLayerInfo other = (FormulaLayerInfo) o;
        if (Layer == null) {
            if (other.Layer != null)
                return false;
        } else if (!Layer.equals(other.Layer))
            return false;
        if (LayerDesctiption == null) {
            if (other.LayerDesctiption != null)
                return false;
        } else if (!LayerDesctiption.equals(other.LayerDesctiption))
            return false;
        return true;
    }
}
