package com.dormelin.go2.mvp.view.fragment;

import static backend.TestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.dormelin.go2.bean.request.TurntableGameRequest;
import com.dormelin.go2.bean.response.CardListBean;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.widget.MaskCardView;
import com.evvemex.base.http.Exception.ApiException;
import com.gold.wifi.R;
import com.google.gson.JsonArray;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.TestSession;
import defaultpackage.AppContextHolder;
import defaultpackage.StatsManager;
import defaultpackage.TurntableApi;
import defaultpackage.UserManager;
import io.reactivex.Observable;

/** The lucky wheel and the scratch cards, opened from the mine tab, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LuckyPlayTest {

    public static class Host extends BaseMvpActivity {
    }

    private ActivityController<Host> hostController;
    private Host host;
    private BackendServer server;
    private String uuid;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContextHolder.init(app);
        NetworkChangeReceiver.isConnected = true;
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        UserInfo user = TestSession.loginDevice("lucky-device");
        uuid = user.getUserUuid();
        // Every spin lands on slot 5: 30 coins.
        JsonArray slots = server.config().getAsJsonObject("turntable").getAsJsonArray("slots");
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).getAsJsonObject().addProperty("weight", i == 5 ? 1 : 0);
        }
        hostController = Robolectric.buildActivity(Host.class).setup();
        host = hostController.get();
    }

    @After
    public void tearDown() {
        hostController.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void theWheelSpinsToTheServersSlotAndPaysIt() throws Exception {
        final TurntableFragment wheel = openWheel();
        assertEquals("剩余20次", wheel.tvCount.getText().toString());
        // Where an earlier spin left it: the paid slot still ends under the pointer.
        wheel.ivLuckTurntable.setRotation(100F);

        wheel.rlStart.performClick();
        waitFor(() -> wheel.resultDialog != null && wheel.resultDialog.isShowing());
        assertEquals(30, server.store().userByUuid(uuid).goldcoinNumber);
        assertEquals(30, UserManager.getInstance().getCoin());
        assertEquals(225F, wheel.ivLuckTurntable.getRotation() % 360F, 0.01F);
        assertEquals("剩余19次", wheel.tvCount.getText().toString());
    }

    @Test
    public void noSpinIsMadeWhenTheDaysSpinsAreUsedUp() throws Exception {
        spinBefore(20);
        TurntableFragment wheel = openWheel();
        assertEquals("剩余0次", wheel.tvCount.getText().toString());

        wheel.rlStart.performClick();
        idle(1000);
        assertEquals("今天抽奖次数已用完，请明天再来~", ShadowToast.getTextOfLatestToast());
        assertTrue(wheel.resultDialog == null);
        assertEquals(600, server.store().userByUuid(uuid).goldcoinNumber);
        try {
            spinBefore(1);
            fail("the server gave a 21st spin");
        } catch (ApiException e) {
            assertEquals("400", e.getCode());
        }
    }

    @Test
    public void aReachedChestOpensAfterItsVideoAndPaysOnce() throws Exception {
        spinBefore(5);
        final TurntableFragment wheel = openWheel();
        assertEquals(View.VISIBLE, wheel.ivRewardType.getVisibility());

        wheel.ivRewardType.performClick();
        waitFor(() -> wheel.messageDialog != null && wheel.messageDialog.isShowing());
        wheel.messageDialog.findViewById(R.id.coin_double).performClick();
        TestSession.watchStartedAd(host);
        waitFor(() -> wheel.boxResultDialog != null && wheel.boxResultDialog.isShowing());
        assertEquals(150 + 100, server.store().userByUuid(uuid).goldcoinNumber);
        assertEquals(250, UserManager.getInstance().getCoin());
        assertEquals(2, wheel.turntableConfig.getRewards().get(0).getStatus());

        wheel.claimReward(0);
        waitFor(() -> "宝箱不可领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(250, server.store().userByUuid(uuid).goldcoinNumber);
    }

    @Test
    public void aScratchedCardPaysOnceAndLeavesTheList() throws Exception {
        final ScrapCardListFragment list = (ScrapCardListFragment) openFromMineTab(R.id.cy);
        waitFor(() -> list.cardContainer.getChildCount() == 5);
        assertEquals("今日剩余 5/5 张", list.tvCardCount.getText().toString());
        assertTrue(list.tvCountdown.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d 后刷新"));

        CardListBean card = list.cards.get(0);
        list.cardContainer.getChildAt(0).performClick();
        idle(0);
        final ScrapCardFragment page = (ScrapCardFragment) top();
        scratch(page.mMaskCardView);
        waitFor(() -> page.resultDialog != null && page.resultDialog.isShowing());
        int paid = card.isWinning() ? card.getRewardNum() : 10;
        assertEquals(paid, server.store().userByUuid(uuid).goldcoinNumber);
        assertEquals(paid, UserManager.getInstance().getCoin());

        page.coinManager.handleCard(card.getId());
        waitFor(() -> "这张卡片已经刮过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(paid, server.store().userByUuid(uuid).goldcoinNumber);

        page.resultDialog.close();
        waitFor(() -> top() == list && list.cardContainer.getChildCount() == 4);
        assertEquals("今日剩余 4/5 张", list.tvCardCount.getText().toString());
        assertFalse(list.cards.contains(card));
    }

    private TurntableFragment openWheel() throws Exception {
        final TurntableFragment wheel = (TurntableFragment) openFromMineTab(R.id.d3);
        waitFor(() -> wheel.turntableConfig != null);
        return wheel;
    }

    private Fragment openFromMineTab(int entry) throws Exception {
        MinePageFragment mine = MinePageFragment.newInstance();
        host.startFragment(null, mine);
        idle(0);
        mine.getView().findViewById(entry).performClick();
        idle(0);
        return top();
    }

    /** Spins made earlier today, straight through the API. */
    private void spinBefore(int times) {
        TurntableApi api = StatsManager.getService(TurntableApi.class);
        for (int i = 0; i < times; i++) {
            ((Observable) api.turntableGame(new TurntableGameRequest("com.gold.wifi", uuid, null))).blockingFirst();
        }
    }

    /** Rubs the finger over the whole mask, row by row. */
    private static void scratch(MaskCardView mask) {
        long t = SystemClock.uptimeMillis();
        int w = mask.getWidth();
        int h = mask.getHeight();
        assertTrue(w > 0 && h > 0);
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int y = 0; y <= h; y += h / 8) {
            for (int x = 0; x <= w; x += w / 8) {
                mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        mask.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w, h, 0));
    }


    private Fragment top() {
        List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    /** Runs the main looper (and its clock) while the server and io threads work, until done. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        TestSession.waitFor(done, 5, 50, 400);
    }
}
