/*
 * Carries the outcome of one colour formula request as plain data. It holds a success flag with an
 * error code and message, a single DataBean with the formula and its colour figures, and four
 * lists of Lab readings, Lab differences, per-angle value pairs and chart series. Every getter
 * returns the stored reference and every setter replaces it, with no validation, copying or
 * computed values. Unset fields keep Java defaults: false, 0, 0.0 or null. Inside DataBean the
 * formula appears twice, as the flat FormulaColorant list and grouped by layer in
 * FormulaColorantLst, and nothing keeps the two in step.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

/**
 * Each nested class also implements Serializable, so a whole result can go through an object
 * stream as long as the List implementations stored in it are serializable too.
 */
public class CorrectDataResult implements Serializable
{
    /**
     * Fixed value, so results written by this class still read back after compatible field
     * changes; changing it makes previously serialized results fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Defaults to false, so a result nobody filled in reads as a failure even while ErrorCode and
     * ErrorMsg are still null.
     */
    private boolean IsSucess; // 接口是否成功
    private String ErrorCode; // 错误代码
    private String ErrorMsg; // 错误信息
    /**
     * Null until setData runs; callers reading formula values must check getData before
     * dereferencing it.
     */
    private DataBean Data; // 结果数据
    /**
     * LabData and DiffLab share the LabDataBean element type, but the two lists are set and read
     * independently and nothing relates their entries.
     */
    private List<LabDataBean> LabData;
    private List<LabDataBean> DiffLab;
    /**
     * Each entry pairs an InitVale and a CorrectValue for one Angle and RGB string.
     */
    private List<DeDataBean> DeData;
    private List<ChartDataBean> ChartData;

    public boolean isIsSucess()
    {
        return IsSucess;
    }

    public void setIsSucess(boolean IsSucess)
    {
        this.IsSucess = IsSucess;
    }

    public String getErrorCode()
    {
        return ErrorCode;
    }

    public void setErrorCode(String ErrorCode)
    {
        this.ErrorCode = ErrorCode;
    }

    public String getErrorMsg()
    {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg)
    {
        this.ErrorMsg = ErrorMsg;
    }

    public DataBean getData()
    {
        return Data;
    }

    public void setData(DataBean Data)
    {
        this.Data = Data;
    }

    /**
     * Returns the list itself, not a copy, so adding to or clearing it changes this result; the
     * same holds for every list getter here, and each returns null until its setter has run.
     */
    public List<LabDataBean> getLabData()
    {
        return LabData;
    }

    public void setLabData(List<LabDataBean> LabData)
    {
        this.LabData = LabData;
    }

    public List<LabDataBean> getDiffLab()
    {
        return DiffLab;
    }

    public void setDiffLab(List<LabDataBean> DiffLab)
    {
        this.DiffLab = DiffLab;
    }

    public List<DeDataBean> getDeData()
    {
        return DeData;
    }

    public void setDeData(List<DeDataBean> DeData)
    {
        this.DeData = DeData;
    }

    public List<ChartDataBean> getChartData()
    {
        return ChartData;
    }

    public void setChartData(List<ChartDataBean> ChartData)
    {
        this.ChartData = ChartData;
    }

