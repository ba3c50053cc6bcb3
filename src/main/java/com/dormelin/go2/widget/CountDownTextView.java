package com.dormelin.go2.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import defaultpackage.SizeFormatter;

/**
 * Shows the time left of a cooldown as "mm:ss", ticking each second; at zero it shows
 * {@code 00:00}.
 */
public class CountDownTextView extends AppCompatTextView {

    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            setText(SizeFormatter.format(Math.max(0, left) / 1000));
            if (left > 0) {
                postDelayed(this, Math.min(1000, left));
            }
        }
    };

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts counting down from {@code millis}. */
    public void setCountDownTime(long millis) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millis;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
