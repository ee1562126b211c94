/*
 * Builds TopazResponse values only through static factories: the success variants set the flag and
 * an optional result, and the failure variants wrap a TopazError, built here from a code, text,
 * Throwable or DeviceException when needed.
 */
package com.fendador.topaz.protocol;

import com.fendador.topaz.TopazError;
import com.fendador.topaz.TopazResponse;

public class TopazResponseImpl<T> implements TopazResponse<T> {

    private TopazError error;

    private T response;

    private boolean success;

    /**
     * Success with no payload, used for results typed as Void such as connect or deleteJob.
     */
    private TopazResponseImpl() {
        this.success = true;
        this.response = null;
    }

    private TopazResponseImpl(T response) {
        this.success = true;
        this.response = response;
    }

    /**
     * A failed response leaves response null, so callers should check isSuccess before calling
     * getResponse.
     */
    private TopazResponseImpl(TopazError error) {
        this.success = false;
        this.error = error;
    }

    public static <T> TopazResponseImpl<T> success() {
        return new TopazResponseImpl<T>();
    }

    public static <T> TopazResponseImpl<T> success(T response) {
        return new TopazResponseImpl<T>(response);
    }

    public static <T> TopazResponseImpl<T> failure(TopazError error) {
        return new TopazResponseImpl<T>(error);
    }

    /**
     * Fills in the text from the code table, for example failure(0x3334) gives the message "No
     * more jobs can be stored on the device".
     */
    public static <T> TopazResponseImpl<T> failure(int code) {
        return new TopazResponseImpl<T>(new TopazErrorImpl(code, ErrorMessages.describe(code)));
    }

    public static <T> TopazResponseImpl<T> failure(int code, String message) {
        return new TopazResponseImpl<T>(new TopazErrorImpl(code, message));
    }

    /**
     * This overload and the next one return the interface type rather than TopazResponseImpl.
     */
    public static <T> TopazResponse<T> failure(int code, Throwable exception) {
        return new TopazResponseImpl<T>(new TopazErrorImpl(code, exception));
    }

    public static <T> TopazResponse<T> failure(DeviceException exception) {
        return new TopazResponseImpl<T>(new TopazErrorImpl(exception));
    }

    @Override
    public TopazError getError() {
        return error;
    }

    @Override
    public T getResponse() {
        return response;
    }

    @Override
    public boolean isSuccess() {
        return success;
    }
}
