package defaultpackage;

import android.content.Context;
import android.text.TextUtils;

/**
 * 设备码：登录与登出时标识这台设备（Android ID，取不到时为本机安装时生成的 id）。
 */
public class DeviceUtil {

    public static String getDeviceCode() {
        Context context = AppContextHolder.getContext();
        String androidId = DeviceIdUtil.getAndroidId(context);
        return TextUtils.isEmpty(androidId) ? DeviceIdUtil.getCdid(context) : androidId;
    }
}
