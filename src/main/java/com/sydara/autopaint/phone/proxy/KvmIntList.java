/*
 * ksoap2 list wrapper for Integer items built on BaseKvmList. Every element is described with the
 * shared namespace and the element name "int", whatever its index.
 */
package com.sydara.autopaint.phone.proxy;

import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;

/** 
* @ClassName: KvmIntList
* @Description: 整型（int）的可序列化的List实现，便于SOAP访问
*  
*/
public class KvmIntList extends BaseKvmList<Integer> {
   public KvmIntList(String nameSpace, List<Integer> arr) {
       super(nameSpace, arr);
   }

   @Override
   public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable arg1, PropertyInfo info) {
       info.namespace = nameSpace;
       info.name = "int";
   }
}
