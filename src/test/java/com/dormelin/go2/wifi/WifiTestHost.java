package com.dormelin.go2.wifi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.gold.wifi.R;
import com.tencent.mmkv.MMKV;
import com.ui.Asa;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test host page container (a bare BaseMvpActivity) and the device's Wi-Fi as Robolectric fakes it. */
public class WifiTestHost extends BaseMvpActivity {

    /** A host as the app has it at start: the MMKV store opened, then the activity created. */
    public static WifiTestHost open() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(WifiTestHost.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays each full-screen ad the pages started (com.ui.Asa) to its end and closes it. */
    public static void playAds(Activity host) {
        Intent next;
        while ((next = shadowOf(host).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && Asa.class.getName().equals(next.getComponent().getClassName())) {
                ActivityController<Asa> ad = Robolectric.buildActivity(Asa.class, next).setup();
                if (ad.get().isFinishing()) {
                    continue; // its ad was already shown and closed
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Asa.VIDEO_SECONDS));
                ad.get().findViewById(R.id.ad_close).performClick();
                ad.pause().stop().destroy();
                idle();
            }
        }
    }

    /** Wi-Fi on and joined to ssid with the given address; null ssid: on but joined to nothing. */
    public static NetworkInfo joinWifi(Context context, String ssid, String ip) throws Exception {
        Context app = context.getApplicationContext();
        WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wm.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
            shadowOf(info).setInetAddress(InetAddress.getByName(ip));
            shadowOf(info).setLinkSpeed(72);
        }
        shadowOf(wm).setConnectionInfo(info);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                ssid != null ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                ssid != null ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        if (ssid != null) {
            shadowOf(cm).setActiveNetworkInfo(wifi);
        }
        return wifi;
    }

    /** The texts of a list's laid-out rows: the row itself (id 0) or its view with that id. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString());
        }
        return texts;
    }

}
