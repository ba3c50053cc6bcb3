package com.dormelin.go2.wifi;

import static com.dormelin.go2.wifi.WifiTestHost.idle;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.dormelin.go2.mvp.view.fragment.ConnectedDeviceFragment;
import com.gold.wifi.R;

import defaultpackage.DbInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The connected-device list names each maker from the mac.db asset by the MAC's first three bytes. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedDeviceTest {

    @Test
    public void connectedDevicesNameTheirMakerByMacPrefix() throws Exception {
        WifiTestHost host = WifiTestHost.open();
        ArrayList<WifiDeviceInfo> found = new ArrayList<>();
        found.add(new WifiDeviceInfo("192.168.1.7", "b8-27-eb-11-22-33"));
        found.add(new WifiDeviceInfo("192.168.1.9", "02:00:00:AA:BB:CC"));
        Bundle args = new Bundle();
        args.putSerializable("ex_dev_list", found);
        host.startFragment(null, ConnectedDeviceFragment.newInstance(args));
        idle();
        ConnectedDeviceFragment list = (ConnectedDeviceFragment) host.getSupportFragmentManager().findFragmentByTag("ConnectedDeviceFragment");
        for (int i = 0; i < 100 && list.mProgressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("连接的设备(2)", list.mTvTitle.getText().toString());
        assertEquals("[Raspberry Pi Foundation, " + DbInitializer.UNKNOWN + "]", WifiTestHost.texts(list.mRvDevice, R.id.k2).toString());
        assertEquals("[192.168.1.7, 192.168.1.9]", WifiTestHost.texts(list.mRvDevice, R.id.a0q).toString());
    }
}
