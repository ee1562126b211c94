/*
 * ksoap2 Marshal that maps a type named "double" to java.lang.Double, converting to and from plain
 * decimal text. It takes effect only after register is called on an envelope.
 */
package com.sydara.autopaint.phone.proxy;

import java.io.IOException;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 
* @ClassName: MarshalDouble
* @Description: Double类型序列化操作
*  
*/
@SuppressWarnings("rawtypes")
public class MarshalDouble implements Marshal {

	@Override
	public Object readInstance(XmlPullParser parser, String namespace,
			String name, PropertyInfo expected) throws IOException,
			XmlPullParserException {
		// Double.parseDouble throws NumberFormatException on non-numeric text, for example an
		// empty element.
		return Double.parseDouble(parser.nextText());
	}

	@Override
	public void register(SoapSerializationEnvelope cm) {
		 // The mapping uses a fixed service namespace rather than the envelope's xsd one, so only
		 // "double" types in that namespace reach this marshal.
		 cm.addMapping("http://tempuri.org/", "double", Double.class, this);
	}

	@Override
	public void writeInstance(XmlSerializer writer, Object obj)
			throws IOException {
		 // Double.toString can produce exponent notation, for example 1.0E10 for ten billion.
		 writer.text(obj.toString());

	}
}
