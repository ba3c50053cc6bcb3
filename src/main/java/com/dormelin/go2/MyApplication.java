package com.dormelin.go2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.components.NetworkChangeReceiver;
import com.dormelin.go2.dm.AService;
import com.dormelin.go2.mvp.view.activity.ExitAppAdActivity;
import com.dormelin.go2.mvp.view.activity.SplashSwitchAdActivity;
import com.tencent.mmkv.MMKV;
import com.ui.BaseSplashAdActivity;

import org.greenrobot.eventbus.EventBus;

import defaultpackage.AppComponent;
import defaultpackage.AppContextHolder;
import defaultpackage.AppPreferences;
import defaultpackage.BackgroundEvent;
import defaultpackage.PushManager;

/**
 * The app's start: sets up the context holder, the store and the network state, starts the
 * services that wait for the user's agreement (keep-alive daemon, push) once the splash asks,
 * and shows the switch ad when the app comes back from the background.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    private static MyApplication instance;
    /** Set once the crash reporter runs in this process. */
    public static boolean crashReportEnabled;

    private boolean daemonStarted;
    /** Set while the app leaves on purpose (wallpaper picker, ad click): no switch ad on return. */
    private boolean crashInfoFlag;
    private int startedActivities;
    private boolean inBackground;

    public static MyApplication getInstance() {
        return instance;
    }

    /** A channel whose installs are not counted as active users: the audit channel. */
    public static boolean checkSpecialChannel() {
        return AppComponent.isAuditMode();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.init(this);
        MMKV.initialize(this);
        NetworkChangeReceiver.register(this);
        registerActivityLifecycleCallbacks(this);
    }

    public boolean isDaemonStarted() {
        return daemonStarted;
    }

    /** Starts the keep-alive daemon and push, once per process. */
    public void initDelayedServices() {
        if (daemonStarted) {
            return;
        }
        daemonStarted = true;
        startService(new Intent(this, AService.class));
        PushManager.init(this, false);
    }

    public void setCrashInfoFlag(boolean flag) {
        crashInfoFlag = flag;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1 && inBackground) {
            inBackground = false;
            if (crashInfoFlag) {
                crashInfoFlag = false;
            } else if (AppPreferences.isUserAgreed() && !(activity instanceof BaseSplashAdActivity)
                    && !(activity instanceof SplashSwitchAdActivity) && !(activity instanceof ExitAppAdActivity)) {
                activity.startActivity(new Intent(activity, SplashSwitchAdActivity.class));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0 && !activity.isFinishing()) {
            inBackground = true;
            EventBus.getDefault().post(new BackgroundEvent());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
