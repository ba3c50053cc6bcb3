package com.facecm.xy.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import defaultpackage.AdFragmentCallback;
import defaultpackage.AdManager2;
import defaultpackage.AdSwitch;
import defaultpackage.BasePresenter;
import defaultpackage.ScreenUtils;

/**
 * The native ad of a result page (clean, speed-up, net-safe...): {@link #loadAd} loads it ahead,
 * {@link #showAd()} puts it into the page's ad container once the result is on screen.
 */
public class CleanResultAdPresenter extends BasePresenter<AdFragmentCallback> {
    /** The window the result ad is shown in (the page's container). */
    public static final int WINDOW_RESULT = 0;

    public final long adFlag;
    public final String placement;
    public Activity activity;
    public int widthDp;
    public Object ad;
    public boolean showWhenLoaded;
    public boolean shown;

    public CleanResultAdPresenter(Context context, long adFlag, String placement) {
        super(context);
        this.adFlag = adFlag;
        this.placement = placement;
    }

    public void loadAd(Activity activity, int widthDp, int heightDp) {
        this.activity = activity;
        this.widthDp = widthDp;
        if (activity == null || AdSwitch.isResultAdDisabled()) {
            return;
        }
        String unitId = placement == null || placement.isEmpty() ? "result" + adFlag : placement;
        AdManager2.getInstance().loadAd(activity, unitId, 0, new AdManager2.LoadListener() {
            @Override
            public void onLoaded(String id) {
                ad = AdManager2.getInstance().getAd(id);
                if (showWhenLoaded) {
                    showAd();
                }
            }

            @Override
            public void onFailed(String id, int code, String message) {
                if (showWhenLoaded && getView() != null) {
                    getView().onAdRendered(false, WINDOW_RESULT);
                }
            }

            @Override
            public void onClosed(String id, boolean rewarded) {
            }
        });
    }

    /** Shows the loaded ad in the page, or as soon as it has loaded. */
    public void showAd() {
        AdFragmentCallback view = getView();
        if (view == null || shown) {
            return;
        }
        if (ad == null || !view.isPageVisible()) {
            showWhenLoaded = true;
            return;
        }
        ViewGroup container = view.getAdContainerView();
        if (container == null || !AdManager2.getInstance().startShowing(ad, false)) {
            view.onAdRendered(false, WINDOW_RESULT);
            return;
        }
        shown = true;
        View adView = AdManager2.getInstance().createAdView(ad, activity);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getView() != null) {
                    getView().onSceneAction(WINDOW_RESULT);
                }
            }
        });
        container.removeAllViews();
        container.addView(adView, new FrameLayout.LayoutParams(
                widthDp > 0 ? ScreenUtils.dp2px(widthDp) : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setVisibility(View.VISIBLE);
        view.resetAdLayoutParams();
        view.onAdRendered(true, WINDOW_RESULT);
    }

    /** The page came back: a show that waited for it happens now. */
    public void onResume() {
        if (showWhenLoaded && ad != null) {
            showAd();
        }
    }

    public void onDestroy() {
        if (ad != null && shown) {
            AdManager2.getInstance().onAdClosed(AdManager2.getInstance().getUnitId(ad), false);
        }
        ad = null;
        activity = null;
    }
}
