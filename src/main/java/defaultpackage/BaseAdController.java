/*
 * Holds the shared state and reporting for one ad placement through its lifecycle. loadAd records
 * the placement and start time. Subclasses then call reportLoadSuccess, reportLoadDetail,
 * reportBidFail or reportError, and later showAd and clickAd. Each report feeds the optional
 * statistic builder and the AdEventReporter singleton (and UroiReporter for show and click), then
 * notifies the optional AdListener. showAd also keeps persistent counters in CounterStore and
 * checks them against a configured CPM rule.
 */
package defaultpackage;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.zentetec.common.util.SceneStatistics;

public abstract class BaseAdController implements AdProvider {

    /**
     * Set by loadAd. Reports sent before loadAd carry whatever this holds, which is null by
     * default.
     */
    public String placementId;
    /**
     * These are once-only guards for showAd and clickAd, and nothing in this class resets either
     * flag.
     */
    public boolean showed;
    public boolean clicked;
    public SceneStatistics.AdStatisticBuilder statisticBuilder;
    public String priority;
    public String priorityTag;
    /**
     * Price used for show reporting and the CPM rule. It is overwritten by setMyEcpm, and by
     * showAd when gdtEcpm is positive.
     */
    public double ecpm;
    /**
     * This is an int, so the checks against 0.000001 below pass only for values of 1 or more.
     */
    public int gdtEcpm;
    /**
     * Set in reportLoadSuccess, not at request start. Subtracting loadTime, which loadAd stamps,
     * gives the load duration.
     */
    public long requestTime;
    public long loadTime;

    public AdListener listener;


    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Sends only the builder's statistic, without adding SDK or unit fields, and does nothing when
     * there is no builder.
     */
    public void reportAdStatistic() {
        if (statisticBuilder != null) {
            statisticBuilder.statistic(StringCipher.decode(""));
        }
    }

