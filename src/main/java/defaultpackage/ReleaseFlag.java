package defaultpackage;

import android.content.pm.ApplicationInfo;

/** Whether this is a debuggable (test) build of the app. */
public class ReleaseFlag {
    public static boolean isDebug() {
        return AppContextHolder.getContext() != null
                && (AppContextHolder.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
