package defaultpackage;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar state of an activity's window.
 */
public final class StatusBarUtils {

    /** True when the window draws under a translucent status bar. */
    public static boolean isTranslucent(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }
}
