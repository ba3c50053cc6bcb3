/*
 * Loads and shows full-screen ads through an AdSwitch. Loads are gated by a request interval, a
 * load-rate draw and a load count, and shows by a counter kept in SharedPrefs. showAd shows a
 * cached ad through tryShowAd; otherwise it stores the activity, the callback and mShowPending and
 * calls loadAd, and the AdLoadEvents set in each constructor later finish that show or close the
 * callback. When config is missing, canLoadAd sets mNeedLoad and refreshes it, and onConfigResult
 * resumes the load.
 */
package defaultpackage;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;

import com.components.ALifecycleObserver;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.xy.R;
import com.ui.Asa;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 广告控制器
 */
public class RewardVideoController extends BasePresenter<AdContainerCallback> implements RewardAd {


    /**
     * Does config lookup, ad requests and statistics; onDestroy destroys it.
     */
    public AdSwitch mAdSwitch;
    /**
     * Set when a load could not be issued, either because config was missing or because requestAd
     * returned false; onConfigResult then retries.
     */
    public boolean mNeedLoad;
    /**
     * Time the last load request was issued, set in loadAd and compared with
     * mRequestIntervalMillis before the next one.
     */
    public long mLastShowTime;
    public long mRequestIntervalMillis;
    public int mLoadRate;
    /**
     * Weak, so a pending show or config wait does not keep the activity alive.
     */
    public WeakReference<Activity> mActivityRef;
    public AdCallback mCallback;

    /**
     * True between showAd starting a load and the next load result; success then shows the ad,
     * while failure or unavailability closes the callback.
     */
    public boolean mShowPending;
    public String mPlacement;
    public String mCacheKey;
    /**
     * Default until applyAdInfo replaces it; canLoadAd refuses once the AdSwitch load count
     * reaches it.
     */
    public int mMaxLoadCount = 99;
    /**
     * Set by loadAd and cleared by each load result; while set, canLoadAd returns true before its
     * network, cached-ad, rate and count checks.
     */
    public boolean mLoaded;
    /**
     * Minimum gap after the AdSwitch's last show time before tryShowAd shows again; not taken from
     * config.
     */
    public int mShowIntervalSeconds = 1;
    /**
     * Zero until applyAdInfo runs, and with zero the isShowLimitReached gate passes.
     */
    public int mMaxShowCount;
    public boolean mShowToast = false;
    public String mAdUnitId;
    /**
     * When false, loadAd skips the interval check and canLoadAd skips the load-rate draw.
     */
    public boolean mCheckLoadRate = true;
    public boolean mIgnoreLimits = false;
    /** A reward video's controller: its callbacks are marked {@link AdCallback#reward}. */
    public boolean mReward;
    public int mAdType;


    public boolean hasNoAd() {
        return mAdSwitch.getAdInfo() == null;
    }

    /**
     * Zeroes the persisted counter that isShowLimitReached reads, so gating starts over.
     */
    public final void resetShowCount() {
        SharedPrefs.getInstance().putInt("sp_s_c_" + mCacheKey, 0);
    }

    public void onDestroy() {
        if (mAdSwitch != null) {
            mAdSwitch.destroy();
        }

        if (mActivityRef != null) {
            mActivityRef.clear();
        }
    }

