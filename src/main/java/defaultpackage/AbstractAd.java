/*
 * Wraps one ad load as a small state machine that concrete ad subclasses share. load() checks the
 * switch and the placement id, arms an optional timeout Timer, and then fires onAdRequest and the
 * subclass's loadInternal on the UI thread. Subclasses report events back through the onAd*
 * callbacks, which update mState and the one-shot flags, send statistics and reports, and forward
 * to mAdListener. After a timeout the state is 7, so a late load or error callback destroys the ad
 * instead of reaching the listener. destroySelf clears all per-load state and passes the captured
 * SDK object to destroyInternal on the UI thread.
 */
package defaultpackage;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * mState values set in this class are 1 loading, 2 failed, 3 loaded, 4 shown, 5 clicked, 6 closed,
 * 7 timed out, 8 destroyed, 9 show failed, 10 video completed and 11 video skipped. Only 6, 7 and
 * 8 are read back to gate behaviour.
 */
public abstract class AbstractAd implements AdProvider{
    /**
     * Default lifetime of a loaded ad is 3,600,000 ms (one hour). Subclasses change it by
     * overriding getAdValidPeriod(), not by reading this constant.
     */
    public static final long AD_VALID_PERIOD = 60 * 60 * 1000L;
    /**
     * Width of the closing window checked by isValidLast is 600,000 ms. With the default period,
     * an ad counts as in its last stretch between 50 and 60 minutes after loading.
     */
    public static final long AD_VALID_PERIOD_LAST = 10 * 60 * 1000L;
    public static final String TAG = StringCipher.decode("");
    /**
     * Keys for persistent counters that onAdImpression reads and writes through CounterStore, so
     * the totals carry across ad instances rather than living in fields.
     */
    public static final String CURRENT_CPM_COUNT = StringCipher.decode("");
    public static final String ALL_CPM_COUNT = StringCipher.decode("");
    public static final String FIRST_N_AD_SHOW_COUNT = StringCipher.decode("");
    public static final String STANDARD_CPM_COUNT = StringCipher.decode("");
    /**
     * destroySelf sets this to null, so every forward through it checks for null first.
     */
    public AdListener mAdListener;
    public int mState;
    /**
     * A new Timer is created on each load with a positive timeout. cancelTimer is the only place
     * that stops it and clears it.
     */
    public Timer mTimeoutTimer;
    public String mSceneName;
    public String mPlacementId;
    public String mCacheKey;
    public Object mAdObject;
    /**
     * A value above 1e-6 is treated as present: onAdImpression copies it into mMyEcpm and sends it
     * with the waterfall reports. Zero means "not supplied".
     */
    public double mGdtEcpm = 0D;
    public double mMyEcpm = 0D;
    /**
     * Defaults to on. isSwitch returns it unless test mode supplies a per-SDK override.
     */
    public boolean mIsSwitch = true;
    public String mBatUnitId;
    /**
     * Stays 0 until onAdLoaded, and destroySelf resets it to 0. An age measured from 0 is far
     * beyond any period, so isValid and isValidLast both fail.
     */
    public long mLastLoadedTime = 0L;// 时间戳
    /**
     * A value of zero or less makes load() skip the timeout Timer entirely.
     */
    public long mTimeoutMillis = 60 * 1000L; //广告超时回调时间
    public SceneStatistics.AdStatisticBuilder mStatisticBuilder;
    public String mPriority;
    /**
     * These one-shot flags are reset to false by both onAdLoaded and destroySelf, so their
     * deduplication applies per loaded ad rather than per instance.
     */
    public boolean mIsAdImpression = false;// 是否已经展示过
    public boolean mIsAdClick = false;// 是否已经点击过
    public boolean mIsAdDownloadFinish = false;//是否下载完成
    public boolean mIsAdInstall = false;//是否安装成功
    public boolean mIsAdActive = false; // 是否激活
    public boolean mIsAdTryPlay = false; // 是否试玩
    public boolean mIsAdDownloadStart = false; // 是否开始下载
    public boolean mHasCallShow = false;
    public long mLastRequestTime; // 最近一次广告请求时间戳
    public long mLastFillTime; // 最近一次广告请求成功时间戳
    /**
     * Gates every optional debug log line in this class. It starts from the debug or test-mode
     * flag and can be replaced through setTestDevice.
     */
    public boolean mbTestDevice =  ReleaseFlag.isDebug() || AppComponent.config.isTestMode();

    public String getSceneName() {
        return mSceneName;
    }

