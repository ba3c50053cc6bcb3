package com.dormelin.go2.wifi;

import static com.dormelin.go2.wifi.WifiTestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dormelin.go2.mvp.view.fragment.ArpCheckFragment;
import com.dormelin.go2.mvp.view.fragment.ConnectedDeviceFragment;
import com.dormelin.go2.mvp.view.fragment.FinishCleanFragment;
import com.gold.wifi.R;

import defaultpackage.BackEvent;
import defaultpackage.DbInitializer;
import defaultpackage.NetworkScanTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;

/** The LAN scan over loopback, its result page, and the connected-device list with makers. */
@RunWith(RobolectricTestRunner.class)
public class LanScanTest {

    private static <T extends Fragment> T waitFor(WifiTestHost host, Class<T> page) throws Exception {
        for (int i = 0; i < 600; i++) {
            idle();
            WifiTestHost.playAds(host);
            Fragment found = host.getSupportFragmentManager().findFragmentByTag(page.getSimpleName());
            if (page.isInstance(found) && found.getView() != null) {
                return page.cast(found);
            }
            Thread.sleep(50);
        }
        throw new AssertionError(page.getSimpleName() + " never opened");
    }

    @Test
    public void scanFindsTheDeviceAnsweringOnLoopbackAndListsItOnTheResultPage() throws Exception {
        WifiTestHost host = WifiTestHost.open();
        WifiTestHost.joinWifi(host, "Home", "127.0.0.1");
        try (ServerSocket device = new ServerSocket()) {
            device.bind(new InetSocketAddress("127.0.0.2", NetworkScanTask.PROBE_PORTS[NetworkScanTask.PROBE_PORTS.length - 1]));
            host.startFragment(null, ArpCheckFragment.newInstance("ResultPage"));

            FinishCleanFragment result = waitFor(host, FinishCleanFragment.class);
            TextView title = result.getView().findViewById(R.id.finish_title);
            assertTrue(title.getText().toString().startsWith("网络安全，当前连接设备: "));
            TextView devices = result.getView().findViewById(R.id.a08);
            assertEquals("查看连接设备", devices.getText().toString());

            devices.performClick();
            ConnectedDeviceFragment list = waitFor(host, ConnectedDeviceFragment.class);
            for (int i = 0; i < 100 && list.mProgressBar.getVisibility() == View.VISIBLE; i++) {
                Thread.sleep(20);
                idle();
            }
            List<String> ips = WifiTestHost.texts(list.mRvDevice, R.id.a0q);
            assertTrue(ips.toString(), ips.contains("127.0.0.2"));
            assertTrue(WifiTestHost.texts(list.mRvDevice, R.id.k2).contains(DbInitializer.UNKNOWN));
        }
    }

    public static class BackEvents {
        int count;

        @Subscribe
        public void onBack(BackEvent event) {
            count++;
        }
    }

    @Test
    public void backFromTheHomePopupScanClosesThePageAndTellsTheHomeOnce() throws Exception {
        WifiTestHost host = WifiTestHost.open();
        WifiTestHost.joinWifi(host, "Home", "127.0.0.1");
        host.startFragment(null, ArpCheckFragment.newInstance("HomePopup"));
        // Only the page is opened: the scan's result, which replaces it, is not let in.
        host.getSupportFragmentManager().executePendingTransactions();
        BackEvents events = new BackEvents();
        EventBus.getDefault().register(events);
        try {
            host.onBackPressed();
            idle();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(1, events.count);
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
    }
}
