package com.fendador.topaz.protocol;

/**
 * A protocol, network or data error of the Topaz client, carrying its error code. It is a
 * DeviceException, so TopazResponseImpl.failure turns it into a TopazError with the same code.
 */
public class TopazException extends DeviceException {

    public TopazException(int code) {
        super(code);
    }

    public TopazException(int code, String message, Throwable throwable) {
        super(code, message, throwable);
    }
}
