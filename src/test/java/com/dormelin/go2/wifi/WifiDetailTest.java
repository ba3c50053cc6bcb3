package com.dormelin.go2.wifi;

import static com.dormelin.go2.wifi.WifiTestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.mvp.view.fragment.WifiConnectDialog;
import com.dormelin.go2.mvp.view.fragment.WifiDetailFragment;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.WifiConnectCleanDialog;
import com.dormelin.go2.wifi_clean.mvp.view.fragment.WifiDetailCleanFragment;
import com.gold.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The Wi-Fi detail pages on Robolectric's Wi-Fi: rows, connect with password, joined, forget; wrong password; timeout. */
@RunWith(RobolectricTestRunner.class)
public class WifiDetailTest {
    private final TestScheduler clock = new TestScheduler();
    private WifiTestHost host;
    private WifiManager wifiManager;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        host = WifiTestHost.open();
        WifiTestHost.joinWifi(host, null, null);
        wifiManager = (WifiManager) host.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static WifiBean network(String name, String capabilities) {
        WifiBean bean = new WifiBean();
        bean.setWifiName(name);
        bean.setState("未连接");
        bean.setCapabilities(capabilities);
        bean.setLevel(4);
        bean.setLevelValue(-40);
        return bean;
    }

    private static List<String> rows(Fragment page) {
        LinearLayout container = page.getView().findViewById(R.id.nq);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.a0u)).getText() + "=" + ((TextView) row.findViewById(R.id.a4a)).getText());
        }
        return rows;
    }

    private static TextView button(Fragment page) {
        return page.getView().findViewById(R.id.yq);
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void connectsWithPasswordShowsJoinedNetworkAndForgets() throws Exception {
        WifiDetailCleanFragment page = WifiDetailCleanFragment.newInstance(network("Home", "[WPA2-PSK-CCMP][ESS]"));
        host.startFragment(null, page);
        idle();
        assertEquals("[WiFi名称=Home, 信号强度=60%, 加密方式=WPA2 PSK]", rows(page).toString());
        assertEquals("立即连接", button(page).getText().toString());

        click(button(page));
        WifiConnectCleanDialog dialog = (WifiConnectCleanDialog) host.getSupportFragmentManager()
                .findFragmentByTag(WifiConnectCleanDialog.class.getName());
        assertEquals("Home", dialog.mTvWifiName.getText().toString());
        dialog.mEtPwd.setText("12345678");
        click(dialog.getDialog().findViewById(R.id.z9));
        WifiConfiguration saved = WifiSupportManager.findConfiguredNetwork(host, "Home");
        assertEquals("\"12345678\"", saved.preSharedKey);
        assertTrue(shadowOf(wifiManager).isNetworkEnabled(saved.networkId));
        assertEquals("正在连接...", button(page).getText().toString());
        assertFalse(button(page).isEnabled());

        // the device joins the network and reports it
        NetworkInfo joined = WifiTestHost.joinWifi(host, "Home", "127.0.0.5");
        host.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, joined));
        idle();
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(page).contains("分配的IP地址=127.0.0.5"));
        assertTrue(rows(page).contains("最大连接速度=72Mbps"));
        assertEquals("忘记WiFi", button(page).getText().toString());
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        idle();
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());

        // forget: the system settings page removes the saved network
        click(button(page));
        Intent settings = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        wifiManager.removeNetwork(saved.networkId);
        shadowOf(host).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        assertEquals("立即连接", button(page).getText().toString());
        assertFalse(rows(page).toString().contains("IP"));
    }

    @Test
    public void wrongPasswordAsksForThePasswordAgain() {
        WifiDetailFragment page = WifiDetailFragment.newInstance(network("Office", "[WPA-PSK-TKIP][ESS]"));
        host.startFragment(null, page);
        idle();
        click(button(page));
        String tag = WifiConnectDialog.class.getName();
        WifiConnectDialog first = (WifiConnectDialog) host.getSupportFragmentManager().findFragmentByTag(tag);
        first.mEtPwd.setText("wrongpass");
        click(first.getDialog().findViewById(R.id.z9));
        assertFalse(button(page).isEnabled());

        host.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        idle();
        assertEquals("密码错误，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(button(page).isEnabled());
        assertEquals("立即连接", button(page).getText().toString());
        WifiConnectDialog again = (WifiConnectDialog) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(again);
        assertNotSame(first, again);
        assertTrue(again.getDialog().isShowing());
    }

    @Test
    public void openNetworkConnectsWithoutDialogAndTimesOutAfter15Seconds() {
        WifiDetailCleanFragment page = WifiDetailCleanFragment.newInstance(network("Cafe", "[ESS]"));
        host.startFragment(null, page);
        idle();
        click(button(page));
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag(WifiConnectCleanDialog.class.getName()));
        assertNotNull(WifiSupportManager.findConfiguredNetwork(host, "Cafe"));
        clock.advanceTimeBy(14, TimeUnit.SECONDS);
        idle();
        assertFalse(button(page).isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("连接超时，请重试", ShadowToast.getTextOfLatestToast());
        // The user tries again: the page does not start another attempt by itself.
        assertTrue(button(page).isEnabled());
        assertEquals("立即连接", button(page).getText().toString());
    }
}
