package defaultpackage;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 埋点：自定义事件与参数交给统计 SDK。参数以 key, value, key, value… 传入。
 * The names callers use (track, trackParams, trackWithParams, trackWithValues, trackEvent,
 * onEvent) all report the same way.
 */
public class EventTracker {

    public static void track(String event, String... keyValues) {
        report(event, toMap(keyValues));
    }

    public static void trackParams(String event, String... keyValues) {
        track(event, keyValues);
    }

    public static void trackWithValues(String event, String... keyValues) {
        track(event, keyValues);
    }

    public static void trackWithParams(String event, String... keyValues) {
        track(event, keyValues);
    }

    public static void trackWithParams(String event, Map<String, String> params) {
        report(event, new LinkedHashMap<String, Object>(params));
    }

    public static void trackEvent(String event, String... keyValues) {
        track(event, keyValues);
    }

    public static void onEvent(String event, String... keyValues) {
        track(event, keyValues);
    }

    /**
     * One value under the event's own name, e.g. trackValue("ifBind", "tourist").
     */
    public static void trackValue(String event, String value) {
        track(event, event, value);
    }

    private static Map<String, Object> toMap(String[] keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (keyValues != null) {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return map;
    }

    private static void report(String event, Map<String, Object> params) {
        MobclickAgent.onEventObject(AppContextHolder.getContext(), event, params);
    }
}
