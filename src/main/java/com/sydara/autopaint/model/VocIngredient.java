/*
 * Maps one row of the VocIngredient table through ORMLite: a colorant code, a VOC weight, solvent
 * and water weights and volumes, and two timestamps. VocIngredientId is the primary key, so the
 * self-saving calls inherited from BaseDaoEnabled locate the row by it. The timestamps are stored
 * as text and converted through DataTypeConvert in their accessors, while the numeric columns are
 * plain doubles that read 0.0 until set.
 */
package com.sydara.autopaint.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "VocIngredient")
public class VocIngredient extends BaseDaoEnabled<VocIngredient, Integer> {
	
	@DatabaseField(id = true)
	private int VocIngredientId;
	
	@DatabaseField
	private String ColorantCode;
	
	@DatabaseField
	private String SystemDate;

	@DatabaseField
	private String CreateDate;
	
	@DatabaseField
	private double VocWeight;
	
	@DatabaseField
	private double WeightSolvent;
	
	@DatabaseField
	private double VolumeSolvent;
	
	@DatabaseField
	private double WeightWater;
	
	@DatabaseField
	private double VolumeWater;
	
	public int getVocIngredientId() {
		return VocIngredientId;
	}
	
	public void setVocIngredientId(int vocIngredientId) {
		VocIngredientId = vocIngredientId;
	}
	
	public String getColorantCode() {
		return ColorantCode;
	}
	
	public void setColorantCode(String colorantCode) {
		//不作null转换
		ColorantCode = colorantCode;
	}

	public double getVocWeight() {
		return VocWeight;
	}

	public void setVocWeight(double vocWeight) {
		VocWeight = vocWeight;
	}

	public double getWeightSolvent() {
		return WeightSolvent;
	}

	public void setWeightSolvent(double weightSolvent) {
		WeightSolvent = weightSolvent;
	}

	public double getVolumeSolvent() {
		return VolumeSolvent;
	}

	public void setVolumeSolvent(double volumeSolvent) {
		VolumeSolvent = volumeSolvent;
	}

	public double getWeightWater() {
		return WeightWater;
	}

	public void setWeightWater(double weightWater) {
		WeightWater = weightWater;
	}

	public double getVolumeWater() {
		return VolumeWater;
	}

	public void setVolumeWater(double volumeWater) {
		VolumeWater = volumeWater;
	}
	
	/**
	 * Parses the stored text on each call, so changes to the returned Date reach the row only
	 * through setCreateDate.
	 */
	public Date getCreateDate() {
		return DataTypeConvert.stringToDate(CreateDate);
	}

	public void setCreateDate(Date createDate) {
		CreateDate = DataTypeConvert.dateToString(createDate);
	}

	/**
	 * Writes the same text form that getSystemDate parses back.
	 */
	public void setSystemDate(Date systemDate) {
		SystemDate = DataTypeConvert.dateToString(systemDate);
	}

	public Date getSystemDate() {
		return DataTypeConvert.stringToDate(SystemDate);
	}
}
