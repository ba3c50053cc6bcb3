/*
 * Runs the login flows behind the login view: startup auto-login, device login, login by stored
 * user id, WeChat code login and logout. Each request is an RxJava stream composed with the
 * IoScheduler2 and MainScheduler transformers and registered with addDisposable, so results arrive
 * later through view callbacks. Successful logins store the UserInfo and coin count in the
 * UserManager singleton, then fetch the accumulated reward, report app info to AdEventReporter and
 * notify the view. WeChat login also schedules queryConfig, which merges two config requests and,
 * once ConfigManager reports ready, closes LoginActivity and posts ConfigReadyEvent. API failures
 * are tracked with one shared three-way code classification.
 */
package defaultpackage;
import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.text.TextUtils;

import com.components.NetworkChangeReceiver;
import com.evvemex.base.http.Exception.ApiException;
import com.zentetec.common.utils.thread.ThreadPool;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.dormelin.go2.bean.event.LoginEvent;
import com.dormelin.go2.bean.event.LogoutEvent;
import com.dormelin.go2.bean.event.OtherDeviceLoginDialogDismissEvent;
import com.dormelin.go2.bean.request.GetNewRewardRequest;
import com.dormelin.go2.bean.request.LoginDeviceRequest;
import com.dormelin.go2.bean.request.LoginUserRequest;
import com.dormelin.go2.bean.request.LogoutRequest;
import com.dormelin.go2.bean.request.QueryConfigRequest;
import com.dormelin.go2.bean.request.QueryConfigRequestV2;
import com.dormelin.go2.bean.request.WxLoginRequest;
import com.dormelin.go2.bean.response.CoinRecordResponse;
import com.dormelin.go2.bean.response.ConfigResponse;
import com.dormelin.go2.bean.response.UserInfo;
import com.dormelin.go2.mvp.view.activity.LoginActivity;
import com.dormelin.go2.mvp.view.fragment.IdiomFragment;

import io.reactivex.Observable;

/**
 * Each public request method returns at once; the outcome reaches the view through
 * onUserInfoLoaded, onLoginFailed, onWxLoginResult or showMessage.
 */
public class LoginPresenter extends BasePresenter<LoginView> implements LoginContract {

    /**
     * Client for the login and logout endpoints, created per presenter, while the two managers
     * below are singletons fetched once at construction.
     */
    public LoginApi mLoginApi = new LoginApi();

    public UserManager mUserManager = UserManager.getInstance();
    public ConfigManager mConfigManager = ConfigManager.getInstance();
    /**
     * Source of the new-reward request used by fetchNewReward.
     */
    public SessionStore mSessionStore = new SessionStore();

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public void autoLogin() {
        // Picks one of four paths. If auto-login is disabled, no login request is sent and only
        // the reward fetch and ad report run. With no cached user it logs in by device. With a
        // cached user not due for refresh it reuses that user. Otherwise it re-logs in by the
        // cached uuid.
        UserInfo userInfo = mUserManager.getUserInfo();
        if (!mUserManager.isAutoLoginEnabled()) {
            fetchNewReward();
            AdEventReporter.getInstance().report(AppComponent.getInstance().getAppInfo());
        } else if (userInfo == null) {
            loginDevice();
        } else {
            // On this path, as in the disabled case, no login request is sent, so the view's
            // onUserInfoLoaded is not called.
            if (!mUserManager.shouldRefreshUser()) {
                fetchNewReward();
                AdEventReporter.getInstance().report(AppComponent.getInstance().getAppInfo());
                return;
            }

            // A cached profile without a uuid cannot be refreshed through loginUser, so it falls
            // back to a device login.
            String userUuid = userInfo.getUserUuid();
            if (userUuid == null) {
                loginDevice();
            } else {
                loginUser(userUuid);
            }
        }
    }