    /**
     * Holds the formula part of a result: colour identity strings, amount and price figures,
     * Object-typed fields whose runtime type is whatever was stored, and the colorant lists. Like
     * the outer class it only stores and returns values.
     */
    public static class DataBean implements Serializable
    {
        /**
         * DefaultUnit is a String while Units further down is an Object; they are separate fields
         * and setting one leaves the other unchanged.
         */
        private String DefaultUnit; // 公斤
        private double Amount; // 配方量
        /**
         * OldColorFlag and ColorFlag are plain doubles, so an unset value reads 0.0 and cannot be
         * told apart from a real zero; comparing them is left to callers.
         */
        private double OldColorFlag; // 原配方差值
        private double ColorFlag; // 当前色差值
        private String DiffRGB; // color
        private String ColorCardNO; // 色号
        private String Year; // 年份
        private String ColorName; // 色名
        /**
         * Diffusecoarseness, VOCActual, Units, RemarkList, AutoPart and VOCRegulatory are typed
         * Object, so they accept any value and callers must check the runtime type before casting
         * or get a ClassCastException.
         */
        private Object Diffusecoarseness;
        private double Shape;
        private double Spectral;
        private double AfterMeritValue;
        private Object VOCActual;
        private double Price; // 单价
        private Object Units; // 单位
        /**
         * FormulaColorant is flat while FormulaColorantLst groups the same element type under
         * named entries; setting one never updates the other, so code that edits a formula must
         * change both if both are read later.
         */
        private List<FormulaColorantBean> FormulaColorant;
        private List<FormulaColorantLstBean> FormulaColorantLst;
        private Object RemarkList;
        private String InnerColorCode;
        /**
         * Stored independently of InnerColorCode; an unset id reads 0.
         */
        private int InnerColorId;

        /**
         * Kept as a String and returned as stored, with no DataTypeConvert step as in the other
         * model classes, so parsing it is up to the caller.
         */
        private String FormulaVersionDate;

        /**
         * This Lay is separate from the int Lay of each FormulaColorantLstBean and the String
         * Layer of each colorant; nothing here links the three.
         */
        private int Lay;


        public List<FormulaColorantLstBean> getFormulaColorantLst()
        {
            return FormulaColorantLst;
        }

        public void setFormulaColorantLst(List<FormulaColorantLstBean> FormulaColorantLst)
        {
            this.FormulaColorantLst = FormulaColorantLst;
        }


        public double getShape()
        {
            return Shape;
        }

        public void setShape(double Shape)
        {
            this.Shape = Shape;
        }

        public double getSpectral()
        {
            return Spectral;
        }

        public void setSpectral(double Spectral)
        {
            this.Spectral = Spectral;
        }

        public double getAfterMeritValue()
        {
            return AfterMeritValue;
        }

        public void setAfterMeritValue(double AfterMeritValue)
        {
            this.AfterMeritValue = AfterMeritValue;
        }

        public String getInnerColorCode()
        {
            return InnerColorCode;
        }

        public void setInnerColorCode(String InnerColorCode)
        {
            this.InnerColorCode = InnerColorCode;
        }

        public int getInnerColorId()
        {
            return InnerColorId;
        }

        public void setInnerColorId(int InnerColorId)
        {
            this.InnerColorId = InnerColorId;
        }

        public int getLay()
        {
            return Lay;
        }

        public void setLay(int Lay)
        {
            this.Lay = Lay;
        }


        public String getDefaultUnit()
        {
            return DefaultUnit;
        }

        public void setDefaultUnit(String DefaultUnit)
        {
            this.DefaultUnit = DefaultUnit;
        }

        public double getAmount()
        {
            return Amount;
        }

        public void setAmount(double Amount)
        {
            this.Amount = Amount;
        }


        public String getFormulaVersionDate()
        {
            return FormulaVersionDate;
        }

        public void setFormulaVersionDate(String FormulaVersionDate)
        {
            this.FormulaVersionDate = FormulaVersionDate;
        }


        //C 旧色号用
        public Object getDiffusecoarseness()
        {
            return Diffusecoarseness;
        }

        public void setDiffusecoarseness(Object Diffusecoarseness)
        {
            this.Diffusecoarseness = Diffusecoarseness;
        }

        public double getOldColorFlag()
        {
            return OldColorFlag;
        }

        public void setOldColorFlag(double OldColorFlag)
        {
            this.OldColorFlag = OldColorFlag;
        }

        public double getColorFlag()
        {
            return ColorFlag;
        }

        public void setColorFlag(double ColorFlag)
        {
            this.ColorFlag = ColorFlag;
        }

