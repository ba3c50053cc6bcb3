package com.dormelin.go2.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.dormelin.go2.bean.event.CloseAppEvent;
import com.dormelin.go2.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.dormelin.go2.mvp.view.activity.LoginActivity;
import com.dormelin.go2.mvp.view.activity.SecurityPrivacyActivity;
import com.dormelin.go2.mvp.view.activity.UserPrivacyActivity;
import com.dormelin.go2.mvp.view.fragment.BindPhoneFragment;
import com.dormelin.go2.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.dormelin.go2.mvp.view.fragment.PersonPageFragment;
import com.dormelin.go2.mvp.view.fragment.UpdatePersonNameFragment;
import com.dormelin.go2.wifi_clean.mvp.view.activity.SecurityPrivacyCleanActivity;
import com.dormelin.go2.wifi_clean.mvp.view.activity.UserPrivacyCleanActivity;
import com.gold.wifi.R;
import com.gold.wifi.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import backend.BackendServer;
import backend.Store;
import defaultpackage.LoginPresenter;
import defaultpackage.StatsManager;
import defaultpackage.UserManager;

/** WeChat login, the agreement pages, the other-device alert, the profile's name and phone. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    public static class Host extends BaseMvpActivity {
    }

    public static class CloseRecorder {
        int closed;

        @Subscribe
        public void onClose(CloseAppEvent event) {
            closed++;
        }
    }

    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        server = BackendServer.start(0);
        StatsManager.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void weChatLoginComesBackThroughTheCallbackActivityAndClosesTheLoginPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.rlWxLogin.performClick();
        idle();
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat answers the SendAuth request by starting <package>.wxapi.WXEntryActivity with the SDK's channel.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code-1";
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + app.getString(R.string.wx_app_id);
        args.bundle = answer;
        assertTrue(MMessageActV2.send(app, args));
        Intent fromWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).create().get().isFinishing());

        await(login::isFinishing);
        Store.User user = server.store().usersByOpenid.get("wx-auth-code-1");
        assertNotNull(user);
        assertEquals(user.userUuid, UserManager.getInstance().getUserInfo().getUserUuid());
        assertEquals("wx-auth-code-1", UserManager.getInstance().getUserInfo().getWeixinOpenid());
        assertTrue(login.loginSuccess);
    }

    @Test
    public void theAgreementAndPrivacyPagesShowTheirBundledPages() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.tvUserPrivacy.performClick();
        idle();
        assertPage(shadowOf(app).getNextStartedActivity(), UserPrivacyActivity.class, "user_agreement.html", "用户协议");
        login.tvSecurityPrivacy.performClick();
        idle();
        assertPage(shadowOf(app).getNextStartedActivity(), SecurityPrivacyActivity.class, "privacy.html", "隐私政策");
        controller.pause().stop().destroy();
        UserPrivacyCleanActivity.start(app);
        assertPage(shadowOf(app).getNextStartedActivity(), UserPrivacyCleanActivity.class, "user_agreement.html", "用户协议");
        SecurityPrivacyCleanActivity.start(app);
        assertPage(shadowOf(app).getNextStartedActivity(), SecurityPrivacyCleanActivity.class, "privacy.html", "隐私政策");
    }

    private <T extends Activity> void assertPage(Intent intent, Class<T> page, String asset, String title) throws Exception {
        assertEquals(page.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.a3o)).getText().toString());
        WebView web = activity.findViewById(R.id.a5v);
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = activity.getAssets().open(asset)) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains(title));
        }
        activity.findViewById(R.id.iq).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOtherDeviceAlertClosesTheAppOrOpensLoginAndGoesAwayAfterANewLogin() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        CloseRecorder recorder = new CloseRecorder();
        EventBus.getDefault().register(recorder);
        try {
            OtherDeviceLoginDialogFragment alert = OtherDeviceLoginDialogFragment.newInstance();
            alert.show(host.getSupportFragmentManager(), "otherDeviceLoginDialogFragment");
            idle();
            alert.tvCancel.performClick();
            idle();
            assertEquals(1, recorder.closed);
            assertFalse(alert.isAdded());

            alert = OtherDeviceLoginDialogFragment.newInstance();
            alert.show(host.getSupportFragmentManager(), "otherDeviceLoginDialogFragment");
            idle();
            alert.tvPositive.performClick();
            idle();
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(alert.isAdded());
            EventBus.getDefault().post(new OtherDeviceLoginDialogDismissEvent());
            idle();
            assertFalse(alert.isAdded());
            assertEquals(1, recorder.closed);
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }

    /** A new user (device login, as the app starts) on the profile page. */
    private PersonPageFragment openProfile() throws Exception {
        LoginPresenter presenter = new LoginPresenter(app);
        presenter.attachView(userInfo -> { });
        presenter.loginDevice();
        await(UserManager.getInstance()::isLoggedIn);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        PersonPageFragment profile = PersonPageFragment.newInstance();
        host.startFragment(null, profile);
        idle();
        return profile;
    }

    private Store.User serverUser() {
        return server.store().userByUuid(UserManager.getInstance().getUserInfo().getUserUuid());
    }

    @Test
    public void theNameIsEditedOnTheServerAndShownOnTheProfile() throws Exception {
        PersonPageFragment profile = openProfile();
        assertEquals(serverUser().name, profile.tvUserName.getText().toString());
        profile.rlUserName.performClick();
        idle();
        UpdatePersonNameFragment edit = (UpdatePersonNameFragment) profile.getFragmentManager().getFragments().get(1);
        edit.etName.setText("小明");
        edit.tvSave.performClick();
        await(() -> !edit.isAdded());
        assertEquals("小明", serverUser().name);
        assertEquals("小明", UserManager.getInstance().getUserInfo().getName());
        assertEquals("小明", profile.tvUserName.getText().toString());
    }

    @Test
    public void aPhoneIsBoundOnlyWithTheCodeTheServerSent() throws Exception {
        PersonPageFragment profile = openProfile();
        assertEquals("去绑定", profile.tvPhone.getText().toString());
        profile.tvPhone.performClick();
        idle();
        BindPhoneFragment bind = (BindPhoneFragment) profile.getFragmentManager().getFragments().get(1);

        bind.tvSend.performClick();
        idle();
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(serverUser().extra.get("sms.code"));

        bind.etPhone.setText("13800138000");
        bind.tvSend.performClick();
        await(() -> !bind.tvSend.isEnabled());
        String sent = (String) serverUser().extra.get("sms.code");
        assertNotNull(sent);

        bind.etCode.setText(sent.equals("123456") ? "654321" : "123456");
        bind.tvBind.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(serverUser().phone);
        assertTrue(bind.isAdded());
        // A phone typed after the code turns the button on and off.
        bind.etPhone.setText("");
        assertFalse(bind.tvBind.isEnabled());
        bind.etPhone.setText("13800138000");
        assertTrue(bind.tvBind.isEnabled());

        bind.etCode.setText(sent);
        bind.tvBind.performClick();
        await(() -> !bind.isAdded());
        assertEquals("13800138000", serverUser().phone);
        assertEquals("13800138000", UserManager.getInstance().getUserInfo().getPhone());
        assertEquals("13800138000", profile.tvPhone.getText().toString());
    }
}
