/*
 * Abstract base for ksoap2 models, giving subclasses the XML namespaces their SOAP data contracts
 * use.
 */
package com.sydara.autopaint.model;

import org.ksoap2.serialization.KvmSerializable;

public abstract class BaseObject  implements KvmSerializable {
	
	public final String NAMESPACE = "http://schemas.datacontract.org/2004/07/SydaRa.AutoPaint.Model";
	public final String SYNCNAMZESPACE = "http://schemas.datacontract.org/2004/07/SydaRa.AndroidWCF";
}
