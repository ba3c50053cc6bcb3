package com.dormelin.go2.mvp.view.fragment;

import android.view.ViewTreeObserver;

/**
 * Layout callback that centers the chest on ivStart and plays it once.
 */
public class ChestLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChestOpenListener chestOpenListener;

    public ChestLayoutListener(ChestOpenListener chestOpenListener) {
        this.chestOpenListener = chestOpenListener;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so later layouts do not move or replay the chest.
        TurntableFragment.getChestView(this.chestOpenListener.fragment).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Re-reads ivStart's position, overwriting the box-adjusted values in startLocation.
        this.chestOpenListener.fragment.ivStart.getLocationOnScreen(TurntableFragment.getStartLocation(this.chestOpenListener.fragment));
        int halfChestWidth = TurntableFragment.getChestView(this.chestOpenListener.fragment).getWidth() / 2;
        int halfChestHeight = TurntableFragment.getChestView(this.chestOpenListener.fragment).getHeight() / 2;
        // Same centering as openChest: ivStart at x 500 and width 80 with a chest 200 wide gives
        // 500 - 100 + 40 = 440.
        TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[0] = TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[0] - halfChestWidth + this.chestOpenListener.halfWidth;
        TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[1] = TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[1] - halfChestHeight + this.chestOpenListener.halfHeight;
        TurntableFragment.getChestView(this.chestOpenListener.fragment).setTranslationX((float) TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[0]);
        // offsetY is added as in the box animation, so both line up.
        TurntableFragment.getChestView(this.chestOpenListener.fragment).setTranslationY((float) (TurntableFragment.getStartLocation(this.chestOpenListener.fragment)[1] + TurntableFragment.getOffsetY(this.chestOpenListener.fragment)));
        TurntableFragment.getChestView(this.chestOpenListener.fragment).playAnimation();
        TurntableFragment.getChestView(this.chestOpenListener.fragment).loop(false);
    }
}
