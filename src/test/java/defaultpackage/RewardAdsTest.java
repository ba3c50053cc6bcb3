package defaultpackage;

import static backend.TestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.dormelin.go2.bean.enumlation.CoinRecordFromWhere;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.UserInfo;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.TestSession;

/** Reward videos, coin dialogs and doubling, through the ad SDK and server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdsTest {

    /** A page hosting coin dialogs: writes down what the dialogs tell it. */
    static class Host implements AdTask.Listener {
        final List<String> events = new ArrayList<>();

        @Override
        public boolean onDialogClose(int typeId) {
            events.add("close " + typeId);
            return false;
        }

        @Override
        public void onAdStateChanged(int coinAmount, int typeId, int count, boolean percent) {
            events.add("video " + coinAmount + " " + typeId + " " + count + " " + percent);
        }
    }

    private Application app;
    private Activity activity;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContextHolder.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rewardVideoLoadsShowsRewardsAndClosesThenRunsTheCallbackOnce() {
        final int[] runs = {0};
        RewardVideoController video = AdManager3.getInstance().getDefaultController();
        video.mShowIntervalSeconds = 0;
        video.loadAd(activity);
        idle(0);
        assertTrue(video.showAd(activity, new AdCallback(1) {
            @Override
            public void run() {
                runs[0]++;
            }
        }));
        assertEquals(0, runs[0]);
        watchStartedAd();
        idle(100);
        assertEquals(1, runs[0]);
    }

    @Test
    public void coinDialogShowsItsAmountAndItsButtonReachesTheHost() {
        Host host = new Host();
        AdTask dialog = new TaskBuilder(activity, 102).setCoinAmount(88).setPercent(true).setListener(host).build();
        dialog.show();
        assertEquals("+88 金币", ((TextView) dialog.findViewById(R.id.coin_amount)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.coin_double).getVisibility());
        dialog.findViewById(R.id.coin_claim).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("close 102"), host.events);
    }

    @Test
    public void aFailedVideoLoadReachesTheFailurePathOnce() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Host host = new Host();
        AdTask dialog = new TaskBuilder(activity, 104).setCoinAmount(30).setPercent(true).setCount(2).setListener(host).build();
        dialog.show();
        dialog.findViewById(R.id.coin_double).performClick();
        assertEquals(0, host.events.size());
        idle(100);
        assertEquals(Collections.singletonList("close 104"), host.events);
        assertFalse(dialog.isShowing());
        assertEquals(app.getString(R.string.il), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void watchingTheVideoDoublesTheCoinsOnTheServerAndInTheApp() throws Exception {
        String uuid = login();
        // A game's reward of 30 coins, as the server and the app keep it.
        backend.Store.User user = server.store().userByUuid(uuid);
        UserManager.getInstance().updateCoin(server.store().addCoins(user, 30, "成语答题"));
        Host host = new Host();
        AdTask dialog = new TaskBuilder(activity, 104).setCoinAmount(30).setPercent(true).setCount(2).setListener(host).build();
        dialog.show();
        dialog.findViewById(R.id.coin_double).performClick();
        idle(0);
        watchStartedAd();
        assertEquals(Collections.singletonList("video 30 104 2 true"), host.events);
        // What the game pages do with it (IdiomFragment.onAdStateChanged):
        new BoxRewardPresenter(activity).requestCoinDouble(30, "观看视频翻倍", 2);
        waitFor(() -> UserManager.getInstance().getCoin() == 60);
        assertEquals(60, server.store().userByUuid(uuid).goldcoinNumber);
        assertEquals(30, CoinRecordManager.getInstance(app).getCoinCount());
    }

    @Test
    public void newUserRedEnvelopeIsGrantedThenDoubledOnTheServerAndInTheApp() throws Exception {
        String uuid = login();
        ConfigManager.getInstance().saveConfig(BackendServer.GSON.fromJson(
                "{\"strategy\":{\"directPlay\":true},\"moduleCfg\":{\"181\":{\"doubleEnable\":true}}}", ConfigResponse.class));

        final RewardPresenter reward = new RewardPresenter(activity);
        reward.refresh();
        waitFor(() -> reward.rewardDialog != null && reward.rewardDialog.isShowing());
        assertEquals(1000, UserManager.getInstance().getCoin());
        reward.rewardDialog.findViewById(R.id.yl).performClick();
        idle(100);
        watchStartedAd();
        waitFor(() -> UserManager.getInstance().getCoin() == 2000);
        assertEquals(2000, server.store().userByUuid(uuid).goldcoinNumber);
        assertTrue(CoinRecordManager.getInstance(app).hasRecord(CoinRecordFromWhere.fROM_NEW_USER_DOUBLE.name));
        assertTrue(reward.rewardDialog.isShowing());
        assertTrue(((NewUserConfig) reward.rewardDialog.getConfig()).isDoubled());
    }

    private String login() {
        UserInfo user = TestSession.loginDevice("ads-device");
        return user.getUserUuid();
    }

    /** Plays the ad activity the app started to the end of its video and closes it. */
    private void watchStartedAd() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Asa.class.getName(), intent.getComponent().getClassName());
        ActivityController<Asa> ad = Robolectric.buildActivity(Asa.class, intent).setup();
        View close = ad.get().findViewById(R.id.ad_close);
        assertEquals(View.GONE, close.getVisibility());
        idle(Asa.VIDEO_SECONDS * 1000L + 100);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        idle(0);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        TestSession.waitFor(condition, 20, 0, 200);
    }
}
