package com.sydara.autopaint.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default one follows the class shape and changing fields
 * breaks reading earlier serialized instances.
 */
public class RequestColorList  implements Serializable{
	public String StandColorCode;
	public int IsSold;
	public String ColorTypeName;
/// <summary>
/// 工厂
/// </summary>
	public String ManufactName;
/// <summary>
/// 品牌
/// </summary>
	public String BrandName;
/// <summary>
/// 产品
/// </summary>
	public String ProductName;
/// <summary>
/// 小卷
/// </summary>
	public String PettyCoatName;
/// <summary>
/// 门店
/// </summary>
	public int SID;
	public String Mode;
	public String ModeUniqueId;
	
	public int MeasureType;
	public List<String> SourceList;

	public int Particle;
	
	public List<MEASUREMENTTEMP> TargetData;
}
