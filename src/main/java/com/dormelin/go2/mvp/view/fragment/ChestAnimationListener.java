/*
 * When the reward image's flight to the question grid ends, this listener replaces that image with
 * the Lottie chest. The chest is added to rlContainer, the flown image is removed from mainLayout,
 * and a ChestLayoutListener places and plays the chest once layout has given it a size.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

public class ChestAnimationListener extends AnimatorListenerAdapter {
    public final IdiomFragment fragment;
    public final LottieAnimationView[] views;
    public final int questionHalfWidth;
    public final int questionHalfHeight;

    public ChestAnimationListener(IdiomFragment fragment, LottieAnimationView[] views, int questionHalfWidth, int questionHalfHeight) {
        this.fragment = fragment;
        this.views = views;
        this.questionHalfWidth = questionHalfWidth;
        this.questionHalfHeight = questionHalfHeight;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The listener is registered before addView, so the layout pass that adding the chest
        // triggers, which gives it a width and height, reaches the listener.
        views[0].getViewTreeObserver().addOnGlobalLayoutListener(new ChestLayoutListener(this));
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        fragment.rlContainer.addView(views[0], layoutParams1);
        fragment.mainLayout.removeView(fragment.flyingRewardView);
    }
}
