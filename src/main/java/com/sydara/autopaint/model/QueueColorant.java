/*
 * One colorant line in a formula queue: code, name, amount, owning queue id and an RGB string.
 */
package com.sydara.autopaint.model;

import java.io.Serializable;

public class QueueColorant implements Serializable {

	private static final long serialVersionUID = 1L;
	public int QueueColorantId;//int 主键
	public String ColorantCode;
	public String ColorantName;
	public double ColorantAmount;
	public int FormulaQueueId;
	public String RGB;
}
