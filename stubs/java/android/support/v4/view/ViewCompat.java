package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for the support-library class that the chart library (hellocharts 1.5.8) calls; not the
 * original. It holds the one member the charts call and hands it on to the framework's View.
 */
public final class ViewCompat {

    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
