package defaultpackage;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限查询
 */
public class NotificationUtils {

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
