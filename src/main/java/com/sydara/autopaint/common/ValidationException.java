/*
 * Exception carrying a list of validation codes, given either as a list or as separate strings.
 */
package com.sydara.autopaint.common;

import java.util.Arrays;
import java.util.List;

public class ValidationException extends Exception {

	private static final long serialVersionUID = 8551268758292861374L;
	private List<String> validationCodes = null;
	
	public ValidationException(List<String> validationCodes)
	{
		this.validationCodes = validationCodes;
	}
	
	public ValidationException(String... validationCodes)
	{
		// The varargs array is wrapped as a fixed-size list, so codes cannot be added to it later.
		this.validationCodes = Arrays.asList(validationCodes);
	}
	
	public List<String> getValidationCodes()
	{
		return this.validationCodes;
	}
}
