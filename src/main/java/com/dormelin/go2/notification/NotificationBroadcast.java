/*
 * Holds a broadcast receiver whose only work on each broadcast is to pass the receiver, context
 * and intent to VdsAgent.onBroadcastReceiver.
 */
package com.dormelin.go2.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
    }
}