    /**
     * Sets mIgnoreLimits, so loads skip the request interval, config lookup, and load-rate checks.
     * showAd also skips its show-count gate, though tryShowAd still applies it. Its callers are paid
     * only for a video watched to its reward.
     */
    public RewardVideoController(LifecycleOwner lifecycleOwner,String agentAdUnitId) {
        super(AppContextHolder.getContext());
        mIgnoreLimits = true;
        mReward = true;
        // The observer calls onDestroy when the owner is destroyed, releasing the AdSwitch and the
        // activity reference.
        new ALifecycleObserver(lifecycleOwner, new ALifecycleObserver.Listener() {
            @Override
            public void onDestroyed() {
                super.onDestroyed();
                RewardVideoController.this.onDestroy();
            }
        });
        // With mIgnoreLimits set, canLoadAd never applies config, so unless applyAdInfo is called
        // from outside, mMaxShowCount stays 0 and the show-count gate passes.
        mAdSwitch = new AdSwitch(185, agentAdUnitId);
        mAdSwitch.setAdLoadEvents(new AdSwitch.AdLoadEvents() {
            @Override
            public void onAdUnavailable(String originAdUnitId) {
                super.onAdUnavailable(originAdUnitId);
                //获取不到激励视频就回调广告被关闭
                if (mCallback != null) {
                    mCallback.onClosed(0);
                }
                mShowPending = false;
            }

            @Override
            public void onAdClosed(String originAdUnitId, boolean rewarded) {
                // The caller hears once whether the video was watched to its reward.
                if (mCallback != null) {
                    mCallback.onClosed(rewarded ? AdCallback.REWARDED : 0);
                }
                // Cleared so a later failure event cannot call back again for the same show.
                mCallback = null;
                mShowPending = false;
            }

            @Override
            public void onLoadStart(String originAdUnitId) {
                super.onLoadStart(originAdUnitId);
            }

            @Override
            public void onLoadFailed(String originAdUnitId) {
                super.onLoadFailed(originAdUnitId);
                // Clearing both flags lets the next canLoadAd run its full checks and stops a late
                // success from showing.
                mLoaded = false;
                mShowPending = false;
                if (mCallback != null) {
                    if (mShowToast) {
                        ToastUtil.show("视频加载失败");
                    }
                    mCallback.onClosed(0);
                }
            }

            @Override
            public void onLoadSuccess(String originAdUnitId) {
                super.onLoadSuccess(originAdUnitId);
                // The returned unit id becomes mAdUnitId, which later hasAd, getAd and prepare
                // calls use.
                mLoaded = false;
                mAdUnitId = originAdUnitId;
                AdContainerCallback callback = RewardVideoController.this.getView();
                if (callback != null) {
                    callback.onAdLoad(mPlacement);
                }
                // A show waiting on this load finishes here; if the activity is gone or finishing,
                // the callback is closed with 0 instead.
                if (mShowPending && mActivityRef != null) {
                    mShowPending = false;
                    Activity activity = mActivityRef.get();
                    if (activity != null && !activity.isFinishing()) {
                        tryShowAd(activity, mCallback);
                    } else {
                        if (mCallback != null) {
                            mCallback.onClosed(0);
                        }
                    }
                }
            }

            @Override
            public void onConfigResult(boolean isAgent) {
            }
        });
    }

    public RewardVideoController(LifecycleOwner lifecycleOwner, long requestIntervalMillis,String adType, String placement, String cacheKey,String delayType) {
        super(AppContextHolder.getContext());
        new ALifecycleObserver(lifecycleOwner, new ALifecycleObserver.Listener() {
            @Override
            public void onDestroyed() {
                super.onDestroyed();
                RewardVideoController.this.onDestroy();
            }
        });
        mPlacement = placement;
        mAdSwitch = new AdSwitch(125, requestIntervalMillis, adType, placement, cacheKey,delayType);
        // The persisted show counter is keyed by the key the AdSwitch returns.
        mCacheKey = mAdSwitch.getCacheKey();
        mAdSwitch.setAdLoadEvents(new AdSwitch.AdLoadEvents() {
            @Override
            public void onConfigResult(boolean isAgent) {
                // Resumes a waiting load only for an agent config while the activity lives,
                // applying the fresh config first; otherwise a waiting callback gets onFailed once
                // and both flags are cleared.
                if (isAgent && mNeedLoad && mActivityRef != null && mActivityRef.get() != null) {
                    AdSettings.AdInfo adInfo = mAdSwitch.getAdInfo();
                    if (adInfo != null) {
                        applyAdInfo(adInfo);
                    }
                    loadAd(mActivityRef.get());
                } else {
                    if (mNeedLoad && mCallback != null) {
                        mCallback.onFailed();
                        mCallback = null;
                    }
                    mLoaded = false;
                    mNeedLoad = false;
                }
            }

            @Override
            public void onAdUnavailable(String originAdUnitId) {
                super.onAdUnavailable(originAdUnitId);
                //获取不到激励视频就回调广告被关闭
                if (mCallback != null) {
                    mCallback.onClosed(0);
                }
                mShowPending = false;
            }

            @Override
            public void onLoadStart(String originAdUnitId) {
                super.onLoadStart(originAdUnitId);
            }

            @Override
            public void onLoadFailed(String originAdUnitId) {
                super.onLoadFailed(originAdUnitId);
                mLoaded = false;
                mShowPending = false;
                if (mCallback != null) {
                    if (mShowToast) {
                        ToastUtil.show("视频加载失败");
                    }
                    mCallback.onClosed(0);
                }
            }

            @Override
            public void onLoadSuccess(String originAdUnitId) {
                super.onLoadSuccess(originAdUnitId);
                mLoaded = false;
                mAdUnitId = originAdUnitId;
                AdContainerCallback callback = RewardVideoController.this.getView();
                if (callback != null) {
                    callback.onAdLoad(mPlacement);
                }
                if (mShowPending && mActivityRef != null) {
                    mShowPending = false;
                    Activity activity = mActivityRef.get();
                    if (activity != null && !activity.isFinishing()) {
                        tryShowAd(activity, mCallback);
                    } else {
                        if (mCallback != null) {
                            mCallback.onClosed(0);
                        }
                    }
                }
            }
        });
        // Config already cached is applied now; otherwise mMaxShowCount and mRequestIntervalMillis
        // stay 0 until it arrives.
        AdSettings.AdInfo adInfo = mAdSwitch.getAdInfo();
        if (adInfo != null) {
            applyAdInfo(adInfo);
        }
    }

