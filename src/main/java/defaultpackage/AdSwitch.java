package defaultpackage;

import android.app.Activity;
import android.text.TextUtils;

import com.dormelin.go2.bean.response.ConfigResponse;
import com.zentetec.common.util.SceneStatistics;

import java.util.Map;

/**
 * 广告开关：静态方法读取远程策略里的广告与功能开关；实例为一个广告位的加载控制（配置、加载、统计）。
 */
public class AdSwitch {

    private static AdSwitch defaultSwitch;

    private final int moduleId;
    private final String agentAdUnitId;
    private final String placement;
    private final String cacheKey;
    private String adType;
    private String unitId;
    private int loadCount;
    private AdLoadEvents adLoadEvents;
    private final SceneStatistics.AdStatisticBuilder statistics;

    /**
     * A slot reached through an agent ad unit id.
     */
    public AdSwitch(int moduleId, String agentAdUnitId) {
        this(moduleId, agentAdUnitId, null, null, agentAdUnitId);
    }

    /** Nothing here reads the request interval or the delay type. */
    public AdSwitch(int moduleId, long requestIntervalMillis, String adType, String placement, String cacheKey, String delayType) {
        this(moduleId, null, adType, placement, cacheKey);
    }

    private AdSwitch(int moduleId, String agentAdUnitId, String adType, String placement, String cacheKey) {
        this.moduleId = moduleId;
        this.agentAdUnitId = agentAdUnitId;
        this.adType = adType;
        this.placement = placement;
        this.cacheKey = cacheKey;
        this.statistics = SceneStatistics.AdStatisticBuilder.newInstance()
                .addKeyValue("placement", placement == null ? agentAdUnitId : placement)
                .addKeyValue("adType", adType);
    }

    /**
     * The switch the coin dialogs share (slot settings module 120).
     */
    public static synchronized AdSwitch getInstance() {
        if (defaultSwitch == null) {
            defaultSwitch = new AdSwitch(AdSettings.MODULE_ID, null);
        }
        return defaultSwitch;
    }

    // ---- switches of the remote strategy ----

    static ConfigResponse.StrategyBean strategy() {
        ConfigResponse.StrategyBean strategy = ConfigManager.getInstance().getConfig().getStrategy();
        return strategy == null ? new ConfigResponse.StrategyBean() : strategy;
    }

    public static boolean isAdDisabled() {
        return strategy().isAdDisabled();
    }

    public static boolean isDisabled() {
        return isAdDisabled();
    }

    public static boolean isAdClosed() {
        return isAdDisabled();
    }

    public static boolean isVipUser() {
        return strategy().isVipUser();
    }

    public static boolean isDirectPlay() {
        return strategy().isDirectPlay();
    }

    public static boolean isCleanMainEnabled() {
        return strategy().isCleanMain();
    }

    public static boolean isKsEntryEnabled() {
        return !isAdDisabled() && strategy().isKsEntry();
    }

    public static boolean isEntryAdEnabled() {
        return isKsEntryEnabled();
    }

    public static boolean isNewsFeedEnabled() {
        return strategy().isNewsFeed();
    }

    public static boolean isCpuAdEnabled() {
        return isNewsFeedEnabled();
    }

    public static boolean isResultAdDisabled() {
        return isAdDisabled() || strategy().isResultAdDisabled();
    }

    // ---- one ad slot ----

    /**
     * The slot's limits from the stored config, or null while there is none.
     */
    public AdSettings.AdInfo getAdInfo() {
        AdSettings settings = (AdSettings) ModuleCenter.getInstance().getConfig(moduleId, AdSettings.class);
        if (settings == null) {
            settings = AppComponent.getInstance().getAdSettings();
        }
        return settings.getAdInfo(agentAdUnitId != null ? agentAdUnitId : placement);
    }

