/*
 * Groups constant names for the users and formula-customer data; the class is final and has no
 * instance state.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public final class Cache implements Serializable{

	private static final long serialVersionUID = -3419556297332495485L;
	/**
	 * 用户表
	 * */
	public final static String Membership_Users = "Membership_Users";

	/**
	 * 配方客户
	 * */
	public final static String CustomerFormula_Customers = "CustomerFormula_Customers";

}
