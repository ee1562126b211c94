/*
 * ksoap2 list wrapper for Boolean items; the list handling is inherited from BaseKvmList. Every
 * element is described with the shared namespace and the element name "boolean", whatever its
 * index.
 */
package com.sydara.autopaint.phone.proxy;

import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;

/** 
* @ClassName: KvmBoolList
* @Description: 布尔型（bool）的KvmSerializable List 类型可序列化List对象，便于SOAP协议访问
*  
*/
public class KvmBoolList extends BaseKvmList<Boolean> {
	public KvmBoolList(String nameSpace, List<Boolean> arr) {
		super(nameSpace, arr);
	}
	/**
	 * The index is ignored, and the type is not set here.
	 */
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		info.namespace = nameSpace;
		info.name = "boolean";
	}
}
