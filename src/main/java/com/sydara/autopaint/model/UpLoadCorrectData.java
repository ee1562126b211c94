package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

public class UpLoadCorrectData  implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Client : string
     * Manufacturer : string
     * Brand : string
     * Product : string
     * ColorCode : string
     * FormulaVersionDate : string
     * ShopId : 0
     * StandardCode : string
     * SampleName : string
     * ReasonContent : string
     * Auto : string
     * RGB : string
     * Remark : string
     * MeasureModels : [{"MeasureTime":"2018-01-02T04:27:44.086Z","Illuminate":"D65","Observe":"2-degree","MeasureList":[{"Wavelength":"400-700","MeasureValue":"64.8,64.8,64.65,64.6,64.6,64.55,64.5,64.5,64.45,64.1,63.15,62.5,61.35,56.95,52.6,55.95,58.5,52.1,48.35,51.2,45.75,43.95,45.45,45.9,45.55,42.95,42,41.95,42.2,42.6,42.85"}]}]
     * FormulaModels : [{"ColorantCode":"Values","Particle":"0"}]
     */

    public String Client;
    public String Manufacturer;
    public String Brand;
    public String Product;
    public String ColorCode;
    public String FormulaVersionDate;
    /**
     * ShopId is an int here but a String in UserComment.
     */
    public int ShopId;
    public String StandardCode;
    public String SampleName;
    public String ReasonContent;
    public String Auto;
    public String RGB;
    public String Remark;
    /**
     * In the sample, each MeasureValue is one comma-separated string: 31 readings across 400-700,
     * so one every 10 nm.
     */
    public List<MEASUREMENTTEMP> MeasureModels;
    /**
     * Reuses the colorant bean from CorrectDataResult, so changes to that class change this
     * payload.
     */
    public List<CorrectDataResult.DataBean.FormulaColorantBean> FormulaModels;
}
