/*
 * ksoap2 list wrapper for Long items built on BaseKvmList. Every element gets the namespace passed
 * to the constructor and the element name "long", whatever its index.
 */
package com.sydara.autopaint.phone.proxy;

import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;

/** 
* @ClassName: KvmLongList
* @Description: Long类型的KvmSerializable List 类型可序列化List的实现，便于SOAP访问
*  
*/
public class KvmLongList extends BaseKvmList<Long>{
	public KvmLongList(String nameSpace,List<Long> arr){
		super(nameSpace, arr);
	}
	
	@Override
    public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
            PropertyInfo info)
    {
        info.namespace = this.nameSpace;
        info.name = "long";
    }
}
