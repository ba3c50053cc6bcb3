// Stand-in for Umeng push's notification-click handler (com.umeng.message; not served): the stand-in's
// notifications carry no click action, so nothing is handed to it.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
