/*
 * Adds the device's cdid, read by DeviceIdUtil from the ClientInfo context, to a JSON object only
 * when it is non-empty; putCdid returns whether the field was written.
 */
package defaultpackage;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CdidParam extends ParamProvider {

    public final ClientInfo config;

    public CdidParam(ClientInfo config) {
        super(true, false);
        this.config = config;
    }

    @Override
    public boolean putCdid(JSONObject json) throws JSONException {
        String cdid = DeviceIdUtil.getCdid(config.context);
        if (!TextUtils.isEmpty(cdid)) {
            json.put("cdid", cdid);
            return true;
        }
        return false;
    }
}
