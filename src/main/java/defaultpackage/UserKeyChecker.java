package defaultpackage;

import android.text.TextUtils;

/**
 * 用户标识检查：记录用户同意隐私协议的时间，判断设备的 OAID 是否为有效值
 * （限制广告跟踪时系统返回全 0）。
 */
public class UserKeyChecker {

    public static void onUserAgreed() {
        PrefsManager.getInstance().putLong("USER_AGREE_TIME", System.currentTimeMillis());
    }

    /** False for an empty OAID or one made only of zeros and dashes. */
    public static boolean check(String oaid) {
        return !TextUtils.isEmpty(oaid) && !oaid.replace("0", "").replace("-", "").isEmpty();
    }
}
