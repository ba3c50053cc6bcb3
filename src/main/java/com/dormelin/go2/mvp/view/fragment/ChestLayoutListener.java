package com.dormelin.go2.mvp.view.fragment;

import android.view.ViewTreeObserver;

public class ChestLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ChestAnimationListener listener;

    public ChestLayoutListener(ChestAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        // questionLocation is re-read because the fly step overwrote it. Centres the Lottie view
        // on the question grid and plays it once.
        listener.views[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
        listener.fragment.rvIdiomQuestion.getLocationOnScreen(listener.fragment.questionLocation);
        int halfWidth1 = listener.views[0].getWidth() / 2;
        int halfHeight1 = listener.views[0].getHeight() / 2;
        listener.fragment.questionLocation[0] -= halfWidth1;
        listener.fragment.questionLocation[0] += listener.questionHalfWidth;
        listener.fragment.questionLocation[1] -= halfHeight1;
        listener.fragment.questionLocation[1] += listener.questionHalfHeight;
        listener.views[0].setTranslationX(listener.fragment.questionLocation[0]);
        listener.views[0].setTranslationY(listener.fragment.questionLocation[1]);
        listener.views[0].bringToFront();
        listener.views[0].playAnimation();
        listener.views[0].loop(false);
    }
}
