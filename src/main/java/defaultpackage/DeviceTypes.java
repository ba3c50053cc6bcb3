package defaultpackage;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 手机厂商判断
 */
public class DeviceTypes {

    private static String manufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    private static String brand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equals(manufacturer()) || "redmi".equals(brand());
    }

    /** Runs Xiaomi's MIUI, which also ships on some devices of other makers. */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isOppo() {
        return "oppo".equals(manufacturer()) || "oppo".equals(brand());
    }

    public static boolean isVivo() {
        return "vivo".equals(manufacturer()) || "vivo".equals(brand());
    }

    public static boolean isHonor() {
        return "honor".equals(manufacturer()) || "honor".equals(brand());
    }

    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
