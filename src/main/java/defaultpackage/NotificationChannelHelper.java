/*
 * Keeps one lazily created helper and registers a single notification channel whose id and name
 * are read from mutable static fields at call time.
 */
package defaultpackage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

public class NotificationChannelHelper {
    public static int notificationId = 4008;

    public static String channelId = "channel_data";
    public static String channelName = "channel_data";
    public static NotificationChannelHelper instance;

    /**
     * instance is checked again inside the class lock so that two threads racing on first use
     * create only one helper.
     */
    public static NotificationChannelHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationChannelHelper.class) {
                if (instance == null) {
                    instance = new NotificationChannelHelper();
                }
            }
        }
        return instance;
    }

    public void createChannel(Context context) {
        // Notification channels exist only from Android O, so on earlier releases this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // When getSystemService yields null, no channel is registered.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }
}
