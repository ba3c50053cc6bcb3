package com.zentetec.common.util;

import defaultpackage.CounterStore;
import defaultpackage.DateUtil;
import defaultpackage.EventTracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告场景统计：收集一次广告流程的参数（广告位、SDK、错误……），以事件名上报给 EventTracker。
 */
public class SceneStatistics {

    public static final String REQUEST = "ad_request";
    public static final String LOADED = "ad_loaded";
    public static final String SHOW_REQUEST = "ad_show_request";
    public static final String SHOW = "ad_show";
    public static final String FAIL = "ad_fail";

    public static class AdStatisticBuilder {

        public String serviceAdScene;
        public String serviceFunEntry;
        private final Map<String, String> params = new LinkedHashMap<>();

        public static AdStatisticBuilder newInstance() {
            return new AdStatisticBuilder();
        }

        /**
         * A copy to add one report's values without changing the original.
         */
        public static AdStatisticBuilder newInstance(AdStatisticBuilder from) {
            AdStatisticBuilder builder = new AdStatisticBuilder();
            if (from != null) {
                builder.serviceAdScene = from.serviceAdScene;
                builder.serviceFunEntry = from.serviceFunEntry;
                builder.params.putAll(from.params);
            }
            return builder;
        }

        public AdStatisticBuilder addKeyValue(String key, String value) {
            if (key != null) {
                params.put(key, value);
            }
            return this;
        }

        public String getValueByKey(String key) {
            return params.get(key);
        }

        public AdStatisticBuilder addError(String error) {
            return addKeyValue("error", error);
        }

        public AdStatisticBuilder addFail(String reason) {
            return addKeyValue("fail", reason);
        }

        public AdStatisticBuilder addUnitId(String unitId) {
            return addKeyValue("unitId", unitId);
        }

        public AdStatisticBuilder addSdkName(String sdkName) {
            return addKeyValue("sdkName", sdkName);
        }

        public AdStatisticBuilder addActionType(String actionType) {
            return addKeyValue("actionType", actionType);
        }

        /** Adds today's running count of shows, counting this one. */
        public AdStatisticBuilder addShowCount() {
            return addKeyValue("showCount", String.valueOf(count("scene_show_count_")));
        }

        /** Adds today's running count of rewarded shows, counting this one. */
        public AdStatisticBuilder addShowCountReward() {
            return addKeyValue("showCountReward", String.valueOf(count("scene_show_reward_count_")));
        }

        private static int count(String prefix) {
            String key = prefix + DateUtil.formatNow("yyyy-MM-dd");
            int count = CounterStore.getInstance().getInt(key, 0) + 1;
            CounterStore.getInstance().putInt(key, count);
            return count;
        }

        /** Reports the collected values under the event name. */
        public void statistic(String event) {
            EventTracker.trackWithParams(event, params);
        }
    }
}
