// Part of the keep-alive SDK stand-in (placeholder package com.xxxxx.yyyyy): the assist service takes
// the keep-alive notification over and stops again, which removes the notification while the app's
// service stays in the foreground.
package com.xxxxx.yyyyy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NotificationAssistService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(XYZYX.NOTIFICATION_ID, XYZYX.notification(this));
        stopForeground(true);
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