    public void setAdLoadEvents(AdLoadEvents adLoadEvents) {
        this.adLoadEvents = adLoadEvents;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * Chooses the unit to load: the given one, else the config's, else the agent id or placement.
     */
    public void prepare(String adUnitId) {
        if (!TextUtils.isEmpty(adUnitId)) {
            unitId = adUnitId;
            return;
        }
        AdSettings.AdInfo info = getAdInfo();
        if (info != null && !TextUtils.isEmpty(info.getAdUnitId())) {
            unitId = info.getAdUnitId();
        } else {
            // Slots that share a placement (a result page's interstitials) load apart under their cache key.
            unitId = agentAdUnitId != null ? agentAdUnitId : cacheKey != null ? cacheKey : placement;
        }
    }

    /**
     * Starts a load; false when none could start (no unit id). Results arrive on the AdLoadEvents.
     */
    public boolean requestAd(Activity activity, int widthDp) {
        if (TextUtils.isEmpty(unitId)) {
            prepare(null);
        }
        final String requested = unitId;
        if (TextUtils.isEmpty(requested)) {
            if (adLoadEvents != null) {
                adLoadEvents.onAdUnavailable(null);
            }
            return false;
        }
        if (adLoadEvents != null) {
            adLoadEvents.onLoadStart(requested);
        }
        statistics.addUnitId(requested).statistic(SceneStatistics.REQUEST);
        AdSettings.AdInfo info = getAdInfo();
        return AdManager2.getInstance().loadAd(activity, requested, info == null ? 0 : info.getAdType(), new AdManager2.LoadListener() {
            @Override
            public void onLoaded(String adUnitId) {
                loadCount++;
                statistics.addUnitId(adUnitId).statistic(SceneStatistics.LOADED);
                if (adLoadEvents != null) {
                    adLoadEvents.onLoadSuccess(adUnitId);
                }
            }

            @Override
            public void onFailed(String adUnitId, int code, String message) {
                statistics.addError(code + ":" + message).addUnitId(adUnitId).statistic(SceneStatistics.FAIL);
                if (adLoadEvents != null) {
                    adLoadEvents.onLoadFailed(adUnitId);
                }
            }

            @Override
            public void onClosed(String adUnitId, boolean rewarded) {
                if (adLoadEvents != null) {
                    adLoadEvents.onAdClosed(adUnitId, rewarded);
                }
            }
        });
    }

    /**
     * Asks the server for the config again; the AdLoadEvents hear whether the slot is now known.
     */
    public void refreshConfig() {
        ConfigManager.getInstance().refreshConfig(new Runnable() {
            @Override
            public void run() {
                if (adLoadEvents != null) {
                    adLoadEvents.onConfigResult(getAdInfo() != null);
                }
            }
        });
    }

    public SceneStatistics.AdStatisticBuilder getStatistics() {
        return statistics;
    }

    public void setDelayTypeCounts(Map<String, Integer> delayTypeCounts) {
        if (delayTypeCounts != null) {
            for (Map.Entry<String, Integer> entry : delayTypeCounts.entrySet()) {
                statistics.addKeyValue(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    public void setAdType(String adType) {
        this.adType = adType;
        statistics.addKeyValue("adType", adType);
    }

    public String getAdType() {
        return adType;
    }

    public long getLastShowTime() {
        return AdManager2.getInstance().getLastShowTime();
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void reportLoadError(String originAdUnitId) {
        statistics.addFail("load_error").addUnitId(originAdUnitId).statistic(SceneStatistics.FAIL);
    }

    public void destroy() {
        adLoadEvents = null;
    }

    /**
     * Load events of one slot; override what is needed.
     */
    public abstract static class AdLoadEvents {
        public void onAdUnavailable(String originAdUnitId) {
        }

        /** The shown ad closed, {@code rewarded} when watched to its reward; by default as unavailable. */
        public void onAdClosed(String originAdUnitId, boolean rewarded) {
            onAdUnavailable(originAdUnitId);
        }

        public void onLoadStart(String originAdUnitId) {
        }

        public void onLoadFailed(String originAdUnitId) {
        }

        public void onLoadSuccess(String originAdUnitId) {
        }

        public void onConfigResult(boolean isAgent) {
        }
    }
}
