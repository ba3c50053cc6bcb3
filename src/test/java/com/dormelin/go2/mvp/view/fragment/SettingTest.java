package com.dormelin.go2.mvp.view.fragment;

import static backend.TestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.components.BaseMvpActivity;
import com.dormelin.go2.bean.event.Http801Event;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.mvp.view.activity.SecurityPrivacyActivity;
import com.dormelin.go2.mvp.view.activity.UserPrivacyActivity;
import com.evvemex.base.http.Exception.ApiException;
import com.gold.wifi.R;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import backend.Store;
import backend.TestSession;
import defaultpackage.AppContextHolder;
import defaultpackage.SessionStore;
import defaultpackage.StatsManager;
import defaultpackage.UserManager;

/** Logout, settings, about and clearing the cache: the mine tab's settings icon and its rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /** A bare page host, as MainActivity is for the mine tab. */
    public static class Host extends BaseMvpActivity {
    }

    public static class SessionEnded {
        int count;

        @Subscribe
        public void onHttp801(Http801Event event) {
            count++;
        }
    }

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSettingsIconOpensEachRowClearsTheCacheAndLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContextHolder.init(app);
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        UserInfo info = TestSession.loginDevice("setting-device");
        Store.User user = server.store().userByUuid(info.getUserUuid());
        File junk = new File(app.getCacheDir(), "img/junk.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        MinePageFragment mine = MinePageFragment.newInstance();
        fm.beginTransaction().add(android.R.id.content, mine).commitNow();
        mine.mIvSetting.performClick();
        idle(0);
        SettingFragment settings = (SettingFragment) fm.findFragmentByTag("SettingFragment");
        assertEquals("2.0KB", settings.tvCacheSize.getText().toString());

        settings.layoutUserContract.performClick();
        idle(0);
        assertEquals(UserPrivacyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        settings.layoutPrivatePolicy.performClick();
        idle(0);
        assertEquals(SecurityPrivacyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        settings.layoutAbout.performClick();
        idle(0);
        assertEquals("关于我们", ((AboutUsFragment) fm.findFragmentByTag("AboutUsFragment")).tvTitle.getText().toString());
        host.onBackPressed();
        idle(0);

        settings.layoutClearCache.performClick();
        idle(0);
        ((CacheDialogFragment) fm.findFragmentByTag("CacheDialogFragment")).tvPositive.performClick();
        idle(0);
        assertFalse(junk.exists());
        assertTrue(app.getCacheDir().exists());
        assertEquals("0.0B", settings.tvCacheSize.getText().toString());

        // 取消 keeps the login; 退出 logs out here and on the server, and the row goes.
        assertEquals(View.VISIBLE, settings.layoutOutLogin.getVisibility());
        settings.layoutOutLogin.performClick();
        idle(0);
        ((OutLoginDialogFragment) fm.findFragmentByTag("OutLoginDialogFragment")).tvCancel.performClick();
        idle(0);
        assertTrue(UserManager.getInstance().isLoggedIn());
        settings.layoutOutLogin.performClick();
        idle(0);
        ((OutLoginDialogFragment) fm.findFragmentByTag("OutLoginDialogFragment")).tvPositive.performClick();
        idle(0);
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals(View.GONE, settings.layoutOutLogin.getVisibility());
        TestSession.waitFor(() -> !user.sessionOpen, 20, 20, 500);

        // The ended session is refused with 801, which is also posted as Http801Event.
        GetNewRewardRequest request = new GetNewRewardRequest();
        request.setUserUuid(user.userUuid);
        SessionEnded ended = new SessionEnded();
        EventBus.getDefault().register(ended);
        Throwable[] error = new Throwable[1];
        try {
            new SessionStore().getNewReward(request).subscribe(r -> { }, e -> error[0] = e);
        } finally {
            EventBus.getDefault().unregister(ended);
        }
        assertEquals("801", ((ApiException) error[0]).getCode());
        assertEquals(1, ended.count);

        settings.ivBack.performClick();
        idle(0);
        assertEquals(app.getString(R.string.fh), mine.mTvToLogin.getText().toString());
        assertEquals("0", mine.tvValueMyGold.getText().toString());
    }
}
