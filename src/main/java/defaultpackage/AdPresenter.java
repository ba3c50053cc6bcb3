package defaultpackage;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A page's native (banner) ad: loads an ad for its placement and puts it into the view's
 * container, sized by {@link #loadAd(Activity, int, int)} and placed by the view's margins.
 */
public class AdPresenter extends BasePresenter<AdPresenterView> {
    public final int moduleId;
    public final long adFlag;
    public final String placement;
    public final String scene;
    public final String category;
    public final String subPlacement;
    public final String pageName;
    public Activity activity;
    public int adWidthDp;
    public int adHeightDp;
    public boolean loading;

    public AdPresenter(Context context, int moduleId, long adFlag, String placement, String scene,
                       String category, String subPlacement, String pageName) {
        super(context);
        this.moduleId = moduleId;
        this.adFlag = adFlag;
        this.placement = placement;
        this.scene = scene;
        this.category = category;
        this.subPlacement = subPlacement;
        this.pageName = pageName;
    }

    /** The page is ready for its ad. */
    @Override
    public void attachView(AdPresenterView view) {
        super.attachView(view);
        if (view != null) {
            view.onAdReady();
        }
    }

    /** Sets the ad's size (dp) without loading. */
    public void updateAdSize(Activity activity, int widthDp, int heightDp) {
        this.activity = activity;
        this.adWidthDp = widthDp;
        this.adHeightDp = heightDp;
    }

    public void loadAd(Activity activity, int widthDp, int heightDp) {
        updateAdSize(activity, widthDp, heightDp);
        refreshAd();
    }

    /** Loads a new ad at the last size and replaces the one shown. */
    public void refreshAd() {
        if (activity == null || activity.isFinishing() || loading || AdSwitch.isAdDisabled()) {
            return;
        }
        AdPresenterView view = getView();
        if (view == null) {
            return;
        }
        view.onAdLoadStart();
        loading = AdManager2.getInstance().loadAd(activity, unitId(), 0, new AdManager2.LoadListener() {
            @Override
            public void onLoaded(String unitId) {
                loading = false;
                render(AdManager2.getInstance().getAd(unitId));
            }

            @Override
            public void onFailed(String unitId, int code, String message) {
                loading = false;
                if (getView() != null) {
                    getView().onAdStateChanged(false, false);
                }
            }

            @Override
            public void onClosed(String unitId, boolean rewarded) {
            }
        });
    }

    public String unitId() {
        AdSettings.AdInfo info = adFlag == 0 ? null : AdManager.getInstance().getAdInfo(moduleId, adFlag);
        return info != null && info.getAdUnitId() != null ? info.getAdUnitId() : placement;
    }

    private void render(Object ad) {
        AdPresenterView view = getView();
        ViewGroup container = view == null ? null : view.getAdContainerView();
        if (container == null || activity == null || !AdManager2.getInstance().startShowing(ad, false)) {
            return;
        }
        View adView = AdManager2.getInstance().createAdView(ad, activity);
        // Some pages give the size in px: the ad is never wider than the screen.
        int width = adWidthDp > 0 ? Math.min(ScreenUtils.dp2px(adWidthDp), ScreenUtils.getScreenWidth())
                : ViewGroup.LayoutParams.MATCH_PARENT;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] margins = view.getAdMargins();
        if (margins != null && margins.length >= 5) {
            params.gravity = margins[0];
            params.setMargins(ScreenUtils.dp2px(margins[1]), ScreenUtils.dp2px(margins[2]),
                    ScreenUtils.dp2px(margins[3]), ScreenUtils.dp2px(margins[4]));
        } else {
            params.gravity = Gravity.CENTER_HORIZONTAL;
        }
        container.removeAllViews();
        container.addView(adView, params);
        container.setVisibility(View.VISIBLE);
        view.onAdStateChanged(true, true);
        view.onAdShown();
        view.onAdShow(margins != null && margins.length >= 5, false);
    }

    @Override
    public void destroy() {
        super.destroy();
        activity = null;
    }
}
