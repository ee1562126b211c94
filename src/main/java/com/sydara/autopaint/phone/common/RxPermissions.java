package com.sydara.autopaint.phone.common;

/**
 * Declares an empty class with no fields or methods.
 */
public class RxPermissions {
}
