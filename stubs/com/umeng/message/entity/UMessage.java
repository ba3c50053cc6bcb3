// Stand-in for Umeng push's message (com.umeng.message.entity; not served): a push payload as JSON,
// {"display_type": "custom"|"notification", "body": {"custom", "title", "text", "builder_id"},
// "extra": {...}}, read into the fields the app uses.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";

    public final String display_type;
    public final String custom;
    public final String title;
    public final String text;
    public final int builder_id;
    public final Map<String, String> extra = new HashMap<>();
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        display_type = raw.optString("display_type", DISPLAY_TYPE_NOTIFICATION);
        JSONObject body = raw.optJSONObject("body");
        if (body == null) body = new JSONObject();
        custom = body.optString("custom", "");
        title = body.optString("title", "");
        text = body.optString("text", "");
        builder_id = body.optInt("builder_id", 0);
        JSONObject ex = raw.optJSONObject("extra");
        if (ex != null) {
            for (Iterator<String> keys = ex.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, ex.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
