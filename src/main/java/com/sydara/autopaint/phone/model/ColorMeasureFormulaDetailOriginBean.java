/*
 * Holds a detailed formula result made of three parts. The first is a success flag with an error
 * code and message. The second is a single DataBean with the formula's descriptive fields plus its
 * colorants, layers, units and images. The third is several lists of measurement rows. DataBean
 * nests its own UnitsBean, ColorAutoImgsBean and LayersBean, while TargetChartDataBean sits beside
 * it at the top level. LabData, ChartData, DeData and DiffLab are public and can be written
 * directly, whereas TargetLabData and TargetChartData are private. Data and every list start as
 * null, and nothing here validates or links them.
 */
package com.sydara.autopaint.phone.model;

import java.util.List;

public class ColorMeasureFormulaDetailOriginBean {

    private boolean IsSucess;
    private String ErrorCode;
    private String ErrorMsg;
    /**
     * Data is a single nested object, not a list, and stays null until setData runs. Readers must
     * null-check it before reaching its colorants, layers or units.
     */
    private DataBean Data;
    /**
     * Public lists can be reached either directly or through their accessors, and both paths use
     * the same field.
     */
    public List<LabDataBean> LabData;
    public List<ChartDataBean> ChartData;
    public List<DeDataBean> DeData;
    /**
     * The field is named DiffLab but its accessors are getDiffLabData and setDiffLabData.
     * Reflection by field name therefore finds DiffLab, while bean introspection reports a
     * property named diffLabData.
     */
    public List<DiffLabDataBean> DiffLab;


    /**
     * TargetLabData and TargetChartData are private and can be reached only through their
     * accessors.
     */
    private List<TargetLabDataBean> TargetLabData;
    private List<TargetChartDataBean> TargetChartData;

    public List<DiffLabDataBean> getDiffLabData() {
        return DiffLab;
    }

    public void setDiffLabData(List<DiffLabDataBean> diffLabData) {
        this.DiffLab = diffLabData;
    }

    public List<DeDataBean> getDeData() {
        return DeData;
    }

    public void setDeData(List<DeDataBean> deData) {
        this.DeData = deData;
    }

    public List<TargetLabDataBean> getTargetLabData() {
        return TargetLabData;
    }

    public void setTargetLabData(List<TargetLabDataBean> targetLabData) {
        this.TargetLabData = targetLabData;
    }

    public List<TargetChartDataBean> getTargetChartData() {
        return TargetChartData;
    }

    public void setTargetChartData(List<TargetChartDataBean> targetChartData) {
        this.TargetChartData = targetChartData;
    }

    /**
     * The flag reads false until set. The name isIsSucess comes from adding the is prefix to the
     * field name as written.
     */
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

    public List<LabDataBean> getLabData() {
        return LabData;
    }

    public void setLabData(List<LabDataBean> LabData) {
        this.LabData = LabData;
    }

    public List<ChartDataBean> getChartData() {
        return ChartData;
    }

    public void setChartData(List<ChartDataBean> ChartData) {
        this.ChartData = ChartData;
    }


    /**
     * A chart row for one angle. Angle is an int that reads 0 if unset, the color is text, and
     * both value series are lists of strings, so plotting code must parse each entry into a
     * number.
     */
    public static class TargetChartDataBean {

        private int Angle;
        private String TargetRGB;
        /**
         * The x and y series are separate lists, and nothing here keeps them the same length. Code
         * that pairs them by index has to check both sizes.
         */
        private List<String> Targetvaluex;
        private List<String> Targetvaluey;

        public int getAngle() {
            return Angle;
        }

        public void setAngle(int Angle) {
            this.Angle = Angle;
        }

        public String getTargetRGB() {
            return TargetRGB;
        }

        public void setTargetRGB(String TargetRGB) {
            this.TargetRGB = TargetRGB;
        }

        public List<String> getTargetvaluex() {
            return Targetvaluex;
        }

        public void setTargetvaluex(List<String> Targetvaluex) {
            this.Targetvaluex = Targetvaluex;
        }

        public List<String> getTargetvaluey() {
            return Targetvaluey;
        }

        public void setTargetvaluey(List<String> Targetvaluey) {
            this.Targetvaluey = Targetvaluey;
        }
    }

    /**
     * Descriptive and composition data for one formula. QRCodeAndQRCodeTypeNames is a single
     * string, while QRTypeAndCodeModelList holds structured entries. The two are set
     * independently, and nothing here keeps them in step.
     */
    public static class DataBean {

