/*
 * Once layout has given the Lottie chest a size, it is moved so its centre sits on a target's
 * centre and is then played. Each instance serves one caller, chosen by the constructor. Built
 * from a ChestAnimationListener, it centres the chest on the quiz question grid. Built from a
 * ChestOpenListener, it centres the chest on the wheel fragment's ivStart and also adds that
 * fragment's vertical offset.
 */
package com.dormelin.go2.mvp.view.fragment;

import android.view.ViewTreeObserver;

/**
 * Layout callback that centers the chest on ivStart and plays it once.
 * That is for the wheel (ChestOpenListener); for the quiz (ChestAnimationListener) the chest is
 * centred on the question grid instead.
 */
public class ChestLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Exactly one of these two fields is non-null, depending on the constructor used.
     * onGlobalLayout picks its path by testing which one is null.
     */
    public final ChestAnimationListener listener;
    public final ChestOpenListener chestOpenListener;

    public ChestLayoutListener(ChestAnimationListener listener) {
        this.listener = listener;
        this.chestOpenListener = null;
    }

    public ChestLayoutListener(ChestOpenListener chestOpenListener) {
        this.listener = null;
        this.chestOpenListener = chestOpenListener;
    }

    @Override
    public void onGlobalLayout() {
        if (listener == null) {
            onChestOpenLayout();
            return;
        }
        // The listener removes itself first, so the placement runs only on the first layout and
        // later passes do not move or restart the chest.
        listener.views[0].getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // This writes into the fragment's questionLocation array, overwriting the target that was
        // computed earlier for the flown image.
        listener.fragment.rvIdiomQuestion.getLocationOnScreen(listener.fragment.questionLocation);
        int halfWidth1 = listener.views[0].getWidth() / 2;
        int halfHeight1 = listener.views[0].getHeight() / 2;
        listener.fragment.questionLocation[0] -= halfWidth1;
        listener.fragment.questionLocation[0] += listener.questionHalfWidth;
        listener.fragment.questionLocation[1] -= halfHeight1;
        listener.fragment.questionLocation[1] += listener.questionHalfHeight;
        // Example: a grid at screen x 100 that is 400 wide (half 200) and a chest 120 wide (half
        // 60) give 100 - 60 + 200 = 240. The chest then spans 240 to 360, so its centre at 300
        // matches the grid centre.
        listener.views[0].setTranslationX(listener.fragment.questionLocation[0]);
        listener.views[0].setTranslationY(listener.fragment.questionLocation[1]);
        listener.views[0].bringToFront();
        listener.views[0].playAnimation();
        listener.views[0].loop(false);
    }

    private void onChestOpenLayout() {
        TurntableFragment.getChestView(this.chestOpenListener.fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.chestOpenListener.fragment.ivStart.getLocationOnScreen(TurntableFragment.getStartLocation(this.chestOpenListener.fragment));
        int halfChestWidth = TurntableFragment.getChestView(this.chestOpenListener.fragment).getWidth() / 2;
        int halfChestHeight = TurntableFragment.getChestView(this.chestOpenListener.fragment).getHeight() / 2;
        // This applies the same centring against ivStart, using the half sizes kept in the
        // ChestOpenListener. The result is stored back into the wheel fragment's start-location
        // array.
        TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[0] = TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[0] - halfChestWidth + this.chestOpenListener.halfWidth;
        TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[1] = TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[1] - halfChestHeight + this.chestOpenListener.halfHeight;
        TurntableFragment.getChestView(this.chestOpenListener.fragment).setTranslationX((float) TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[0]);
        // Only the Y translation adds the wheel fragment's offsetY.
        TurntableFragment.getChestView(this.chestOpenListener.fragment).setTranslationY((float) (TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[1] + TurntableFragment.getOffsetY(this.chestOpenListener.fragment)));
        TurntableFragment.getChestView(this.chestOpenListener.fragment).playAnimation();
        TurntableFragment.getChestView(this.chestOpenListener.fragment).loop(false);
    }
}
