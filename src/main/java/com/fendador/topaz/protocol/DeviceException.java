/*
 * Checked exception that pairs a TopazErrorCode value with a message.
 */
package com.fendador.topaz.protocol;

public class DeviceException extends Exception {

    private final int code;

    public DeviceException(int code) {
        // Looks up the text for the code; an unknown code still keeps its own value but gets the
        // generic "Unknown Error" text.
        this(code, ErrorMessages.describe(code));
    }

    public int getCode() {
        return code;
    }

    private DeviceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public DeviceException(int code, String message, Throwable throwable) {
        super(message, throwable);
        this.code = code;
    }
}
