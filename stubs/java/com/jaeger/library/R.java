/*
 * Stand-in for the R class of the StatusBarUtil library, which an Android build generates with
 * the app's ids in it; not the original. It holds the one id the app reads through it
 * (CustomFormulaFragment), taken from the app's own R.
 */
package com.jaeger.library;

public final class R {

    public static final class id {
        public static final int scrollView = com.sydara.autopaint.phone.ui.yatu.R.id.scrollView;
    }
}