        public String getDiffRGB()
        {
            return DiffRGB;
        }

        public void setDiffRGB(String DiffRGB)
        {
            this.DiffRGB = DiffRGB;
        }

        public String getColorCardNO()
        {
            return ColorCardNO;
        }

        public void setColorCardNO(String ColorCardNO)
        {
            this.ColorCardNO = ColorCardNO;
        }

        public String getYear()
        {
            return Year;
        }

        public void setYear(String Year)
        {
            this.Year = Year;
        }

        public String getColorName()
        {
            return ColorName;
        }

        public void setColorName(String ColorName)
        {
            this.ColorName = ColorName;
        }




        /**
         * Reads the AutoPart field declared further down; Java lets methods use fields declared
         * later, so the order has no effect.
         */
        public Object getAutoPart()
        {
            return AutoPart;
        }

        public void setAutoPart(Object AutoPart)
        {
            this.AutoPart = AutoPart;
        }

        public Object getRemarkList()
        {
            return RemarkList;
        }

        public void setRemarkList(Object RemarkList)
        {
            this.RemarkList = RemarkList;
        }

        public Object getVOCRegulatory()
        {
            return VOCRegulatory;
        }

        public void setVOCRegulatory(Object VOCRegulatory)
        {
            this.VOCRegulatory = VOCRegulatory;
        }

        public Object getVOCActual()
        {
            return VOCActual;
        }

        public void setVOCActual(Object VOCActual)
        {
            this.VOCActual = VOCActual;
        }

        public double getPrice()
        {
            return Price;
        }

        public void setPrice(double Price)
        {
            this.Price = Price;
        }

        public Object getUnits()
        {
            return Units;
        }

        public void setUnits(Object Units)
        {
            this.Units = Units;
        }

        public List<FormulaColorantBean> getFormulaColorant()
        {
            return FormulaColorant;
        }

        public void setFormulaColorant(List<FormulaColorantBean> FormulaColorant)
        {
            this.FormulaColorant = FormulaColorant;
        }

        /**
         * Used both in the flat FormulaColorant list and inside each FormulaColorantLstBean, so
         * one colorant shape serves both forms.
         */
        public static class FormulaColorantBean implements Serializable
        {
            /**
             * A String, while the Lay fields elsewhere are ints, so comparing them needs an
             * explicit conversion.
             */
            private String Layer;
            private String ColorantCode; // 原料代码
            private String ColorantName; // 原料名称
            /**
             * PasteCount, Amount, WeightPercent, Loading and ColorantDensity are stored
             * independently; no setter recomputes the others, so a caller that changes one must
             * update any that depend on it.
             */
            private double PasteCount; // 液体量
            private double Amount; // 液体重量
            private double WeightPercent;
            /**
             * An int rather than a boolean, so the setter takes any number and callers decide
             * which values count as set.
             */
            private int IsFixedRatio; // 是否是液体
            private double Loading; // 容量==桶数
            /**
             * Low and High are set separately, and nothing here checks that Low is not above High.
             */
            private double Low;
            private double High;
            private double ColorantDensity;
            private String ColorGroupName;//原料组
            /**
             * Free-form String; any value, including null, is stored as given.
             */
            private String ChangeFlag;


            public String getLayer()
            {
                return Layer;
            }

            public void setLayer(String Layer)
            {
                this.Layer = Layer;
            }


            public String getChangeFlag()
            {
                return ChangeFlag;
            }

            public void setChangeFlag(String ChangeFlag)
            {
                this.ChangeFlag = ChangeFlag;
            }

            public String getColorantCode()
            {
                return ColorantCode;
            }

            public void setColorantCode(String ColorantCode)
            {
                this.ColorantCode = ColorantCode;
            }

            public String getColorantName()
            {
                return ColorantName;
            }

            public void setColorantName(String ColorantName)
            {
                this.ColorantName = ColorantName;
            }