    /**
     * Reports a lost bid. A present builder is tagged with SDK and unit before its statistic, and
     * its scene replaces the default scene passed to AdEventReporter.
     */
    public void reportBidFail() {
        String adEventScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(sdkName())
                    .addUnitId(placementId)
                    .statistic(StringCipher.decode(""));
            adEventScene = statisticBuilder.serviceAdScene;
            funEntry = statisticBuilder.serviceFunEntry;
        }
        AdEventReporter.getInstance().reportBidFail(adEventScene, sdkName(), placementId, getAdType(), priorityTag, priority);
    }

    /**
     * Unlike clickAd, this has no once-only guard and skips AdEventReporter and UroiReporter, so
     * repeated calls repeat the builder statistic and the listener callback.
     */
    public void reportAdClick() {
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(sdkName())
                    .addUnitId(placementId)
                    .statistic(StringCipher.decode(""));
        }

        if (listener != null) {
            listener.onAdClick(sdkName(), placementId);
        }
    }

    @Override
    public void load(String posId) {

    }

    @Override
    public void destroy() {
        // Clearing the listener makes later report calls skip their callbacks. The builder is
        // kept, so reports made after destroy still reach it.
        listener = null;

        StatisticsRecorder.getInstance().remove(statisticBuilder);
    }


    public void clickAd() {
        if (clicked) {
            return;
        }
        // The flag is set before any reporting, so a reentrant call from the listener returns
        // early.
        clicked = true;
        if (listener != null) {
            listener.onAdClick(sdkName(), placementId);
        }

        String adEventScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(sdkName())
                    .addUnitId(placementId)
                    .addActionType(String.valueOf(getAdType()))
                    .statistic(StringCipher.decode(""));
            adEventScene = statisticBuilder.serviceAdScene;
            funEntry = statisticBuilder.serviceFunEntry;
        }

        AdEventReporter.getInstance().reportClick(adEventScene, sdkName(), placementId, getAdType(), priorityTag, priority);

        // With gdtEcpm 3 the waterfall value is "300000". The product is computed in int
        // arithmetic.
        if (gdtEcpm > 0.000001) {
            UroiReporter.getInstance().reportWaterfall(placementId, UROIAdEnum.Operate.ad_click, sdkName(), UROIAdEnum.UnionType.waterfall_floor, String.valueOf(gdtEcpm * 100000));
        } else {
            UroiReporter.getInstance().report(placementId, UROIAdEnum.Operate.ad_click, sdkName());
        }
    }

    /**
     * Default -1. Subclasses override it to put their ad type into events and action types.
     */
    public int getAdType() {
        return -1;
    }

    // Returns false only when the SDK's status equals the first checked value.
    public boolean isAdAvailable() {
        // With the load-state switch off, every SDK counts as available.
        if (AppComponent.loadState.isEnabled()) {
            String status = AppComponent.loadState.getStatus(sdkName());
            if (TextUtils.equals(status, StringCipher.decode(""))) {
                return false;
            } else if (TextUtils.equals(status, StringCipher.decode(""))) {
            } else {
                return true;
            }
        }
        // Reached when loading is disabled or the status matched the second check; both count as
        // available.
        return true;
    }

    /**
     * Reports a finished load in three steps: builder statistics plus an elapsed-time statistic,
     * then the AdEventReporter call, then listener.onAdLoaded.
     */
    public void reportLoadSuccess() {
        String adEventScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(sdkName())
                    .addUnitId(placementId)
                    .statistic(StringCipher.decode(""));

            statisticBuilder.statistic(StringCipher.decode(""));
            adEventScene = statisticBuilder.serviceAdScene;
            funEntry = statisticBuilder.serviceFunEntry;
            requestTime = System.currentTimeMillis();
            // The elapsed time is now minus loadTime. For example, a load stamped at 1000 ms and
            // finishing at 3500 ms gives 2500.
            String timeStatistic = AbstractAd.getTimeStatistic(requestTime - loadTime);
            // An empty result from getTimeStatistic skips the extra timing statistic.
            if (!TextUtils.isEmpty(timeStatistic)) {
                SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder).addKeyValue(StringCipher.decode(""), timeStatistic).addKeyValue(StringCipher.decode(""), StringCipher.decode("")).statistic(StringCipher.decode(""));
            }
        }
        AdEventReporter.getInstance().reportLoadSuccess(adEventScene, sdkName(), placementId, getAdType(), priorityTag, priority);

        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public double getGdtEcpm() {
        return gdtEcpm;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /**
     * Follows the same reporting pattern as reportBidFail, ending in
     * AdEventReporter.reportLoadDetail.
     */
    public void reportLoadDetail() {
        String adEventScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(sdkName())
                    .addUnitId(placementId)
                    .statistic(StringCipher.decode(""));
            adEventScene = statisticBuilder.serviceAdScene;
            funEntry = statisticBuilder.serviceFunEntry;
        }
        AdEventReporter.getInstance().reportLoadDetail(adEventScene, sdkName(), placementId, getAdType(), priorityTag, priority);
    }

    /**
     * Runs once per instance. It notifies the listener, records the show on the builder and
     * reports to AdEventReporter and UroiReporter. It then updates the persistent counters and
     * rule checks, tracks the price event and finally records the builder.
     */
    public void showAd() {
        if (showed) {
            return;
        }
        showed = true;
        if (listener != null) {
            listener.onAdShow();
        }

        String adEventScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if (statisticBuilder != null) {
            // The action type is set on statisticBuilder before newInstance builds the show
            // statistic from it.
            statisticBuilder.addActionType(String.valueOf(getAdType()));
            SceneStatistics.AdStatisticBuilder.newInstance(statisticBuilder)
                    .addShowCount().statistic(StringCipher.decode(""));
            adEventScene = statisticBuilder.serviceAdScene;
            funEntry = statisticBuilder.serviceFunEntry;
        }

        // A positive gdtEcpm replaces ecpm, so a value set by setMyEcpm is used only when gdtEcpm
        // is 0 or below.
        double finalEcpm = gdtEcpm;
        if (finalEcpm > 0.000001) {
            ecpm = finalEcpm;
        }

        AdEventReporter.getInstance().reportShow(adEventScene, sdkName(), placementId, getAdType(), priorityTag, priority, ecpm);

        if (gdtEcpm > 0.000001) {
            UroiReporter.getInstance().reportWaterfall(placementId, UROIAdEnum.Operate.ad_show, sdkName(), UROIAdEnum.UnionType.waterfall_floor, String.valueOf(gdtEcpm * 100000));
        } else {
            UroiReporter.getInstance().report(placementId, UROIAdEnum.Operate.ad_show, sdkName());
        }

        // The counter work runs only while the stored flag is false, and this method never sets
        // that flag.
        if (!CounterStore.getInstance().getBoolean(StringCipher.decode(""), false)) {
            int showCount = CounterStore.getInstance().getInt(StringCipher.decode(""), 0);
            // The incremented count, showCount + 1, is the value the rule checks below compare
            // against.
            CounterStore.getInstance().putInt(StringCipher.decode(""), showCount + 1);
            CpmRuleConfig.Rule rule = (CpmRuleConfig.Rule) ModuleCenter.getInstance().getConfig(150, CpmRuleConfig.class);
            // Without a rule config the rule checks are skipped, but the show count has already
            // been incremented.
            if (rule != null) {
                int dayCpmCount = CounterStore.getInstance().getInt(StringCipher.decode(""), 0);
                int ruleCount = rule.getFirstShowCount();
                double dayCpm = rule.getCpmThreshold();
                double dayTime = rule.getTotalCpmThreshold();
                double accuracyPeriod = rule.getValidHours();
                int accuracyCount = rule.getStandardCount();

                // A show counts toward the standard count when ecpm reaches the per-show
                // threshold. For example, threshold 50 with ecpm 60 adds one.
                if (ecpm >= dayCpm) {
                    dayCpmCount += 1;
                    CounterStore.getInstance().putInt(StringCipher.decode(""), dayCpmCount);
                }
                CounterStore.getInstance().putDouble(StringCipher.decode(""), ecpm);
                // The running total is read after the latest ecpm is stored, then increased by it.
                // Totals compare against the threshold after dividing by 1000, so a total of 5000
                // tests as 5.0.
                double dayTotalCpm = CounterStore.getInstance().getDouble(StringCipher.decode(""), 0D);
                dayTotalCpm += ecpm;
                CounterStore.getInstance().putDouble(StringCipher.decode(""), dayTotalCpm);

                // The period is given in hours.
                if (accuracyPeriod < 0.000001
                        || Clock.now() - AppComponent.getInstance().getInstallTime() <= accuracyPeriod * 60.0 * 60.0 * 1000.0) {
                    // These checks run only when no period is set or the install is recent enough;
                    // 24 hours allows 86,400,000 ms. Branches are tried in order and the first
                    // match tracks an event: total below its threshold, then a show count unequal
                    // to a non-zero first-show count, then too few qualifying shows. A threshold
                    // under 0.000001 counts as unset and skips its branch.
                    if (!(dayTime < 0.000001) && !(dayTotalCpm / 1000.0 >= dayTime)) {
                        EventTracker.track(StringCipher.decode(""),
                                new String[]{StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
                                        PriceFormatter.format(ecpm / 1000.0), StringCipher.decode(""), StringCipher.decode(""),
                                        StringCipher.decode(""), String.valueOf(dayCpmCount), StringCipher.decode(""),
                                        String.valueOf(showCount + 1), StringCipher.decode(""), String.valueOf(dayTotalCpm / 1000.0)});
                    } else if (ruleCount != 0 && showCount + 1 != ruleCount) {
                        EventTracker.track(StringCipher.decode(""),
                                new String[]{StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
                                        PriceFormatter.format(ecpm / 1000.0), StringCipher.decode(""),
                                        StringCipher.decode(""), StringCipher.decode(""),
                                        String.valueOf(dayCpmCount), StringCipher.decode(""), String.valueOf(showCount + 1),
                                        StringCipher.decode(""), String.valueOf(dayTotalCpm / 1000.0)});
                    } else if (!(dayCpm < 0.000001) && dayCpmCount < accuracyCount) {
                        EventTracker.track(StringCipher.decode(""),
                                new String[]{StringCipher.decode(""), StringCipher.decode(""), StringCipher.decode(""),
                                        PriceFormatter.format(ecpm / 1000.0), StringCipher.decode(""),
                                        StringCipher.decode(""), StringCipher.decode(""),
                                        String.valueOf(dayCpmCount), StringCipher.decode(""), String.valueOf(showCount + 1),
                                        StringCipher.decode(""), String.valueOf(dayTotalCpm / 1000.0)});
                    } else {
                        // Reached only when all three branches fail. That means the total meets
                        // its threshold or none is set, the show count equals the first-show count
                        // or that count is 0, and enough qualifying shows exist or no per-show
                        // threshold is set.
                        AdEventReporter.getInstance().reportRuleMatched();
                    }
                }
            }
        }

        // Tracked on every show, whatever the counters did; the price sent is ecpm divided by
        // 1000.
        EventTracker.track(StringCipher.decode(""), new String[]{StringCipher.decode(""), PriceFormatter.format(ecpm / 1000.0)});

        if (statisticBuilder != null) {
            // Adds the show count and records the builder. With no builder, nothing is recorded.
            StatisticsRecorder.getInstance().record(statisticBuilder.addShowCount());
        }
    }

    @Override
    public void setMyEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setStatisticBuilder(SceneStatistics.AdStatisticBuilder statisticBuilder) {
        this.statisticBuilder = statisticBuilder;
    }

    /**
     * Stores posId as the placement and reports the load start. loadTime is stamped only when a
     * builder is present.
     */
    public void loadAd(String posId, long timeOut, final ViewGroup nativeAdContainer) {
        this.placementId = posId;

        String adEventScene = StringCipher.decode("");
        String funEntry = StringCipher.decode("");
        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(sdkName())
                    .addUnitId(posId)
                    .statistic(StringCipher.decode(""));
            adEventScene = statisticBuilder.serviceAdScene;
            funEntry = statisticBuilder.serviceFunEntry;
            loadTime = System.currentTimeMillis();
        }
        AdEventReporter.getInstance().reportLoad(adEventScene, sdkName(), placementId, priorityTag, priority);
    }

    public void setPriorityTag(String priorityTag) {
        this.priorityTag = priorityTag;
    }

    /**
     * Tags the builder with the error, unit and SDK name, then tells the listener the load failed.
     * AdEventReporter is not called here.
     */
    public void reportError(String error) {

        if (statisticBuilder != null) {
            statisticBuilder.addSdkName(sdkName())
                    .addError(error)
                    .addUnitId(placementId)
                    .addSdkName(sdkName())
                    .statistic(StringCipher.decode(""));
        }
        if (listener != null) {
            listener.onAdFailed();
        }
    }


    /**
     * Placement callbacks. showAd and clickAd call onAdShow and onAdClick at most once each, but
     * reportAdClick can call onAdClick again. This class never calls onAdReward.
     */
    public interface AdListener {

        void onAdShow();

        void onAdClick(String platform, String positionId);

        void onAdLoaded();

        void onAdReward(String scenicSpotName, String positionId);

        void onAdFailed();
    }

}
