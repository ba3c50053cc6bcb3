package defaultpackage;

import android.view.View;
import android.view.ViewGroup;

/**
 * View of an {@link AdPresenter}: where its native/banner ad goes and what it hears back. Only the
 * container is required; the callbacks default to doing nothing.
 */
public interface AdPresenterView {
    ViewGroup getAdContainerView();

    /** {gravity, left, top, right, bottom} of the ad inside the container, or null for none. */
    default int[] getAdMargins() {
        return null;
    }

    /** The layout the ad is rendered into, or 0 for the presenter's plain one. */
    default int getAdLayoutId() {
        return 0;
    }

    /** The presenter is attached to this view and ready to load. */
    default void onAdReady() {
    }

    default void onAdLoadStart() {
    }

    /** The ad is in the container (displayReady) and has been seen (shown). */
    default void onAdStateChanged(boolean displayReady, boolean shown) {
    }

    default void onAdShown() {
    }

    /** The ad is shown: the page shows its ad panel, framed when the ad sits within margins. */
    default void onAdShow(boolean slide, boolean isGdt) {
    }

    default void onAdClose() {
    }

    default void onAdContainerUpdated(int adSource, int requestAdType) {
    }

    default void onAdVisibilityChanged(boolean visible) {
    }

    default void onAdCountChanged(int adCount) {
    }

    default void onAdReset() {
    }

    default void onAdError(int error) {
    }

    default void onAdViewReady(View adView) {
    }
}