            public double getPasteCount()
            {
                return PasteCount;
            }

            public void setPasteCount(double PasteCount)
            {
                this.PasteCount = PasteCount;
            }

            public double getAmount()
            {
                return Amount;
            }

            public void setAmount(double Amount)
            {
                this.Amount = Amount;
            }

            public double getWeightPercent()
            {
                return WeightPercent;
            }

            public void setWeightPercent(double WeightPercent)
            {
                this.WeightPercent = WeightPercent;
            }

            public int getIsFixedRatio()
            {
                return IsFixedRatio;
            }

            public void setIsFixedRatio(int IsFixedRatio)
            {
                this.IsFixedRatio = IsFixedRatio;
            }

            public double getLoading()
            {
                return Loading;
            }

            public void setLoading(double Loading)
            {
                this.Loading = Loading;
            }

            public double getLow()
            {
                return Low;
            }

            public void setLow(double Low)
            {
                this.Low = Low;
            }

            public double getHigh()
            {
                return High;
            }

            public void setHigh(double High)
            {
                this.High = High;
            }


            public double getColorantDensity()
            {
                return ColorantDensity;
            }

            public void setColorantDensity(double ColorantDensity)
            {
                this.ColorantDensity = ColorantDensity;
            }

            public String getColorGroupName()
            {
                return ColorGroupName;
            }

            public void setColorGroupName(String ColorGroupName)
            {
                this.ColorGroupName = ColorGroupName;
            }
        }

        /**
         * Backing fields for getAutoPart and getVOCRegulatory above; both are Object and null
         * until set.
         */
        private Object AutoPart;
        private Object VOCRegulatory;

        /**
         * Groups colorants under a Name, a RelativeThickness and an int Lay, all stored as given.
         */
        public static class FormulaColorantLstBean implements Serializable
        {
            private String Name;
            private double RelativeThickness;
            private int Lay;
            /**
             * Its entries are the same FormulaColorantBean type the flat list uses; null until
             * setColorimeterColorantsLst runs.
             */
            private List<FormulaColorantBean> ColorimeterColorantsLst;

            public String getName()
            {
                return Name;
            }

            public void setName(String Name)
            {
                this.Name = Name;
            }

            public double getRelativeThickness()
            {
                return RelativeThickness;
            }

            public void setRelativeThickness(double RelativeThickness)
            {
                this.RelativeThickness = RelativeThickness;
            }

            public int getLay()
            {
                return Lay;
            }

            public void setLay(int Lay)
            {
                this.Lay = Lay;
            }

            public List<FormulaColorantBean> getColorimeterColorantsLst()
            {
                return ColorimeterColorantsLst;
            }

            public void setColorimeterColorantsLst(List<FormulaColorantBean> ColorimeterColorantsLst)
            {
                this.ColorimeterColorantsLst = ColorimeterColorantsLst;
            }
        }

    }

    // LAB
    public static class LabDataBean implements Serializable
    {
        // L 表示明度,A 表示从红色到绿色的范围,B 表示从黄色到蓝色的范围
        private double L;
        /**
         * A, B, C and H are set one by one; no setter derives C or H from A and B, so changing A
         * or B leaves C and H as they were unless the caller updates them too.
         */
        private double A;
        private double B;
        private double C;
        private double H;
        // 颜色
        private String RGB;
        // Lab 分类ID(1=标准 2=反馈 3=修方 4=容差)
        private int LabID;
        // 角度
        private int Angle;
        /**
         * Boxed Double elements may be null; unboxing such an element into a double throws
         * NullPointerException.
         */
        private List<Double> datalist;

        /**
         * Returns whatever int was set; values outside the listed categories pass through
         * unchecked, and an unset entry reads 0, which is none of them.
         */
        public int getLabID()
        {
            return LabID;
        }

        public void setLabID(int LabID)
        {
            this.LabID = LabID;
        }

