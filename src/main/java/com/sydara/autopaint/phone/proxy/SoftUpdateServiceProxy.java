/*
 * Wraps one ksoap2 SOAP 1.1 request. The nested Builder creates a proxy holding one HTTP
 * transport, one serialization envelope and one request SoapObject, adds named parameters and type
 * mappings to them, and get() hands the proxy out. call or call2 then copies the client ticket
 * onto the transport, places the request object in the envelope body, sends it under the given
 * SOAP action and returns the envelope's response. The request object and envelope are fields
 * reused by every call, so parameters added through the Builder stay in place for repeated calls
 * on the same proxy.
 */
package com.sydara.autopaint.phone.proxy;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 框架公用方法
 */

public class SoftUpdateServiceProxy {
    private String nameSpace;
    /**
     * map() registers classes in this namespace and map1() in serverModeNameSpace below, so the
     * method chosen decides which schema namespace a class is bound to.
     */
    private String modelNameSpace = "http://schemas.datacontract.org/2004/07/SydaRa.AndroidWCF";
    private String serverModeNameSpace = "http://schemas.datacontract.org/2004/07/SydaRa.ColorExpert.Model";
    /**
     * Stays empty until setClientTicket is called; it is copied onto the transport at the start of
     * each call, so a ticket set between calls applies to the next one.
     */
    private String clientTicket = "";
    private AndroidHttpTransport transport;
    private SoapSerializationEnvelope envelope;
    private SoapObject soapObject;

    /**
     * Private, so instances come only from Builder. The double, date and base64 marshals are
     * registered before any call so those values can be serialized. The request element takes the
     * given namespace and method name.
     */
    private SoftUpdateServiceProxy(String url, String nameSpace, String method) {
        this.nameSpace = nameSpace;
        transport = new AndroidHttpTransport(url);
        transport.debug = true;
        envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        new MarshalDouble().register(envelope);
        new MarshalDate().register(envelope);
        new MarshalBase64().register(envelope);
        soapObject = new SoapObject(nameSpace, method);
    }

    public String getClientTicket() {
        return clientTicket;
    }

    public void setClientTicket(String ticket) {
        clientTicket = ticket;
    }

    /**
     * The response is cast to SoapObject. Any exception is caught and turned into null, including
     * a transport failure or a ClassCastException when the service returns a primitive. As a
     * result, the declared exceptions never reach callers.
     */
    public SoapObject call(String methodName) throws IOException, XmlPullParserException {
        transport.ticket = clientTicket;
        envelope.bodyOut = soapObject;
        try {
            transport.call(methodName, envelope);
            return (SoapObject) envelope.getResponse();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike call, exceptions propagate and the response is returned uncast, so a simple return
     * value arrives as a primitive object rather than a SoapObject.
     */
    public Object call2(String methodName) throws IOException, XmlPullParserException {
        transport.ticket = clientTicket;
        envelope.bodyOut = soapObject;
        new MarshalBase64().register(envelope);
        transport.call(methodName, envelope);
        return envelope.getResponse();
    }

    public static class Builder {
        /**
         * Every setter below mutates this proxy directly, so one Builder configures exactly one
         * proxy.
         */
        SoftUpdateServiceProxy obj;

        public Builder(String url, String nameSpace, String method) {
            obj = new SoftUpdateServiceProxy(url, nameSpace, method);
        }

        public Builder setInt(String name, int val) {
            obj.soapObject.addProperty(name, val);
            return this;
        }

        /**
         * Entries are added in HashMap key iteration order, not insertion order. A null value
         * fails when it is unboxed for setInt(String, int); the same applies to the long and
         * boolean map variants.
         */
        public Builder setInt(HashMap<String, Integer> map) {
            Object[] keys = map.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                this.setInt(keys[i].toString(), map.get(keys[i]));
            }
            return this;
        }

        public Builder setLong(String name, long val) {
            obj.soapObject.addProperty(name, val);
            return this;
        }

        public Builder setLong(HashMap<String, Long> map) {
            Object[] keys = map.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                this.setLong(keys[i].toString(), map.get(keys[i]));
            }
            return this;
        }

        public Builder setDate(String name, Date val) {
            obj.soapObject.addProperty(name, val);
            return this;
        }

        public Builder setDate(HashMap<String, Date> map) {
            Object[] keys = map.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                this.setDate(keys[i].toString(), map.get(keys[i]));
            }
            return this;
        }

        public Builder setBool(String name, boolean val) {
            obj.soapObject.addProperty(name, val);
            return this;
        }

        public Builder setBool(HashMap<String, Boolean> map) {
            Object[] keys = map.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                this.setBool(keys[i].toString(), map.get(keys[i]));
            }
            return this;
        }

        public Builder setStr(String name, String val) {
            obj.soapObject.addProperty(name, val);
            return this;
        }

        public Builder setStr(HashMap<String, String> map) {
            Object[] keys = map.keySet().toArray();
            for (int i = 0; i < keys.length; i++) {
                this.setStr(keys[i].toString(), map.get(keys[i]));
            }
            return this;
        }

        /**
         * The list wrappers are built with the proxy's own nameSpace, not with either model
         * namespace used for mappings.
         */
        public Builder setIntList(String name, List<Integer> list) {
            obj.soapObject.addProperty(name, new KvmIntList(obj.nameSpace, list));
            return this;
        }

        public Builder setLongList(String name, List<Long> list) {
            obj.soapObject.addProperty(name, new KvmLongList(obj.nameSpace, list));
            return this;
        }

        public Builder setBoolList(String name, List<Boolean> list) {
            obj.soapObject.addProperty(name, new KvmBoolList(obj.nameSpace, list));
            return this;
        }

        public Builder setStrList(String name, List<String> list) {
            obj.soapObject.addProperty(name, new KvmStringList(obj.nameSpace, list));
            return this;
        }

        /**
         * Unlike the other setters, this sets the property namespace explicitly to the fixed
         * literal below rather than leaving it to the envelope.
         */
        public Builder setComplex(String name, KvmSerializable val) {
            PropertyInfo property = new PropertyInfo();
            property.setName(name);
            property.setValue(val);
            property.setNamespace("http://tempuri.org/");
            obj.soapObject.addProperty(property);
            return this;
        }

        public Builder setComplexList(String name, String nameKind, List<? extends KvmSerializable> list) {
            obj.soapObject.addProperty(name, new KvmComplexList(obj.nameSpace, nameKind, list));
            return this;
        }

        /**
         * Registers the class under its simple name; for example, a class Foo is mapped to type
         * "Foo" in modelNameSpace. map1 does the same in serverModeNameSpace.
         */
        public Builder map(Class<? extends KvmSerializable> val) {
            return this.map(val.getSimpleName(), val);
        }

        public Builder map1(Class<? extends KvmSerializable> val) {
            return this.map1(val.getSimpleName(), val);
        }

        public Builder map(String name, Class<? extends KvmSerializable> val) {
            obj.envelope.addMapping(obj.modelNameSpace, name, val);
            return this;
        }

        public Builder map1(String name, Class<? extends KvmSerializable> val) {
            obj.envelope.addMapping(obj.serverModeNameSpace, name, val);
            return this;
        }

        /**
         * Overrides the true set in the constructor. Because the envelope is shared, the setting
         * applies to every later call on this proxy.
         */
        public Builder setDotnet(boolean val) {
            obj.envelope.dotNet = val;
            return this;
        }

        /**
         * Returns the same instance each time, so setters called after get() still change that
         * proxy.
         */
        public SoftUpdateServiceProxy get() {
            return obj;
        }
    }
}
