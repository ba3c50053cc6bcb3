package com.dormelin.go2.mvp.view.activity;

import static backend.TestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.dormelin.go2.bean.request.FindFragmentRequest;
import com.dormelin.go2.bean.request.LuckRequest;
import com.dormelin.go2.bean.response.FindFragmentResponse;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.mvp.view.fragment.DebrisCollectionFragment;
import com.dormelin.go2.mvp.view.fragment.NewRewardFragment;
import com.dormelin.go2.mvp.view.fragment.PrivilegeCardFragment;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.TestSession;
import defaultpackage.AppContextHolder;
import defaultpackage.AppPreferences;
import defaultpackage.ConfigManager;
import defaultpackage.IoScheduler2;
import defaultpackage.RainItem;
import defaultpackage.StatsManager;
import defaultpackage.UserManager;

/** The fragment lottery, the red-packet rain and the new-user red packet, with the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    private Application app;
    private BackendServer server;
    private String uuid;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContextHolder.init(app);
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        UserInfo user = TestSession.loginDevice("lottery-device");
        uuid = user.getUserUuid();
        ConfigManager.getInstance().saveConfig(
                BackendServer.GSON.fromJson("{\"strategy\":{\"adDisabled\":true}}", ConfigResponse.class));
    }

    @After
    public void tearDown() {
        server.stop();
        // The config outlives the test class: ads on again for the classes after this one.
        ConfigManager.getInstance().saveConfig(
                BackendServer.GSON.fromJson("{\"strategy\":{\"adDisabled\":false}}", ConfigResponse.class));
    }

    @Test
    public void rainEndsWithTheResultAndTheServerPaysForTheCountCaught() throws Exception {
        RedPackRainActivity rain = Robolectric.buildActivity(RedPackRainActivity.class).setup().get();
        idle(2000);  // first animation
        // The guide's five ticks run on real time: only the posted work runs meanwhile.
        for (int i = 0; i < 200 && rain.mTvTimer.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Frames now wait for the clock, so the packets fall in steps that the test can tap.
        ShadowChoreographer.setPaused(true);
        int tapped = 0;
        for (int i = 0; i < 150 && rain.mTvOpenPack.getVisibility() != View.VISIBLE; i++) {
            idle(100);
            for (View packet : packets(rain.findViewById(android.R.id.content), new ArrayList<View>())) {
                if (tapped < 3 && packet.getVisibility() == View.VISIBLE) {
                    packet.performClick();
                    packet.performClick();  // a packet is caught once
                    tapped++;
                }
            }
        }
        assertEquals(3, tapped);
        assertEquals(View.VISIBLE, rain.mTvOpenPack.getVisibility());
        assertTrue(rain.mTvResult.getText().toString().contains("已获得3个现金红包"));
        rain.mTvOpenPack.performClick();
        waitFor(() -> rain.resultDialog != null);
        assertEquals(30, server.store().userByUuid(uuid).goldcoinNumber);
        assertEquals(30, UserManager.getInstance().getCoinCount());
    }

    @Test
    public void aDrawIsPaidByTheServerAndSpendsTheChance() throws Exception {
        AppPreferences.setDebrisTimes(1);
        DebrisCollectionFragment page = open();
        waitFor(() -> page.mLotteryView.getVisibility() == View.VISIBLE && page.endDate != null);
        page.mLotteryView.clickStart();
        idle(0);
        // privilegeRate 0: the privilege card always comes; closing it draws plainly.
        PrivilegeCardFragment card = (PrivilegeCardFragment) page.getFragmentManager().findFragmentByTag("PrivilegeCardFragment");
        card.getView().findViewById(R.id.j_).performClick();
        waitFor(() -> page.luckResponse != null);
        assertEquals(0, AppPreferences.getDebrisTimes());
        idle(5000);
        backend.Store.User user = server.store().userByUuid(uuid);
        if (page.luckResponse.getType() == 10002) {
            assertEquals(100, user.goldcoinNumber);
        } else {
            assertEquals(page.luckResponse.getTotal_size(), String.valueOf(page.totalSize));
        }
    }

    @Test
    public void aDrawWithNoChanceLeftIsNotSent() throws Exception {
        AppPreferences.setDebrisTimes(0);
        DebrisCollectionFragment page = open();
        page.presenter.requestLuck(new LuckRequest(uuid, "com.gold.wifi", 0));
        idle(500);
        assertNull(page.luckResponse);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().userByUuid(uuid).goldcoinNumber);
        assertEquals("0.0", StatsManager.getService().findFragment(new FindFragmentRequest(uuid, "com.gold.wifi"))
                .compose(IoScheduler2.<FindFragmentResponse>get()).blockingFirst().getTotal_size());
    }

    @Test
    public void theNewUserPacketIsPaidAfterItsVideoAndOnlyOnce() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewRewardFragment packet = new NewRewardFragment();
        packet.show(activity.getSupportFragmentManager(), "NewRewardFragment");
        idle(0);
        packet.countdownText.performClick();
        // The tip runs first, then the video.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Asa.class.getName(), intent.getComponent().getClassName());
        ActivityController<Asa> ad = Robolectric.buildActivity(Asa.class, intent).setup();
        idle(Asa.VIDEO_SECONDS * 1000L + 100);
        ad.get().findViewById(R.id.ad_close).performClick();
        ad.pause().stop().destroy();
        waitFor(() -> UserManager.getInstance().getCoin() == 1000);
        assertFalse(AppPreferences.isNewReward());
        packet.rewardView.refresh();
        waitFor(() -> "新人红包已经领过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000, server.store().userByUuid(uuid).goldcoinNumber);
    }

    private DebrisCollectionFragment open() {
        ConfigManager.getInstance().saveConfig(BackendServer.GSON.fromJson("{\"privilegeRate\":0}", ConfigResponse.class));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DebrisCollectionFragment page = DebrisCollectionFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle(0);
        return page;
    }

    /** The falling packets: the rain's views, each tagged with its item. */
    private static List<View> packets(View view, List<View> out) {
        if (view.getTag() instanceof RainItem) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                packets(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        TestSession.waitFor(condition, 20, 20, 400);
    }
}