    @Override
    public void loginDevice() {
        // The caller is identified only by the device code and the fixed app name string, so the
        // returned account is the one the server associates with this device code.
        LoginDeviceRequest loginDeviceRequest = new LoginDeviceRequest();
        loginDeviceRequest.setDeviceCode(DeviceUtil.getDeviceCode());
        loginDeviceRequest.setAppname("com.gold.wifi");
        addDisposable(mLoginApi.loginByDevice(loginDeviceRequest)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe(new ResultConsumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo data) throws Exception {
                        // A null result resets the cached user instead of keeping a stale one; the
                        // view still receives the null.
                        if (null != data) {
                            mUserManager.setUserInfo(data);
                            reportBindState(data);
                            fetchNewReward();
                            AdEventReporter.getInstance().report(AppComponent.getInstance().getAppInfo());
                        } else {
                            mUserManager.resetUserInfo();
                        }
                        // Runs after both branches, so the stored coin count always matches the
                        // data passed to the view, falling back to 0 for null.
                        mUserManager.setGoldCoinNumber(data == null ? 0 : data.getGoldcoinNumber());
                        getView().onUserInfoLoaded(data);
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only ApiException failures are reported; other throwables are dropped
                        // here without touching the view. Tracking picks one of three events: code
                        // 1001 is logged as a json_error analysis failure; code 1002 while
                        // NetworkChangeReceiver reports no connection is logged with the Chinese
                        // reason "local network unavailable"; anything else is logged with its
                        // display message, or "unknown" when that is empty. The error handlers
                        // below repeat this classification with a different apiName.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            ToastUtils.showToast(apiException.getDisplayMessage());
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.trackParams("apiAnalysisError", new String[]{"apiName", "loginDevice", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.trackParams("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginDevice", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.trackParams("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginDevice", "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public void logout() {
        // The uuid has to be copied into the request before setUserInfo(null) wipes the cached
        // user.
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setDeviceCode(DeviceUtil.getDeviceCode());
        logoutRequest.setUserUuid(mUserManager.getUserInfo().getUserUuid());
        // Local state is cleared and LogoutEvent is posted before the server call, so the device
        // is signed out locally whatever the request's outcome.
        mUserManager.setUserInfo((UserInfo) null);
        mUserManager.setGoldCoinNumber(0);
        EventBus.getDefault().post(new LogoutEvent());

        addDisposable(mLoginApi.logout(logoutRequest)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe(new ResultConsumer<String>() {
                    // The response body is ignored, since local state was already cleared.
                    @Override
                    public void accept(String data) throws Exception {

                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            ToastUtils.showToast(apiException.getDisplayMessage());
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.trackParams("apiAnalysisError", new String[]{"apiName", "logout", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.trackParams("apiException", new String[]{"code", apiException.getCode(), "apiName", "logout", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.trackParams("apiException", new String[]{"code", apiException.getCode(), "apiName", "logout", "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    /**
     * Reads the uuid from the UserManager singleton at call time, so the user must be stored
     * first; the login handlers call this right after setUserInfo. Only a non-null response
     * updates GoldCoinManager's accumulated count, and errors are ignored.
     */
    public final void fetchNewReward() {
        GetNewRewardRequest request = new GetNewRewardRequest();

        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setAppname("com.gold.wifi");
        addDisposable(mSessionStore.getNewReward(request)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe((ResultConsumer<CoinRecordResponse>) response -> {
                    if (response != null) {
                        GoldCoinManager.getInstance().setAccumulatedGoldCoin(response.getAccumulatedGoldcoinNumber());
                    }
                }, (ResultConsumer<Throwable>) throwable -> {
                }));
    }

    @Override
    public void loginUser(String userUuid) {
        LoginUserRequest loginUserRequest = new LoginUserRequest();
        loginUserRequest.setUserUuid(userUuid);
        addDisposable(mLoginApi.loginByUser(loginUserRequest)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe(new ResultConsumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo data) throws Exception {
                        // Unlike loginDevice, a null result leaves the cached user in place; only
                        // the coin count drops to 0.
                        if (null != data) {
                            mUserManager.setUserInfo(data);
                            reportBindState(data);
                            fetchNewReward();
                            AdEventReporter.getInstance().report(AppComponent.getInstance().getAppInfo());
                        }
                        mUserManager.setGoldCoinNumber(data == null ? 0 : data.getGoldcoinNumber());
                        getView().onUserInfoLoaded(data);
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            // Any API error other than 1002 calls clearLoginState; a 1002 leaves
                            // the cached login untouched.
                            if (!"1002".equals(apiException.getCode())) {
                                mUserManager.clearLoginState();
                            }

                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.trackParams("apiAnalysisError", new String[]{"apiName", "loginUser", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.trackParams("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginUser", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.trackParams("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginUser", "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                        // Runs for every failure, ApiException or not, unlike loginDevice's
                        // handler, which gives the view no callback on error.
                        getView().onLoginFailed();
                    }
                }));
    }

    @Override
    public void loginWx(String code) {
        // Sends the WeChat authorization code together with the device code and app name to get a
        // user profile.
        WxLoginRequest loginWxRequest = new WxLoginRequest();
        loginWxRequest.setAppname("com.gold.wifi");
        loginWxRequest.setCode(code);
        loginWxRequest.setDeviceCode(DeviceUtil.getDeviceCode());

        addDisposable(mLoginApi.loginByWechat(loginWxRequest)
                .compose(IoScheduler2.get())
                .compose(MainScheduler.getInstance().get())
                .subscribe(new ResultConsumer<UserInfo>() {
                    @Override
                    public void accept(final UserInfo userInfo) throws Exception {
                        if (userInfo != null) {
                            mUserManager.setUserInfo(userInfo);
                            mUserManager.setGoldCoinNumber(userInfo.getGoldcoinNumber());
                            EventBus.getDefault().post(new LoginEvent());
                            // The dialog-dismiss event and the config query run on the UI thread
                            // after a 50 ms delay rather than inline. The query uses the uuid from
                            // this response.
                            ThreadPool.runUITask(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new OtherDeviceLoginDialogDismissEvent());
                                    queryConfig(userInfo.getUserUuid());
                                }
                            }, 50L);
                            fetchNewReward();
                            AdEventReporter.getInstance().report(AppComponent.getInstance().getAppInfo());
                            // onWxLoginResult is sent only when the view is a LoginActivity, both
                            // here and in the failure handler.
                            if (getView() instanceof LoginActivity) {
                                getView().onWxLoginResult(true);
                            }
                            EventTracker.track("loginSuccess");
                        } else {
                            // A null profile is tracked as a failure with reason "others" but
                            // gives the view no callback.
                            EventTracker.trackParams("loginFailed", new String[]{"loginFailed", "others"});
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            getView().showMessage(apiException.getDisplayMessage());
                            // Every API error clears the login state here, unlike loginUser, which
                            // spares code 1002.
                            mUserManager.clearLoginState();
                            if ("1001".equals(apiException.getCode())) {
                                EventTracker.trackParams("apiAnalysisError", new String[]{"apiName", "loginWx", "reason", "json_error"});
                            } else if ("1002".equals(apiException.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.trackParams("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginWx", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.trackParams("apiException", new String[]{"code", apiException.getCode(), "apiName", "loginWx", "reason", TextUtils.isEmpty(apiException.getDisplayMessage()) ? "unknown" : apiException.getDisplayMessage()});
                            }
                        }
                        if (getView() instanceof LoginActivity) {
                            getView().onWxLoginResult(false);
                        }
                        // Tracked for every failure type, with the throwable's toString as the
                        // reason.
                        EventTracker.trackParams("loginFailed", new String[]{"loginFailed", throwable.toString()});
                    }
                }));
    }

    /**
     * 上报事件，绑定设备相关信息
     *
     * @param userInfo 服务器获取的用户信息
     */
    public final void reportBindState(UserInfo userInfo) {
        // Null input records nothing.
        if (userInfo == null) {
            return;
        }

        // Classifies the account by which identities are present: no WeChat openid gives
        // "tourist", an openid with no phone gives "user_unBind_wx", and both give "user_Bind_wx".
        if (TextUtils.isEmpty(userInfo.getWeixinOpenid())) {
            EventTracker.trackValue("ifBind", "tourist");
        } else if (TextUtils.isEmpty(userInfo.getPhone())) {
            EventTracker.trackValue("ifBind", "user_unBind_wx");
        } else {
            EventTracker.trackValue("ifBind", "user_Bind_wx");
        }
    }

    /**
     * Sends the user config request and the V2 config request, both on IO, and merges them with
     * Observable.merge before delivering on the main thread.
     */
    public void queryConfig(String userUuid) {
        QueryConfigRequest request = new QueryConfigRequest();
        request.setUserUuid(userUuid);
        request.setAppname("com.gold.wifi");
        // Each source gets the IO transformer separately, so both requests are already scheduled
        // before merging.
        Observable<ConfigResponse> observable = mConfigManager.queryConfig(request).compose(IoScheduler2.get());

        QueryConfigRequestV2 request2 = new QueryConfigRequestV2();
        request2.setAppname("com.gold.wifi");
        Observable<ConfigResponse> observable2 = mConfigManager.queryConfigV2(request2).compose(IoScheduler2.get());


        // Merge passes on each response as it arrives, so the consumer can run once per source, up
        // to twice. An error from either source ends the merged stream.
        addDisposable(Observable.merge(observable, observable2)
                .compose(MainScheduler.getInstance().get())
                .subscribe(new ResultConsumer<ConfigResponse>() {
                    @Override
                    public void accept(ConfigResponse configResponse) throws Exception {
                        // Every response is passed to saveConfig, and the ready branch runs only
                        // when its result reports the config ready, which can happen on the first
                        // or the second response.
                        if (mConfigManager.saveConfig(configResponse).isConfigReady()) {
                            // Stores the idiom ad percentage from this response before the login
                            // screen is closed.
                            IdiomFragment.saveFloatPreference(configResponse.getIdiomDisplayAdPercent());
                            if (getView() instanceof LoginActivity) {
                                ((LoginActivity) getView()).finish();
                            }
                            EventBus.getDefault().post(new ConfigReadyEvent());
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ApiException ex = (ApiException) throwable;
                            // A non-empty display message is shown as a toast; otherwise the view
                            // shows the fixed Chinese text "login failed, please retry".
                            if (ex != null && !TextUtils.isEmpty(ex.getDisplayMessage())) {
                                ToastUtils.showToast(ex.getDisplayMessage());
                            } else {
                                getView().showMessage("登录失败，请重试");
                            }
                            if ("1001".equals(ex.getCode())) {
                                EventTracker.trackParams("apiAnalysisError", new String[]{"apiName", "query", "reason", "json_error"});
                            } else if ("1002".equals(ex.getCode()) && !NetworkChangeReceiver.isConnected) {
                                EventTracker.trackParams("apiException", new String[]{"code", ex.getCode(), "apiName", "query", "reason", "本地网络不可用"});
                            } else {
                                EventTracker.trackParams("apiException", new String[]{"code", ex.getCode(), "apiName", "query", "reason", TextUtils.isEmpty(ex.getDisplayMessage()) ? "unknown" : ex.getDisplayMessage()});
                            }
                        }
                    }
                }));
    }

    @Override
    public boolean isWxAvailable(IWXAPI mWxApi) {
        // WeChat counts as available only when the app is installed and reports a supported API
        // level above zero.
        return mWxApi.isWXAppInstalled() && mWxApi.getWXAppSupportAPI() > 0;
    }
}
