package com.dormelin.go2.mvp.view.fragment;

import static backend.TestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.components.BaseMvpActivity;
import com.components.NetworkChangeReceiver;
import com.dormelin.go2.bean.GetMoneyHistoryBean;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.mvp.view.activity.LoginActivity;
import com.gold.wifi.R;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.TestSession;
import backend.Store;
import defaultpackage.AppContextHolder;
import defaultpackage.AppPreferences;
import defaultpackage.CashVideoManager;
import defaultpackage.CoinRecordManager;
import defaultpackage.ConfigManager;
import defaultpackage.LoginPresenter;
import defaultpackage.StatsManager;
import defaultpackage.UserManager;

/** The mine tab, the coin detail and the withdraw pages in a host, with the server and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /** A bare page host, as MainActivity is for these pages. */
    public static class Host extends BaseMvpActivity {
    }

    private Application app;
    private ActivityController<Host> hostController;
    private Host host;
    private BackendServer server;
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContextHolder.init(app);
        NetworkChangeReceiver.isConnected = true;
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        hostController = Robolectric.buildActivity(Host.class).setup();
        host = hostController.get();
    }

    @After
    public void tearDown() {
        hostController.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void mineTabShowsCoinsAndNameLoadsAmountsPromptsNotificationsAndOpensWithdraw() throws Exception {
        UserInfo info = login(12345);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        final MinePageFragment page = MinePageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setUserVisibleHint(true);
        waitFor(() -> page.moneyList != null);
        idle(200);

        assertEquals("12345", page.tvValueMyGold.getText().toString());
        assertEquals("1.23", page.tvValueMoney.getText().toString());
        assertEquals(info.getName(), page.mTvToLogin.getText().toString());
        assertEquals(app.getString(R.string.fh), page.mTvLoginDesc.getText().toString());
        assertEquals(6, page.moneyList.getList().size());

        NotificationPermissionDialogFragment dialog = page.notificationDialog;
        assertTrue(dialog.isAdded());
        dialog.tvCancel.performClick();
        idle(0);
        assertFalse(dialog.isAdded());
        assertTrue(AppPreferences.isShowNotificationDialog());

        page.mTvGetMoney.performClick();
        idle(0);
        GetMoneyFragment withdraw = (GetMoneyFragment) top();
        assertEquals(page.moneyList, withdraw.getBean());
        host.onBackPressed();
        idle(0);

        // After a WeChat login the tab shows the account instead of the login prompt.
        new LoginPresenter(app).loginWx("wallet-wx");
        waitFor(() -> ("我的账号: " + UserManager.getInstance().getUserInfo().getInvatitionCode())
                .equals(page.mTvLoginDesc.getText().toString()));
    }

    @Test
    public void coinDetailShowsServerTotalsAndLocalRecordsNewestFirstInPagesWithDayHeaders() throws Exception {
        login(3000);
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        List<CoinRecordManager.Record> records = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            CoinRecordManager.Record r = new CoinRecordManager.Record();
            r.fromWhere = "任务" + i;
            r.coin = 40;
            r.time = noon.getTimeInMillis() - i * 60000L - (i < 20 ? 0 : 86400000L);
            records.add(r);
        }
        app.getSharedPreferences("coin_records", Context.MODE_PRIVATE).edit()
                .putString("records", new Gson().toJson(records)).commit();

        final MyCoinDetailFragment page = MyCoinDetailFragment.newInstance();
        host.startFragment(null, page);
        idle(0);
        waitFor(() -> "3000".equals(page.tvCoinAmount.getText().toString()));
        assertEquals("3000", page.tvCoinIncome.getText().toString());

        List<GetMoneyHistoryBean> rows = page.coinAdapter.getData();
        assertEquals(21, rows.size());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(noon.getTime()), rows.get(0).getDay());
        assertEquals("任务0", rows.get(1).getDetail().getReason());
        assertEquals("12:00:00", rows.get(1).getDetail().getCreateTime());
        layOut(page.recyclerView);
        idle(1100);
        assertEquals(27, rows.size());
        assertEquals(GetMoneyHistoryBean.TYPE_DAY, rows.get(21).getType());
        assertEquals("任务24", rows.get(26).getDetail().getReason());

        // Withdraw needs 1000 coins earned today: 800 are not enough, 1100 are.
        page.rlCashEntry.performClick();
        assertEquals("今天赚够1000金币才可提现", ShadowToast.getTextOfLatestToast());
        CoinRecordManager.getInstance(app).addRecord("签到", 300);
        page.rlCashEntry.performClick();
        idle(0);
        assertTrue(top() instanceof GetMoneyFragment);
    }

    @Test
    public void coinWithdrawalIsRecordedByTheServerAndShownInProgress() throws Exception {
        login(20000);
        AppPreferences.addBannerAddTime(600);
        final GetMoneyFragment page = openWithdraw();
        choose(page, 1);
        assertEquals("10000", page.tvCoins.getText().toString());

        page.btnWithdraw.performClick();
        TestSession.watchStartedAd(host);
        waitFor(() -> top() instanceof GetMoneyIngFragment);
        GetMoneyIngFragment ing = (GetMoneyIngFragment) top();
        assertEquals("提现1元", ing.mTvSubmit.getText().toString());
        assertTrue(ing.mTvDealTime.getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertEquals(10000, server.store().userByUuid(user.userUuid).goldcoinNumber);
        assertEquals("提现", last(server.store().userByUuid(user.userUuid).records).reason);
        assertEquals(10000, UserManager.getInstance().getCoin());
        assertEquals("10000", page.tvMoney.getText().toString());
    }

    @Test
    public void withdrawRulesRunInOrderCountdownLoginSelectionCoinsOnceADayVideosThenRulesPage() throws Exception {
        UserInfo info = login(5000);
        final GetMoneyFragment page = openWithdraw();

        page.btnWithdraw.performClick();
        assertEquals("倒计时后才可提现", ShadowToast.getTextOfLatestToast());
        AppPreferences.addBannerAddTime(600);

        UserManager.getInstance().clearLoginState();
        page.btnWithdraw.performClick();
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        UserManager.getInstance().setUserInfo(info);
        UserManager.getInstance().setCoin(5000);

        page.btnWithdraw.performClick();
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());

        choose(page, 1);
        page.btnWithdraw.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GetMoneyErrorDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        choose(page, 0);
        AppPreferences.setLastGetMoneyTime(System.currentTimeMillis());
        page.btnWithdraw.performClick();
        assertEquals(app.getString(R.string.d7), ShadowToast.getTextOfLatestToast());

        page.mFlVideoLayout.performClick();
        idle(0);
        page.btnWithdraw.performClick();
        assertEquals("看够5个视频才可提现哦", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertEquals(5000, server.store().userByUuid(user.userUuid).goldcoinNumber);

        page.mRootView.findViewById(R.id.jx).performClick();
        idle(0);
        assertTrue(top() instanceof GetMoneyExplanationFragment);
    }

    @Test
    public void withdrawBeforeTheAmountsHaveLoadedAsksForAnAmount() throws Exception {
        login(5000);
        AppPreferences.addBannerAddTime(600);
        // No server answers, so the amounts never load.
        StatsManager.setBaseUrl("http://127.0.0.1:1/");
        GetMoneyFragment page = GetMoneyFragment.newInstance();
        host.startFragment(null, page);
        idle(0);
        page.btnWithdraw.performClick();
        assertEquals("请选择提现金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDailyCashVideoCountsOnlyAfterItsVideo() throws Exception {
        login(0);
        final GetMoneyFragment page = openWithdraw();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        page.tv_video_enter.performClick();
        idle(500);
        assertEquals(app.getString(R.string.il), ShadowToast.getTextOfLatestToast());
        assertNull(peekStarted());

        shadowOf(cm).setActiveNetworkInfo(online);
        page.tv_video_enter.performClick();
        TestSession.watchStartedAd(host);
        waitFor(() -> CashVideoManager.instance.getWatchedCount() == 1);
        // The wait before the next video: a countdown on a disabled button.
        idle(0);
        assertTrue(page.tv_video_enter.getText().toString().endsWith("s"));
        assertFalse(page.tv_video_enter.isEnabled());
    }

    private UserInfo login(int coins) {
        UserInfo info = TestSession.loginDevice("wallet-device");
        user = server.store().userByUuid(info.getUserUuid());
        server.store().addCoins(user, coins, "测试");
        UserManager.getInstance().setCoin(coins);
        return info;
    }

    /** Opens the withdraw page (with the server's ad config) and waits for its amounts. */
    private GetMoneyFragment openWithdraw() throws Exception {
        ConfigManager.getInstance().saveConfig(
                BackendServer.GSON.fromJson(server.config().get("config"), ConfigResponse.class));
        final GetMoneyFragment page = GetMoneyFragment.newInstance();
        host.startFragment(null, page);
        idle(0);
        page.viewVideoMask.performClick();
        waitFor(() -> page.adapter != null && page.adapter.getItemCount() == 6);
        layOut(page.recyclerView);
        return page;
    }

    private void choose(GetMoneyFragment page, int position) {
        page.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    private Fragment top() {
        List<Fragment> fragments = host.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        idle(0);
    }


    private Intent peekStarted() {
        return shadowOf(host).peekNextStartedActivity();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        TestSession.waitFor(condition, 20, 5, 250);
    }
}
