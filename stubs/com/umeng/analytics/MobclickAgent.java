// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which is not served.
// Custom events are written to the log (tag "MobclickAgent") instead of being uploaded.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public static void onEventObject(Context context, String eventID, Map<String, Object> map) {
        Log.i("MobclickAgent", eventID + (map == null || map.isEmpty() ? "" : " " + map));
    }
}
