/*
 * Finishes the chest fly-in that TurntableFragment.openChest animates: when the box animator set
 * ends, the Lottie chest view replaces the floating box in the fragment's container.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ChestOpenListener extends AnimatorListenerAdapter {
    public final TurntableFragment fragment;
    public final int halfWidth;
    public final int halfHeight;

    /**
     * halfWidth and halfHeight hold half the start view's size, as openChest passes them, and stay
     * readable to the layout listener below.
     */
    public ChestOpenListener(TurntableFragment fragment, int halfWidth, int halfHeight) {
        this.fragment = fragment;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.fragment.rlContainer.addView(TurntableFragment.getChestView(this.fragment));
        this.fragment.rlContainer.removeView(TurntableFragment.getFloatBox(this.fragment));
        // The layout listener is added only after addView, so it runs once the chest view has been
        // laid out at its new place.
        TurntableFragment.getChestView(this.fragment).getViewTreeObserver().addOnGlobalLayoutListener(new ChestLayoutListener(this));
    }
}
