package com.dormelin.go2.mvp.view.fragment;

import static backend.TestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.components.BaseMvpActivity;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.Task;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.mvp.presenter.MoneyRules;
import com.dormelin.go2.mvp.view.adapter.ChildTaskAdapter;
import com.dormelin.go2.wifi.WifiTestHost;
import com.gold.wifi.R;
import com.tencent.mmkv.MMKV;
import com.ui.Asa;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowScanResult;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.TestSession;
import backend.Store;
import defaultpackage.AdManager2;
import defaultpackage.AdManager3;
import defaultpackage.AppContextHolder;
import defaultpackage.AppPreferences;
import defaultpackage.ConfigManager;
import defaultpackage.StatsManager;
import defaultpackage.UserManager;
import defaultpackage.WifiRepository;

/** The home tab, the make-money tasks and the daily sign-in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    public static class Host extends BaseMvpActivity {
    }

    private BackendServer server;
    private String uuid;
    private Host host;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContextHolder.init(app);
        MoneyRules.instance = new MoneyRules();
        WifiRepository.instance = null;
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        UserInfo user = TestSession.loginDevice("home-device");
        UserManager.getInstance().setCoin(0);
        uuid = user.getUserUuid();
        // The served config, with its ad placements (another test class may have stored its own).
        ConfigManager.getInstance().saveConfig(
                BackendServer.GSON.fromJson(server.config().get("config"), ConfigResponse.class));
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Store.User user() {
        return server.store().userByUuid(uuid);
    }

    @Test
    public void theSignPageSignsInOnceADay() throws Exception {
        SignDetailFragment page = open(SignDetailFragment.newInstance());
        waitFor(() -> user().goldcoinNumber == 10);
        waitFor(() -> page.coinDialog != null && page.coinDialog.isShowing());
        assertEquals(10, UserManager.getInstance().getCoin());
        assertEquals("1", page.tvSignCount.getText().toString());
        assertEquals(7, page.recyclerSign.getAdapter().getItemCount());
        // The page's native ad panel (placement checkinPagead).
        assertEquals(View.VISIBLE, page.mAdParent.getVisibility());
        assertEquals(1, page.mAdContainer.getChildCount());
        assertEquals(1, AppPreferences.getSignCount());

        // A second sign-in on the same day is refused and pays nothing.
        page.signPresenter.signIn();
        idle(500);
        Thread.sleep(300);
        idle(500);
        assertEquals(10, user().goldcoinNumber);
        assertEquals(10, UserManager.getInstance().getCoin());

        // The dialog's double video pays the sign coins again, then the reminder is offered.
        page.coinDialog.findViewById(com.gold.wifi.R.id.coin_double).performClick();
        TestSession.watchStartedAd(host);
        waitFor(() -> user().goldcoinNumber == 20);
        waitFor(() -> UserManager.getInstance().getCoin() == 20);
        assertEquals("恭喜获得10金币", ShadowToast.getTextOfLatestToast());
        assertTrue(page.remindFragment != null && page.remindFragment.isVisible());
        // A second double on the same day pays nothing.
        page.coinDialog.onVideoRewarded();
        idle(500);
        Thread.sleep(300);
        idle(500);
        assertEquals(20, user().goldcoinNumber);
        assertEquals(20, UserManager.getInstance().getCoin());
    }

    @Test
    public void theReminderAddsAnEightOClockCalendarEvent() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        Calendars calendars = Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
        SignDetailFragment page = open(SignDetailFragment.newInstance());
        waitFor(() -> page.coinDialog != null && page.coinDialog.isShowing());
        page.coinDialog.close();
        idle(100);
        SignRemideFragment remind = page.remindFragment;
        assertTrue(remind != null && remind.isVisible());

        remind.getView().findViewById(com.gold.wifi.R.id.a1p).performClick();
        idle(100);
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(calendars.event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(8, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, start.get(Calendar.MINUTE));
        assertTrue(!AppPreferences.getSignRemindTime().isEmpty());
    }

    /** The device's calendar: one calendar; keeps the event added. */
    public static class Calendars extends ContentProvider {
        ContentValues event;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            cursor.addRow(new Object[]{1L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.equals(CalendarContract.Events.CONTENT_URI)) {
                event = values;
            }
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aTaskRowIsPaidByTheServer() throws Exception {
        MakeMoneyPageFragment page = open(MakeMoneyPageFragment.newInstance());
        waitFor(() -> page.groupContainer.getChildCount() == 4);
        ChildTaskAdapter newbie = (ChildTaskAdapter) ((RecyclerView) page.groupContainer.getChildAt(3)).getAdapter();
        assertEquals(2, newbie.getItemCount());
        // The install-app row, as its click hands it on.
        MakeMoneyPageFragment.handleTaskClick(page, page.taskPresenter, newbie.getItem(0));
        waitFor(() -> user().goldcoinNumber == 300);
        waitFor(() -> UserManager.getInstance().getCoin() == 300);
        assertEquals("300", page.tvCoin.getText().toString());
    }

    @Test
    public void theVideoTaskPaysOnceAndOnlyAfterItsVideo() throws Exception {
        MakeMoneyPageFragment page = open(MakeMoneyPageFragment.newInstance());
        waitFor(() -> page.groupContainer.getChildCount() == 4);
        Task video = ((ChildTaskAdapter) ((RecyclerView) page.groupContainer.getChildAt(1)).getAdapter()).getItem(0);
        assertEquals(1, video.getTaskId());
        // The video preloaded an hour ago has expired. Offline no fresh one loads: a toast, and
        // nothing is paid; back online a fresh one loads and plays. (An ad an earlier test left
        // was loaded on that test's clock, so it goes first.)
        AdManager2.getInstance().startShowing(AdManager2.getInstance().getAd(AdManager3.REWARD_VIDEO_UNIT), false);
        AdManager3.getInstance().getDefaultController().loadAd(host);
        waitFor(() -> AdManager2.getInstance().getAd(AdManager3.REWARD_VIDEO_UNIT) != null);
        ShadowSystemClock.advanceBy(Duration.ofMillis(AdManager2.AD_VALID_MILLIS));
        ConnectivityManager cm = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MakeMoneyPageFragment.handleTaskClick(page, page.taskPresenter, video);
        idle(500);
        assertEquals(host.getString(R.string.il), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(online);
        MakeMoneyPageFragment.handleTaskClick(page, page.taskPresenter, video);
        idle(0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Asa.class.getName(), intent.getComponent().getClassName());
        ActivityController<Asa> ad = Robolectric.buildActivity(Asa.class, intent).setup();
        idle(Asa.VIDEO_SECONDS * 1000L + 100);
        assertEquals(0, user().goldcoinNumber);
        ad.get().findViewById(R.id.ad_close).performClick();
        ad.pause().stop().destroy();
        waitFor(() -> UserManager.getInstance().getCoin() == 50);
        assertEquals(50, user().goldcoinNumber);
    }

    @Test
    public void theNewUsersRedPacketPaysItsGrantOnce() throws Exception {
        WalkPageFragment page = open(WalkPageFragment.newInstance());
        assertTrue(MoneyRules.instance.isEnabled());
        page.ll1.performClick();
        waitFor(() -> user().goldcoinNumber == 1000);
        waitFor(() -> page.coinDialog != null && page.coinDialog.isShowing());
        assertEquals(1000, UserManager.getInstance().getCoin());
        assertTrue(!MoneyRules.instance.isEnabled());
    }

    @Test
    public void anOldUsersRedPacketPaysItsCoinsThenTheVideoBonus() throws Exception {
        AppPreferences.setSnurpKet(false);
        WalkPageFragment page = open(WalkPageFragment.newInstance());
        MoneyRules.instance.setEnabled(false);
        MoneyRules.instance.redPackets.get(2).currentMoney = 40;
        page.ll3.performClick();
        // The packet's 40 coins, then the wifiConnect ad, after it the same again, and the dialog shows both.
        waitFor(() -> user().goldcoinNumber == 40);
        TestSession.watchStartedAd(host);
        waitFor(() -> user().goldcoinNumber == 80);
        waitFor(() -> page.coinDialog != null && page.coinDialog.isShowing());
        assertEquals(80, UserManager.getInstance().getCoin());
        // Emptied by the claim (it may have refilled a little since, on real time).
        assertTrue(MoneyRules.instance.redPackets.get(2).currentMoney < 40);
    }

    /** Location on and, if granted, its permission; Wi-Fi switched as given. */
    private WifiManager wifi(boolean granted, boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(on);
        return wifiManager;
    }

    /** The home tab's Wi-Fi list, laid out. */
    private static RecyclerView wifiList(WalkPageFragment page) {
        RecyclerView list = page.mRvWifi;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void withoutLocationPermissionTheWifiRowAsksForIt() {
        wifi(false, true);
        WalkPageFragment page = open(WalkPageFragment.newInstance());
        RecyclerView list = wifiList(page);
        assertEquals(Arrays.asList("请开启地理位置权限"), WifiTestHost.texts(list, R.id.a3j));

        list.getChildAt(0).performClick();
        idle(100);
        PermissionDescFragment desc = (PermissionDescFragment) host.getSupportFragmentManager().findFragmentByTag("permission_desc");
        desc.getView().findViewById(R.id.a1o).performClick();
        idle(100);
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                Arrays.asList(shadowOf(host).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void withWifiOffTheWifiRowTurnsItOn() {
        WifiManager wifiManager = wifi(true, false);
        WalkPageFragment page = open(WalkPageFragment.newInstance());
        RecyclerView list = wifiList(page);
        assertEquals(Arrays.asList("请开启免费WiFi"), WifiTestHost.texts(list, R.id.a3j));

        list.getChildAt(0).performClick();
        assertTrue(wifiManager.isWifiEnabled());
    }

    @Test
    public void nearbyNetworksOpenTheirDetailAndJoiningOneShowsInTheHeader() throws Exception {
        WifiManager wifiManager = wifi(true, true);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -70, 2412),
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:03", "[ESS]", -50, 2462)));
        WalkPageFragment page = open(WalkPageFragment.newInstance());
        assertEquals(Arrays.asList("Home", "Cafe"), WifiTestHost.texts(wifiList(page), R.id.a1h));

        // Joined: the receiver hears it and the header and the joined network's row say so.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, WifiTestHost.joinWifi(app, "\"Home\"", "127.0.0.1")));
        idle(100);
        assertEquals("已连接 Home", page.tv_network_status.getText().toString());
        assertEquals("72Mbps", page.mTvNetworkSpeed.getText().toString());
        RecyclerView list = wifiList(page);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.a32).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.a32).getVisibility());

        list.getChildAt(1).performClick();
        idle(100);
        WifiDetailFragment detail = (WifiDetailFragment) host.getSupportFragmentManager().findFragmentByTag("WifiDetailFragment");
        assertTrue(detail != null && detail.isVisible());
        assertEquals("Cafe", ((com.dormelin.go2.bean.WifiBean) detail.getArguments().getSerializable("key_bean")).getWifiName());
    }

    private <T extends Fragment> T open(T page) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle(100);
        return page;
    }


    private static void waitFor(Callable<Boolean> done) throws Exception {
        TestSession.waitFor(done, 5, 50, 200);
    }
}