    public RewardVideoController(LifecycleOwner lifecycleOwner, long requestIntervalMillis, String adType, String placement) {
        // Passes the concatenation as cache key, e.g. "reward" and "home" give "rewardhome", with
        // no delay type.
        this(lifecycleOwner, requestIntervalMillis, adType, placement, adType + placement, null);
    }
    public boolean loadAd(Activity activity) {
        // With a 30000 ms interval, a last request at 100000 and now 120000, 20000 < 30000, so
        // "time_interval" is logged and false returned.
        if (mIgnoreLimits || !mCheckLoadRate || System.currentTimeMillis() - mLastShowTime >= mRequestIntervalMillis) {
            if (canLoadAd(activity)) {
                mAdSwitch.prepare(mAdUnitId);
                mLoaded = true;
                mLastShowTime = System.currentTimeMillis();
                // A false return from requestAd leaves mNeedLoad set; with limits in force,
                // refreshConfig lets onConfigResult retry.
                mNeedLoad = !mAdSwitch.requestAd(activity, ScreenUtils.getScreenWidthDp() - 40);
                if (!mIgnoreLimits && mNeedLoad) {
                    mAdSwitch.refreshConfig();
                }
                return true;
            }
        } else {
            mAdSwitch.getStatistics().addFail("time_interval").statistic(SceneStatistics.FAIL);
        }
        return false;
    }

    public void setShowToast(boolean showToast) {
        mShowToast = showToast;
    }

    /**
     * Pushes the delay-type counts and ad type into the AdSwitch before the usual showAd path.
     */
    public boolean showAdWithParams(Activity activity, String adType, Map<String, Integer> delayTypeInTotal,  AdCallback callback) {
        if (mAdSwitch != null) {
            mAdSwitch.setDelayTypeCounts(delayTypeInTotal);
            mAdSwitch.setAdType(adType);
            return showAd(activity, callback);
        }
        return false;
    }

