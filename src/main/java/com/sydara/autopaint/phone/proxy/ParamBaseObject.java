/*
 * Abstract base for ksoap2-serializable parameter objects; it gives them the shared data-contract
 * namespace constant.
 */
package com.sydara.autopaint.phone.proxy;

import org.ksoap2.serialization.KvmSerializable;

/**
 * 传输对象包裹类，提供WCF服务类传入时的规范定义
 */
public abstract class ParamBaseObject implements KvmSerializable {
	public static final String NAMESPACE = "http://schemas.datacontract.org/2004/07/SydaRa.AndroidWCF";

}
