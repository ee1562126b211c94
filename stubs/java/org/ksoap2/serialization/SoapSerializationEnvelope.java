/*
 * Stand-in for the ksoap2-android subset this app calls; not the original library.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.Hashtable;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Writes bodyOut (a SoapObject) as the body element and its properties as child elements:
 * a SoapObject or KvmSerializable value becomes nested elements (a KvmSerializable through
 * getPropertyInfo/getProperty), a value whose class has a Marshal is written by it, other
 * strings, numbers and booleans as text, null as i:nil="true". No xsi:type is written.
 * Reads the response body element into a SoapObject: a child holding text only becomes its
 * String, a nil child null, a child with elements a SoapObject; a child whose xsi:type (or, with
 * no type, whose element name) has a mapping is read by its Marshal or into a new instance of its
 * KvmSerializable class.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /**
     * When true (the .NET/WCF style), properties without a namespace of their own are written in
     * the namespace of the body element, declared as the default namespace; when false they are
     * written unqualified.
     */
    public boolean dotNet;

    private final Hashtable<String, Class<?>> classByType = new Hashtable<String, Class<?>>();
    private final Hashtable<String, Marshal> marshalByType = new Hashtable<String, Marshal>();
    private final Hashtable<Class<?>, Marshal> marshalByClass = new Hashtable<Class<?>, Marshal>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * Reads elements of type (or name) namespace:name into new instances of the KvmSerializable
     * class, which needs a public constructor without arguments.
     */
    public void addMapping(String namespace, String name, Class<?> clazz) {
        classByType.put(namespace + ":" + name, clazz);
    }

    /**
     * Writes values of the class, and reads elements of type (or name) namespace:name, through
     * the marshal.
     */
    public void addMapping(String namespace, String name, Class<?> clazz, Marshal marshal) {
        marshalByType.put(namespace + ":" + name, marshal);
        marshalByClass.put(clazz, marshal);
    }

    /**
     * The first child of the response element (e.g. the XResult of XResponse), or null when the
     * response has none.
     */
    public Object getResponse() {
        if (!(bodyIn instanceof SoapObject) || ((SoapObject) bodyIn).getPropertyCount() == 0) {
            return null;
        }
        return ((SoapObject) bodyIn).getProperty(0);
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        SoapObject body = (SoapObject) bodyOut;
        if (dotNet) {
            writer.setPrefix("", body.namespace);
        }
        writer.startTag(body.namespace, body.name);
        writeContent(writer, body, dotNet ? body.namespace : "");
        writer.endTag(body.namespace, body.name);
    }

    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = readUnknown(parser, true);
    }

    private void writeElement(XmlSerializer writer, String namespace, String name, Object value,
            String defaultNamespace) throws IOException {
        String elementNamespace = namespace == null ? defaultNamespace : namespace;
        writer.startTag(elementNamespace, name);
        if (value == null) {
            writer.attribute(XSI, "nil", "true");
        } else {
            writeContent(writer, value, defaultNamespace);
        }
        writer.endTag(elementNamespace, name);
    }

    @SuppressWarnings("rawtypes")
    private void writeContent(XmlSerializer writer, Object value, String defaultNamespace) throws IOException {
        Marshal marshal = marshalByClass.get(value.getClass());
        if (marshal != null) {
            marshal.writeInstance(writer, value);
        } else if (value instanceof SoapObject) {
            for (PropertyInfo info : ((SoapObject) value).properties) {
                writeElement(writer, info.namespace, info.name, info.value, defaultNamespace);
            }
        } else if (value instanceof KvmSerializable) {
            KvmSerializable object = (KvmSerializable) value;
            Hashtable properties = new Hashtable();
            for (int i = 0; i < object.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                object.getPropertyInfo(i, properties, info);
                writeElement(writer, info.namespace, info.name, object.getProperty(i), defaultNamespace);
            }
        } else if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            writer.text(value.toString());
        } else {
            throw new IOException("Cannot serialize " + value.getClass().getName());
        }
    }

    /**
     * Reads the element at the parser's start tag and leaves the parser on its end tag.
     */
    private Object read(XmlPullParser parser, PropertyInfo expected) throws IOException, XmlPullParserException {
        if ("true".equals(parser.getAttributeValue(XSI, "nil"))) {
            skip(parser);
            return null;
        }
        String namespace = parser.getNamespace();
        String name = parser.getName();
        String type = parser.getAttributeValue(XSI, "type");
        if (type != null) {
            int colon = type.indexOf(':');
            namespace = parser.getNamespace(colon < 0 ? null : type.substring(0, colon));
            name = type.substring(colon + 1);
        }
        Marshal marshal = marshalByType.get(namespace + ":" + name);
        Class<?> clazz = classByType.get(namespace + ":" + name);
        if (marshal == null && clazz == null && expected != null && expected.type instanceof Class) {
            marshal = marshalByClass.get(expected.type);
            if (KvmSerializable.class.isAssignableFrom((Class<?>) expected.type)) {
                clazz = (Class<?>) expected.type;
            }
        }
        if (marshal != null) {
            return marshal.readInstance(parser, namespace, name, expected);
        }
        if (clazz != null) {
            return readKvm(parser, clazz);
        }
        return readUnknown(parser, false);
    }

    /**
     * A SoapObject of the child elements, or the element's text when it has none and complex is
     * false.
     */
    private Object readUnknown(XmlPullParser parser, boolean complex) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                complex = true;
                PropertyInfo info = new PropertyInfo();
                info.namespace = parser.getNamespace();
                info.name = parser.getName();
                info.value = read(parser, null);
                object.addProperty(info);
            } else if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("Unexpected end of document", parser, null);
            }
        }
        return complex ? object : text.toString();
    }

    /**
     * Each child element is set on the property whose getPropertyInfo name matches it; children
     * that match none are passed over.
     */
    @SuppressWarnings("rawtypes")
    private Object readKvm(XmlPullParser parser, Class<?> clazz) throws IOException, XmlPullParserException {
        KvmSerializable object;
        try {
            object = (KvmSerializable) clazz.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IOException("Cannot create " + clazz.getName(), e);
        }
        Hashtable properties = new Hashtable();
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            PropertyInfo match = null;
            int index = 0;
            for (; index < object.getPropertyCount() && match == null; index++) {
                PropertyInfo info = new PropertyInfo();
                object.getPropertyInfo(index, properties, info);
                if (parser.getName().equals(info.name)) {
                    match = info;
                }
            }
            if (match == null) {
                skip(parser);
            } else {
                object.setProperty(index - 1, read(parser, match));
            }
        }
        return object;
    }
}
