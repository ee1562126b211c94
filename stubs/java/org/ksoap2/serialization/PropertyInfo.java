/*
 * Stand-in for the ksoap2-android subset this app calls; not the original library.
 */
package org.ksoap2.serialization;

import java.util.Vector;

/**
 * Name, namespace, type and value of one property (one child element) of a SOAP object.
 */
public class PropertyInfo {

    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> INTEGER_CLASS = Integer.class;
    public static final Class<?> LONG_CLASS = Long.class;
    public static final Class<?> BOOLEAN_CLASS = Boolean.class;
    public static final Class<?> VECTOR_CLASS = Vector.class;

    /**
     * Element name.
     */
    public String name;
    /**
     * Element namespace; null means the namespace the envelope gives unqualified children.
     */
    public String namespace;
    /**
     * Expected Java class of the value; when reading, a class with a registered Marshal or a
     * KvmSerializable class is read as such.
     */
    public Object type;

    Object value;

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
