/*
 * Holds one custom colour formula as fields to submit, with no logic of its own: each getter
 * returns its field and each setter overwrites it, with no checks and no copying. The single
 * selections Brand, Product, AutoFac and ColorType are FormulaSubmitModel entries, and Auto,
 * ColorGroup and StandardCode are lists of them. The recipe itself is a list of ColorantsSubmit
 * layers, and each layer holds its own list of FormulaColorants. Every top-level value is a String
 * or one of these nested types, so any parsing or unit handling happens outside this class.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

/**
 * 自定义配方提交实体
 */
public class CustomFormulaSubmitModel {
    /**
     * The four single-valued selections each stay null until their setter is called, and nothing
     * here requires them to be set together or checks that they agree.
     */
    private FormulaSubmitModel Brand;
    private FormulaSubmitModel Product;
    private FormulaSubmitModel AutoFac;
    private FormulaSubmitModel ColorType;
    /**
     * The list fields are kept by reference: the setter stores the caller's list and the getter
     * hands that same list back, so changes made to the list after setting it show up here too.
     */
    private List<FormulaSubmitModel> Auto;
    private List<FormulaSubmitModel> ColorGroup;
    private List<FormulaSubmitModel> StandardCode;
    private List<ColorantsSubmit> ColorFormulas;
    /**
     * ColorDesc is the one public field, so it can be read or written directly as well as through
     * getColorDesc and setColorDesc, and both routes act on the same value.
     */
    public String ColorDesc; //颜色描述
    private String RGB; //色彩
    private String CustomerId; //客戶Id
    /**
     * The years are plain strings; nothing here checks that they parse or that the first year is
     * not after the last.
     */
    private String YearFirstUsed; //首次使用年
    private String YearLastUsed; //最后使用年
    private String ParentInnerColorCode; //父色号(内部颜色)
    private String UserId;//用户CODE
    private String ModeUniqueId; //仪器Id
    private String SID;//封装ID
    private String Mode;//保存Mode
    private String InnerColorId;//内部颜色
    /**
     * PaintAmount is text and SelectUnit is stored separately from it; the class never combines or
     * converts the two, so anything that reads the amount needs the unit as well.
     */
    private String PaintAmount;//喷漆量
    private String SelectUnit;//单位
    /**
     * FormulaType and SaveType take any string, including null; no set of allowed values is
     * enforced here.
     */
    private String FormulaType;
    private String SaveType;

    public String getInnerColorId() {
        return InnerColorId;
    }

