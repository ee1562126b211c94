package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

public class RequestCorrectData implements Serializable {

	private static final long serialVersionUID = 1L;

	/// <summary>
	/// 当前编辑配方编号
	/// </summary>
	public String InnerColorCode;
	/// <summary>
	/// 新色卡标识
	/// </summary>
	public double OldColorFlag;

	/// <summary>
	/// 三刺激参数
	/// </summary>
	public List<MEASUREMENTTEMP> TargetData;

	/// <summary>
	/// 浆料
	/// </summary>
	public int LayNumber;
	/**
	 * FormulaType here is a String, not the int codes the favorite requests use, so the text form
	 * must be sent. OldColorFlag is a double.
	 */
	public int IsSold;
	public String Mode;
	public String ModeUniqueId;

	/// <summary>
	/// 设备型号
	/// </summary>
	public int MeasureType;
	/// <summary>
	/// 门店
	/// </summary>
	public int SID;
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

}