        private String QRCodeAndQRCodeTypeNames;
        private String PettyCoatName;
        private String PettyCoatId;
        private String OriginalPettyCoatName;
        private String Particle;
        /**
         * Price is a boxed Double, so unlike the primitive numbers in the nested beans it can be
         * null. Unboxing a null price into a double throws NullPointerException.
         */
        private Double Price;
        /**
         * VOC values are lists of strings, with regulatory and actual figures kept apart.
         * Comparing them as numbers requires parsing them first.
         */
        private List<String> VOCRegulatory;
        private List<String> VOCActual;
        /**
         * Diffusecoarseness and Product are typed Object, so their getters return whatever was
         * stored and callers must check the runtime type before use.
         */
        private Object Diffusecoarseness;
        private String DefaultUnit;
        private String Manufacturer;
        private String Auto;
        private String StandardColorCode;
        private String InnerColorCode;
        private String ColorCardNO;
        private Object Product;
        private String Year;
        private String VersionDate;
        private String ColorName;
        private String RecommdSubstrate;
        private List<QRCodeTypeAndQRCodeBean> QRTypeAndCodeModelList;
        private List<ColorAutoImgsBean> ColorAutoImgs;
        private List<ColorantsBean> Colorants;
        private List<LayersBean> Layers;
        private List<UnitsBean> Units;

        public String getRecommdSubstrate() {
            return RecommdSubstrate;
        }

        /**
         * The parameter differs from the field only by case, so the unqualified assignment reaches
         * the field. Giving the parameter the field's exact name would turn this line into a
         * self-assignment.
         */
        public void setRecommdSubstrate(String recommdSubstrate) {
            RecommdSubstrate = recommdSubstrate;
        }

        public String getQRCodeAndQRCodeTypeNames() {
            return QRCodeAndQRCodeTypeNames;
        }

        public void setQRCodeAndQRCodeTypeNames(String QRCodeAndQRCodeTypeNames) {
            this.QRCodeAndQRCodeTypeNames = QRCodeAndQRCodeTypeNames;
        }

        public List<QRCodeTypeAndQRCodeBean> getQRTypeAndCodeModelList() {
            return QRTypeAndCodeModelList;
        }

        public void setQRTypeAndCodeModelList(List<QRCodeTypeAndQRCodeBean> QRTypeAndCodeModelList) {
            this.QRTypeAndCodeModelList = QRTypeAndCodeModelList;
        }

        public String getPettyCoatName() {
            return PettyCoatName;
        }

        public void setPettyCoatName(String PettyCoatName) {
            this.PettyCoatName = PettyCoatName;
        }

        public String getPettyCoatId() {
            return PettyCoatId;
        }

        public void setPettyCoatId(String PettyCoatId) {
            this.PettyCoatId = PettyCoatId;
        }

        public String getOriginalPettyCoatName() {
            return OriginalPettyCoatName;
        }

        public void setOriginalPettyCoatName(String OriginalPettyCoatName) {
            this.OriginalPettyCoatName = OriginalPettyCoatName;
        }

        public String getParticle() {
            return Particle;
        }

        public void setParticle(String Particle) {
            this.Particle = Particle;
        }

        public Double getPrice() {
            return Price;
        }

        public void setPrice(Double Price) {
            this.Price = Price;
        }

        public List<String> getVOCRegulatory() {
            return VOCRegulatory;
        }

        public void setVOCRegulatory(List<String> VOCRegulatory) {
            this.VOCRegulatory = VOCRegulatory;
        }

        public List<String> getVOCActual() {
            return VOCActual;
        }

        public void setVOCActual(List<String> VOCActual) {
            this.VOCActual = VOCActual;
        }

        public Object getDiffusecoarseness() {
            return Diffusecoarseness;
        }

        public void setDiffusecoarseness(Object Diffusecoarseness) {
            this.Diffusecoarseness = Diffusecoarseness;
        }

        public String getDefaultUnit() {
            return DefaultUnit;
        }

        public void setDefaultUnit(String DefaultUnit) {
            this.DefaultUnit = DefaultUnit;
        }

        public String getManufacturer() {
            return Manufacturer;
        }

        public void setManufacturer(String Manufacturer) {
            this.Manufacturer = Manufacturer;
        }

        public String getAuto() {
            return Auto;
        }

        public void setAuto(String Auto) {
            this.Auto = Auto;
        }

        public String getStandardColorCode() {
            return StandardColorCode;
        }

        public void setStandardColorCode(String StandardColorCode) {
            this.StandardColorCode = StandardColorCode;
        }

        public String getInnerColorCode() {
            return InnerColorCode;
        }

