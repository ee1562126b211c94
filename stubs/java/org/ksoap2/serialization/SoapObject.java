/*
 * Stand-in for the ksoap2-android subset this app calls; not the original library.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A SOAP element with child elements, kept in document order: the method call written into a
 * request, or a complex value read from a response (a child holding text only is read as its
 * String, a nil child as null, a child with elements as a SoapObject).
 */
public class SoapObject {

    final String namespace;
    final String name;
    final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject() {
        this("", "");
    }

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /**
     * Adds a child element with no namespace of its own.
     */
    public void addProperty(String name, Object value) {
        PropertyInfo info = new PropertyInfo();
        info.name = name;
        info.value = value;
        addProperty(info);
    }

    public void addProperty(PropertyInfo info) {
        properties.add(info);
    }

    /**
     * An index outside 0..getPropertyCount()-1 throws IndexOutOfBoundsException.
     */
    public Object getProperty(int index) {
        return properties.get(index).value;
    }

    /**
     * The value of the first child with that element name, or null when there is none.
     */
    public Object getProperty(String name) {
        for (PropertyInfo info : properties) {
            if (name.equals(info.name)) {
                return info.value;
            }
        }
        return null;
    }

    public int getPropertyCount() {
        return properties.size();
    }

    /**
     * The text of the named child; "" when it is missing, nil or not text.
     */
    public String getPrimitivePropertyAsString(String name) {
        Object value = getProperty(name);
        return value == null || value instanceof SoapObject ? "" : value.toString();
    }
}