    public boolean showAd(Activity activity, AdCallback callback) {
        // callback may be null: the news and quiz banners pass none.
        if (callback != null) {
            callback.reward = mReward;
        }
        if (AdSwitch.isDisabled()) {
            if (callback != null) {
                callback.onFailed();
            }
            return false;
        }
        boolean success = false;
        // Passes when limits are ignored or the persisted counter has reached mMaxShowCount.
        if (mIgnoreLimits || isShowLimitReached()) {
            // A ready ad goes straight to tryShowAd, which reports its own failures, so the tail
            // here is skipped.
            if (AdManager2.getInstance().hasAd(mAdUnitId,mAdSwitch.getStatistics())) {
                return tryShowAd(activity, callback);
            } else {
                // Stored before loadAd so the load events can finish the show with this activity
                // and callback.
                mActivityRef = new WeakReference<>(activity);
                mShowPending = true;
                mCallback = callback;
                success = loadAd(activity);
                if (success) {
                    if (mShowToast) {
                        ToastUtil.show("视频正在加载，请稍候");
                    }
                } else {
                    // A refused load undoes the pending state, so no later event shows the ad or
                    // calls this callback.
                    mActivityRef.clear();
                    mShowPending = false;
                    mCallback = null;
                }
            }
        } else {
            incrementShowCount();
            mAdSwitch.getStatistics().addFail("show_interval").statistic(SceneStatistics.FAIL);
        }
        // Reached on a refused load or a blocked show; the callback hears onFailed once.
        if (!success && callback != null) {
            callback.onFailed();
        }
        if (!success && mShowToast) {
            ToastUtil.show("视频加载失败");
        }
        return success;
    }

    public boolean tryShowAd(final Activity activity, final AdCallback callback) {
        if (callback != null) {
            callback.reward = mReward;
        }
        if (AdSwitch.isDisabled()) {
            if (callback != null) {
                callback.onFailed();
            }
            return false;
        }

        mAdSwitch.getStatistics().statistic(SceneStatistics.SHOW_REQUEST);

        // Each check below runs and logs its reason, so one call can record several failures; the
        // interval and null-ad checks run only while the show still looks possible.
        boolean isSuccess = true;

        // Failing the gate still increments the counter, so repeated attempts eventually pass it.
        if (!isShowLimitReached()) {
            isSuccess = false;
            incrementShowCount();
            mAdSwitch.getStatistics().addFail("show_interval").statistic(SceneStatistics.FAIL);
        }

        if (activity == null) {
            isSuccess = false;
            mAdSwitch.getStatistics().addFail("activity_null").statistic(SceneStatistics.FAIL);
        }

        if (!AdManager2.getInstance().hasAd(mAdUnitId,mAdSwitch.getStatistics())) {
            isSuccess = false;
            mAdSwitch.getStatistics().addFail("show_no_ad").statistic(SceneStatistics.FAIL);
        }

        // With mShowIntervalSeconds 1, a show 500 ms after the last one fails, since 500 < 1000.
        if (isSuccess && System.currentTimeMillis() - mAdSwitch.getLastShowTime() < mShowIntervalSeconds * 1000L) {
            isSuccess = false;
            mAdSwitch.getStatistics().addFail("show_interval").statistic(SceneStatistics.FAIL);
        }


        Object ad = AdManager2.getInstance().getAd(mAdUnitId);
        if (isSuccess && ad == null) {
            isSuccess = false;
            mAdSwitch.getStatistics().addFail("show_ad_null").statistic(SceneStatistics.FAIL);
        }

        if (isSuccess) {
            // Stored before the show so the close and failure events report to this caller.
            this.mCallback = callback;
            AdShowBuilder.Builder builder = new AdShowBuilder.Builder(activity, Asa.class);
            builder.setAdUnitId(mAdUnitId);
            builder.setAdType(mAdType);
            builder.setLayoutId(R.layout.commercialize_ad_full_screen);
            // Height is 0.5625 of the width less 40 dp, in px: a 360 dp screen gives 320 dp wide
            // and 180 dp high.
            builder.setHeight((int) (ScreenUtils.dpToPx(ScreenUtils.getScreenWidthDp()  - 40 ) * 0.5625));
            builder.setFullScreen(true);
            builder.setStatistics(mAdSwitch.getStatistics());
            isSuccess = builder.show(ad);

            // Logged whenever a show was attempted, even if builder.show returned false.
            mAdSwitch.getStatistics().addSdkName(AdManager2.getInstance().getSdkName(ad)).addUnitId(AdManager2.getInstance().getUnitId(ad)).statistic(SceneStatistics.SHOW);

            if (isSuccess) {
                // Only a successful show restarts the counter.
                resetShowCount();
            }
        }

        if (!isSuccess && callback != null) {
            callback.onFailed();
        }
        return isSuccess;
    }

