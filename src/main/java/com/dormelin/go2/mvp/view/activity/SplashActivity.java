/*
 * Runs the app's launch screen and decides whether the user sees a splash ad, the system
 * live-wallpaper chooser, both, or neither before the main page opens. startSplashFlow attaches
 * the login and config presenters and registers for EventBus. If the user has not agreed yet and
 * wallpaperController reports a first run, it only starts the 8-second loading timeout and
 * progress bar. Otherwise first launches also wait on that timeout, and later launches call
 * loadAdConfig at once. Loading ends through the timeout or an ActiveEvent, and then runs
 * loadAdConfig, checkStoragePermission, proceedAfterPermission and decideAdPath in that order.
 * From decideAdPath the ad and wallpaper paths hand over to each other and end in goToMainPage,
 * while the boolean fields keep steps from repeating and pick the analytics values.
 */
package com.dormelin.go2.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ProgressBar;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zentetec.common.utils.thread.ThreadPool;
import com.tencent.bugly.crashreport.CrashInstance;
import com.ui.BaseSplashAdActivity;
import com.dormelin.go2.MyApplication;
import com.dormelin.go2.bean.request.QueryConfigRequest;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.dormelin.go2.wallpaper.WWService;
import com.dormelin.go2.wifi_clean.mvp.view.activity.MainCleanActivity;

