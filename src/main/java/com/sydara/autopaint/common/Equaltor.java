/*
 * Pluggable equality test comparing two values of one type.
 */
package com.sydara.autopaint.common;

public abstract class Equaltor<T> {
    public abstract boolean Equals(T a, T b);
}
