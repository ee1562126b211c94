/*
 * Submission result returned to the app; OperationStatus reads false until assigned.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

//用于APP提交测量结果
public class ToingTaskResult  implements Serializable{
	private static final long serialVersionUID = 1L;
	//提交后状态
	public String OperationCode;
	public String Data;
	public boolean OperationStatus;
	public int TotalCount;
}
