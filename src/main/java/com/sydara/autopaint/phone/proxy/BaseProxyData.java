package com.sydara.autopaint.phone.proxy;

/**
 * Static SOAP namespace, action and service endpoint settings shared by the proxy classes. The
 * endpoint fields are not final, so they can be reassigned at run time, as Client's constructor
 * does with SoftUpdateURL.
 */
public class BaseProxyData {
	public static final String NameSpace = "http://tempuri.org/";
	public static String URL = "http://localhost/Service.svc?wsdl";
	public static final String MethodName = "GetDate";
	public static final String SOAP_ACTION = "http://tempuri.org/IService/GetMsg";
	public static String BaseProviderURL = "http://localhost/BaseProviderService.svc?wsdl";
	public static String SyncURL = "http://localhost/SyncService.svc?wsdl";
	public static String SoftUpdateURL = "http://10.10.1.52/SoftUpdateService.svc?wsdl";
	public static String QueryURL = "http://localhost/QueryService.svc?wsdl";
	public static String PushURL = "http://localhost/PushService.svc?wsdl";

}
