/*
 * ksoap2 list wrapper for String items built on BaseKvmList. Elements are named "string" and typed
 * as ksoap2's string class.
 */
package com.sydara.autopaint.phone.proxy;

import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;

/** 
* @ClassName: KvmStringList
* @Description: 字符串的可序列化操作对象，继承于BaseKvmList<String>实现
*  
*/
public class KvmStringList extends BaseKvmList<String> {


	private static final long serialVersionUID = -1166006770093411055L;
	/**
	 * Each element uses this fixed arrays namespace rather than the namespace passed to the
	 * constructor. The constructor namespace only goes to BaseKvmList.
	 */
	String arraysNamespace = "http://schemas.microsoft.com/2003/10/Serialization/Arrays";
	public KvmStringList(String namespace,List<String> str){
		super(namespace, str);
	}
	
	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info)
    {
        info.namespace = arraysNamespace;
        info.name = "string";
        info.type = PropertyInfo.STRING_CLASS;
    }
}