    public void setSceneName(String sceneName) {
        mSceneName = sceneName;
    }

    public void setSwitch(boolean aSwitch) {
        mIsSwitch = aSwitch;
    }

    public SceneStatistics.AdStatisticBuilder getStatisticBuilder() {
        return mStatisticBuilder;
    }

    /**
     * Hook used by both validity checks. Overriding it moves the "last" window too, because
     * isValidLast subtracts AD_VALID_PERIOD_LAST from this value.
     */
    public long getAdValidPeriod() {
        return AD_VALID_PERIOD;
    }

    /**
     * Default type 0 matches none of the type lists in onAdImpression. Types 120 and 122 add an
     * extra statistic key in several callbacks, chosen by whether getActionType() is 4.
     */
    public int getAdType() {
        return 0;
    }
    /**
     * Default -1 is sent as the action type in statistics and reports unless a subclass overrides
     * it.
     */
    public int getActionType() {
        return -1;
    }

    @Override
    public void setPriority(String mPriority) {
        this.mPriority = mPriority;
    }

    /**
     * Outside test mode ads are always enabled. In test mode the config's global ad flag decides.
     */
    public boolean isAdSwitch(){
        if (AppComponent.config.isTestMode()) {
            return AppComponent.config.isAdEnabled();
        } else {
            return true;
        }
    }

