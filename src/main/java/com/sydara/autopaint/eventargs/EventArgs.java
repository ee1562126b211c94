/*
 * Empty class with no fields or methods.
 */
package com.sydara.autopaint.eventargs;

public class EventArgs {
}
