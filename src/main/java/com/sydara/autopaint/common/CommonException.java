package com.sydara.autopaint.common;

import com.sydara.autopaint.languagekeys.ExceptionDictionary;

/**
 * Wraps a failure under one of the ExceptionKeys codes. The message is the code followed by its
 * English text from ExceptionDictionary; the wrapped exception is the cause.
 */
public class CommonException extends Exception {

    private static final long serialVersionUID = -3021617409315740817L;

    public CommonException(ExceptionLevel level, String code, CategoryLog category, Exception innerException) {
        super(code + " " + ExceptionDictionary.getDictionaries().get(code), innerException);
    }
}
