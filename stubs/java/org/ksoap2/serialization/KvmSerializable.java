/*
 * Stand-in for the ksoap2-android subset this app calls; not the original library.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object that SOAP writes and reads through its indexed properties: index i is the element
 * that getPropertyInfo(i, ...) names, holding getProperty(i).
 */
@SuppressWarnings("rawtypes")
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /**
     * Fills info with the element name, namespace and type of property index.
     */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
