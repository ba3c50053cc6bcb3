package com.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A background layer that pulses (fades in and out) while {@link #startAnim()} runs. */
public class BackgroundAlphaView extends View {
    private ObjectAnimator animator;

    public BackgroundAlphaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnim() {
        stopAnim();
        animator = ObjectAnimator.ofFloat(this, "alpha", 0.3f, 1f);
        animator.setDuration(800L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
