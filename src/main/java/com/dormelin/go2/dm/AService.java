/*
 * Service that, when the stored "block_se" flag is true at creation, passes itself and the nested
 * InnerService2 class to XYZYX.setForgroundService; it offers no binding.
 */
package com.dormelin.go2.dm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.xxxxx.yyyyy.NotificationAssistService;
import com.xxxxx.yyyyy.XYZYX;

import defaultpackage.CounterStore;

public class AService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();

        boolean notification_listen = CounterStore.getInstance().getBoolean("block_se",false);
        if (notification_listen) {
            XYZYX.getInstance().setForgroundService(this, InnerService2.class);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // After reporting the start to VdsAgent, START_NOT_STICKY tells the system not to recreate
        // the service after killing it.
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        return Service.START_NOT_STICKY;
    }

    public static class InnerService2 extends NotificationAssistService {

    }
}
