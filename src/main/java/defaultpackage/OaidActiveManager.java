/*
 * Drives one-time device activation and a second-day retention report. onRequestOaid, requestOaid
 * and requestOaidStay either reuse the stored OAID or obtain one through an OaidHelper callback,
 * then call activeUser or secondDayStay. activeUser builds an ActiveUserRequest from app name,
 * version, user agent and, when preferences allow, device identifiers; on success it persists the
 * activated state and applies a returned media source and campaign. The activeRequested and
 * staySubmitted flags block a second request while one is in flight. On failure, a 400 response
 * raises a stored failure count that disables activation at two, and a 1400 response can schedule
 * one delayed retry.
 */
package defaultpackage;
import org.greenrobot.eventbus.EventBus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.evvemex.base.http.Exception.ApiException;
import com.google.gson.internal.LinkedTreeMap;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dormelin.go2.MyApplication;
import com.dormelin.go2.bean.request.ActiveUserRequest;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * OAID 激活
 */
public class OaidActiveManager extends BasePresenter<Object> implements ActiveUserContract {

    /**
     * Supplies the persisted activation state and failure count, and issues both network requests
     * used here.
     */
    public ActiveUserRepository deviceInfo = new ActiveUserRepository();
    /**
     * True while a second-day report is in flight; both result handlers clear it.
     */
    public boolean staySubmitted;
    public String oaid;
    public OaidHelper oaidHelper;
    /**
     * True while an activation request is in flight, so activeUser returns at once; both result
     * handlers clear it.
     */
    public boolean activeRequested;
    /**
     * Whether phone-state permission was held when activeUser last ran; the 400 path reads it
     * through isActiveRequested.
     */
    public boolean hasPhonePermission;
    /**
     * Changed only through setActiveFailed; the 400 path requires it before a retry with device
     * ids.
     */
    public boolean activeFailed;

    /**
     * Created and registered at most once, after an activation response changes the channel.
     */
    public WeakScreenReceiver screenReceiver;

    public String imei;
    /**
     * True only when the device is not activated and has fewer than two recorded failures; the
     * second 400 failure clears it.
     */
    public boolean oaidEnabled;
    public boolean imeiRetried;

    /**
     * Starts as the opposite of oaidEnabled, so only a manager that is disabled at launch
     * refreshes the ad reporter, on its first onRequestOaid call.
     */
    public boolean firstRun;

    public OaidActiveManager(Context context) {
        super(context.getApplicationContext());
        boolean hasOaid = deviceInfo.isActivated();
        int count = deviceInfo.getActiveCount();
        // For example, an unactivated device with one recorded failure starts enabled, while after
        // two failures it starts disabled.
        oaidEnabled = !hasOaid && count < 2;//未激活且激活次数未超限
        firstRun = !oaidEnabled;
    }

    public static OaidActiveManager instance;

