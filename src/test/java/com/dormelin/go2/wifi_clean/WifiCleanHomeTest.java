package com.dormelin.go2.wifi_clean;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dormelin.go2.wifi.WifiTestHost;
import com.dormelin.go2.wifi_clean.mvp.view.activity.MainCleanActivity;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.WifiDetailCleanFragment;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.WifiHomeFragment;
import com.gold.wifi.R;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;

import com.dormelin.go2.wifi_clean.mvp.view.fragment.AboutUsCleanFragment;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.PermissionDescCleanFragment;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.SettingsPageFragment;

import defaultpackage.DownloadManager;
import defaultpackage.WifiRepository;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clean edition's home, its speed test and its settings. */
@RunWith(RobolectricTestRunner.class)
public class WifiCleanHomeTest {

    private Application app;
    private WifiManager wifiManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        WifiRepository.instance = null;
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -70, 2412),
                ShadowScanResult.newInstance("Free-1", "00:11:22:33:44:02", "[ESS]", -45, 2437),
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:03", "[WPA2-PSK-CCMP][ESS]", -60, 2462)));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** Wi-Fi switched on or off, as the sticky broadcast a device keeps for it. */
    private void wifiSwitch(boolean on) {
        wifiManager.setWifiEnabled(on);
        app.sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE,
                on ? WifiManager.WIFI_STATE_ENABLED : WifiManager.WIFI_STATE_DISABLED));
    }

    private MainCleanActivity openHome() {
        MainCleanActivity activity = Robolectric.buildActivity(MainCleanActivity.class).setup().get();
        WifiTestHost.idle();
        return activity;
    }

    private static RecyclerView list(MainCleanActivity activity) {
        RecyclerView list = activity.findViewById(R.id.ty);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    @Test
    public void homeListsNearbyWifiStrongestFirstAndOpensDetail() throws Exception {
        wifiSwitch(true);
        android.net.NetworkInfo joined = WifiTestHost.joinWifi(app, "\"Home\"", "127.0.0.1");
        MainCleanActivity activity = openHome();
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, joined));
        WifiTestHost.idle();
        WifiHomeFragment home = (WifiHomeFragment) activity.getSupportFragmentManager().findFragmentByTag(WifiHomeFragment.TAG);
        assertNotNull(home);
        RecyclerView list = list(activity);
        // The header, then the networks; the connected one is shown in the header, not the list.
        assertEquals(Arrays.asList("Free-1", "Cafe"), names(list));
        assertEquals("Home", ((TextView) activity.findViewById(R.id.a4t)).getText().toString());
        assertEquals("深度清理", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.g_)).getChildAt(0)).getText().toString());

        list.getChildAt(1).performClick();
        WifiTestHost.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(WifiDetailCleanFragment.class.getSimpleName()));
    }

    @Test
    public void withWlanOffTheTipTurnsWifiOn() {
        wifiSwitch(false);
        MainCleanActivity activity = openHome();
        RecyclerView list = list(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView tip = list.getChildAt(1).findViewById(R.id.a17);
        assertEquals("连接免费WiFi，请先打开WLAN", tip.getText().toString());

        list.getChildAt(1).performClick();
        assertTrue(wifiManager.isWifiEnabled());
    }

    @Test
    public void withoutLocationTheTipsDialogAsksOnNextAndCancelOnlyCloses() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainCleanActivity activity = openHome();
        for (int button : new int[]{R.id.a1o, R.id.yr}) {
            list(activity).getChildAt(1).performClick();
            WifiTestHost.idle();
            PermissionDescCleanFragment desc = (PermissionDescCleanFragment) activity.getSupportFragmentManager().findFragmentByTag("permission_desc");
            desc.getView().findViewById(button).performClick();
            WifiTestHost.idle();
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("permission_desc"));
            assertEquals(button == R.id.yr, shadowOf(activity).getLastRequestedPermission() != null);
        }
    }

    @Test
    public void speedTestDownloadsTheLocalFileForFiveSeconds() throws Exception {
        byte[] file = new byte[2600000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/speed.bin", exchange -> {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        });
        server.start();
        try {
            DownloadManager.speedTestUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/speed.bin";
            wifiSwitch(true);
            MainCleanActivity activity = openHome();
            list(activity);
            TextView speed = activity.findViewById(R.id.a31);
            activity.findViewById(R.id.qf).performClick();
            assertEquals("正在测速...", speed.getText().toString());

            // The download runs in real time; the animation's five seconds on the app's clock.
            long deadline = System.currentTimeMillis() + 10000;
            while (!app.getExternalCacheDir().toPath().resolve("temp/test.apk").toFile().exists()
                    || app.getExternalCacheDir().toPath().resolve("temp/test.apk").toFile().length() < file.length) {
                assertTrue("download did not finish", System.currentTimeMillis() < deadline);
                Thread.sleep(20);
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // 2,600,000 bytes over 5 s: 520000 B/s.
            assertEquals("507K/s", speed.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void settingsOpenFromTheHeaderAndLeadToAbout() {
        wifiSwitch(true);
        MainCleanActivity activity = openHome();
        list(activity);
        activity.findViewById(R.id.m1).performClick();
        WifiTestHost.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(SettingsPageFragment.class.getSimpleName()));
        activity.findViewById(R.id.um).performClick();
        WifiTestHost.idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(AboutUsCleanFragment.class.getSimpleName()));
    }

    /** The names on the laid-out network rows (after the header). */
    private static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 1; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.a1h)).getText().toString());
        }
        return names;
    }
}