    /**
     * Uses the configured request interval, or 15000 ms when no config is cached.
     */
    public long getTimeout() {
        AdSettings.AdInfo adInfo = mAdSwitch.getAdInfo();
        if (adInfo != null) {
            return adInfo.getRequestInterval();
        }
        return 15000;
    }

    public void reportFailure(String adType) {
        mAdSwitch.getStatistics().addFail(adType).statistic(SceneStatistics.FAIL);
    }

    /**
     * With max 2 and count 0, two attempts fail and raise the count to 2, and the third shows and
     * resets it, so one attempt in three succeeds.
     */
    public final boolean isShowLimitReached() {
        int showCount = SharedPrefs.getInstance().getInt("sp_s_c_" + mCacheKey, 0);
        return showCount >= mMaxShowCount;
    }

    public final void incrementShowCount() {
        int showCount = SharedPrefs.getInstance().getInt("sp_s_c_" + mCacheKey, 0);
        SharedPrefs.getInstance().putInt("sp_s_c_" + mCacheKey, showCount + 1);
    }

    /**
     * Copies the config values the gates read; mShowIntervalSeconds and mCheckLoadRate are not set
     * here.
     */
    public final void applyAdInfo(AdSettings.AdInfo adInfo) {
        mMaxLoadCount = adInfo.getMaxLoadCount();
        mLoadRate = adInfo.getLoadRate();
        mAdType = adInfo.getAdType();
        mRequestIntervalMillis = adInfo.getRequestInterval();
        mMaxShowCount = adInfo.getMaxShowCount();
    }

    /**
     * 检查当前是否满足加载广告的条件
     */
    public boolean canLoadAd(Activity activity) {

        if (AdSwitch.isDisabled()) {
            return false;
        }

        if (!AdSwitch2.enabled) {
            return false;
        }

        if (activity == null || activity.isFinishing()) {
            return false;
        }

        // With limits in force, missing config defers the load: mNeedLoad and the activity are
        // kept and refreshConfig runs, so onConfigResult calls loadAd later.
        if (!mIgnoreLimits) {
            AdSettings.AdInfo adInfo = mAdSwitch.getAdInfo();
            if (adInfo == null) {
                mNeedLoad = true;
                mAdSwitch.refreshConfig();
                mActivityRef = new WeakReference<>(activity);
                return false;
            }
            applyAdInfo(adInfo);
        }

        if (mLoaded) {
            return true;
        }

        if (!NetworkUtil2.isNetworkAvailable()) {
            return false;
        }

        // A cached ad already loaded blocks a new load; one present but not loaded only logs a
        // statistic and falls through.
        if (AdManager2.getInstance().hasAd(mAdUnitId,mAdSwitch.getStatistics())) {
            if (AdManager2.getInstance().isAdLoaded(mAdUnitId)) {
                mAdSwitch.getStatistics().addFail("load_has_ad").statistic(SceneStatistics.FAIL);
                return false;
            } else {
                mAdSwitch.getStatistics().addFail("has_ad_but_not_loaded").statistic(SceneStatistics.FAIL);
            }
        }

        // A miss in AdRateUtil.isHit with mLoadRate refuses the load unless limits or rate checks
        // are off.
        if (!mIgnoreLimits && (mCheckLoadRate && !AdRateUtil.isHit(mLoadRate))) {
            mAdSwitch.getStatistics().addFail("load_rate").statistic(SceneStatistics.FAIL);
            return false;
        }

        // With the default of 99, counts 0 to 98 pass, so the 99th load is the last; at 99 the
        // load is refused.
        if (mAdSwitch.getLoadCount() < mMaxLoadCount) {
            return true;
        } else {
            mAdSwitch.getStatistics().addFail("load_ad_max").statistic(SceneStatistics.FAIL);
        }
        return false;
    }

    @Override
    public void detachView() {
        if (mActivityRef != null) {
            mActivityRef.clear();
        }
        mShowPending = false;
        mCallback = null;
        super.detachView();
    }

    public void onLoadError(String originAdUnitId) {
        mAdSwitch.reportLoadError(originAdUnitId);
    }
}
