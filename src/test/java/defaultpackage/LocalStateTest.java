package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormelin.go2.bean.event.UpdateUserInfoEvent;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.UserInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The local state every job rests on: the stored preferences, the user and the remote config. */
@RunWith(RobolectricTestRunner.class)
public class LocalStateTest {

    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onUserChanged(UpdateUserInfoEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onLevelChanged(UserLevelChangeEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // The app's start (MyApplication) opens the store; the test does that host part itself.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Process-wide caches of the previous test's store.
        AppPreferences.userInfo = null;
        AppPreferences.configResponse = null;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** What a new process sees: nothing in memory, the store read back from its files. */
    private static void reopen() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        AppPreferences.userInfo = null;
        AppPreferences.configResponse = null;
    }

    private static UserInfo user(String uuid, int roleId) {
        return BackendServer.GSON.fromJson(
                "{\"userUuid\":\"" + uuid + "\",\"roleId\":" + roleId + ",\"name\":\"u-" + uuid + "\"}", UserInfo.class);
    }

    @Test
    public void valuesWrittenThroughAppPreferencesAreReadBackAfterTheStoreIsReopened() {
        AppPreferences.setSignCount(6);
        AppPreferences.setSignTime("2026-12-16");
        AppPreferences.clearFirstShowTurntableGuide();
        AppPreferences.incrementDebrisWatchTimes();
        UserManager.getInstance().setUserInfo(user("a1", 1));

        reopen();

        assertEquals(6, AppPreferences.getSignCount());
        assertEquals("2026-12-16", AppPreferences.getSignTime());
        assertFalse(AppPreferences.isFirstShowTurntableGuide());
        assertEquals(1, AppPreferences.getDebrisWatchTimesToday());
        assertEquals("u-a1", AppPreferences.getUserInfo().getName());
    }

    @Test
    public void userManagerReportsCoinsAndLoginStateAfterEachChange() {
        UserManager users = UserManager.getInstance();
        assertFalse(users.isLoggedIn());

        users.setUserInfo(user("b2", 2));
        users.setGoldCoinNumber(300);
        users.addCoin(25);
        assertTrue(users.isLoggedIn());
        assertEquals(325, users.getCoin());
        assertEquals(325, users.getUserInfo().getGoldcoinNumber());

        // A new role (WeChat login) is a level change; the same role again is not.
        users.setUserInfo(user("b2", 1));
        users.setUserInfo(user("b2", 1));
        assertEquals(4, events.size());
        assertTrue(events.get(2) instanceof UserLevelChangeEvent);

        reopen();
        assertEquals(325, users.getCoin());

        users.clearLoginState();
        assertFalse(users.isLoggedIn());
        assertEquals(0, users.getCoin());
        assertNull(((UpdateUserInfoEvent) events.get(events.size() - 1)).getUserInfo());
    }

    @Test
    public void theServersConfigIsMergedStoredAndReadThroughConfigManagerModuleCenterAndAdSwitch() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            StatsManager.setBaseUrl(server.baseUrl());
            JsonObject config = server.config().getAsJsonObject("config");
            config.addProperty("privilegeRate", 35);
            config.add("strategy", JsonParser.parseString("{\"cleanMain\":true,\"newsFeed\":false}"));
            config.add("moduleCfg", JsonParser.parseString("{\"139\":{\"crashReport\":true}}"));

            final boolean[] done = {false};
            ConfigManager.getInstance().refreshConfig(() -> done[0] = true);
            long end = System.currentTimeMillis() + 10000;
            while (!done[0]) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop();
        }
        assertTrue(ConfigManager.getInstance().isConfigReady());
        assertEquals(35, ConfigManager.getInstance().getConfig().getPrivilegeRate());
        assertTrue(AdSwitch.isCleanMainEnabled());
        assertFalse(AdSwitch.isCpuAdEnabled());

        // A later reply that lacks a value keeps the stored one.
        ConfigResponse partial = BackendServer.GSON.fromJson("{\"idiomDisplayAdPercent\":0.5}", ConfigResponse.class);
        ConfigManager.getInstance().saveConfig(partial);

        reopen();
        assertEquals(35, ConfigManager.getInstance().getConfig().getPrivilegeRate());
        assertEquals(0.5f, ConfigManager.getInstance().getConfig().getIdiomDisplayAdPercent(), 0f);
        AdConfig.AdConfigItem item = (AdConfig.AdConfigItem) ModuleCenter.getInstance().getConfig(139, AdConfig.class);
        assertTrue(item.isCrashReportEnabled());
        assertNull(ModuleCenter.getInstance().getConfig(150, AdConfig.class));
    }
}
