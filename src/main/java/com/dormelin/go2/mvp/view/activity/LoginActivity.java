/*
 * Login screen that starts a WeChat auth request when the login row is tapped, receives the
 * returned code as a WxAuthCode event and passes it to LoginPresenter.loginWx. The presenter
 * reports back through onWxLoginResult, and onDestroy reads that result to decide whether to track
 * a failed login. Each tap also starts a 5-second watchdog that tracks "wxCallFailed" unless it is
 * disposed first; onPause and onDestroy both dispose it. LoginActivity_ViewBinding fills the view
 * fields and sends clicks on four views to onViewClicked, which switches on the view ID.
 */
package com.dormelin.go2.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.gold.wifi.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dormelin.go2.bean.event.WxAuthCode;
import com.dormelin.go2.bean.response.UserInfo;

import defaultpackage.AdEventReporter;
import defaultpackage.BasePresenter;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import defaultpackage.EventTracker;
import defaultpackage.ImmersionBarHelper;
import defaultpackage.IoScheduler;
import defaultpackage.LoginPresenter;
import defaultpackage.LoginView;
import defaultpackage.Logger;
import defaultpackage.MainThreadScheduler;
import io.reactivex.Observable;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseMvpActivity implements LoginView {

    public RelativeLayout rlWxLogin;
    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvUserPrivacy;
    public TextView tvSecurityPrivacy;

    public LoginPresenter loginPresenter;

    /**
     * Starts false and is only changed by onWxLoginResult; onDestroy reads it.
     */
    public boolean loginSuccess;

    /**
     * Handle on the pending watchdog; null or disposed means none is pending, which is what allows
     * a new one to start.
     */
    public Disposable wxAuthDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.a9;
    }

    @Override
    public void initView() {
        // The status bar options are set one by one on the helper and only applied by the final
        // init call.
        ImmersionBarHelper immersionBar = ImmersionBarHelper.with(this);
        immersionBar.statusBarView(R.id.vs);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.transparentBar();
        immersionBar.init();
        tvTitle.setText("用户登录");
        AdEventReporter.getInstance().report("page", "page", "page_login");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Nulls the handle after disposing, so calling this again, as onPause and then onDestroy do,
     * does nothing.
     */
    public final void disposeWxAuth() {
        if (wxAuthDisposable != null && !wxAuthDisposable.isDisposed()) {
            wxAuthDisposable.dispose();
            wxAuthDisposable = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptWxAuthCode(WxAuthCode event) {
        // A null or empty code is ignored, so the presenter is only called with a real code.
        if (!TextUtils.isEmpty(event.code)) {
            loginPresenter.loginWx(event.code);
        }
    }

    @Override
    public void onWxLoginResult(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        loginPresenter = new LoginPresenter(this);
        presenters.add(loginPresenter);
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo) {
    }

    @Override
    public void onDestroy() {
        // A failed login is reported whenever the page closes before onWxLoginResult(true).
        if (!loginSuccess) {
            // The event name and two string values are sent to EventTracker.
            EventTracker.trackWithValues("loginFailed", new String[]{"loginFailed", "loginPageClose"});
        }
        // The watchdog is disposed before super.onDestroy so its delayed callback cannot run on a
        // finished page.
        disposeWxAuth();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Disposing on pause means "wxCallFailed" is only tracked if the page stays in the
        // foreground for the full 5 s after a tap.
        disposeWxAuth();
        super.onPause();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.th:
                // Only one watchdog runs at a time: a second tap within 5 s leaves the first timer
                // running but still sends a new auth request below.
                if (wxAuthDisposable == null || wxAuthDisposable.isDisposed()) {
                    EventTracker.track("wxCall");
                    // Emits one dummy value after 5000 ms; the delay runs off the main thread and
                    // the consumer runs on the main thread.
                    wxAuthDisposable = Observable.just("")
                            .delay(5000, TimeUnit.MILLISECONDS)
                            .subscribeOn(IoScheduler.io())
                            .observeOn(MainThreadScheduler.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    EventTracker.track("wxCallFailed");
                                }
                            }, new Consumer<Throwable>() {
                                // Errors from the watchdog are ignored, so a failed watchdog
                                // tracks nothing.
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                }
                // Any Throwable from creating the API or sending the request is only logged; the
                // watchdog started above keeps running.
                try {
                    IWXAPI iwxapi = WXAPIFactory.createWXAPI(LoginActivity.this, getString(R.string.wx_app_id), false);


                    // When the check fails a toast is shown instead of a request, and the watchdog
                    // still tracks "wxCallFailed" after 5 s if the page stays open.
                    if (loginPresenter.isWxAvailable(iwxapi)) {
                        SendAuth.Req req = new SendAuth.Req();
                        // The scope asks for user info; the state string is sent as given and is
                        // not checked anywhere in this file.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        // The app ID is registered right before sending, using the same string
                        // resource that created the API object.
                        iwxapi.registerApp(getString(R.string.wx_app_id));
                        iwxapi.sendReq(req);
                    } else {
                        showToast("用户没有安装微信");
                    }
                } catch (Throwable throwable) {
                    Logger.log("test", "====> wx login failed: " + throwable.getMessage());
                }
                break;
            case R.id.iq:
                finish();
                break;
            case R.id.a49://用户隐私
                UserPrivacyActivity.launch(this);
                break;
            case R.id.a2j://安全隐私
                SecurityPrivacyActivity.launch(this);
                break;
        }
    }
}
