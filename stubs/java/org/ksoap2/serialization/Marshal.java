/*
 * Stand-in for the ksoap2-android subset this app calls; not the original library.
 */
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Reads and writes the text of one Java class in an envelope (see
 * SoapSerializationEnvelope.addMapping with a Marshal).
 */
public interface Marshal {

    /**
     * Called with the parser on the element's start tag; must leave it on the element's end tag
     * (nextText does so).
     */
    Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException;

    /**
     * Writes the content of the element that is already open.
     */
    void writeInstance(XmlSerializer writer, Object instance) throws IOException;

    void register(SoapSerializationEnvelope envelope);
}
