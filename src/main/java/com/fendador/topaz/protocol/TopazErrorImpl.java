/*
 * Holds the TopazError value built from a code with a message, a Throwable, or a DeviceException.
 */
package com.fendador.topaz.protocol;

import com.fendador.topaz.TopazError;

public class TopazErrorImpl implements TopazError {
    private final int code;

    /**
     * Not final: it stays null when the public constructor is used, and the package-private
     * constructors set it after delegating.
     */
    private Throwable exception;

    private final String message;

    public TopazErrorImpl(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public Throwable getException() {
        return exception;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Takes its message from the throwable, which may be null if the throwable was built without
     * one.
     */
    TopazErrorImpl(int code, Throwable exception) {
        this(code, exception.getMessage());
        this.exception = exception;
    }

    /**
     * Copies both the code and the message from the exception, so a DeviceException built from a
     * code alone ends up with its describe text.
     */
    TopazErrorImpl(DeviceException exception) {
        this(exception.getCode(), exception.getMessage());
        this.exception = exception;
    }
}
