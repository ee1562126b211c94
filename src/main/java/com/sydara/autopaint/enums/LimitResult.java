/*
 * Named outcomes with no attached codes; only their names distinguish them.
 */
package com.sydara.autopaint.enums;


public enum LimitResult {
    First,
    OK,
    RegOver,
    RegFailed,
    RegDateError,
    NoTry;
}
