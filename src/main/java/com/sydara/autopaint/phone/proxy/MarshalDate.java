/*
 * ksoap2 Marshal that maps the xsd DateTime type to java.util.Date, reading and writing the text
 * in the IsoDate DATE_TIME form. register must be called on an envelope before that envelope can
 * parse or write such dates.
 */
package com.sydara.autopaint.phone.proxy;

import java.io.IOException;
import java.util.Date;

import org.kobjects.isodate.IsoDate;
import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 
* @ClassName: MarshalDate
* @Description: Date类型序列化操作
*  
*/
@SuppressWarnings("rawtypes")
public class MarshalDate implements Marshal {

	public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException
    {
        return IsoDate.stringToDate(parser.nextText(),IsoDate.DATE_TIME);
    }

    public void register(SoapSerializationEnvelope cm)
    {
    	
    	// Binds the mapping under the envelope's xsd namespace, so only elements typed as xsd
    	// DateTime use this marshal.
    	cm.addMapping(cm.xsd, "DateTime", Date.class, this);
    }

    public void writeInstance(XmlSerializer writer, Object obj) throws IOException
    {
        writer.text(IsoDate.dateToString((Date) obj,  IsoDate.DATE_TIME));
    }

	
}
