package defaultpackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormelin.go2.bean.request.LoginDeviceRequest;
import com.dormelin.go2.bean.request.QueryConfigRequest;
import com.dormelin.go2.bean.response.UserInfo;
import com.evvemex.base.http.Exception.ApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;

/** The start's device login through LoginPresenter, the client and the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private BackendServer server;
    private LoginPresenter presenter;
    private RecordingView view;

    public static final class RecordingView implements LoginView {
        UserInfo loaded;
        int failures;

        @Override
        public void onUserInfoLoaded(UserInfo userInfo) {
            loaded = userInfo;
        }

        @Override
        public void onLoginFailed() {
            failures++;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
        view = new RecordingView();
        presenter = newPresenter();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private LoginPresenter newPresenter() {
        LoginPresenter p = new LoginPresenter(RuntimeEnvironment.getApplication());
        p.attachView(view);
        return p;
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Store.User loginDevice() throws Exception {
        presenter.loginDevice();
        await(() -> view.loaded != null);
        return server.store().userByDevice(DeviceUtil.getDeviceCode());
    }

    @Test
    public void deviceLoginCreatesTheUserOnTheServerAndTheAppKeepsIt() throws Exception {
        Store.User user = loginDevice();
        assertNotNull(user);
        assertEquals(1, server.store().usersByUuid.size());
        assertEquals(user.userUuid, UserManager.getInstance().getUserInfo().getUserUuid());
        assertEquals(user.userUuid, view.loaded.getUserUuid());
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void aSecondStartLogsTheSameUserInWithTheServersCoins() throws Exception {
        Store.User user = loginDevice();
        server.store().addCoins(user, 120, "test");
        view.loaded = null;
        presenter = newPresenter();
        presenter.loginUser(UserManager.getInstance().getUserInfo().getUserUuid());
        await(() -> view.loaded != null);
        assertEquals(user.userUuid, UserManager.getInstance().getUserInfo().getUserUuid());
        assertEquals(120, UserManager.getInstance().getCoin());

        view.loaded = null;
        presenter.loginDevice();
        await(() -> view.loaded != null);
        assertEquals(1, server.store().usersByUuid.size());
        assertEquals(user.userUuid, view.loaded.getUserUuid());
    }

    @Test
    public void theUsersConfigIsLoadedFromTheServerAndStored() throws Exception {
        Store.User user = loginDevice();
        QueryConfigRequest request = new QueryConfigRequest();
        request.setUserUuid(user.userUuid);
        new ConfigPresenter(RuntimeEnvironment.getApplication()).queryConfig(request);
        int rate = server.config().getAsJsonObject("config").get("privilegeRate").getAsInt();
        await(() -> ConfigManager.getInstance().getConfig().getPrivilegeRate() == rate);
        assertTrue(ConfigManager.getInstance().isConfigReady());
    }

    static ApiException errorOf(io.reactivex.Observable<?> call) {
        final Throwable[] error = new Throwable[1];
        call.subscribe(r -> { }, e -> error[0] = e);
        return (ApiException) error[0];
    }

    @Test
    public void anUnreachableServerIsANetworkError() {
        server.stop();
        LoginDeviceRequest request = new LoginDeviceRequest();
        request.setDeviceCode("d1");
        assertEquals("1002", errorOf(new LoginApi().loginByDevice(request)).getCode());
    }

    @Test
    public void anErrorReplyReachesTheViewAsAFailure() throws Exception {
        loginDevice();
        presenter.loginUser("no-such-user");
        await(() -> view.failures == 1);
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
