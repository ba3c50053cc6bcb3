package defaultpackage;

import org.json.JSONException;
import org.json.JSONObject;

/** Adds one parameter to the device header; optional ones may add nothing. */
public abstract class ParamProvider {
    public final boolean optional;
    public final boolean shouldUpdate;

    public ParamProvider(boolean optional, boolean shouldUpdate) {
        this.optional = optional;
        this.shouldUpdate = shouldUpdate;
    }

    /** Returns whether the parameter was put into the header. */
    public abstract boolean putCdid(JSONObject json) throws JSONException;
}
