package com.sydara.autopaint.phone.proxy;

import java.util.Hashtable;
import java.util.List;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Exposes a List as a ksoap2 KvmSerializable: property index i is list element i, and the count is
 * the list size. Subclasses describe each property in getPropertyInfo.
 */
public abstract class BaseKvmList<T> implements KvmSerializable{
	List<T> list;
	String nameSpace;

	public BaseKvmList(String nameSpace, List<T> list) {
		this.nameSpace = nameSpace;
		this.list = list;
	}

	@Override
	public Object getProperty(int index) {
		return list.get(index);

	}

	@Override
	public int getPropertyCount() {
		return list.size();
	}

	@Override
	public void setProperty(int index, Object value) {
		// Appends whatever the index, so values land in the order of the calls.
		list.add((T) value);
	}

	@Override
	public abstract void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
