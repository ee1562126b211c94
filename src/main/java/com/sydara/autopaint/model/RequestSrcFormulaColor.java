package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

public class RequestSrcFormulaColor  implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Shares MeasureType, SID, Mode, ModeUniqueId and TargetData with RequestColorList;
	 * FormulaType and VersionDate are strings, as in RequestCorrectData.
	 */
	public int MeasureType;
/// <summary>
/// 当前编辑配方编号
/// </summary>
	public String InnerColorCode;
/// <summary>
/// 品牌
/// </summary>
	public String BrandName;
/// <summary>
/// 产品
/// </summary>
	public String ProductName;
/// <summary>
/// 配方类型
/// </summary>
	public String FormulaType;
/// <summary>
/// 版本
/// </summary>
	public String VersionDate;
/// <summary>
/// 门店
/// </summary>
	public int SID;
	public String Mode;
	public String ModeUniqueId;
	public List<MEASUREMENTTEMP> TargetData;
}
