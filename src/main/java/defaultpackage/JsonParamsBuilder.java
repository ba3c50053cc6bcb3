/*
 * Collects named values in a concurrent map through chained put calls, then writes them all into
 * one JSON object string with toJson.
 */
package defaultpackage;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将参数组合成json
 */
public final class JsonParamsBuilder {
    public final Map<String, Object> params;

    public JsonParamsBuilder() {
        params = new ConcurrentHashMap<>();
    }

    public static JsonParamsBuilder create() {
        return new JsonParamsBuilder();
    }

    public JsonParamsBuilder put(String name, Object value) {
        // Empty names and null values are dropped silently, which a ConcurrentHashMap could not
        // store anyway; a repeated name replaces the earlier value.
        if (!TextUtils.isEmpty(name) && value != null) {
            params.put(name, value);
        }
        return this;
    }

    public String toJson() {
        JSONObject requestObject = new JSONObject();
        try {
            // Keys come out in the map's iteration order, not in insertion order.
            for (Map.Entry<String, Object> next : params.entrySet()) {
                requestObject.put(next.getKey(), next.getValue());
            }

            return requestObject.toString();
        } catch (JSONException e) {
            // A JSON error yields an empty string rather than a partial object.
            return "";
        }
    }
}
