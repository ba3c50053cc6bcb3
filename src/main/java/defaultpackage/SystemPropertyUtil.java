package defaultpackage;

import freemarker.template.utility.SecurityUtilities;

/** Reads system properties where the security manager allows it (FreeMarker's helper). */
public final class SystemPropertyUtil {
    public static String get(String key, String defValue) {
        return SecurityUtilities.getSystemProperty(key, defValue);
    }
}