import defaultpackage.OaidActiveManager;
import defaultpackage.AdConfig;
import defaultpackage.AppPreferences;
import defaultpackage.ConfigPresenter;
import io.reactivex.schedulers.Schedulers;
import defaultpackage.BackgroundEvent;
import defaultpackage.AppComponent;
import defaultpackage.EventTracker;
import defaultpackage.LoginView;
import defaultpackage.AppContextHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import defaultpackage.ImmersionBarHelper;
import io.reactivex.disposables.Disposable;
import defaultpackage.ActiveEvent;
import org.greenrobot.eventbus.EventBus;
import defaultpackage.AdSwitch;
import defaultpackage.AdEventReporter;
import defaultpackage.DeviceTypes;
import defaultpackage.UserAgreeEvent;
import defaultpackage.BasePresenter;
import defaultpackage.PermissionUtil;
import defaultpackage.ChannelUtil;
import defaultpackage.LoginPresenter;
import defaultpackage.UserInfoListener;
import defaultpackage.Logger;
import defaultpackage.WallpaperPreviewRenderer;
import defaultpackage.WallpaperHelper;
import defaultpackage.DbInitializer;
import defaultpackage.ModuleCenter;
import org.greenrobot.eventbus.Subscribe;
import defaultpackage.SplashConfig;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseSplashAdActivity implements UserInfoListener, LoginView {

    /**
     * Created in addPresenters; autoLogin is called at the end of startSplashFlow and again after
     * the user agrees.
     */
    public LoginPresenter splashPresenter;
    /**
     * Created in addPresenters; queries the remote config with the user's UUID in
     * onUserInfoLoaded.
     */
    public ConfigPresenter configPresenter;


    /**
     * Filled and attached by addPresenters; destroyPresenters empties it in onDestroy.
     */
    public List<BasePresenter> presenters;

    /**
     * Start time for the LoadingTime event tracked in checkStoragePermission.
     */
    public long appStartMillis;
    /**
     * Set just before each showSplashAd call and used by onAdShow to measure how long the ad took
     * to appear.
     */
    public long adStartMillis;
    /**
     * Read in onCreate before the base onCreate runs. Picks the wait-with-timeout path over the
     * immediate config load and the "Firstin"/"UnFirstin" event values.
     */
    public boolean firstLaunch;
    /**
     * Keeps a second agreement dialog from opening while one is pending; reset when the agreement
     * event arrives.
     */
    public boolean agreementShown;
    /**
     * With loadPending, makes sure the loading step runs once, from either the timeout or an
     * ActiveEvent.
     */
    public boolean loadFinished;
    /**
     * True once a splash config item is found, or forced after the 1-second retry in
     * proceedAfterPermission. Picks decideAdPath over the retry, and "wallpaperOff" over
     * "wallpaperGetCfgFailed".
     */
    public boolean configLoaded = false;
    /**
     * Reports page_splash once per activity instance.
     */
    public boolean pageReported;
    /**
     * Set by BackgroundEvent and cleared in onStart and onResume. While true, a denied permission
     * result neither proceeds nor is tracked.
     */
    public boolean homePressed;
    /**
     * True from launching the wallpaper chooser until its result arrives; blocks a second launch.
     */
    public boolean wallpaperPending;
    /**
     * Lets the pause caused by the wallpaper chooser not count as going to the background.
     */
    public boolean wallpaperReturned;
    /**
     * Whether READ_PHONE_STATE was requested along with storage; controls the IMEI events.
     */
    public boolean imeiPermissionNeeded;
    /**
     * Whether this was the first wallpaper prompt ever, captured before the stored counter is
     * incremented.
     */
    public boolean wallpaperFirstShow;
    /**
     * Lets the pause caused by the permission dialog not count as going to the background.
     */
    public boolean storagePermissionRequested;
    /**
     * Once set by onPause it is never cleared, so the NewSplash* events stop for the rest of this
     * screen's life.
     */
    public boolean wentToBackground;
    /**
     * Back presses are ignored until an ad has been shown.
     */
    public boolean adShown;
    /**
     * Lets the pause caused by opening a clicked ad not count as going to the background.
     */
    public boolean adClicked;

    /**
     * Fetched lazily from OaidActiveManager.getInstance; each method that uses it first fills it
     * in if it is null.
     */
    public OaidActiveManager wallpaperController;
    /**
     * Ad config item, reread from ModuleCenter in loadAdConfig and decideAdPath.
     */
    public AdConfig.AdConfigItem splashConfig;
    public long loadStartMillis;
    /**
     * Pending 8-second loading timer; disposeLoadTimeout and onDestroy cancel it.
     */
    public Disposable timeoutDisposable;
    public Disposable disposable;
    /**
     * Looked up on first use in startProgressAnimation.
     */
    public ProgressBar progressBar;
    public ObjectAnimator progressAnimator;

    /**
     * Starts true, so proceedToNextPage tries the wallpaper if it runs before decideAdPath. After
     * that it records whether the ad came first.
     */
    public boolean adPathChosen = true;
    /**
     * Cleared by whichever runs the loading step first, the timeout or onStrategyAfterActiveEvent.
     */
    public boolean loadPending = true;
    /**
     * Taken from the splash config. 0 gives no splash ad, and 1 shows the ad first when the ad
     * config allows it. Any other value, or 1 with the ad disabled, tries the wallpaper first and
     * then the ad.
     */
    public int adStyle = 0;

    /**
     * Entry point of the launch flow. Everything after the early return depends on agreement
     * having been given or not being needed yet.
     */
    @Override
    public void startSplashFlow() {
        super.startSplashFlow();
        setSplashBackground(com.gold.wifi.R.drawable.o8);
        // Created lazily because addPresenters appends to this list.
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        addPresenters(presenters);
        appStartMillis = System.currentTimeMillis();
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Cleared here; it is set true only while the wallpaper chooser is open or after the first
        // ad click.
        MyApplication.getInstance().setCrashInfoFlag(false);
        if (firstLaunch) {
            AppPreferences.clearNewFlashFlag();
        }
        // Before agreement on a first run, only the timer and bar start. When the timer fires it
        // shows the agreement dialog, and the flow resumes in onUserAgreeEvent.
        if (!AppPreferences.isUserAgreed()) {
            wallpaperController = OaidActiveManager.getInstance(AppContextHolder.getContext());
            if (wallpaperController.isFirstRun()) {
                wallpaperController.onRequestOaid(false);
                //显示进度条
                startLoadingWithTimeout();
                startProgressAnimation();
                return;
            }
        }
        initAppOnce();
        // First launches wait up to 8 seconds for an ActiveEvent or the timeout before loading the
        // config; later launches load it right away and hide the bar.
        if (firstLaunch) {
            startProgressAnimation();
            startLoadingWithTimeout();
            EventTracker.track("newFlash", new String[]{"ifFirst", "Firstin"});
            EventTracker.track("StartUpShow", new String[]{"ifFirst", "Firstin"});
            if (!wentToBackground) {
                EventTracker.track("NewSplashState", new String[]{"splashState", "progressAnim"});
            }
        } else {
            loadFinished = true;
            loadAdConfig();
            hideProgressBar();
            EventTracker.track("newFlash", new String[]{"ifFirst", "UnFirstin"});
            EventTracker.track("StartUpShow", new String[]{"ifFirst", "UnFirstin"});
        }
        // Still null when the agreement branch above was skipped.
        if (wallpaperController == null) {
            wallpaperController = OaidActiveManager.getInstance((Context) this);
        }
        wallpaperController.onRequestOaid(false);
        splashPresenter.autoLogin();
    }

    /**
     * LoadingTime is tracked only if the timer was still pending. Once it has fired, the
     * subscription counts as disposed, so the callback's own tracking is not repeated.
     */
    public final void disposeLoadTimeout() {
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
            EventTracker.track("LoadingTime", new String[]{"timeMill", String.valueOf(System.currentTimeMillis() - loadStartMillis), "ifFirst", String.valueOf(firstLaunch)});
        }
    }

    /**
     * Safe to call repeatedly from the many flow steps. Delayed services, the status bar height
     * and the splash ad are set up only while the daemon is not started, and page_splash is
     * reported once.
     */
    public final void initAppOnce() {
        Application application = getApplication();
        if (application instanceof MyApplication) {
            MyApplication myApplication = (MyApplication) application;
            if (!myApplication.isDaemonStarted()) {
                myApplication.initDelayedServices();
                AppComponent.getInstance().setStatusBarHeight(ImmersionBarHelper.getStatusBarHeight(this));
                super.initSplashAd();
            }
        }
        if (!pageReported) {
            pageReported = true;
            AdEventReporter.getInstance().report("page", "page", "page_splash");
        }
    }

    /**
     * Turns crash reporting on at most once per process through the static MyApplication flag, and
     * only when the ad config item enables it.
     */
    public final void initCrashReport() {
        AdConfig.AdConfigItem adConfig = (AdConfig.AdConfigItem) ModuleCenter.getInstance().getConfig(139, AdConfig.class);
        if (adConfig != null && adConfig.isCrashReportEnabled() && !MyApplication.crashReportEnabled) {
            AppPreferences.markCrashReportEnabled();
            MyApplication.crashReportEnabled = true;
            CrashInstance.it(getApplication(), "com.gold.wifi", SplashActivity.class, ChannelUtil.getChannel());
        }
    }

    /**
     * Shows a non-cancelable agreement dialog. The user's choice comes back as a UserAgreeEvent.
     */
    public final void showUserAgreement() {
        if (!AppPreferences.isUserAgreed() && !agreementShown) {
            agreementShown = true;
            DialogFragment fragment = UserAgreementPrivacyFragment.newInstance(firstLaunch);
            fragment.setCancelable(false);
            FragmentManager manager = getSupportFragmentManager();
            fragment.show(manager, "userAgreementPrivacyFragment");
            VdsAgent.showDialogFragment(fragment, manager, "userAgreementPrivacyFragment");
        }
    }

    /**
     * Example: adStyle 1 with no ad config shows the ad. adStyle 1 with the splash ad disabled, or
     * adStyle 2, goes to requestLiveWallpaper.
     */
    public final void decideAdPath() {
        splashConfig = (AdConfig.AdConfigItem) ModuleCenter.getInstance().getConfig(139, AdConfig.class);
        adPathChosen = adStyle == 1 && (splashConfig == null || splashConfig.isSplashAdEnabled());
        if (adPathChosen) {
            adStartMillis = System.currentTimeMillis();
            showSplashAd();
        } else {
            requestLiveWallpaper();
        }
    }

    /**
     * Detaches and destroys presenters from the front until the list is empty.
     */
    public final void destroyPresenters() {
        if (presenters != null) {
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.detachView();
                presenter.destroy();
                presenters.remove(0);
            }
        }
    }

    /**
     * AdSwitch picks the main screen. The new activity clears activities above it, and the splash
     * finishes.
     */
    public void goToMainPage() {
        if (AdSwitch.isCleanMainEnabled()) {
            Intent intent = new Intent(this, MainCleanActivity.class);
            fillIntent(intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            fillIntent(intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Opens the system live-wallpaper chooser with WWService selected when shouldShowWallpaper
     * allows it; otherwise moves on to the ad or the main page.
     */
    public final void requestLiveWallpaper() {
        if (wallpaperPending) {
            return;
        }
        // Delayed callbacks can reach this after the activity is destroyed.
        if (isDestroyed()) {
            return;
        }
        if (shouldShowWallpaper()) {
            boolean hasStoragePermission = PermissionUtil.hasStoragePermission(this.getApplicationContext());
            boolean hasImeiPermission = PermissionUtil.hasPermission("android.permission.READ_PHONE_STATE", this.getApplicationContext());

            // WallpaperHelper is configured before the chooser opens so the preview uses the
            // current bar heights.
            WallpaperHelper.getInstance().setPreviewEnabled(true);
            WallpaperHelper.getInstance().setSupplier(1);
            WallpaperHelper.getInstance().setStatusBarHeight(ImmersionBarHelper.getStatusBarHeight(this));
            WallpaperHelper.getInstance().setRenderer(new WallpaperPreviewRenderer(null, ImmersionBarHelper.getNavigationBarHeight(this)));

            // Request code 10 is matched in onActivityResult.
            Intent intent = new Intent();
            intent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", new ComponentName(this.getPackageName(), WWService.class.getCanonicalName()));
            // Any failure to launch the chooser, such as no activity handling the action, falls
            // through to the main page.
            try {
                startActivityForResult(intent, 10);
                AdEventReporter.getInstance().report("page", "page", "page_wallpaper");
                // Read before the counter is incremented, so a stored count of 0 means first show.
                wallpaperFirstShow = AppPreferences.getWallpaperTimes() == 0;
                EventTracker.track("wallpaperShow", new String[]{"ifFirst", wallpaperFirstShow ? "Firstin" : "UnFirstin",
                        "storagePermission", String.valueOf(hasStoragePermission),
                        "IMEIPermission", String.valueOf(hasImeiPermission),
                });
                // This counter is what limits shouldShowWallpaper to fewer than 3 prompts.
                AppPreferences.setWallpaperTimes(AppPreferences.getWallpaperTimes() + 1);
                WWService.prepareWallpaper();
                WWService.startPreview();
                MyApplication.getInstance().setCrashInfoFlag(true);
                wallpaperPending = true;
                // The chooser will pause this activity, and this flag keeps that pause from
                // setting wentToBackground.
                wallpaperReturned = true;
                if (firstLaunch && !wentToBackground) {
                    EventTracker.track("NewSplashWallpaper", new String[]{"wallpaperState", "wallpaperOn"});
                }
            } catch (Throwable ignored) {
                if (firstLaunch && !wentToBackground) {
                    EventTracker.track("NewSplashWallpaper", new String[]{"wallpaperState", "wallpaperException"});
                }
                goToMainPage();
            }
        } else {
            if (firstLaunch && !wentToBackground) {
                EventTracker.track("NewSplashWallpaper", new String[]{"wallpaperState", configLoaded ? "wallpaperOff" : "wallpaperGetCfgFailed"});
            }
            // adPathChosen means the ad was already shown, and adStyle 0 means no ad at all, so
            // both go straight to the main page.
            if (adPathChosen || adStyle == 0) {
                goToMainPage();
            } else {
                adStartMillis = System.currentTimeMillis();
                showSplashAd();
            }
        }
    }

    public final void hideProgressBar() {
        if (progressBar != null) {
            ProgressBar bar = progressBar;
            bar.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(bar, View.INVISIBLE);
        }
    }

    /**
     * Every condition must hold: not in audit mode, the master switch on, a matching vendor flag,
     * Android M or later, no live wallpaper set, and fewer than 3 prompts. Vivo and Honor also
     * need Android Q or later, and a missing config means false. Example: a Vivo device on Q with
     * both flags on and 2 prompts so far gives true; at 3 prompts it gives false.
     */
    public final boolean shouldShowWallpaper() {
        AdConfig.AdConfigItem adConfig = (AdConfig.AdConfigItem) ModuleCenter.getInstance().getConfig(139, AdConfig.class);
        boolean switchOn = adConfig != null && adConfig.isWallpaperEnabled();
        boolean miuiEnabled = adConfig != null && adConfig.isMiuiWallpaperEnabled();
        boolean vivoEnabled = adConfig != null && adConfig.isVivoWallpaperEnabled();
        boolean oppoEnabled = adConfig != null && adConfig.isOppoWallpaperEnabled();
        boolean honorEnabled = adConfig != null && adConfig.isHonorWallpaperEnabled();
        int wallpaperCount = AppPreferences.getWallpaperTimes();
        return !AppComponent.isAuditMode()
                && switchOn
                && ((DeviceTypes.isMiui() && miuiEnabled)
                || (DeviceTypes.isXiaomi() && miuiEnabled)
                || (DeviceTypes.isOppo() && oppoEnabled)
                || (DeviceTypes.isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && vivoEnabled)
                || (DeviceTypes.isHonor() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && honorEnabled))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && !WallpaperHelper.isLiveWallpaperSet(this.getApplicationContext())
                && wallpaperCount < 3;
    }

    /**
     * Replaces any earlier timer with one that fires once after 8000 ms on the main thread. The
     * success and error callbacks do the same thing.
     */
    public final void startLoadingWithTimeout() {
        disposeLoadTimeout();
        loadStartMillis = System.currentTimeMillis();
        timeoutDisposable = Observable.just("")
                .delay(8000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    // Without agreement, the timer shows the dialog instead of loading.
                    if (!AppPreferences.isUserAgreed()) {
                        showUserAgreement();
                        return;
                    }
                    // Marks loading done so a later ActiveEvent does not repeat it.
                    loadFinished = true;
                    loadPending = false;
                    initAppOnce();
                    loadAdConfig();
                    EventTracker.track("LoadingTime", new String[]{
                            "timeMill", String.valueOf(System.currentTimeMillis() - loadStartMillis),
                            "ifFirst", String.valueOf(firstLaunch)
                    });
                }, error -> {
                    if (!AppPreferences.isUserAgreed()) {
                        showUserAgreement();
                        return;
                    }
                    loadFinished = true;
                    loadPending = false;
                    initAppOnce();
                    loadAdConfig();
                    EventTracker.track("LoadingTime", new String[]{
                            "timeMill", String.valueOf(System.currentTimeMillis() - loadStartMillis),
                            "ifFirst", String.valueOf(firstLaunch)
                    });
                });
    }

    /**
     * Fills the bar over the same 8 seconds as the loading timeout but stops at 95% of its max,
     * for example 95 of 100, leaving room for the load to finish.
     */
    public final void startProgressAnimation() {
        if (progressBar == null) {
            progressBar = findViewById(com.gold.wifi.R.id.pz);
        }
        progressBar.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
        int targetProgress = (int) (progressBar.getMax() * 0.95f);
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, targetProgress);
        progressAnimator.setDuration(8000L);
        progressAnimator.start();
    }

    /**
     * The splash config item sets configLoaded, adStyle and the base class's ad timeout, which
     * drops to 3000 ms unless the item asks for a custom one. Both branches then enable crash
     * reporting if configured and move on to the permission check.
     */
    public final void loadAdConfig() {
        splashConfig = (AdConfig.AdConfigItem) ModuleCenter.getInstance().getConfig(139, AdConfig.class);
        if (splashConfig == null) {
            // Ad config not there yet: give it a moment before reading the splash config
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    SplashConfig.SplashConfigItem configItem = (SplashConfig.SplashConfigItem) ModuleCenter.getInstance().getConfig(
                            AppComponent.getInstance().getAppConfig().getSplashConfigId(), SplashConfig.class);
                    if (configItem != null) {
                        configLoaded = true;
                        if (!configItem.isCustomTimeout()) {
                            adTimeoutMillis = 3000L;
                        }
                        adStyle = configItem.getAdStyle();
                    }
                    initCrashReport();
                    checkStoragePermission(false);
                }
            }, 2500L);
        } else {
            SplashConfig.SplashConfigItem configItem = (SplashConfig.SplashConfigItem) ModuleCenter.getInstance().getConfig(
                    AppComponent.getInstance().getAppConfig().getSplashConfigId(), SplashConfig.class);
            if (configItem != null) {
                configLoaded = true;
                if (!configItem.isCustomTimeout()) {
                    adTimeoutMillis = 3000L;
                }
                adStyle = configItem.getAdStyle();
            }
            initCrashReport();
            checkStoragePermission(false);
        }
    }

    /**
     * If no config arrived, waits 1 second, marks the config as loaded and runs loadAdConfig
     * again. Because the flag is already set, the next pass reaches decideAdPath even if the item
     * is still missing.
     */
    public final void proceedAfterPermission(boolean fromCallback) {
        if (configLoaded) {
            decideAdPath();
        } else {
            runDelayed(() -> {
                configLoaded = true;
                loadAdConfig();
            }, 1000L);
        }
    }

    /**
     * Cancels the animation; the bar is hidden only when direct is true, which onDestroy does not
     * pass.
     */
    public final void cancelProgressAnimation(boolean direct) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (progressBar != null && direct) {
            progressBar.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE);
        }
    }

    /**
     * Storage is requested only when the wallpaper would be shown and write access is missing; the
     * answer arrives in onRequestPermissionsResult with code 100. READ_PHONE_STATE is added below
     * Android 10 (SDK 29) when the config enables it. Otherwise the flow continues at once.
     */
    public final void checkStoragePermission(boolean fromCallback) {
        EventTracker.track("LoadingTime", new String[]{"timeMill", String.valueOf(System.currentTimeMillis() - appStartMillis), "ifFirst", firstLaunch ? "Firstin" : "UnFirstin"});
        boolean needShowWallpaper = shouldShowWallpaper();
        if (needShowWallpaper && !PermissionUtil.hasStoragePermission(this)) {
            List<String> permissionsList = new ArrayList<>();
            // Storage is listed first, so grantResults[0] in the callback refers to it.
            permissionsList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            AdConfig.AdConfigItem adConfig = (AdConfig.AdConfigItem) ModuleCenter.getInstance().getConfig(
                    139, AdConfig.class);
            imeiPermissionNeeded = Build.VERSION.SDK_INT < 29 && adConfig != null && adConfig.isImeiPermissionEnabled();
            if (imeiPermissionNeeded) {
                permissionsList.add("android.permission.READ_PHONE_STATE");
            }
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[0]), 100);
            PermissionUtil.markRequested(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, this);
            storagePermissionRequested = true;
            // One first-time flag is shared by the storage and IMEI show events.
            boolean firstIn = AppPreferences.consumePermissionShowFirst();
            EventTracker.track("RequestStoragePermissionShow", new String[]{"ifFirst", firstIn ? "Firstin" : "UnFirstin"});
            if (imeiPermissionNeeded) {
                EventTracker.track("IMEIPermissionShow", new String[]{"ifFirst", firstIn ? "Firstin" : "UnFirstin"});
            }
        } else {
            proceedAfterPermission(fromCallback);
        }
    }

    @Override
    public String[] getAdSlotIds() {
        return new String[]{"tt_splash", "1", "gdt_splash", "1", "topon_splash", "1"};
    }

    /**
     * Handles the wallpaper chooser result (code 10): it clears the pending flag, then shows the
     * ad or goes to the main page, following the same rule as requestLiveWallpaper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            wallpaperPending = false;
            MyApplication.getInstance().setCrashInfoFlag(false);
            if (adPathChosen || adStyle == 0) {
                goToMainPage();
            } else {
                adStartMillis = System.currentTimeMillis();
                showSplashAd();
            }
            String firstIn = wallpaperFirstShow ? "Firstin" : "UnFirstin";
            // Either RESULT_OK (-1) or finding the live wallpaper set counts as success.
            if (resultCode == -1 || WallpaperHelper.isLiveWallpaperSet(this)) {
                EventTracker.track("wallpaperResult", new String[]{"success", "true", "ifFirst", firstIn});
                AppComponent.getInstance().setWallpaperApplied(true);
            } else {
                EventTracker.track("wallpaperResult", new String[]{"success", "false", "ifFirst", firstIn});
                AppComponent.getInstance().setWallpaperApplied(false);
            }
        }
    }

    /**
     * adClicked keeps the pause caused by opening the ad from counting as going to the background.
     * The crash flag is set only on the first click ever.
     */
    @Override
    public void onAdClick() {
        if (AppPreferences.consumeSplashOpenAdClickFirst()) {
            MyApplication.getInstance().setCrashInfoFlag(true);
        }
        adClicked = true;
        EventTracker.track("OpenADBtn", new String[]{"ifFirst", AppPreferences.consumeSplashAdClickFirst() ? "Firstin" : "UnFirstin"});
        if (firstLaunch) {
            EventTracker.track("SplashAdClick");
        }
        super.onAdClick();
    }

    @Override
    public void onAdShow() {
        // adShown is what lets onBackPressed leave the ad.
        super.onAdShow();
        adShown = true;
        // adStartMillis is set just before each showSplashAd call in decideAdPath,
        // requestLiveWallpaper and onActivityResult.
        long elapsed = System.currentTimeMillis() - adStartMillis;
        EventTracker.track("OpenADShow", new String[]{"ifFirst", AppPreferences.consumeSplashAdShowFirst() ? "Firstin" : "UnFirstin", "timeMill", String.valueOf(elapsed)});
        EventTracker.track("newFlashShow", new String[]{"ifFirst", !AppPreferences.consumeFirstKey("newFlashShow") ? "UnFirstin" : "Firstin"});
    }

    @Override
    public int getContentLayoutId() {
        return com.gold.wifi.R.layout.ad;
    }

    /**
     * After the ad (adPathChosen) the wallpaper is tried next; otherwise the main page opens.
     * onBackPressed and onNewIntent also call this.
     */
    @Override
    public void proceedToNextPage() {
        if (adPathChosen) {
            requestLiveWallpaper();
        } else {
            goToMainPage();
        }
    }

    @Override
    public long getAdDelay() {
        return 0L;
    }

    /**
     * Base-class ad callbacks that this screen does not use.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdRequested() {
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestFailed(String message) {
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
    }

    /**
     * Back is swallowed, because super is never called, until an ad has been shown; after that it
     * closes the ad and moves on.
     */
    @Override
    public void onBackPressed() {
        if (adShown) {
            closeSplashAd();
            proceedToNextPage();
        }
    }

    @Override
    public boolean isAdBlocked() {
        return false;
    }

    /**
     * firstLaunch is read before the base onCreate so it is already set for anything the base
     * class triggers.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        firstLaunch = AppPreferences.isNewFlashOn();
        super.onCreate(savedInstanceState);
        DbInitializer.init(getApplicationContext(), "mac.db");
    }

    /**
     * Releases the EventBus registration, timers, animation and presenters before the base class
     * tears down. The progress bar is left visible.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        cancelProgressAnimation(false);
        MyApplication.getInstance().setCrashInfoFlag(false);
        destroyPresenters();
        super.onDestroy();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(BackgroundEvent event) {
        Logger.debug("wsLog", "onHomePressed");
        homePressed = true;
    }

    /**
     * On a new launch intent, a first run re-requests the OAID and any other run reloads the
     * config. Missing extras give false and 0, which does not skip ahead; only a non-background
     * intent with a nonzero style calls proceedToNextPage.
     */
    @Override
    @Instrumented
    public void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        if (wallpaperController == null) {
            wallpaperController = OaidActiveManager.getInstance(AppContextHolder.getContext());
        }
        if (wallpaperController.isFirstRun()) {
            wallpaperController.onRequestOaid(false);
        } else {
            loadAdConfig();
        }
        Logger.debug("wsLog", "onNewIntent");
        boolean fromBackground = false;
        int splashStyle = 0;
        if (intent != null) {
            fromBackground = intent.getBooleanExtra("Key_n_s_s", false);
            splashStyle = intent.getIntExtra("Key_s_s_style", 0);
        }
        if (!fromBackground && splashStyle != 0) {
            proceedToNextPage();
        }
    }

    /**
     * A pause caused by the permission dialog, an ad click or the wallpaper chooser clears all
     * three flags. Any other pause marks the screen as having gone to the background.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!storagePermissionRequested && !adClicked && !wallpaperReturned) {
            wentToBackground = true;
        } else {
            storagePermissionRequested = false;
            adClicked = false;
            wallpaperReturned = false;
        }
        Logger.debug("wsLog", "onPause");
    }

    /**
     * Handles the storage request (code 100). A grant always proceeds, but a denial proceeds only
     * if home was not pressed, and the results are tracked only in that case too.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.debug("wsLog", "grant");
                proceedAfterPermission(true);
                EventTracker.track("RequestStoragePermissionYes");
            } else {
                Logger.debug("wsLog", "disgrant");
                if (!homePressed) {
                    proceedAfterPermission(true);
                    EventTracker.track("RequestStoragePermissionNo");
                }
            }

            boolean imeiGranted = PermissionUtil.hasPermission("android.permission.READ_PHONE_STATE", this);
            if (!homePressed) {
                boolean firstIn = AppPreferences.consumePermissionResultFirst();
                EventTracker.track("RequestStoragePermissionResult", new String[]{
                        "ifFirst", firstIn ? "Firstin" : "UnFirstin",
                        "success", PermissionUtil.hasPermission("android.permission.READ_EXTERNAL_STORAGE", this) ? "true" : "false"
                });
                if (imeiPermissionNeeded) {
                    EventTracker.track("IMEIPermissionResult", new String[]{
                            "ifFirst", firstIn ? "Firstin" : "UnFirstin",
                            "success", !imeiGranted ? "false" : "true"
                    });
                }
            }

            // On Android 9 (SDK 28) and below it marks activation as failed and, on a first run,
            // retries. It uses requestOaidStay only when OAID is disabled and the IMEI permission
            // was granted.
            if (Build.VERSION.SDK_INT <= 28) {
                if (wallpaperController == null) {
                    wallpaperController = OaidActiveManager.getInstance((Context) this);
                }
                wallpaperController.setActiveFailed(true);
                if (wallpaperController.isFirstRun()) {
                    if (!wallpaperController.isOaidEnabled()) {
                        if (imeiGranted) {
                            wallpaperController.requestOaidStay();
                        } else {
                            wallpaperController.requestOaid();
                        }
                    } else {
                        wallpaperController.requestOaid();
                    }
                }
            }
        }
    }

    /**
     * Coming back to the foreground clears the home-pressed mark so permission results count
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        homePressed = false;
        Logger.debug("wsLog", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("wsLog", "onStart");
        homePressed = false;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onStrategyAfterActiveEvent(ActiveEvent event) {
        disposeLoadTimeout();
        hideProgressBar();
        if (!AppPreferences.isUserAgreed()) {
            showUserAgreement();
            return;
        }
        if (!loadFinished && loadPending) {
            loadPending = false;
            initAppOnce();
            loadAdConfig();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onUserAgreeEvent(UserAgreeEvent event) {
        if (event.isAgreed()) {
            agreementShown = false;
            initAppOnce();
            splashPresenter.autoLogin();
            if (wallpaperController == null) {
                wallpaperController = OaidActiveManager.getInstance(AppContextHolder.getContext());
            }
            if (wallpaperController.isOaidEnabled()) {
                loadAdConfig();
            }
        }
    }

    /**
     * Builds the config query from the fixed app name and the logged-in user's UUID.
     */
    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname("com.gold.wifi");
        request.setUserUuid(userInfo.getUserUuid());
        configPresenter.queryConfig(request);
    }

    /**
     * Creates both presenters and attaches every presenter in the list to this view, including any
     * that were already there.
     */
    public void addPresenters(List<BasePresenter> presenterList) {
        splashPresenter = new LoginPresenter(this);
        presenterList.add(splashPresenter);
        configPresenter = new ConfigPresenter(this);
        presenterList.add(configPresenter);

        for (BasePresenter presenter : presenterList) {
            presenter.attachView(this);
        }
    }


}
