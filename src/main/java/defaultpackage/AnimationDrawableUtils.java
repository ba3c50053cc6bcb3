package defaultpackage;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

/**
 * Stops and lets go of frame animations, and shows coin counts on a text view, counting up to
 * the new value.
 */
public final class AnimationDrawableUtils {

    private static final long COUNT_DURATION = 500L;

    public static void release(AnimationDrawable drawable) {
        if (drawable != null) {
            drawable.stop();
            drawable.setCallback(null);
        }
    }

    public static void recycle(AnimationDrawable drawable) {
        release(drawable);
    }

    public static void setNumber(TextView textView, int number) {
        if (textView != null) {
            textView.setText(String.valueOf(number));
        }
    }

    /** Counts from the number shown to the given one. */
    public static void animateCount(final TextView textView, int number) {
        if (textView == null) {
            return;
        }
        int from;
        try {
            from = Integer.parseInt(textView.getText().toString().trim());
        } catch (NumberFormatException e) {
            from = number;
        }
        if (from == number) {
            setNumber(textView, number);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, number);
        animator.setDuration(COUNT_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setNumber(textView, (Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public static void showNumber(TextView textView, int number) {
        animateCount(textView, number);
    }

    public static void showNumber(final TextView textView, final int number, long delayMillis) {
        if (textView == null) {
            return;
        }
        textView.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCount(textView, number);
            }
        }, delayMillis);
    }
}
