package com.sydara.autopaint.phone.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "send code" button: while it runs the button shows the seconds left and
 * cannot be pressed; at the end its own text comes back and it can be pressed again.
 */
public class TimeCountUtil extends CountDownTimer {
    private TextView mTextView;
    private CharSequence mOriginalText;

    /**
     * Both times are in milliseconds, e.g. 60000 and 1000 count down 60 seconds in steps of one.
     */
    public TimeCountUtil(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mOriginalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mOriginalText);
        mTextView.setClickable(true);
    }
}
