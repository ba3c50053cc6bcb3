// Stand-in for the keep-alive SDK (placeholder package com.xxxxx.yyyyy): keeps the app's service in
// the foreground with a quiet notification, and starts the SDK's assist service, which takes the
// same notification over and removes it again.
package com.xxxxx.yyyyy;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class XYZYX {
    static final int NOTIFICATION_ID = 0x5859;
    static final String CHANNEL_ID = "keep_alive";
    private static final XYZYX INSTANCE = new XYZYX();

    private XYZYX() {
    }

    public static XYZYX getInstance() {
        return INSTANCE;
    }

    public void setForgroundService(Service service, Class<? extends Service> innerService) {
        service.startForeground(NOTIFICATION_ID, notification(service));
        if (innerService != null) {
            service.startService(new Intent(service, innerService));
        }
    }

    static Notification notification(Context context) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "后台运行", NotificationManager.IMPORTANCE_MIN));
            }
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        return builder.setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                : android.R.drawable.stat_notify_sync).setContentTitle("正在后台运行").build();
    }
}
