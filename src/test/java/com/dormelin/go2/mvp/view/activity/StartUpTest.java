package com.dormelin.go2.mvp.view.activity;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dormelin.go2.RunApp;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.notification.StepcounterPushService;
import com.dormelin.go2.widget.ViewBottomNavigation;
import com.gold.wifi.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import defaultpackage.AppPreferences;
import defaultpackage.LoginPresenter;
import defaultpackage.LoginView;
import defaultpackage.StatsManager;
import defaultpackage.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up from the launcher, the main screen's tabs, the exit, the switch ad, the step notification. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        UserManager.getInstance().clearLoginState();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static DialogFragment agreement() {
        return (DialogFragment) ((SplashActivity) RunApp.current).getSupportFragmentManager()
                .findFragmentByTag("userAgreementPrivacyFragment");
    }

    private static boolean onMain() {
        return RunApp.current instanceof MainActivity;
    }

    @Test
    public void firstRunAgreesLogsInAndOpensFiveTabsSecondRunSkipsAgreement() throws Exception {
        SplashActivity splash = (SplashActivity) RunApp.start();
        RunApp.runUntil(() -> agreement() != null, 20);
        assertFalse(AppPreferences.isUserAgreed());
        RunApp.find(agreement().getView(), "同意").performClick();
        RunApp.runUntil(StartUpTest::onMain, 30);
        assertTrue(AppPreferences.isUserAgreed());
        assertTrue(splash.adShown);
        assertTrue(UserManager.getInstance().isLoggedIn());
        assertNotNull(server.store().userByUuid(UserManager.getInstance().getUserInfo().getUserUuid()));
        assertEquals(5, ((ViewPager) RunApp.current.findViewById(R.id.pp)).getAdapter().getCount());
        // The window focus selects the walk tab and shows the new user's red packet.
        assertEquals(0, ((ViewBottomNavigation) RunApp.current.findViewById(R.id.c6)).getCurrentTabPosition());
        RunApp.runUntil(() -> ((MainActivity) RunApp.current).getSupportFragmentManager()
                .findFragmentByTag("NewRewardFragment") != null, 10);

        RunApp.current.finish();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        RunApp.start();
        RunApp.runUntil(() -> {
            assertTrue(onMain() || agreement() == null);
            return onMain();
        }, 30);
    }

    /** As after a first run: agreed and logged in on the server, with the user's config. */
    private static ActivityController<MainActivity> loggedInMain() throws Exception {
        UserInfo user = loggedIn();
        LoginPresenter login = new LoginPresenter(RuntimeEnvironment.getApplication());
        login.queryConfig(user.getUserUuid());
        RunApp.runFor(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RunApp.current = main.get();
        return main;
    }

    private static UserInfo loggedIn() throws Exception {
        AppPreferences.markUserAgreed();
        final UserInfo[] user = new UserInfo[1];
        LoginPresenter login = new LoginPresenter(RuntimeEnvironment.getApplication());
        login.attachView(new LoginView() {
            @Override
            public void onUserInfoLoaded(UserInfo userInfo) {
                user[0] = userInfo;
            }
        });
        login.loginDevice();
        RunApp.current = Robolectric.buildActivity(SplashActivity.class).get();
        RunApp.runUntil(() -> user[0] != null, 10);
        return user[0];
    }

    @Test
    public void eachTabSwitchesItsPage() throws Exception {
        MainActivity main = loggedInMain().get();
        RunApp.runFor(1);
        ViewPager pager = main.findViewById(R.id.pp);
        int[] tabs = {R.id.ru, R.id.r6, R.id.ss, R.id.sr, R.id.rt};
        int[] pages = {1, 2, 3, 4, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }

    @Test
    public void doubleBackOpensExitAdAndFinishes() throws Exception {
        // The back ad could not be loaded at start (offline), so the exit ad page may open.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        MainActivity main = loggedInMain().get();
        RunApp.runFor(1);
        network.setActiveNetworkInfo(online);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出WiFi有赏", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(main.isFinishing());
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitAppAdActivity.class.getName(), exit.getComponent().getClassName());
        ExitAppAdActivity ad = Robolectric.buildActivity(ExitAppAdActivity.class, exit).setup().get();
        RunApp.current = ad;
        RunApp.runFor(1);
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.i9)).getChildCount());
    }

    @Test
    public void comingBackFromBackgroundShowsSwitchAd() throws Exception {
        ActivityController<MainActivity> c = loggedInMain();
        RunApp.runFor(1);
        shadowOf(c.get()).clearNextStartedActivities();
        c.pause().stop();
        c.start();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(SplashSwitchAdActivity.class.getName(), next.getComponent().getClassName());
        // A page the app left on purpose (wallpaper picker, ad click) comes back without it.
        com.dormelin.go2.MyApplication.getInstance().setCrashInfoFlag(true);
        c.pause().stop();
        c.start();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void stepNotificationOpensMainScreen() throws Exception {
        MainActivity main = loggedInMain().get();
        RunApp.runFor(1);
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(StepcounterPushService.class.getName(), started.getComponent().getClassName());
        Service service = Robolectric.buildService(StepcounterPushService.class, started).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("extra_from", 0));
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertFalse(opened.isFinishing());
        // Once the day's videos are watched, the tap opens the money tab, also past the first focus.
        tap.putExtra("is_go_get_money", true);
        ActivityController<MainActivity> moneyTab = Robolectric.buildActivity(MainActivity.class, tap).setup();
        MainActivity money = moneyTab.get();
        money.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewBottomNavigation) money.findViewById(R.id.c6)).getCurrentTabPosition());
        assertEquals(2, ((ViewPager) money.findViewById(R.id.pp)).getCurrentItem());
        moneyTab.pause().stop().destroy();
    }

    @Test
    public void stepNotificationShowsBeforeTheStepRewardsLoad() throws Exception {
        loggedIn();
        // As in a new process that has not asked for the config yet.
        AppPreferences.configResponse = null;
        Service service = Robolectric.buildService(StepcounterPushService.class).create().get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }
}
