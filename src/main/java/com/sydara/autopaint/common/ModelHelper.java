/*
 * Turns model entities into dom4j XML elements for formula import and synchronisation messages,
 * and builds MD5-based hash strings from an entity's field values. Each message starts from
 * GenerateFormulaMessage, which writes a FormulaImport root holding the ImportParam settings, and
 * entity elements are then appended to that root. The fields that go into an entity element come
 * from CommonUtility.getEntityConvertDic, keyed by the entity's simple class name. getFields
 * resolves those names once, and ConvertToXEle reads them by reflection. A CustomerFormula takes
 * its own path, CSynchronousMessage, which exports the objects carried in the import parameters
 * instead of the formula itself.
 */
package com.sydara.autopaint.common;

import com.sydara.autopaint.model.Auto;
import com.sydara.autopaint.model.Brand;
import com.sydara.autopaint.model.BrandProduct;
import com.sydara.autopaint.model.ColorFormulaColorants;
import com.sydara.autopaint.model.ColorGroup;
import com.sydara.autopaint.model.ColorType;
import com.sydara.autopaint.model.ColorantPrice;
import com.sydara.autopaint.model.Colorants;
import com.sydara.autopaint.model.Customer;
import com.sydara.autopaint.model.CustomerFormula;
import com.sydara.autopaint.model.FormulaImportParam;
import com.sydara.autopaint.model.FormulaMaker;
import com.sydara.autopaint.model.OwnColor;
import com.sydara.autopaint.model.OwnFormula;
import com.sydara.autopaint.model.OwnStandardColor;
import com.sydara.autopaint.model.Product;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class ModelHelper {
	
	public static String GenerateNewId(CustomerFormula entity) {
		return CommonUtility.ToMd5("", true);
	}

	/**
	 * Values are joined with "-" before hashing, so {"a", 1} hashes the text "a-1", and a null
	 * element appears as "null" in that text.
	 */
	public static String GenerateEntityHash(Object[] objs) {
		return CommonUtility.ToMd5(SydaRaCommon.Join("-", objs).toString(), true);
	}

	/**
	 * Fields are joined in this fixed order with numbers formatted by LanguageLocal. Reordering
	 * them or changing a format changes every hash produced here, so new hashes no longer match
	 * those made before the change.
	 */
	public static String GenerateEntityHash(ColorantPrice entity) {
		Object[] objs = new Object[] {
		        LanguageLocal.ConvertDoubleToStringWithEn(entity.CanSize),
		        entity.ColorantCode,
				entity.UnitName,
				LanguageLocal.ConvertDoubleToStringWithEn(entity.ShopId),
				LanguageLocal.ConvertDoubleToStringWithEn(entity.ColorantPrice),
				LanguageLocal.ConvertDoubleToStringWithEn(entity.ColorantPriceRate),
				LanguageLocal.ConvertDoubleToStringWithEn(entity.ColorantSellingPrice)

		};
		return CommonUtility.ToMd5(SydaRaCommon.Join("-", objs).toString(), true);
	}
	
	/**
	 * Null text fields are replaced by an empty string, so a missing value joins as nothing rather
	 * than as "null". The discount goes through the formatter overload that takes 6.
	 */
	public static String GenerateEntityHash(Customer entity) { 
		Object[] objs = new Object[] { 
				entity.getCustomerName() == null ? "" : entity.getCustomerName(),
                entity.getAddress() == null ? "" : entity.getAddress(),
                entity.getCity() == null ? "" : entity.getCity(),
                LanguageLocal.ConvertDoubleToStringWithEn(entity.getDiscount(), 6),
                entity.getEmail() == null ? "" : entity.getEmail(),
                entity.getPhone() == null ? "" : entity.getPhone(),
                entity.getZipcode() == null ? "" : entity.getZipcode(),
                entity.getRemark() != null ? entity.getRemark() : ""

		}; 
		return CommonUtility.ToMd5(SydaRaCommon.Join("-", objs).toString(), true); 
	} 

	/**
	 * Unlike the Customer overload, null fields here enter the joined text as "null", so a null
	 * value and an empty value give different hashes.
	 */
	public static String GenerateEntityHash(FormulaMaker entity) {
		Object[] objs = new Object[] {
				entity.getFormulaMakerName(),
				LanguageLocal.ConvertDoubleToStringWithEn(entity.getFormulaMakerSex()),
				entity.getFormulaMakerPhone(),
				entity.getAddress(),
				entity.getEmail(),
				entity.getCareerStartTime(),
				entity.getSocialAccount(),
				entity.getRemark()
		};
		return CommonUtility.ToMd5(SydaRaCommon.Join("-", objs).toString(), true);
	}

	/**
	 * Builds a detached root element; for example, UpdateTableNames ["A", "B"] becomes the text
	 * "A$B". Callers append entity elements after the ImportParam child, so ImportParam comes
	 * first.
	 */
	public static Element GenerateFormulaMessage(FormulaImportParam param) {
		Element root = DocumentHelper.createElement("FormulaImport");
		Element param_root = DocumentHelper.createElement("ImportParam");
		param_root.addElement("FormulaMode").addText(String.valueOf(param.ImportFormulaMode.value()));
		param_root.addElement("ImportMode").addText(String.valueOf(param.ImportMode.value()));
		param_root.addElement("UserUniqueCode").addText(String.valueOf(param.ImportUserUniqueCode));
		param_root.addElement("UpdateTableNames").addText(SydaRaCommon.Join("$", param.UpdateTableNames.toArray()));
		root.add(param_root);
		return root;
	}

	/**
	 * Returns null when the entity is null or its class has no entry in the conversion dictionary.
	 * Otherwise it returns the header element with one child named after the entity's class.
	 */
	@SuppressWarnings("unchecked")
	public static <T>  Element SynchronousMessage(T entity, FormulaImportParam param) {
		Element result = null;
		if (entity != null) {
			Class<?> classType = entity.getClass();
			if (entity instanceof CustomerFormula) {
				return CSynchronousMessage(CommonUtility.as(CustomerFormula.class, entity), param);
			} else {
				String[] fields = CommonUtility.getEntityConvertDic().get(classType.getSimpleName());
				if (fields != null) {
					result = GenerateFormulaMessage(param);
					Field[] fieldlist = getFields(classType, fields);
					Element ele = ConvertToXEle(classType.getSimpleName(), entity, fieldlist);
					result.add(ele);
				}
			}
		}
		return result;
	}
	
	/**
	 * Unlike the single-entity overload, this returns the header element even when the list is
	 * empty.
	 */
	@SuppressWarnings("unchecked")
	public static <T>  Element SynchronousMessage(List<T> entity, FormulaImportParam param) {
		Element result = GenerateFormulaMessage(param);
		CommonUtility.AddElements(result, ExportMessage(entity));
		return result;
	}
	
	@SuppressWarnings("unchecked")
	public static <T>  Element ExportMessage(T entity) {
		Element result = null;
		if (entity != null) {
			Class<?> classType = entity.getClass();
			String[] fields = CommonUtility.getEntityConvertDic().get(classType.getSimpleName());
			if (fields != null) {
				Field[] fieldlist = getFields(classType, fields);
				result = ConvertToXEle(classType.getSimpleName(), entity, fieldlist);
			}
		}
		return result;
	}
	
	/**
	 * Every entry is read with the fields of the first entry's class, so the list is expected to
	 * hold one type. The dictionary lookup and the field resolution happen once for the whole
	 * list. An empty or null list gives an empty result.
	 */
	@SuppressWarnings("unchecked")
	public static <T>  List<Element> ExportMessage(List<T> entitys) {
		List<Element> result = new ArrayList<Element>();
		if (!SydaRaCommon.IsNullOrEmpty(entitys)) {

			Class<?> classType = entitys.get(0).getClass();
			String[] fields = CommonUtility.getEntityConvertDic().get(classType.getSimpleName());
			if (fields != null) {
				Field[] fieldlist = getFields(classType, fields);
				for (T entity : entitys) {
					Element ele = ConvertToXEle(classType.getSimpleName(), entity, fieldlist);
					result.add(ele);
				}
			}
		}
		return result;
	}
	
	/**
	 * Writes one child per field, named after the field and in dictionary order. A null value or
	 * an unreadable field gives empty text, so that element is present but blank. Primitive and
	 * boxed doubles both arrive as Double here, because Field.get boxes primitives.
	 */
	private static <T> Element ConvertToXEle(String name, T entity, Field[] fieldlist) {
		Element root = DocumentHelper.createElement(name);
		for (Field field : fieldlist) {
			Object obj = null;
			try {
				obj = field.get(entity);
			} catch (Exception e) {
			}
			String value;
			if (obj != null) {
				String fieldclass = field.getType().getName();
				if (fieldclass.equals(double.class.getName()) || fieldclass.equals(Double.class.getName())) {
					value = LanguageLocal.ConvertDoubleToStringWithEn(Double.class.cast(obj));
				} else if (fieldclass.equals(java.util.Date.class.getName())) {
					value = LanguageLocal.ConvertDateTimeToShortStringWithEn((java.util.Date) obj);
				} else {
					value = String.valueOf(obj);
				}
			} else {
				value = "";
			}
			root.addElement(field.getName()).addText(value);
		}
		return root;
	}
	
	/**
	 * Exports the objects in param.objectsList in list order, one element for each object of a
	 * listed type. Objects of any other type are skipped, and the formula entity itself is not
	 * exported. An OwnColor is given the formula's Platform before export, which also changes that
	 * object in the caller's list.
	 */
	private static Element CSynchronousMessage(CustomerFormula entity, FormulaImportParam param) {
		Element result = GenerateFormulaMessage(param);
		List<Object> objList = param.objectsList;
		if (objList != null) {
			for (int i = 0; i < objList.size(); i++) {
				if (objList.get(i) instanceof Brand) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof Product) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof BrandProduct) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof Auto) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof ColorGroup) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof ColorType) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof OwnStandardColor) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof OwnColor) {
					OwnColor temp = (OwnColor) objList.get(i);
					if (entity != null) {
						temp.setPlatform(entity.Platform);
					}
					result.add(ModelHelper.ExportMessage(temp));
				}
				if (objList.get(i) instanceof OwnFormula) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof Colorants) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof Customer) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof FormulaMaker) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
				if (objList.get(i) instanceof ColorFormulaColorants) {
					result.add(ModelHelper.ExportMessage(objList.get(i)));
				}
			}
		}
		return result;

	}
	/**
	 * Looks each name up on the class, then on its direct superclass only. A field declared higher
	 * up, or not declared at all, leaves that slot null. setAccessible lets ConvertToXEle read
	 * private fields.
	 */
	private static Field[] getFields(Class<?> classType, String[] fields) {
		Field[] fieldlist = new Field[fields.length];
		for (int i = 0; i < fields.length; i++) {
			try {
				fieldlist[i] = classType.getDeclaredField(fields[i]);
				fieldlist[i].setAccessible(true);
			} catch (NoSuchFieldException e) {
				try {
					fieldlist[i] = classType.getSuperclass().getDeclaredField(fields[i]);
					fieldlist[i].setAccessible(true);
				} catch (NoSuchFieldException e1) {
				}
			}
		}
		return fieldlist;
	}
}