    /**
     * In test mode the per-SDK switch string is compared with two decoded values that force off or
     * on. Any other value, or non-test mode, falls back to mIsSwitch.
     */
    public boolean isSwitch() {
        if (AppComponent.config.isTestMode()) {
            String ns = AppComponent.config.getSdkSwitch(sdkName());
            if (TextUtils.equals(ns, StringCipher.decode(""))) {
                return false;
            } else if (TextUtils.equals(ns, StringCipher.decode(""))) {
                return true;
            }
        }
        return mIsSwitch;
    }
    /**
     * True only while the ad still exists, is not destroyed (state 8) and its age is strictly
     * inside the final AD_VALID_PERIOD_LAST of its lifetime. Unlike isValid, a closed ad (state 6)
     * can still pass.
     */
    public boolean isValidLast(){
        if(mAdObject == null){
            if(mbTestDevice) {
                Logger.debug(TAG, sdkName() + StringCipher.decode("") + mSceneName + StringCipher.decode(""));
            }
            return false;
        }
        // 8: 已销毁
        if(mState == 8){
            if(mbTestDevice) {
                Logger.debug(TAG, sdkName() + StringCipher.decode("") + mSceneName + StringCipher.decode(""));
            }
            return false;
        }
        long now = System.currentTimeMillis();
        long period = now - mLastLoadedTime;
        // Both bounds are exclusive. With the default one-hour period, an ad loaded 55 minutes ago
        // has an age of 3,300,000 ms, which is above 3,000,000 and below 3,600,000, so the result
        // is true. At exactly 50 minutes it is false.
        boolean isLast = period > getAdValidPeriod() - AD_VALID_PERIOD_LAST && period < getAdValidPeriod();
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("") + mSceneName + StringCipher.decode("") + isLast);
        }
        return isLast;
    }
    /**
     * An ad is usable only if it holds an SDK object, is neither closed (6) nor destroyed (8), and
     * is younger than getAdValidPeriod().
     */
    public boolean isValid(){
        if(mAdObject == null){
            if(mbTestDevice) {
                Logger.debug(TAG, sdkName() + StringCipher.decode("") + mSceneName + StringCipher.decode(""));
            }
            return false;
        }
        // 6: 已关闭, 8: 已销毁
        if(mState == 6 || mState == 8){
            if(mbTestDevice) {
                Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode(""));
            }
            return false;
        }
        long now = System.currentTimeMillis();
        long period = now - mLastLoadedTime;
        // For example, at 59 minutes the age is 3,540,000 ms against a 3,600,000 ms default, so
        // the ad is still valid. At exactly 60 minutes it is not.
        boolean isValid = period < getAdValidPeriod();
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + isValid);
        }
        return isValid;
    }

    /**
     * Each failed precondition reports through onAdError and returns before any timer or request
     * starts. On success the request itself runs on the UI thread through runUIThread.
     */
    @Override
    public void load(String uuid) {
        if (!isSwitch()) {
            onAdError(StringCipher.decode(""));
            return;
        }

        if (TextUtils.isEmpty(uuid)) {
            onAdError(StringCipher.decode(""));
            return;
        } else {
            // The state and placement id are set before the timer is armed and before onAdRequest,
            // which reads mPlacementId for its statistics.
            mState = 1;
            mPlacementId = uuid;
            if(mbTestDevice) {
                Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + (mPlacementId == null ? StringCipher.decode("") : mPlacementId) + StringCipher.decode("") + mBatUnitId);
            }
        }

        mLastRequestTime = System.currentTimeMillis();
        // The timer is scheduled only for a positive timeout. Any Throwable from scheduling is
        // swallowed, and the load then simply proceeds without a timeout.
        if(mTimeoutMillis > 0) {
            mTimeoutTimer = new Timer();
            try {
                // Runs on the Timer's own thread. It hands onTimeout to an AdCallback and then
                // cancels the timer, so the timeout fires at most once per load.
                mTimeoutTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        new AdCallback(1) {
                            @Override
                            public void run() {
                                AbstractAd.this.onTimeout();
                            }
                        }.execute();
                        cancelTimer();
                    }
                }, mTimeoutMillis);
            } catch (Throwable e) {
            }
        }

        // onAdRequest runs before loadInternal, so the request is recorded even when the subclass
        // throws.
        runUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    onAdRequest();
                    loadInternal();
                } catch (Exception e) {
                    onAdError(e.toString());
                    if(mbTestDevice) {
                        Logger.error(StringCipher.decode(""), StringCipher.decode("") + e.toString());
                    }
                }
            }
        });
    }

    /**
     * Only records state 9. It sends no callback and no statistic.
     */
    public void showFail() {
        mState = 9;
    }

    public abstract void loadInternal();

    /**
     * Reading an expired, closed or destroyed ad destroys it as a side effect and returns null, so
     * callers must be ready for null even after a successful load.
     */
    public Object getAdObject() {
        if(!isValid()){
            destroy();
            return null;
        }
        return mAdObject;
    }

    public String getCacheKey() {
        return mCacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.mCacheKey = cacheKey;
    }

    public void setAdListener(@NonNull AdListener listener) {
        mAdListener = listener;
    }

    public void resetAdListener(AdListener listener) {
        mAdListener = listener;
    }

    @Override
    public double getGdtEcpm() {
        return mGdtEcpm;
    }

    public double getMyEcpm() {
        return mMyEcpm;
    }

    @Override
    public void setMyEcpm(double adEcpm) {
        mMyEcpm = adEcpm;
    }

    public int getState() {
        return mState;
    }

    /**
     * Reports a load failure once: it stops the timeout, logs, sends statistics, sets state 2 and
     * then notifies the listener.
     */
    public void onAdError(String error) {
        // 7: 加载超时
        if(mState == 7) {
            destroySelf();
            return;
        }
        // The timer is cancelled first, so a failure that beats the timeout cannot also produce a
        // timeout error.
        cancelTimer();

        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + error + StringCipher.decode("")  + mPlacementId);
        }
        statisicsError(mPlacementId, error);
        if(mStatisticBuilder != null) {
            SceneStatistics.AdStatisticBuilder
                    .newInstance(mStatisticBuilder)
                    .addError(error)
                    .addUnitId(mPlacementId)
                    .addSdkName(sdkName())
                    .statistic(StringCipher.decode(""));
        }
        // State 2 is set before the listener call, so a listener that checks getState() sees the
        // failure.
        mState = 2;
        if(mAdListener != null)
            mAdListener.onAdError(this, error);
    }

    /**
     * Called on the UI thread from load() just before loadInternal. It copies scene and entry
     * values from the statistic builder when one is attached and reports the request.
     */
    public void onAdRequest() {
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        statisics(mPlacementId, StringCipher.decode(""));
        String serviceAdScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if(mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(sdkName()).addUnitId(mPlacementId).statistic(StringCipher.decode(""));
            serviceAdScene = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;
        }
        AdEventReporter.getInstance().reportRequest(serviceAdScene, sdkName(), mPlacementId, mBatUnitId, mPriority);
        if(mAdListener != null)
            mAdListener.onAdRequest(this);

    }

    /**
     * Success path: if the timeout already fired, the new object is dropped by destroying the ad.
     * Otherwise the timer is stopped and the ad is armed as fresh.
     */
    public void onAdLoaded(Object obj) {
        if(mState == 7) {
            destroySelf();
            return;
        }
        cancelTimer();

        // Clearing the one-shot flags lets a reused instance report impression, click and download
        // events again for the new ad.
        mIsAdImpression = false;
        mHasCallShow = false;
        mIsAdDownloadFinish = false;
        mIsAdDownloadStart = false;
        mIsAdInstall = false;
        mIsAdActive = false;
        mIsAdTryPlay = false;
        mIsAdClick = false;
        // This timestamp starts the validity clock that isValid and isValidLast measure against.
        mLastLoadedTime = System.currentTimeMillis();
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + obj.getClass().getName() + "   " + mPlacementId + StringCipher.decode("") + mGdtEcpm);
        }
        statisics(mPlacementId, StringCipher.decode(""));
        String serviceAdScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if(mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(sdkName()).addUnitId(mPlacementId).addActionType(String.valueOf(this.getActionType())).statistic(StringCipher.decode(""));
            serviceAdScene = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;
            // The fill latency is bucketed by getTimeStatistic. For example, a request at t and a
            // fill at t+1500 ms gives 1500, which falls in the 1000–2000 bucket. A null bucket,
            // for a negative latency, skips the extra statistic.
            mLastFillTime = System.currentTimeMillis();
            String valueByKey = getTimeStatistic(mLastFillTime - mLastRequestTime);
            if (!TextUtils.isEmpty(valueByKey)) {
                SceneStatistics.AdStatisticBuilder.newInstance(mStatisticBuilder)
                        .addKeyValue(StringCipher.decode(""), valueByKey)
                        .addKeyValue(StringCipher.decode(""), StringCipher.decode(""))
                        .statistic(StringCipher.decode(""));
            }
        }

        AdEventReporter.getInstance().reportLoaded(serviceAdScene, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority);
        // The state and the object are set only after all reporting and right before the listener
        // call, so the listener can use getAdObject() at once.
        mState = 3;
        mAdObject = obj;
        if(mAdListener != null)
            mAdListener.onAdLoaded(this);
    }

    /**
     * Ignored once the ad is closed or destroyed, so a repeated close, such as from
     * unregisterViewForInteraction, does not report twice.
     */
    public void onAdClose() {
        if(mState == 6 || mState == 8) return;
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        mState = 6;
        // The listener hears the close only if the ad was shown. Statistics are still sent for ads
        // closed without being shown.
        if(mAdListener != null && hasBeenShown())
            mAdListener.onAdClosed(this);

        if(mStatisticBuilder != null) {
            mStatisticBuilder.addActionType(String.valueOf(this.getActionType()));
            if (getAdType() == 120 || getAdType() == 122) {
                mStatisticBuilder
                        .addKeyValue(StringCipher.decode(""), StringCipher.decode(getActionType() == 4 ? "" : ""));
            }
            SceneStatistics.AdStatisticBuilder
                    .newInstance(mStatisticBuilder)
                    .statistic(StringCipher.decode(""));
        }
    }

    /**
     * Synchronized, and deduplicated by mIsAdImpression, which is set only at the very end. A
     * second call after a completed first one only logs.
     */
    public synchronized void onAdImpression() {
        if(mIsAdImpression) {
            if(mbTestDevice) {
                Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
            }
            return;
        }
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        statisics(mPlacementId, StringCipher.decode(""));
        mState = 4;
        if(mAdListener != null)
            mAdListener.onAdImpression(this);
        String serviceAdScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if(mStatisticBuilder != null) {
            mStatisticBuilder.addActionType(String.valueOf(this.getActionType()));
            if (getAdType() == 120 || getAdType() == 122) {
                mStatisticBuilder
                        .addKeyValue(StringCipher.decode(""), StringCipher.decode(getActionType() == 4 ? "" : ""));
            }
            SceneStatistics.AdStatisticBuilder
                    .newInstance(mStatisticBuilder)
                    .addShowCount()
                    .addShowCountReward()
                    .statistic(StringCipher.decode(""));
            serviceAdScene = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;

            StatisticsRecorder.getInstance().record(mStatisticBuilder.addShowCount());
        }

        // A positive mGdtEcpm overrides any value set through setMyEcpm before it is reported and
        // fed into the CPM counters.
        if(mGdtEcpm > 1e-6D) {
            mMyEcpm = mGdtEcpm;
        }
        AdEventReporter.getInstance().reportImpression(serviceAdScene, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority, mMyEcpm);
        if(mGdtEcpm > 1e-6D) {
            // The waterfall value is mGdtEcpm scaled by 100000. For example, 0.25 is sent as
            // "25000.0".
            UroiReporter.getInstance().reportWaterfall(mPlacementId, UROIAdEnum.Operate.ad_show, sdkName(), UROIAdEnum.UnionType.waterfall_floor, String.valueOf(mGdtEcpm * 100000.0));
        } else {
            UroiReporter.getInstance().report(mPlacementId, UROIAdEnum.Operate.ad_show, sdkName());
        }
        Logger.debug(TAG, StringCipher.decode("") + mMyEcpm + StringCipher.decode("") + mGdtEcpm);

        // The whole CPM-target block is skipped while the decoded boolean flag in CounterStore is
        // true.
        if(!CounterStore.getInstance().getBoolean(StringCipher.decode(""), false)) {
            int firstCount = CounterStore.getInstance().getInt(FIRST_N_AD_SHOW_COUNT, 0);
            int adType = getAdType();
            // 计入前 N 次展示的广告类型
            boolean isFirst =  adType == 115
                    || adType == 103
                    || adType == 131
                    || adType == 143
                    || adType == 155
                    || adType == 113
                    || adType == 104
                    || adType == 130
                    || adType == 144
                    || adType == 152
                    || adType == 132
                    || adType == 146
                    || adType == 154
                    || adType == 116
                    || adType == 106
                    ;

            // The pre-increment means firstCount holds the updated count when it is compared with
            // the rule below.
            if(isFirst) {
                CounterStore.getInstance().putInt(FIRST_N_AD_SHOW_COUNT, ++firstCount);
            }
            // 150 为 CPM 规则配置的 id
            CpmRuleConfig.Rule cpmRule = (CpmRuleConfig.Rule) ModuleCenter.getInstance().getConfig(150, CpmRuleConfig.class);
            if(cpmRule != null) {
                int standardCount = CounterStore.getInstance().getInt(STANDARD_CPM_COUNT, 0);

                int firstCountValue = cpmRule.getFirstShowCount();
                double cpmValue = cpmRule.getCpmThreshold();
                double cpmTotalValue = cpmRule.getTotalCpmThreshold();
                double perhour = cpmRule.getValidHours();
                int standardCountValue = cpmRule.getStandardCount();
                // An impression counts as standard only if it is one of the counted types and its
                // eCPM reaches the per-show threshold.
                if(isFirst && mMyEcpm >= cpmValue) {
                    CounterStore.getInstance().putInt(STANDARD_CPM_COUNT, ++standardCount);
                }

                // The last eCPM is stored and added to the running sum. For example, prior 1800
                // plus 700 gives 2500, which is 2.5 once divided by 1000 below.
                CounterStore.getInstance().putDouble(CURRENT_CPM_COUNT, mMyEcpm);
                double ecpmCount = CounterStore.getInstance().getDouble(ALL_CPM_COUNT, 0D);
                ecpmCount += mMyEcpm;
                CounterStore.getInstance().putDouble(ALL_CPM_COUNT, ecpmCount);
                // 超出配置的小时数后不再统计
                if(perhour < 1e-6D || Clock.now() - AppComponent.getInstance().getFirstLaunchTime() <= perhour * 60 * 60 * 1000) {
                    // A zero total threshold always passes. For example, a sum of 2500 passes a
                    // threshold of 2.0 because 2500 / 1000 = 2.5.
                    if(cpmTotalValue < 1e-6D || ecpmCount / 1000D >= cpmTotalValue) {
                        // A zero show count always passes. Otherwise the count must equal the
                        // configured value exactly, so only the N-th counted impression can
                        // qualify.
                        if (firstCountValue == 0 || firstCount == firstCountValue) {
                            // The target is reported only when the per-show threshold is zero or
                            // enough standard impressions have accumulated. Each failing branch
                            // tracks the current counters instead.
                            if (cpmValue < 1e-6D || (standardCount >= standardCountValue)) {
                                AdEventReporter.getInstance().reportCpmTarget();
                            } else {
                                EventTracker.track(StringCipher.decode(""), new String[]{StringCipher.decode(""), StringCipher.decode("")
                                        , StringCipher.decode(""), PriceFormatter.format(mMyEcpm / 1000D), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), String.valueOf(standardCount)
                                        , StringCipher.decode(""), String.valueOf(firstCount), StringCipher.decode(""), String.valueOf(ecpmCount / 1000D)});
                            }
                        } else {
                            EventTracker.track(StringCipher.decode(""), new String[]{StringCipher.decode(""), StringCipher.decode("")
                                    , StringCipher.decode(""), PriceFormatter.format(mMyEcpm / 1000D), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), String.valueOf(standardCount)
                                    , StringCipher.decode(""), String.valueOf(firstCount), StringCipher.decode(""), String.valueOf(ecpmCount / 1000D)});
                        }

                    } else {
                        EventTracker.track(StringCipher.decode(""), new String[]{StringCipher.decode(""), StringCipher.decode("")
                                , StringCipher.decode(""), PriceFormatter.format(mMyEcpm / 1000D), StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""), String.valueOf(standardCount)
                                , StringCipher.decode(""), String.valueOf(firstCount), StringCipher.decode(""), String.valueOf(ecpmCount / 1000D)});
                    }
                }
            }
        }
        // This event is tracked on every first impression, whether or not the CPM block ran. The
        // flag set after it makes later calls exit early.
        EventTracker.track(StringCipher.decode(""), new String[]{StringCipher.decode(""), PriceFormatter.format(mMyEcpm / 1000D)});
        mIsAdImpression = true;
    }

    /**
     * Also used by onAdClose to decide whether the listener hears about the close.
     */
    public boolean hasBeenShown(){
        return mIsAdImpression || mHasCallShow;
    }


    /**
     * Deduplicated by mIsAdClick, which is set last. The download, install, activation and
     * try-play callbacks all require this flag, so a click must precede them.
     */
    public void onAdClicked() {
        if(mIsAdClick) {
            if(mbTestDevice) {
                Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
            }
            return;
        }
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        statisics(mPlacementId, StringCipher.decode(""));
        String serviceAdScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if(mStatisticBuilder != null) {
            mStatisticBuilder.addActionType(String.valueOf(this.getActionType()));
            if (getAdType() == 120 || getAdType() == 122) {
                mStatisticBuilder
                        .addKeyValue(StringCipher.decode(""), StringCipher.decode(getActionType() == 4 ? "" : ""));
            }
            SceneStatistics.AdStatisticBuilder
                    .newInstance(mStatisticBuilder)
                    .addShowCount()
                    .addShowCountReward()
                    .statistic(StringCipher.decode(""));
            serviceAdScene = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;
            mStatisticBuilder.getValueByKey(StringCipher.decode(""));
        }
        AdEventReporter.getInstance().reportClick(serviceAdScene, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority);
        if(mGdtEcpm > 1e-6D) {
            UroiReporter.getInstance().reportWaterfall(mPlacementId, UROIAdEnum.Operate.ad_click, sdkName(), UROIAdEnum.UnionType.waterfall_floor, String.valueOf(mGdtEcpm * 100000.0));
        } else {
            UroiReporter.getInstance().report(mPlacementId, UROIAdEnum.Operate.ad_click, sdkName());
        }

        // A click on an ad that is no longer valid, for example past its period, records an extra
        // statistic but is still forwarded.
        if(!isValid()){
            statisics(mPlacementId, StringCipher.decode(""));
        }
        mState = 5;
        if(mAdListener != null)
            mAdListener.onAdClicked(this);
        mIsAdClick = true;
    }

    /**
     * Public teardown. It differs from destroySelf only by the debug log.
     */
    @Override
    public void destroy() {
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        destroySelf();
    }
    /**
     * Synchronized because both the Timer thread and callback threads cancel it. Clearing the
     * field makes repeat calls harmless.
     */
    private synchronized void cancelTimer(){
        if(mTimeoutTimer != null) {
            mTimeoutTimer.cancel();
            mTimeoutTimer = null;
        }
    }
    /**
     * The state and fields are cleared synchronously, while the SDK teardown may run later on the
     * UI thread.
     */
    private void destroySelf(){
        StatisticsRecorder.getInstance().remove(mStatisticBuilder);
        // The object is captured before mAdObject is set to null, so destroyInternal still
        // receives it when the runnable is posted and runs after the fields are cleared.
        final Object adObject = mAdObject;
        runUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    destroyInternal(adObject);
                } catch (Exception e) {
                    if(mbTestDevice) {
                        Logger.error(StringCipher.decode(""), StringCipher.decode("") + e.toString());
                    }
                }
            }
        });
        // State 8 makes isValid, isValidLast and onAdClose treat the ad as gone. Setting the
        // listener to null stops all further forwarding.
        mState = 8;
        mAdListener = null;
        mPlacementId = null;
        mBatUnitId = null;
        mAdObject = null;
        mIsAdImpression = false;
        mHasCallShow = false;
        mIsAdDownloadFinish = false;
        mIsAdDownloadStart = false;
        mIsAdInstall = false;
        mIsAdActive = false;
        mIsAdTryPlay = false;
        mIsAdClick = false;
        mLastLoadedTime = 0L;

        cancelTimer();
    }
    public abstract void destroyInternal(Object adObject);

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder aStatisticBuilder) {
        mStatisticBuilder = aStatisticBuilder;
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }

    public void setBatUnitId(String batUnitId) {
        mBatUnitId = batUnitId;
    }

    /**
     * This overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is AbstractAd. Two different objects are equal only if both are NativeAdData
     * with the same cover, icon, call-to-action, body and title text.
     */
    public boolean equals(AbstractAd that) {
        if(this == that)
            return true;
        if(that == null)
            return false;
        if(that instanceof NativeAdData && this instanceof NativeAdData){
            NativeAdData thiz = (NativeAdData) this;
            NativeAdData other = (NativeAdData) that;
            boolean isCoverUrl = TextUtils.equals(thiz.getCoverUrl(), other.getCoverUrl());
            boolean isIconUrl = TextUtils.equals(thiz.getIconUrl(), other.getIconUrl());
            boolean isCallToAction = TextUtils.equals(thiz.getAdCallToAction(), other.getAdCallToAction());
            boolean isAdBody = TextUtils.equals(thiz.getAdBody(), other.getAdBody());
            boolean isAdTitle = TextUtils.equals(thiz.getAdTitle(), other.getAdTitle());
            return isCoverUrl && isIconUrl && isCallToAction && isAdBody && isAdTitle;
        }
        return false;
    }

    /**
     * onAdError runs while the state is not yet 7, so the listener gets one normal failure.
     * Setting 7 afterwards makes any late load or error callback destroy the ad.
     */
    public void onTimeout(){
        cancelTimer();
        this.onAdError(StringCipher.decode(""));
        mState = 7;
    }

    /**
     * Takes effect on the next load(). A value of zero or less disables the timeout.
     */
    public void setTimeoutMillis(long outtime){
        mTimeoutMillis = outtime;
    }

    public void setTestDevice(boolean test){
        mbTestDevice = test;
    }

    /**
     * Forwarded at most once, and only after a click. onAdTryPlay, onAdDownloadFinished,
     * onAdActive and onAdInstall follow the same click-then-once rule with their own flags.
     */
    public void onDownloadStart() {
        if(!mIsAdClick) {
            return;
        }
        if(mIsAdDownloadStart) {
            return;
        }
        mIsAdDownloadStart = true;
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        if(mAdListener != null)
            mAdListener.onDownloadStart();
    }

    /**
     * Records a statistic tagged with the SDK name and unit id before notifying the listener.
     */
    public void onAdTryPlay() {
        if(!mIsAdClick) {
            return;
        }
        if(mIsAdTryPlay) {
            return;
        }
        mIsAdTryPlay = true;
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        if(mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(sdkName()).addUnitId(mPlacementId).statistic(StringCipher.decode(""));
        }
        if(mAdListener != null)
            mAdListener.onAdTryPlay();
    }

    /**
     * Forwards directly, with no state change and no deduplication.
     */
    public void onAdDislikeSelect() {
        if(mAdListener != null)
            mAdListener.onAdDislikeSelected();
    }

    /**
     * Like the other post-click events. Types 120 and 122 also add the action-dependent key before
     * the statistic is sent.
     */
    public void onAdDownloadFinished() {
        if(!mIsAdClick) {
            return;
        }
        if(mIsAdDownloadFinish) {
            return;
        }
        mIsAdDownloadFinish = true;
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        String serviceAdScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if(mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(sdkName()).addUnitId(mPlacementId);
            if (getAdType() == 120 || getAdType() == 122) {
                mStatisticBuilder
                        .addKeyValue(StringCipher.decode(""), StringCipher.decode(getActionType() == 4 ? "" : ""));
            }
            mStatisticBuilder.statistic(StringCipher.decode(""));
            serviceAdScene = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;
        }
        AdEventReporter.getInstance().reportDownloadFinished(serviceAdScene, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority);
        if(mAdListener != null)
            mAdListener.onAdDownloadFinished();
    }

    /**
     * Sends only a scene statistic, with no event report, before notifying the listener.
     */
    public void onAdActive() {
        if(!mIsAdClick) {
            return;
        }
        if(mIsAdActive) {
            return;
        }
        mIsAdActive = true;
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        if(mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(sdkName()).addUnitId(mPlacementId).statistic(StringCipher.decode(""));
        }
        if(mAdListener != null)
            mAdListener.onAdActive();

    }

    /**
     * Sends both a scene statistic and an install report, using the builder's scene when one is
     * attached.
     */
    public void onAdInstall() {
        if(!mIsAdClick) {
            return;
        }
        if(mIsAdInstall) {
            return;
        }
        mIsAdInstall = true;
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        String serviceAdScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if(mStatisticBuilder != null) {
            mStatisticBuilder.addSdkName(sdkName()).addUnitId(mPlacementId).statistic(StringCipher.decode(""));
            serviceAdScene = mStatisticBuilder.serviceAdScene;
            funEntry = mStatisticBuilder.serviceFunEntry;
        }
        AdEventReporter.getInstance().reportInstall(serviceAdScene, sdkName(), mPlacementId, getActionType(), mBatUnitId, mPriority);
        if(mAdListener != null)
            mAdListener.onAdInstalled();
    }

    /**
     * 请将任何有效统计加入此方法
     */
    public void statisics(String tag, String key) {}

    /**
     * Empty hook called by onAdError with the placement id and the error text.
     */
    public void statisicsError(String tag, String key) {}

    /**
     * Maps a latency in milliseconds to one of seven decoded labels, with lower bounds inclusive
     * and upper bounds exclusive. For example, 499 falls in the first bucket and 500 in the
     * second. A negative value returns null.
     */
    public static String getTimeStatistic(long time) {
        String text = null;
        if(time >= 0 && time < 500) {
            text = StringCipher.decode("");
        } else if(time >= 500 && time < 1000) {
            text = StringCipher.decode("");
        } else if(time >= 1000 && time < 2000) {
            text = StringCipher.decode("");
        } else if(time >= 2000 && time < 5000) {
            text = StringCipher.decode("");
        } else if(time >= 5000 && time < 10000) {
            text = StringCipher.decode("");
        } else if(time >= 10000 && time < 20000) {
            text = StringCipher.decode("");
        } else if(time >= 20000) {
            text = StringCipher.decode("");
        }
        return text;
    }

    /**
     * Final so that subclasses customise only the Internal variant, which always runs on the UI
     * thread.
     */
    public final void registerViewForInteraction(final View view, final View dislike, final List<View> clickableList) {
        runUIThread(new Runnable() {
            @Override
            public void run() {
                registerViewForInteractionInternal(view, dislike, clickableList);
            }
        });
    }

    public void registerViewForInteractionInternal(View view, View dislike, List<View> clickableList) {
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
    }

    /**
     * The object is captured now, because the ad may be destroyed before the posted runnable runs.
     * Closing follows the unregistration in the same runnable.
     */
    public final void unregisterViewForInteraction() {
        final Object object = mAdObject;
        runUIThread(new Runnable() {
            @Override
            public void run() {
                unregisterViewForInteractionInternal(object);
                onAdClose();
            }
        });
    }

    public void unregisterViewForInteractionInternal(Object obj) {
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
    }

    /**
     * Four-argument variant with a video control image. Like the other wrapper, it hops to the UI
     * thread.
     */
    public final void registerViewForInteraction(final View view, final View dislike, final ImageView videoControllImage, final List<View> clickableList) {
        runUIThread(new Runnable() {
            @Override
            public void run() {
                registerViewForInteractionInternal(view, dislike, videoControllImage, clickableList);
            }
        });
    }

    public void registerViewForInteractionInternal(View view, View dislike, ImageView videoControllImage, List<View> clickableList) {
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
    }

    public void onRenderSuccess() {
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("")  + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        if(mAdListener != null)
            mAdListener.onRenderSuccess();
    }
    public void onSkippedVideo() {
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("") + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        statisics(mPlacementId, StringCipher.decode(""));
        mState = 11;
        if(mAdListener != null)
            mAdListener.onSkippedVideo();
    }
    public void onVideoComplete() {
        if(mbTestDevice) {
            Logger.debug(TAG, sdkName() + StringCipher.decode("") + mSceneName + StringCipher.decode("") + mPlacementId);
        }
        statisics(mPlacementId, StringCipher.decode(""));
        mState = 10;
        if(mAdListener != null)
            mAdListener.onVideoComplete();
    }

    /**
     * Runs inline when already on the main looper, so callers on the UI thread get synchronous
     * effects. Otherwise the work is posted through ThreadPool.
     */
    public void runUIThread(Runnable runnable) {
        if(Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            ThreadPool.runUITask(runnable);
        }
    }

    /**
     * Always posts, even on the main thread, so the runnable never runs synchronously.
     */
    public void runUIThread(Runnable runnable, long delay) {
        ThreadPool.runUITask(runnable, delay);
    }
}
