/*
 * Carries either a typed result or a TopazError, flagged by isSuccess.
 */
package com.fendador.topaz;

public interface TopazResponse<T> {

    public TopazError getError();

    public T getResponse();

    public boolean isSuccess();
}
