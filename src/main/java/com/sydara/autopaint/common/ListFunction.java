/*
 * Abstract callback that produces a T on demand and may throw.
 */
package com.sydara.autopaint.common;

public abstract class ListFunction<T>
{
	public abstract T apply() throws Exception;
}
