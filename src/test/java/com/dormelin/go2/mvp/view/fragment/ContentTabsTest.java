package com.dormelin.go2.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.dormelin.go2.mvp.view.activity.MainActivity;
import com.dormelin.go2.widget.ViewBottomNavigation;
import com.gold.wifi.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import defaultpackage.AppContextHolder;
import defaultpackage.StatsManager;

/** The news tab and the video tab of the main screen, with the content SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ContentTabsTest {

    private BackendServer server;
    private MainActivity main;
    private ViewBottomNavigation tabs;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        AppContextHolder.init(app);
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tabs = main.findViewById(R.id.c6);
        idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aChannelTapShowsThatChannelsContentInsteadOfTheLastOnes() throws Exception {
        tabs.tab1.performClick();
        idle();
        NewsFragment news = (NewsFragment) main.getCurrentPage();
        onlyContentView(news);
        assertTrue(texts(news.containerNews).contains("频道 1021 资讯 1"));

        news.rvType.getChildAt(2).performClick();
        idle();
        onlyContentView(news);
        List<String> shown = texts(news.containerNews);
        assertTrue(shown.contains("频道 1002 资讯 1"));
        assertTrue(shown.toString(), !shown.toString().contains("频道 1021"));
        assertEquals(View.VISIBLE, news.rvType.getChildAt(2).findViewById(R.id.a5n).getVisibility());
        assertEquals(View.INVISIBLE, news.rvType.getChildAt(0).findViewById(R.id.a5n).getVisibility());

        // Leaving the tab reports the whole seconds it was seen (on whichever clock the app reads).
        Thread.sleep(1100);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1100));
        tabs.tab0.performClick();
        idle();
        String seen = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.startsWith("NewsShowTime {functionEntrance=Tab, NewsShowTime=")) {
                seen = item.msg.replaceAll("\\D", "");
            }
        }
        assertTrue(seen, seen != null && Integer.parseInt(seen) >= 1);
    }

    @Test
    public void theVideoTabShowsTheContentPage() {
        tabs.tab3.performClick();
        idle();
        ContentAllianceFragment video = (ContentAllianceFragment) main.getCurrentPage();
        List<String> shown = texts((ViewGroup) video.getView().findViewById(R.id.content_alliance_container));
        assertTrue(shown.toString(), shown.contains("小视频 1"));
        assertTrue(shown.toString(), shown.contains("小视频 10"));
    }

    private static CpuAdView onlyContentView(NewsFragment news) {
        assertEquals(1, news.containerNews.getChildCount());
        return (CpuAdView) news.containerNews.getChildAt(0);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