        public String getRGB()
        {
            return RGB;
        }

        public void setRGB(String RGB)
        {
            this.RGB = RGB;
        }

        public double getL()
        {
            return L;
        }

        public void setL(double l)
        {
            L = l;
        }

        public double getA()
        {
            return A;
        }

        public void setA(double a)
        {
            A = a;
        }

        public double getB()
        {
            return B;
        }

        public void setB(double b)
        {
            B = b;
        }

        public double getC()
        {
            return C;
        }

        public void setC(double c)
        {
            C = c;
        }

        public double getH()
        {
            return H;
        }

        public void setH(double h)
        {
            H = h;
        }

        /**
         * Angle is an int in LabDataBean, DeDataBean and ChartDataBean alike, so values compare
         * directly with == across the three lists.
         */
        public int getAngle()
        {
            return Angle;
        }

        public void setAngle(int angle)
        {
            Angle = angle;
        }

        public List<Double> getDatalist()
        {
            return datalist;
        }

        public void setDatalist(List<Double> datalist)
        {
            this.datalist = datalist;
        }
    }


    /**
     * Same four fields as the top-level DeDate class but reached through getters and setters; the
     * two types are not interchangeable and must be copied field by field.
     */
    public static class DeDataBean implements Serializable
    {

        /**
         * RGB : #EAE7E3
         * Angle : 25
         * InitVale : 0.7
         * CorrectValue : 0.66
         */

        private String RGB;
        private int Angle;
        private double InitVale;
        /**
         * InitVale and CorrectValue are independent doubles; neither setter touches the other.
         */
        private double CorrectValue;

        public String getRGB()
        {
            return RGB;
        }

        public void setRGB(String RGB)
        {
            this.RGB = RGB;
        }

        public int getAngle()
        {
            return Angle;
        }

        public void setAngle(int Angle)
        {
            this.Angle = Angle;
        }

        public double getInitVale()
        {
            return InitVale;
        }

        public void setInitVale(double InitVale)
        {
            this.InitVale = InitVale;
        }

        public double getCorrectValue()
        {
            return CorrectValue;
        }

        public void setCorrectValue(double CorrectValue)
        {
            this.CorrectValue = CorrectValue;
        }
    }

    /**
     * One chart entry per Angle: a FormulaRGB and a TargetRGB string plus two value lists.
     */
    public static class ChartDataBean implements Serializable
    {

        /**
         * Angle : 25
         * FormulaRGB : #B75B3C
         * TargetRGB : #E9E5A1
         * Formulvaluex : [""]
         * Formulvaluey : [""]
         */

        private int Angle;
        private String FormulaRGB;
        private String TargetRGB;
        /**
         * Formulvaluex and Formulvaluey are lists of strings, so numeric use needs parsing, and
         * nothing here ties their lengths together; a caller reading them side by side must check
         * both sizes first.
         */
        private List<String> Formulvaluex;
        private List<String> Formulvaluey;

        public int getAngle()
        {
            return Angle;
        }

        public void setAngle(int Angle)
        {
            this.Angle = Angle;
        }

        public String getFormulaRGB()
        {
            return FormulaRGB;
        }

        public void setFormulaRGB(String FormulaRGB)
        {
            this.FormulaRGB = FormulaRGB;
        }

        public String getTargetRGB()
        {
            return TargetRGB;
        }

        public void setTargetRGB(String TargetRGB)
        {
            this.TargetRGB = TargetRGB;
        }

        public List<String> getFormulvaluex()
        {
            return Formulvaluex;
        }

        public void setFormulvaluex(List<String> Formulvaluex)
        {
            this.Formulvaluex = Formulvaluex;
        }

        public List<String> getFormulvaluey()
        {
            return Formulvaluey;
        }

        public void setFormulvaluey(List<String> Formulvaluey)
        {
            this.Formulvaluey = Formulvaluey;
        }
    }
}
