package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播：维护全局的网络可用状态 isConnected。由应用启动时 register(context) 注册。
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /** Whether the device has a connected network, as of the last connectivity change. */
    public static volatile boolean isConnected;

    private static NetworkChangeReceiver registered;

    /**
     * Reads the current state and registers for connectivity changes (once).
     */
    public static synchronized void register(Context context) {
        Context app = context.getApplicationContext();
        update(app);
        if (registered == null) {
            registered = new NetworkChangeReceiver();
            app.registerReceiver(registered, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update(context);
    }

    private static void update(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        isConnected = info != null && info.isConnected();
    }
}
