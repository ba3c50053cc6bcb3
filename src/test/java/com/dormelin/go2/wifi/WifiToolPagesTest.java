package com.dormelin.go2.wifi;

import static com.dormelin.go2.wifi.WifiTestHost.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.go2.mvp.view.fragment.FinishCleanFragment;
import com.dormelin.go2.mvp.view.fragment.NetAccelerateFragment;
import com.dormelin.go2.mvp.view.fragment.NetworkSpeedUpFragment;
import com.dormelin.go2.mvp.view.fragment.WifiTestFragment;
import com.dormelin.go2.widget.ItemProgressView;
import com.gold.wifi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The safety test and the speed-up, with the result page they lead to. */
@RunWith(RobolectricTestRunner.class)
public class WifiToolPagesTest {
    private final TestScheduler clock = new TestScheduler();
    private WifiTestHost host;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        host = WifiTestHost.open();
        WifiTestHost.joinWifi(host, "Home", "127.0.0.9");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private <T extends Fragment> T open(T page) {
        host.startFragment(null, page);
        idle();
        return page;
    }

    private String safetyResult(WifiTestFragment page) {
        return ((TextView) page.getView().findViewById(R.id.a3c)).getText().toString();
    }

    @Test
    public void safetyTestTicksEveryRowThenScoresAndReusesTheScoreFor20Minutes() {
        WifiTestFragment page = open(WifiTestFragment.newInstance("type_net_safe", "test"));
        LinearLayout rows = page.getView().findViewById(R.id.nq);
        assertEquals(6, rows.getChildCount());
        assertEquals(View.GONE, page.getView().findViewById(R.id.a3c).getVisibility());
        clock.advanceTimeBy(7700, TimeUnit.MILLISECONDS);
        idle();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The row's tick shows once its check is done.
            View tick = ((ViewGroup) ((ItemProgressView) rows.getChildAt(i)).getChildAt(0)).getChildAt(2);
            assertEquals(View.VISIBLE, tick.getVisibility());
        }
        String result = safetyResult(page);
        int score = Integer.parseInt(result.replace("当前WiFi安全系数：", ""));
        assertTrue(score >= 81 && score <= 100);

        WifiTestFragment again = open(WifiTestFragment.newInstance("type_net_safe", "test"));
        assertEquals(result, safetyResult(again));
    }

    private NetAccelerateFragment openAccelerate() {
        NetAccelerateFragment page = new NetAccelerateFragment();
        Bundle args = new Bundle();
        args.putInt("key_type", 0);
        args.putString("key_function_entrance", "test");
        page.setArguments(args);
        return open(page);
    }

    private FinishCleanFragment speedUpResult() throws Exception {
        FinishCleanFragment result = null;
        for (int i = 0; i < 40 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
            WifiTestHost.playAds(host);
            Fragment top = host.getSupportFragmentManager().findFragmentByTag("FinishCleanFragment");
            result = top instanceof FinishCleanFragment && top.getView() != null ? (FinishCleanFragment) top : null;
        }
        assertNotNull(result);
        return result;
    }

    private static String title(FinishCleanFragment result) {
        return ((TextView) result.getView().findViewById(R.id.finish_title)).getText().toString();
    }

    @Test
    public void speedUpTicksItsStepsThenOpensTheSpeedUpResultWithTheNetSafeCard() throws Exception {
        NetAccelerateFragment page = openAccelerate();
        assertEquals(3, page.mItemContainer.getChildCount());
        clock.advanceTimeBy(4400, TimeUnit.MILLISECONDS);
        FinishCleanFragment result = speedUpResult();
        String title = title(result);
        assertTrue(title, title.matches("网络已加速,提升(5\\d|6\\d|7[0-5])%"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView card = result.getView().findViewById(R.id.a1j);
        assertNotNull(card);
        assertTrue(card.getText().toString().startsWith("当前网络有潜在风险"));
    }

    @Test
    public void aSpeedUpWithin20MinutesShowsItsPercentOnTheAcceleratePage() throws Exception {
        NetworkSpeedUpFragment speedUp = open(NetworkSpeedUpFragment.newWifiSpeedUpInstance("type_wifi_speed_up", "test"));
        clock.advanceTimeBy(7700, TimeUnit.MILLISECONDS);
        idle();
        String shown = speedUp.mTvTestResult.getText().toString();
        assertTrue(shown, shown.matches("网络已加速,提升\\d+%"));
        openAccelerate();
        assertEquals(shown, title(speedUpResult()));
    }
}
