/*
 * Describes a single failure through its numeric code, message and cause.
 */
package com.fendador.topaz;

public interface TopazError {

    public int getCode();

    public Throwable getException();

    public String getMessage();
}