    /**
     * Only the context from the first call is used; the constructor turns it into the application
     * context, so holding the instance does not hold an activity.
     */
    public static OaidActiveManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidActiveManager.class) {
                if (instance == null) {
                    instance = new OaidActiveManager(context);
                }
            }
        }
        return instance;
    }

    public boolean isOaidEnabled() {
        // Returns the repository's activated flag, not the oaidEnabled field.
        return deviceInfo.isActivated();
    }

    public boolean isTrackingAllowed() {
        return deviceInfo.isTrackingAllowed();
    }

    public boolean isFirstRun() {
        // Returns oaidEnabled, not firstRun.
        return oaidEnabled;
    }

    public void stopOaidService() {
        AdEventReporter.getInstance().refresh();
    }

    public void onScreenChanged(boolean screenOn) {
    }

    /**
     * disposableCall asks for a second-day report as well. The method does nothing when activation
     * is disabled or when both activation and the stay report are already done; otherwise it uses
     * the stored OAID, or creates an OaidHelper and leaves the request to its callback.
     */
    public void onRequestOaid(boolean disposableCall) {
        if (firstRun) {
            firstRun = false;
            stopOaidService();
        }

        if (!oaidEnabled) {
            return;
        }

        if (deviceInfo.isActivated() && deviceInfo.isSecondDayStayed()) {
            return;
        }

        if (!TextUtils.isEmpty(oaid)) {
            if (deviceInfo.isActivated()) {
                if (disposableCall) {
                    secondDayStay(oaid);
                }
            } else {
                requestActive(oaid, disposableCall);
            }
        } else {
            if (oaidHelper == null) {
                oaidHelper = new OaidHelper(new OaidHelper.Callback() {
                    @Override
                    public void onOaidReceived(@NonNull String oaid) {
                        Logger.debug("oaid", "=====> get oaid: " + oaid);
                        setOaid(OaidActiveManager.this, oaid);
                        if (getDeviceInfo(OaidActiveManager.this).isActivated()) {
                            if (disposableCall) {
                                callSecondDayStay(OaidActiveManager.this, oaid);
                            }
                        } else {
                            callRequestActive(OaidActiveManager.this, oaid, disposableCall);
                        }
                    }
                });
                int ret = oaidHelper.init(getContext());
                Logger.debug("oaid", "miit sdk init result: " + ret);
                // If the callback still arrives after this request has gone out, activeUser's
                // activeRequested flag blocks a second activation only while the first is still in
                // flight.
                if (ret != 0 && ret != 1008614) {// 未等到回调时不带oaid请求
                    if (deviceInfo.isActivated()) {
                        if (disposableCall) {
                            secondDayStay((String) null);
                        }
                    } else {
                        requestActive((String) null, disposableCall);
                    }
                }
            } else {
                // Here the helper already exists and the stored oaid is empty, so init is not
                // repeated and the request goes out without an OAID.
                if (deviceInfo.isActivated()) {
                    if (disposableCall) {
                        secondDayStay(oaid);
                    }
                } else {
                    requestActive(oaid, disposableCall);
                }
            }
        }
    }

    /**
     * Sends only the second-day report and never activates. Unlike onRequestOaid, it calls init on
     * every call, even when the helper already exists.
     */
    public void requestOaid() {
        if (!TextUtils.isEmpty(oaid) && deviceInfo.isActivated()) {
            secondDayStay(oaid);
            return;
        }
        if (oaidHelper == null) {
            oaidHelper = new OaidHelper(new OaidHelper.Callback() {
                @Override
                public void onOaidReceived(@NonNull String oaid) {
                    Logger.debug("oaid", "=====> get oaid: " + oaid);
                    setOaid(OaidActiveManager.this, oaid);
                    if (getDeviceInfo(OaidActiveManager.this).isActivated()) {//已经激活
                        secondDayStay(oaid);
                    }
                }
            });
        }
        int ret = oaidHelper.init(getContext());
        Logger.debug("oaid", "miit sdk init result: " + ret);
        // With any other init result the report uses whatever oaid is stored, which may still be
        // null.
        if (ret != 0 && ret != 1008614 && deviceInfo.isActivated()) {//已经激活
            secondDayStay(oaid);
        }
    }

    /**
     * Runs activation with show set, so IMEIActive events are tracked on API 28 and below;
     * disposableCall is false, so no stay report follows.
     */
    public void requestOaidStay() {
        if (!TextUtils.isEmpty(oaid)) {
            activeUser(oaid, false, true);
        } else {

            if (oaidHelper == null) {
                oaidHelper = new OaidHelper(new OaidHelper.Callback() {
                    @Override
                    public void onOaidReceived(@NonNull String oaid) {
                        Logger.debug("oaid", "=====> get oaid: " + oaid);
                        setOaid(OaidActiveManager.this, oaid);
                        callActiveUser(OaidActiveManager.this, oaid, false, true);
                    }
                });
            }
            int ret = oaidHelper.init(getContext());
            Logger.debug("oaid", "miit sdk init result: " + ret);
            if (ret != 0 && ret != 1008614) {// 未等到回调时使用已有的oaid
                activeUser(oaid, false, true);
            }
        }
    }

    /**
     * Activation without the IMEIActive tracking flag.
     */
    public final void requestActive(String oaid, boolean disposableCall) {
        activeUser(oaid, disposableCall, false);
    }

    /**
     * RequestGuard and activeRequested can each stop the call early. disposableCall chains a
     * second-day report after either result; show adds IMEIActive events on API 28 and below.
     */
    public final void activeUser(final String oaid, final boolean disposableCall, boolean show) {
        if (!RequestGuard.isAllowed()) {
            return;
        }

        Logger.debug("oaid", "======= start active user =======");
        if (activeRequested) {
            return;
        }
        activeRequested = true;
        // Captured at request time so that the 400 path can tell, through isActiveRequested,
        // whether the permission was held when this request was built.
        hasPhonePermission = PermissionUtil.hasPermission("android.permission.READ_PHONE_STATE", getContext());
        ActiveUserRequest request = new ActiveUserRequest();
        request.setAppname(AppContextHolder.getAppName());
        request.setVersion(VersionUtil.getVersionName(AppContextHolder.getContext()));
        if (!TextUtils.isEmpty(oaid)) {
            UserKeyChecker.check(oaid);
            request.setOaid(oaid);
        }
        request.setUa(getUserAgent());
        // Android id, IMEI and MAC are added only when device ids are enabled; imei stays in the
        // field because the success and 400 paths report withIMEI from it.
        if (AppPreferences.isDeviceIdEnabled()) {
            request.setAndroidId(DeviceIdUtil.getAndroidId(getContext()));
            imei = DeviceIdUtil.getImei(getContext());
            if (!TextUtils.isEmpty(imei)) {
                request.setImei(imei);
            }
            String mac = DeviceIdUtil.getMacAddress();
            if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
                request.setMac(mac);
            }
        }

        // The request runs through the IO transformer and its results arrive through the
        // main-scheduler transformer; addDisposable keeps the subscription with the presenter.
        addDisposable(deviceInfo.requestActiveUser(request)
                .compose(IoScheduler.transformer())
                .compose(MainScheduler.getInstance().transformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The in-flight flag is cleared first, so a later activeUser call can run
                        // again.
                        activeRequested = false;
                        imeiRetried = true;
                        // Both calls persist success; once the device is marked activated,
                        // onRequestOaid takes its stay-report branches instead of activating.
                        deviceInfo.markActivated();
                        deviceInfo.recordActiveSuccess();

                        if (o != null) {
                            // The response body is read as a Gson LinkedTreeMap, from which
                            // mediaSource and campaign are taken.
                            LinkedTreeMap map = (LinkedTreeMap) o;
                            if (map != null) {
                                String mediaSource = (String) map.get("mediaSource");
                                if (!TextUtils.isEmpty(mediaSource)) {
                                    // The channel is read before and after the media source is
                                    // applied, to detect whether the source changed it.
                                    String oldMediaSource = ChannelUtil.getChannel();
                                    ChannelUtil.setMediaSource(mediaSource);
                                    if (AppPreferences.isDeviceIdEnabled()) {
                                        Context context = AppContextHolder.getContext();
                                        if (context instanceof MyApplication) {
                                            ((MyApplication) context).initDelayedServices();
                                        }
                                    }
                                    if (!MyApplication.checkSpecialChannel()) {
                                        AppComponent.getInstance().setActiveUser(true);
                                    }
                                    AppComponent.getInstance().setMediaSource(mediaSource);
                                    String cur = ChannelUtil.getChannel();
                                    EventTracker.trackValue("user_channel", mediaSource);

                                    // If the channel changed, ActiveEvent(true) is not posted
                                    // here; WeakScreenReceiver posts it later when a broadcast
                                    // arrives. Otherwise it is posted at once.
                                    if (!TextUtils.equals(oldMediaSource, cur)) {
                                        if (screenReceiver == null) {
                                            screenReceiver = new WeakScreenReceiver(OaidActiveManager.this);
                                            ModuleCenter.getInstance().registerReceiver(screenReceiver, 120, new int[0]);
                                        }
                                    } else {
                                        EventBus.getDefault().post(new ActiveEvent(true));
                                    }
                                    AppComponent.getInstance().setChannel(cur);
                                }
                                // The campaign is set whether or not mediaSource was present, and
                                // may be null.
                                ChannelUtil.setCampaign((String) map.get("campaign"));
                            }
                        }

                        AdEventReporter.getInstance().refresh();
                        if (disposableCall) {
                            secondDayStay(oaid);
                        }

                        if (Build.VERSION.SDK_INT <= 28 && show) {
                            EventTracker.trackParams("IMEIActive", "success", "true");
                        }

                        // count is the stored failure count plus one, so a success after one 400
                        // failure reports 2.
                        EventTracker.trackParams("ActiveWithIMEI", "success", "true", "count", String.valueOf(deviceInfo.getActiveCount() + 1)
                                , "withIMEI", TextUtils.isEmpty(imei) ? "false" : "true");

                        Logger.debug("oaid", "======= end active user: success =======");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure clears the in-flight flag and posts ActiveEvent(false) before
                        // it looks at the error.
                        activeRequested = false;
                        imeiRetried = true;
                        EventBus.getDefault().post(new ActiveEvent(false));

                        if (disposableCall) {
                            secondDayStay(oaid);
                        }

                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            Logger.debug("oaid", "======= end active user: failed: " + e.getCode() + ", " + e.getDisplayMessage());

                            // On a 400, the stored count rises only when device ids are enabled;
                            // e.g. the second such failure makes it 2, which disables activation
                            // and marks the device activated so later calls stop early.
                            if (TextUtils.equals("400", e.getCode())) {
                                //统计 ActiveWithIMEI 记录
                                int count = deviceInfo.getActiveCount();
                                if (AppPreferences.isDeviceIdEnabled()) {
                                    count++;
                                    deviceInfo.setActiveCount(count);
                                }
                                EventTracker.trackParams("ActiveWithIMEI", "success", "false", "count", String.valueOf(count)
                                        , "withIMEI", TextUtils.isEmpty(imei) ? "false" : "true");

                                Logger.info("oaid", "======> requestActiveCount: " + count);
                                if (count >= 2) {
                                    oaidEnabled = false;
                                    deviceInfo.markActivated();
                                    if (Build.VERSION.SDK_INT <= 28) {
                                        // isActiveRequested returns hasPhonePermission from
                                        // request time; if the permission was held, the reporter
                                        // is refreshed and no retry follows.
                                        if (isActiveRequested(OaidActiveManager.this)) {//已获取手机权限
                                            stopOaidService();
                                        } else {
                                            // Without that permission, a retry with show set
                                            // happens only if the AdConfig item enables IMEI
                                            // activation, activeFailed is set and the permission
                                            // is now granted.
                                            AdConfig.AdConfigItem adConfigItem = (AdConfig.AdConfigItem) ModuleCenter.getInstance().getConfig(139, AdConfig.class);
                                            boolean enableWithImei = adConfigItem != null && adConfigItem.isImeiActiveEnabled();
                                            if (enableWithImei) {//开启imei激活模式
                                                if (isActiveFailed(OaidActiveManager.this)) {
                                                    if (PermissionUtil.hasPermission("android.permission.READ_PHONE_STATE", getContext())) {//已获取手机权限
                                                        callActiveUser(OaidActiveManager.this, oaid, disposableCall, true);
                                                    } else {
                                                        stopOaidService();
                                                    }
                                                }
                                            } else {//未开启imei激活模式
                                                stopOaidService();
                                            }
                                        }
                                    } else {
                                        stopOaidService();
                                    }
                                    EventTracker.trackParams("apiException", "code", e.getCode(), "apiName", "activeUser", "reason",
                                            !TextUtils.isEmpty(e.getDisplayMessage()) ? e.getDisplayMessage() : "unknown");
                                }
                            } else if (TextUtils.equals("1400", e.getCode())) {
                                EventTracker.trackParams("apiException", "code", e.getCode(), "apiName", "activeUser", "reason",
                                        !TextUtils.isEmpty(e.getDisplayMessage()) ? e.getDisplayMessage() : "unknown");
                                // On a 1400, when the preference allows a retry, requestActive
                                // runs again on the main thread two seconds later with the same
                                // oaid and disposableCall.
                                if(AppPreferences.consumeRetryActive()){
                                    // Both values travel as one comma-joined string that is split
                                    // again; an empty oaid gives ",true", which splits into "" and
                                    // "true".
                                    String enc = (TextUtils.isEmpty(oaid) ? "" : oaid) + "," + String.valueOf(disposableCall);
                                    Disposable disp = Observable.just(enc)
                                            .delay(2L, TimeUnit.SECONDS)
                                            .observeOn(MainThreadScheduler.mainThread())
                                            .subscribe(new Consumer<String>() {
                                                @Override
                                                public void accept(String s) throws Exception {
                                                    String[] params = s.split(",");
                                                    String paramOaid = params[0];
                                                    boolean paramCall = Boolean.parseBoolean(params[1]);

                                                    callRequestActive(OaidActiveManager.this, paramOaid, paramCall);
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {

                                                }
                                            });
                                    addDisposable(disp);
                                }
                            } else if ("1001".equals(e.getCode())) {
                                // 1001 is tracked as a parse error instead of an API exception.
                                EventTracker.trackParams("apiAnalysisError", "code", e.getCode(), "apiName", "activeUser", "reason", "json_error");
                            } else {
                                EventTracker.trackParams("apiException", "code", e.getCode(), "apiName", "activeUser", "reason",
                                        !TextUtils.isEmpty(e.getDisplayMessage()) ? e.getDisplayMessage() : "unknown");
                            }
                        } else {
                            Logger.debug("oaid", "======= end active user: failed: " + (throwable != null ? throwable.getMessage() : "unknown"));
                        }

                        if (Build.VERSION.SDK_INT <= 28 && show) {
                            EventTracker.trackParams("IMEIActive", "success", "false");
                        }
                    }
                }));

        if (TextUtils.isEmpty(oaid)) {
            // This runs right after subscribing, so OAIDNull is tracked for every sent request
            // that has no OAID, before any result arrives.
            EventTracker.track("OAIDNull");
        }
    }

    /**
     * Holds the manager through a weak reference, so the registered receiver does not keep it
     * alive; each broadcast notifies the manager if it still exists and posts ActiveEvent(true).
     */
    public static class WeakScreenReceiver extends BroadcastReceiver {

        public WeakReference<OaidActiveManager> ref;

        public WeakScreenReceiver(OaidActiveManager presenter) {
            ref = new WeakReference<>(presenter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            OaidActiveManager presenter = ref.get();
            if (presenter != null) {
                presenter.onScreenChanged(true);
            }
            EventBus.getDefault().post(new ActiveEvent(true));
        }
    }

    public final void secondDayStay(final String oaid) {//激活后第二天上报一次留存，提交中不重复提交
        if (!RequestGuard.isAllowed()) {
            return;
        }
        if (deviceInfo.isSecondDayStayed()) {
            return;
        }
        // Compares calendar day numbers: a device installed yesterday gives 1 and proceeds, while
        // one installed today gives 0 and one installed earlier gives 2 or more, and both of those
        // return.
        long installDay = Clock.getDayNumber(AppPreferences.getInstallTime());
        long today = Clock.getDayNumber(System.currentTimeMillis());
        long originDays = today - installDay;
        boolean lateNextDays = originDays == 1;//第二天时天数相减为1
        if (!lateNextDays) {
            return;
        }

        if (staySubmitted) {
            return;
        }

        Logger.debug("oaid", "======= start 2nd day stay =======");

        staySubmitted = true;
        ActiveUserRequest request = new ActiveUserRequest();
        request.setAppname(AppContextHolder.getAppName());
        request.setVersion(VersionUtil.getVersionName(AppContextHolder.getContext()));
        if (!TextUtils.isEmpty(oaid)) {
            request.setOaid(oaid);
        }
        request.setUa(getUserAgent());

        // The identifiers are gathered under the same preference rule as in activeUser.
        if (AppPreferences.isDeviceIdEnabled()) {
            request.setAndroidId(DeviceIdUtil.getAndroidId(getContext()));
            imei = DeviceIdUtil.getImei(getContext());
            if (!TextUtils.isEmpty(imei)) {
                request.setImei(imei);
            }
            String mac = DeviceIdUtil.getMacAddress();
            if (!TextUtils.isEmpty(mac) && !TextUtils.equals(mac, "02:00:00:00:00:00")) {
                request.setMac(mac);
            }
        }

        addDisposable(deviceInfo.requestSecondDayStay(request)
                .compose(IoScheduler2.transformer())
                .compose(MainScheduler.getInstance().transformer())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        staySubmitted = false;
                        // Success persists the flag, so later calls stop at the isSecondDayStayed
                        // check; a failure only clears staySubmitted, so a later call on the same
                        // day can try again.
                        deviceInfo.markSecondDayStayed();

                        Logger.debug("oaid", "======= end 2nd day stay: success =======");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        staySubmitted = false;

                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            Logger.debug("oaid", "======= end 2nd day stay: failed: " + e.getCode() + ", " + e.getDisplayMessage());

                            if ("1001".equals(e.getCode())) {
                                EventTracker.trackParams("apiAnalysisError"
                                        , "code", e.getCode(), "apiName", "secondDayStay", "reason", "json_error");
                            } else {
                                EventTracker.trackParams("apiException",
                                        "code", e.getCode(), "apiName", "secondDayStay", "reason",
                                        !TextUtils.isEmpty(e.getDisplayMessage()) ? e.getDisplayMessage() : "unknown");
                            }
                        } else {
                            Logger.debug("oaid",
                                    "======= end 2nd day stay: failed: " + (throwable != null ? throwable.getMessage() : "unknown"));
                        }
                    }
                }));

    }

    /**
     * Prefers WebView's default user agent and falls back to the http.agent property if that
     * throws.
     */
    public final String getUserAgent() {
        String userAgentStr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                userAgentStr = WebSettings.getDefaultUserAgent(getContext());
            } catch (Exception e) {
                userAgentStr = System.getProperty("http.agent");
            }
        } else {
            userAgentStr = System.getProperty("http.agent");
        }

        StringBuffer result = new StringBuffer();
        for (int i = 0, length = userAgentStr.length(); i < length; i++) {
            char c = userAgentStr.charAt(i);
            if (c > 0x1f && c < 0x7f) {
                result.append(c);
            } else {
                result.append(String.format("\\u%04x", (int) c));
            }
        }
        return result.toString();
    }

    public void setActiveFailed(boolean activeFailed) {
        this.activeFailed = activeFailed;
    }

    /**
     * Static accessors that take the manager as their first argument; the anonymous callbacks
     * above use several of them to read and change its fields and call its methods.
     */
    public static String setOaid(OaidActiveManager bn, String str) {
        bn.oaid = str;
        return str;
    }

    public static boolean setStaySubmitted(OaidActiveManager bn, boolean z) {
        bn.staySubmitted = z;
        return z;
    }

    public static boolean setActiveRequested(OaidActiveManager bn, boolean z) {
        bn.activeRequested = z;
        return z;
    }

    public static boolean isActiveRequested(OaidActiveManager bn) {
        // Returns hasPhonePermission, the permission state captured in activeUser.
        return bn.hasPhonePermission;
    }

    public static boolean setImeiRetried(OaidActiveManager bn, boolean z) {
        bn.imeiRetried = z;
        return z;
    }

    public static boolean isActiveFailed(OaidActiveManager bn) {
        return bn.activeFailed;
    }

    public static void callActiveUser(OaidActiveManager bn, String str, boolean z, boolean z2) {
        bn.activeUser(str, z, z2);
    }

    public static WeakScreenReceiver setScreenReceiver(OaidActiveManager bn, WeakScreenReceiver weakScreenReceiver) {
        bn.screenReceiver = weakScreenReceiver;
        return weakScreenReceiver;
    }

    public static boolean setOaidEnabled(OaidActiveManager bn, boolean z) {
        bn.oaidEnabled = z;
        return z;
    }

    public static WeakScreenReceiver getReceiver(OaidActiveManager bn) {
        return bn.screenReceiver;
    }

    public static ActiveUserRepository getDeviceInfo(OaidActiveManager bn) {
        return bn.deviceInfo;
    }

    public static void callSecondDayStay(OaidActiveManager presenter, String oaid) {
        presenter.secondDayStay(oaid);
    }

    public static void callRequestActive(OaidActiveManager bn, String str, boolean z) {
        bn.requestActive(str, z);
    }

    public static String getImei(OaidActiveManager bn) {
        return bn.imei;
    }
}
