/*
 * ksoap2 list wrapper for items that are themselves KvmSerializable. Every element is written
 * under the server type name given to the constructor, with the shared namespace, whatever its
 * index.
 */
package com.sydara.autopaint.phone.proxy;

import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/** 
* @ClassName: KvmComplexList
* @Description: 复杂类型（对象）的可序列化List实现--如：List<EntityFileHash>
*  
*/
public class KvmComplexList<T extends KvmSerializable> extends BaseKvmList<T> {

	
	/**
	 * Element name used for each item in getPropertyInfo. It must match the server's complex type
	 * name.
	 */
	private String serverComplexName;
	public KvmComplexList(String nameSpace, String serverComplexName, List<T> arr) {
		super(nameSpace, arr);
		this.serverComplexName = serverComplexName;
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
		info.namespace = nameSpace;
		info.name = serverComplexName;	
	}
}