    public void setInnerColorId(String innerColorId) {
        InnerColorId = innerColorId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getModeUniqueId() {
        return ModeUniqueId;
    }

    public void setModeUniqueId(String modeUniqueId) {
        ModeUniqueId = modeUniqueId;
    }

    public String getSID() {
        return SID;
    }

    public void setSID(String SID) {
        this.SID = SID;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getPaintAmount() {
        return PaintAmount;
    }

    public void setPaintAmount(String paintAmount) {
        PaintAmount = paintAmount;
    }

    public String getSelectUnit() {
        return SelectUnit;
    }

    public void setSelectUnit(String selectUnit) {
        SelectUnit = selectUnit;
    }

    public String getFormulaType() {
        return FormulaType;
    }

    public void setFormulaType(String formulaType) {
        FormulaType = formulaType;
    }

    public String getSaveType() {
        return SaveType;
    }

    public void setSaveType(String saveType) {
        SaveType = saveType;
    }


    public FormulaSubmitModel getBrand() {
        return Brand;
    }

    public void setBrand(FormulaSubmitModel brand) {
        Brand = brand;
    }

    public FormulaSubmitModel getProduct() {
        return Product;
    }

    public void setProduct(FormulaSubmitModel product) {
        Product = product;
    }

    public FormulaSubmitModel getAutoFac() {
        return AutoFac;
    }

    public void setAutoFac(FormulaSubmitModel autoFac) {
        AutoFac = autoFac;
    }

    public FormulaSubmitModel getColorType() {
        return ColorType;
    }

    public void setColorType(FormulaSubmitModel colorType) {
        ColorType = colorType;
    }

    public List<FormulaSubmitModel> getAuto() {
        return Auto;
    }

    public void setAuto(List<FormulaSubmitModel> auto) {
        Auto = auto;
    }

    public List<FormulaSubmitModel> getColorGroup() {
        return ColorGroup;
    }

    public void setColorGroup(List<FormulaSubmitModel> colorGroup) {
        ColorGroup = colorGroup;
    }

    public List<FormulaSubmitModel> getStandardCode() {
        return StandardCode;
    }

    public void setStandardCode(List<FormulaSubmitModel> standardCode) {
        StandardCode = standardCode;
    }

    public List<ColorantsSubmit> getColorFormulas() {
        return ColorFormulas;
    }

    public void setColorFormulas(List<ColorantsSubmit> colorFormulas) {
        ColorFormulas = colorFormulas;
    }

    public String getColorDesc() {
        return ColorDesc;
    }

    public void setColorDesc(String colorDesc) {
        ColorDesc = colorDesc;
    }

    public String getRGB() {
        return RGB;
    }

    public void setRGB(String RGB) {
        this.RGB = RGB;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        CustomerId = customerId;
    }

    public String getYearFirstUsed() {
        return YearFirstUsed;
    }

    public void setYearFirstUsed(String yearFirstUsed) {
        YearFirstUsed = yearFirstUsed;
    }

    public String getYearLastUsed() {
        return YearLastUsed;
    }

    public void setYearLastUsed(String yearLastUsed) {
        YearLastUsed = yearLastUsed;
    }

    public String getParentInnerColorCode() {
        return ParentInnerColorCode;
    }

    public void setParentInnerColorCode(String parentInnerColorCode) {
        ParentInnerColorCode = parentInnerColorCode;
    }

    /**
     * One selectable item referenced by the submission. IsOem is a boxed Boolean, so it can be
     * null as well as true or false, and unboxing a null value into a boolean throws
     * NullPointerException.
     */
    public static class FormulaSubmitModel {
        private String Name;
        private Boolean IsOem;
        private String Id;
        private String UniqueId;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public Boolean getIsOem() {
            return IsOem;
        }

        public void setIsOem(Boolean oem) {
            IsOem = oem;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getUniqueId() {
            return UniqueId;
        }

        public void setUniqueId(String uniqueId) {
            UniqueId = uniqueId;
        }
    }

    /**
     * One layer of the formula: LayerNumber and the Lay* fields describe the layer, and Colorants
     * lists what goes into it. LayerNumber is a string and nothing here sorts by it, so layers
     * stay in the order they have in the ColorFormulas list.
     */
    public static class ColorantsSubmit {
        private String LayerNumber;
        private String LayDescribeId;
        private Boolean LayIsOem;
        private String LayName;
        private String LayUniqueid;
        private List<FormulaColorants> Colorants;

        public String getLayerNumber() {
            return LayerNumber;
        }

        public void setLayerNumber(String layerNumber) {
            LayerNumber = layerNumber;
        }

        public String getLayDescribeId() {
            return LayDescribeId;
        }

        public void setLayDescribeId(String layDescribeId) {
            LayDescribeId = layDescribeId;
        }

        public Boolean getLayIsOem() {
            return LayIsOem;
        }

        public void setLayIsOem(Boolean layIsOem) {
            LayIsOem = layIsOem;
        }

        public String getLayName() {
            return LayName;
        }

        public void setLayName(String layName) {
            LayName = layName;
        }

        public String getLayUniqueid() {
            return LayUniqueid;
        }

        public void setLayUniqueid(String layUniqueid) {
            LayUniqueid = layUniqueid;
        }

        public List<FormulaColorants> getColorants() {
            return Colorants;
        }

        public void setColorants(List<FormulaColorants> colorants) {
            Colorants = colorants;
        }


        /**
         * One colorant line within a layer. WeightNum and ColorantDensity are primitive doubles,
         * so an unset value reads as 0.0 rather than null and looks the same as an explicit zero.
         */
        public static class FormulaColorants {
            private String ColorantId;
            private double WeightNum;
            private double ColorantDensity;
            private String UniqueID;
            private String IsOem;
            private String Unit;
            private String DesQuantity;
            /**
             * StrWeightNum is stored apart from WeightNum, and setting either one leaves the other
             * unchanged. For example, after setWeightNum(12.5), getStrWeightNum() still returns
             * null until it is set itself, so callers that use both must keep them in step.
             */
            private String StrWeightNum;

            public String getColorantId() {
                return ColorantId;
            }

            public void setColorantId(String colorantId) {
                ColorantId = colorantId;
            }

            public double getWeightNum() {
                return WeightNum;
            }

            public void setWeightNum(double weightNum) {
                WeightNum = weightNum;
            }

            public double getColorantDensity() {
                return ColorantDensity;
            }

            public void setColorantDensity(double colorantDensity) {
                ColorantDensity = colorantDensity;
            }

            public String getUniqueID() {
                return UniqueID;
            }

            public void setUniqueID(String uniqueID) {
                UniqueID = uniqueID;
            }

            /**
             * The accessor for IsOem is named isIsOem and returns the stored String unchanged;
             * unlike the Boolean flags on the other nested classes, this flag is held as text.
             */
            public String isIsOem() {
                return IsOem;
            }

            public void setIsOem(String IsOem) {
                this.IsOem = IsOem;
            }

            public String getUnit() {
                return Unit;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public String getDesQuantity() {
                return DesQuantity;
            }

            public void setDesQuantity(String desQuantity) {
                DesQuantity = desQuantity;
            }

            public String getStrWeightNum() {
                return StrWeightNum;
            }

            public void setStrWeightNum(String StrWeightNum) {
                this.StrWeightNum = StrWeightNum;
            }

        }
    }
}
