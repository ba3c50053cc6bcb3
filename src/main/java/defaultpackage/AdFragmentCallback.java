package defaultpackage;

import android.view.ViewGroup;

/** A result page that hosts the clean-result native ad ({@code CleanResultAdPresenter}). */
public interface AdFragmentCallback {
    ViewGroup getAdContainerView();

    boolean isPageVisible();

    /** Lays the ad container out again after the ad's size changed. */
    void resetAdLayoutParams();

    /** The ad was rendered (or failed to render) in window {@code type}. */
    void onAdRendered(boolean renderSuccess, int type);

    /** The user acted on the ad in window {@code type} (e.g. clicked it). */
    void onSceneAction(int type);

    void onAdClose();
}
