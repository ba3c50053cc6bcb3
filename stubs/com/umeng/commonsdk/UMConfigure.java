// Stand-in for the Umeng common SDK's configuration (com.umeng.commonsdk; not served): keeps the
// app key and push secret that the Umeng stand-ins (PushAgent) read.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String pushSecret;
    private static Context context;

    public static synchronized void init(Context ctx, String key, String channelName, int deviceType, String secret) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
        pushSecret = secret;
    }

    public static synchronized boolean isInit() {
        return context != null && appKey != null && !appKey.isEmpty();
    }

    public static synchronized String getPushSecret() {
        return pushSecret;
    }
}
