package com.dormelin.go2.wifi_clean.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.dormelin.go2.mvp.view.activity.UserPrivacyActivity;

/**
 * The user agreement page as the Wi-Fi clean settings open it: the same page as
 * UserPrivacyActivity.
 */
public class UserPrivacyCleanActivity extends UserPrivacyActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, UserPrivacyCleanActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
