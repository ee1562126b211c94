package com.sydara.autopaint.phone.proxy;

/**
 * 命名规则
 * 1、使用大写字符
 * 前面部分+方法名+动作名
 * 例：HEAD + login + ACTION(HEAD_LOGIN_ACTION)
 */

public class SoftUpdateProtocol {

    public static final String HEAD_SOAP_ACTION = "http://tempuri.org/ISoftUpdateService/";
}