        public void setInnerColorCode(String InnerColorCode) {
            this.InnerColorCode = InnerColorCode;
        }

        public String getColorCardNO() {
            return ColorCardNO;
        }

        public void setColorCardNO(String ColorCardNO) {
            this.ColorCardNO = ColorCardNO;
        }

        public Object getProduct() {
            return Product;
        }

        public void setProduct(Object Product) {
            this.Product = Product;
        }

        public String getYear() {
            return Year;
        }

        public void setYear(String Year) {
            this.Year = Year;
        }

        public String getVersionDate() {
            return VersionDate;
        }

        public void setVersionDate(String VersionDate) {
            this.VersionDate = VersionDate;
        }

        public String getColorName() {
            return ColorName;
        }

        public void setColorName(String ColorName) {
            this.ColorName = ColorName;
        }

        public List<ColorAutoImgsBean> getColorAutoImgs() {
            return ColorAutoImgs;
        }

        public void setColorAutoImgs(List<ColorAutoImgsBean> ColorAutoImgs) {
            this.ColorAutoImgs = ColorAutoImgs;
        }

        public List<ColorantsBean> getColorants() {
            return Colorants;
        }

        public void setColorants(List<ColorantsBean> Colorants) {
            this.Colorants = Colorants;
        }

        public List<LayersBean> getLayers() {
            return Layers;
        }

        public void setLayers(List<LayersBean> Layers) {
            this.Layers = Layers;
        }

        public List<UnitsBean> getUnits() {
            return Units;
        }

        public void setUnits(List<UnitsBean> Units) {
            this.Units = Units;
        }


        /**
         * This is a separate type from ColorMeasureChangeConditionResultBean.UnitsBean despite
         * having identical fields, so lists of one type cannot be assigned to lists of the other.
         */
        public static class UnitsBean {

            private int UNITID;
            private String UNITNAME;
            /**
             * Ratio and precision are stored as given, with no rounding or scaling. A ratio that
             * was never set reads 0.0.
             */
            private double UNITRATIO;
            private int UNITPRECISION;
            private int UNITTYPE;

            public int getUNITID() {
                return UNITID;
            }

            public void setUNITID(int UNITID) {
                this.UNITID = UNITID;
            }

            public String getUNITNAME() {
                return UNITNAME;
            }

            public void setUNITNAME(String UNITNAME) {
                this.UNITNAME = UNITNAME;
            }

            public int getUNITPRECISION() {
                return UNITPRECISION;
            }

            public void setUNITPRECISION(int UNITPRECISION) {
                this.UNITPRECISION = UNITPRECISION;
            }

            public double getUNITRATIO() {
                return UNITRATIO;
            }

            public void setUNITRATIO(double UNITRATIO) {
                this.UNITRATIO = UNITRATIO;
            }

            public int getUNITTYPE() {
                return UNITTYPE;
            }

            public void setUNITTYPE(int UNITTYPE) {
                this.UNITTYPE = UNITTYPE;
            }
        }


        /**
         * An image row. Its ids are primitive ints that read 0 when unset, and ImgUrl is stored as
         * text with no check of its form.
         */
        public static class ColorAutoImgsBean {

            private int ColorAutoImgId;
            /**
             * InnerColorId is an int here but a String in CollectResultDataBean, so comparing the
             * two needs a conversion. An unset value here reads 0 rather than null.
             */
            private int InnerColorId;
            private int AutoId;
            private String ImgUrl;

            public int getColorAutoImgId() {
                return ColorAutoImgId;
            }

            public void setColorAutoImgId(int ColorAutoImgId) {
                this.ColorAutoImgId = ColorAutoImgId;
            }

            public int getInnerColorId() {
                return InnerColorId;
            }

            public void setInnerColorId(int InnerColorId) {
                this.InnerColorId = InnerColorId;
            }

            public int getAutoId() {
                return AutoId;
            }

            public void setAutoId(int AutoId) {
                this.AutoId = AutoId;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }


        /**
         * Has the same two string fields as the LayersBean in
         * ColorMeasureChangeConditionResultBean, but it is a separate nested type, so instances
         * cannot be used in place of each other.
         */
        public static class LayersBean {

            private String Layer;
            private String LayerDesctiption;

            public String getLayer() {
                return Layer;
            }

            public void setLayer(String Layer) {
                this.Layer = Layer;
            }

            public String getLayerDesctiption() {
                return LayerDesctiption;
            }

            public void setLayerDesctiption(String LayerDesctiption) {
                this.LayerDesctiption = LayerDesctiption;
            }
        }
    }
}
