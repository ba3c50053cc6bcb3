/*
 * Runs the Wi-Fi home screen: a swipe-to-refresh list filled by a WifiPresenter, with the
 * connected network's details kept in currentWifi and shown through a WifiAdapter. Wi-Fi and
 * connectivity broadcasts, a Wi-Fi NetworkCallback, a 30-second Observable timer and EventBus
 * events trigger presenter refreshes or adapter state changes, and the presenter answers through
 * showWifiList and showFunItems. initView registers the receiver and callback that onDestroyView
 * unregisters. The timer is started on view creation, resume, becoming visible and permission
 * grant, and is disposed on pause, hiding and view teardown. Location permission is asked through
 * an explanation dialog, and each request and result is reported to EventTracker with a first-time
 * flag.
 */
package com.dormelin.go2.wifi_clean.mvp.view.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.evvemex.base.framework.BaseMvpFragment;
import com.gold.wifi.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zentetec.common.utils.thread.ThreadPool;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.FunItemBean;
import com.dormelin.go2.wifi.WifiSupportManager;

import defaultpackage.PermissionChecker;
import defaultpackage.AppPreferences;
import defaultpackage.BackEvent;
import defaultpackage.IoScheduler;
import defaultpackage.EventTracker;
import defaultpackage.PresenterHost;
import defaultpackage.WifiDataView;
import defaultpackage.ViewDestroyEvent;
import defaultpackage.ImmersionBarHelper;
import io.reactivex.disposables.Disposable;
import defaultpackage.WifiPresenter;
import defaultpackage.WifiAdapter;
import defaultpackage.BasePresenter;
import defaultpackage.Logger;
import defaultpackage.WifiStateEvent;
import org.greenrobot.eventbus.Subscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public class WifiHomeFragment extends BaseMvpFragment implements PresenterHost, WifiDataView {

    public static final String TAG = WifiHomeFragment.class.getSimpleName();

    public RecyclerView mRvWifi;
    public SwipeRefreshLayout mSwipeLayout;

    /**
     * Set only by networkCallback.onAvailable; onCapabilitiesChanged refreshes the list only for
     * this network.
     */
    public Network currentNetwork;

    /**
     * Created on the first updateWifiInfo call and then reused, so each showConnected call
     * receives the same instance with its fields overwritten; it stays null until connection info
     * is first read.
     */
    public WifiBean currentWifi;
    public List<WifiBean> wifiList = new ArrayList<>();
    /**
     * SSID with its quotes removed; emptied on disconnect or while connecting, and used by
     * showWifiList to drop the connected entry from the list.
     */
    public String connectedSsid;
    /**
     * Read once from isFirstIn() in initView and used to seed firstLocationRequest and
     * firstLocationResult.
     */
    public boolean wifiEnabledAtStart;

    /**
     * The same instance is passed to the WifiAdapter constructor; updateWifiInfo clears it in
     * place rather than replacing it, so that reference stays valid.
     */
    public Set<Integer> shownFunIds;

    public WifiBroadcastReceiver wifiReceiver;
    public WifiAdapter wifiAdapter;

    /**
     * Previous WifiInfo, compared by network id in updateWifiInfo to detect a switch to another
     * access point.
     */
    public WifiInfo connectionInfo;
    /**
     * Changed only by WIFI_STATE_CHANGED broadcasts, and showWifiList discards results while it is
     * false. Because that broadcast is sticky, registering the receiver delivers the current
     * state.
     */
    public boolean wifiEnabled;
    public boolean wifiConnected;

    public Disposable refreshTimer;
    public WifiPresenter wifiPresenter;

    /**
     * Guards setUserVisibleHint, which the framework can call before initView has run.
     */
    public boolean viewCreated;

    /**
     * An empty Bundle is attached so getArguments() is non-null in initView.
     */
    public static WifiHomeFragment newInstance() {
        WifiHomeFragment wifiHomeFragment = new WifiHomeFragment();
        Bundle bundle = new Bundle();
        wifiHomeFragment.setArguments(bundle);
        return wifiHomeFragment;
    }



    @Override
    public void initView(View view) {
        wifiEnabledAtStart = isFirstIn();

        if (getArguments() != null) {
            getArguments().getBoolean("first_net_speedup_showed", true);
        }

        mRvWifi.setLayoutManager(new LinearLayoutManager(getContext()));
        shownFunIds = new HashSet<>();
        wifiAdapter = new WifiAdapter(this, shownFunIds);
        mRvWifi.setAdapter(wifiAdapter);

        // The two literal actions in this filter are matched by the same literals in onReceive's
        // switch.
        wifiReceiver = new WifiBroadcastReceiver();
        IntentFilter wifiIntentFilter = new IntentFilter();
        wifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        wifiIntentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        wifiIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiIntentFilter.addAction("android.net.wifi.CONFIGURED_NETWORKS_CHANGE");
        wifiIntentFilter.addAction("android.net.wifi.LINK_CONFIGURATION_CHANGED");

        // Registered on the activity, so onDestroyView must unregister it from the activity before
        // the view is torn down.
        getActivity().registerReceiver(wifiReceiver, wifiIntentFilter);

        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // Restricting the request to TRANSPORT_WIFI means networkCallback only ever sees Wi-Fi
            // networks.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }

        mSwipeLayout.setColorSchemeColors(Color.parseColor("#303F9F"));
        mSwipeLayout.setDistanceToTriggerSync(200);

        // Starts polling immediately; viewCreated is set afterwards so setUserVisibleHint only
        // manages the timer from now on.
        startRefreshTimer();
        viewCreated = true;
        firstLocationRequest = wifiEnabledAtStart;
        firstLocationResult = wifiEnabledAtStart;

    }

    /**
     * True only until the first location request or result, and sent as the ifFirst event value
     * (Firstin or UnFirstin).
     */
    public boolean firstLocationRequest;
    public boolean firstLocationResult;

    @Override
    public void initListener(View view) {
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkLocationPermission();
                // Passing true here, as on connect and disconnect, while the timer and capability
                // changes pass false.
                wifiPresenter.refreshWifiList(true);

                // The spinner is hidden after a fixed 1500 ms whether or not the refresh has
                // finished; the null check covers a view destroyed in the meantime.
                ThreadPool.runUITask(new Runnable() {
                    @Override
                    public void run() {
                        if (mSwipeLayout != null) {
                            mSwipeLayout.setRefreshing(false);
                        }
                    }
                }, 1500);
            }
        });
    }

    /**
     * The explanation dialog appears only while coarse location is not granted. The system request
     * is made from onConfirm (下一步); onCancel (取消) only closes it.
     */
    public final void checkLocationPermission() {
        PermissionChecker permissionChecker = new PermissionChecker(this);
        // When coarse location is already granted this does nothing, so calling it repeatedly from
        // resume and events shows no dialog.
        if (!permissionChecker.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            PermissionDescCleanFragment.showPermissionDesc(getActivity())
                    .setListener(new PermissionDescCleanFragment.PermissionDescListener() {
                        @Override
                        public void onConfirm() {
                            requestLocationPermissions();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

        }
    }

    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            setNetwork(network);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Until onAvailable has run, currentNetwork is null, equals returns false and no
            // refresh happens.
            if (network.equals(getNetwork())) {
                wifiPresenter.refreshWifiList(false);
            }
        }
    };

    public void setNetwork(Network network) {
        currentNetwork = network;
    }

    public Network getNetwork() {
        return currentNetwork;
    }

    @Override
    public void onDestroyView() {
        // Teardown undoes initView's registrations (timer, receiver, network callback, adapter)
        // before the base class destroys the view.
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
        }
        getActivity().unregisterReceiver(wifiReceiver);
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        if (wifiAdapter != null) {
            wifiAdapter.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * 刷新wifi列表状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHomeEvent(ViewDestroyEvent onRefreshHomeEvent) {
        // 通知刷新wifi列表
        if (wifiAdapter != null) {
            wifiAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstFunBackEvent(BackEvent backEvent) {
        // A failed back event, or one where fun id 1 has not been shown, goes back to the
        // location-permission check; otherwise resetFunState runs.
        if (!backEvent.success || !shownFunIds.contains(1)) {
            checkLocationPermission();
            return;
        }
        resetFunState();
    }

    public final void resetFunState() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleWifiExceptionEvent(WifiStateEvent event) {
        // State 0 opens the permission dialog; state 1 opens system location settings with request
        // code 101, whose return is handled in onActivityResult. Other states are ignored.
        switch (event.getState()) {
            case 0:
                checkLocationPermission();
                break;
            case 1:
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 101);
                showToast("请开启定位服务，获取附近WiFi信息");
                break;
        }
    }

    public class WifiBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            switch (intent.getAction()) {
                case ConnectivityManager.CONNECTIVITY_ACTION://网络变化
                {
                    // The active network's type decides the display: Wi-Fi refreshes currentWifi
                    // and shows it, mobile shows the mobile state, and a missing or unconnected
                    // network shows the no-network state.
                    ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = conMan.getActiveNetworkInfo();
                    if (info != null) {
                        if (info.isConnected()) {
                            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                                Logger.i(TAG, "当前WiFi连接可用 ");
                                wifiConnected = true;
                                updateWifiInfo();
                                wifiAdapter.showConnected(currentWifi);
                            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                                Logger.i(TAG, "当前移动网络连接可用 ");
                                wifiAdapter.showMobileConnected();
                            }
                        } else {
                            Logger.i(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                            wifiAdapter.showNoNetwork();
                        }
                    } else {
                        Logger.i(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                        wifiAdapter.showNoNetwork();
                    }
                    break;
                }
                case WifiManager.RSSI_CHANGED_ACTION://收到信号强度变化广播
                {
                    break;
                }
                case "android.net.wifi.LINK_CONFIGURATION_CHANGED": {
                    break;
                }
                case WifiManager.WIFI_STATE_CHANGED_ACTION://wifi开关变化
                {
                    // If the extra is missing, the default 0 equals WIFI_STATE_DISABLING and is
                    // handled as disabling.
                    int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                    switch (wifiState) {
                        case WifiManager.WIFI_STATE_DISABLING:
                            Logger.d(TAG, "正在关闭");
                            wifiAdapter.refreshState();
                            break;
                        case WifiManager.WIFI_STATE_DISABLED:
                            Logger.d(TAG, "已经关闭");
                            wifiAdapter.refreshState();
                            wifiEnabled = false;
                            break;
                        case WifiManager.WIFI_STATE_ENABLING:
                            Logger.d(TAG, "正在打开");
                            break;
                        case WifiManager.WIFI_STATE_ENABLED:
                            Logger.d(TAG, "已经打开");
                            // The flag is set before refreshing so that showWifiList accepts the
                            // results this refresh produces.
                            wifiEnabled = true;
                            wifiPresenter.refreshWifiList(false);
                            wifiAdapter.refreshState();
                            break;
                        case WifiManager.WIFI_STATE_UNKNOWN:
                            Logger.d(TAG, "未知状态");
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION://网络连接状态改变
                {
                    intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    break;
                }
                case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION://扫描结果发生改变
                {
                    break;
                }
                case WifiManager.NETWORK_STATE_CHANGED_ACTION://网络连接状态改变
                {
                    // Every network state change triggers a non-forced refresh; connect and
                    // disconnect then also request a forced one.
                    wifiPresenter.refreshWifiList(false);
                    NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    Log.d(TAG, "--NetworkInfo--" + networkInfo.toString());
                    // Only DISCONNECTED, CONNECTED and CONNECTING change state here; other
                    // NetworkInfo states only cause the refresh above.
                    if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {//wifi没连接上
                        Logger.i(TAG, "wifi没连接上");
                        wifiConnected = false;
                        wifiPresenter.refreshWifiList(true);
                        connectedSsid = "";

                    } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {//wifi连接上了
                        Logger.i(TAG, "wifi连接上了");
                        wifiConnected = true;
                        wifiPresenter.refreshWifiList(true);
                        updateWifiInfo();
                        wifiAdapter.showConnected(currentWifi);
                    } else if (NetworkInfo.State.CONNECTING == networkInfo.getState()) {//wifi正在连接
                        Logger.i(TAG, "wifi正在连接");
                        wifiConnected = false;
                        connectedSsid = "";
                        wifiAdapter.showConnecting();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.dw;
    }



    /**
     * Coarse and fine location are requested together under code 100, which
     * onRequestPermissionsResult handles. Clearing firstLocationRequest makes later requests
     * report UnFirstin.
     */
    public final void requestLocationPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        requestPermissions(permissions.toArray(new String[0]), 100);
        EventTracker.onEvent("locationPermissionShow",
                new String[]{"ifFirst", firstLocationRequest ? "Firstin" : "UnFirstin"});
        firstLocationRequest = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 is the return from location settings started in onHandleWifiExceptionEvent;
        // connection details are re-read because enabling location can make them available.
        if (requestCode == 101) {
            if (wifiAdapter != null) {
                wifiAdapter.refreshState();
            }
            updateWifiInfo();
            wifiAdapter.showConnected(currentWifi);
        }
    }

    /**
     * Reads the current WifiInfo, handles an access-point switch, then copies SSID, RSSI, link
     * speed, IP and security type into currentWifi. A null WifiInfo leaves every field unchanged.
     */
    public final void updateWifiInfo() {
        WifiInfo wifiInfo = WifiSupportManager.getConnectionInfo2(getActivity());
        WifiSupportManager.getConnectionInfo2(getActivity());
        if (wifiInfo == null) {
            return;
        }
        // The switch check needs a previous connection with a valid id; the first call, or one
        // after an invalid id, never resets anything.
        if (connectionInfo != null && connectionInfo.getNetworkId() != WifiConfiguration.INVALID_NETWORK_ID) {
            if (wifiInfo.getNetworkId() != connectionInfo.getNetworkId()) {
                long apckTime = AppPreferences.getApckTime();
                // The window is 20 × 60 × 1000 = 1,200,000 ms. Example: a time saved 5 minutes ago
                // with a new network id is rewritten to now minus 20 minutes, so the next check
                // finds it out of time, and the shown fun ids are cleared and saved. A stored time
                // of 0 or less skips this.
                boolean isOutTime = (System.currentTimeMillis() - apckTime) >= 20 * 60 * 1000L;
                if (apckTime > 0 && !isOutTime) {
                    // 在时间间隔内切换热点，记录时间重置为20分钟前
                    apckTime = System.currentTimeMillis() - 20 * 60 * 1000L;
                    AppPreferences.setApckTime(apckTime);
                    shownFunIds.clear();
                    AppPreferences.setGuideFun(shownFunIds);
                }
            }
        }
        connectionInfo = wifiInfo;
        // Only the copy in connectedSsid is unquoted, e.g. "Home" in quotes becomes Home;
        // connectionInfo keeps the quoted form so it matches WifiConfiguration.SSID below.
        connectedSsid = connectionInfo.getSSID().replace("\"", "");
        WifiConfiguration targetConfig = null;
        if (connectionInfo != null) {
            List<WifiConfiguration> configuredNetworks = WifiSupportManager.getConfiguredNetworks2(getActivity());
            for (WifiConfiguration configuration : configuredNetworks) {
                // Both SSID and network id must match, so a saved network with the same name but
                // another id is not used for the security type.
                if (TextUtils.equals(configuration.SSID, connectionInfo.getSSID()) && configuration.networkId == connectionInfo.getNetworkId()) {
                    targetConfig = configuration;
                    break;

                }
            }
        }

        if (currentWifi == null) {
            currentWifi = new WifiBean();

        }
        currentWifi.setWifiName(connectedSsid);
        currentWifi.setLevelValue(connectionInfo.getRssi());
        currentWifi.setLinkSpeed(WifiSupportManager.getLinkSpeedText(connectionInfo));
        currentWifi.setIdAddress(WifiSupportManager.intToIp(connectionInfo.getIpAddress()));
        currentWifi.setState("已连接");
        // With no matching saved configuration, the capabilities from the previous call are kept.
        if (targetConfig != null) {
            currentWifi.setCapabilities(WifiSupportManager.getSecurityType(targetConfig));
        }
    }

    @Override
    public void initData() {
        // A non-forced scan is requested only when Wi-Fi is on and location permission is held;
        // loadData runs in every case.
        if (WifiSupportManager.isWifiEnabled2(getActivity())
                && WifiSupportManager.hasLocationPermission(getActivity())) {
            wifiPresenter.refreshWifiList(false);
        }
        wifiPresenter.loadData();
    }

    @Override
    public void showWifiList(List<WifiBean> wifiBeanList) {
        if (!wifiEnabled) {
            return;
        }
        if (wifiBeanList == null) {
            Logger.d(TAG, "wifi列表为空");
        } else {
            Logger.d(TAG, "wifi size: " + wifiBeanList.size() + " " + wifiBeanList.toString());
        }
        // The list is cleared first, so a null or empty result leaves it empty instead of showing
        // stale entries.
        wifiList.clear();
        if (wifiBeanList != null && wifiBeanList.size() != 0) {
            wifiList.addAll(wifiBeanList);
        }
        wifiAdapter.setCurrentWifi(currentWifi);
        wifiAdapter.setWifiList(wifiList);
        // Removes only the first entry whose name equals the connected SSID. The break is
        // required: continuing a for-each after remove would throw
        // ConcurrentModificationException.
        if (wifiConnected
                && !TextUtils.isEmpty(connectedSsid)
                && wifiList.size() != 0) {
            // 从列表中移除当前已连接的热点
            for (WifiBean wifiBean : wifiList) {
                if (TextUtils.equals(connectedSsid, wifiBean.getWifiName())) {
                    wifiList.remove(wifiBean);
                    break;
                }
            }
        }
    }


    @Override
    public void showFunItems(Map<Integer, FunItemBean> funItemBeanMap) {
        if (wifiAdapter != null) {
            wifiAdapter.setFunItems(funItemBeanMap);
        }
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
        wifiPresenter = new WifiPresenter(getActivity());
        presenters.add(wifiPresenter);
    }

    public final void startRefreshTimer() {
        if (refreshTimer == null || refreshTimer.isDisposed()) {
            // interval emits at 0 s and then every 30 s, and observeOn moves each refresh onto the
            // IO scheduler. The null-or-disposed check stops a second timer from running alongside
            // the first.
            refreshTimer = Observable.interval(0L, 30L, TimeUnit.SECONDS).observeOn(IoScheduler.io()).doOnNext(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    if (wifiPresenter != null) {
                        wifiPresenter.refreshWifiList(false);
                    }
                }
            }).subscribe();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (wifiAdapter != null) {
            wifiAdapter.refreshState();
        }
        if (requestCode == 100) {
            // Only the first result is checked, which is coarse location because
            // requestLocationPermissions puts it first. An empty array, as on a cancelled request,
            // counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startRefreshTimer();
                updateWifiInfo();
                if (WifiSupportManager.isWifiEnabled2(getActivity())) {
                    wifiAdapter.showConnected(currentWifi);
                }
                EventTracker.onEvent("locationPermissionResult",
                        new String[]{"ifFirst", firstLocationResult ? "Firstin" : "UnFirstin",
                                "success", "true"});
            } else {
                EventTracker.onEvent("locationPermissionResult",
                        new String[]{"ifFirst", firstLocationResult ? "Firstin" : "UnFirstin",
                                "success", "false"});
            }
            // Cleared after either outcome, so only the first result is reported as Firstin.
            firstLocationResult = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d(TAG, "onPause()");
        // Disposed here and recreated in onResume, since startRefreshTimer builds a new timer once
        // the old one is disposed.
        if (refreshTimer != null) {
            refreshTimer.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d(TAG, "onResume()");
        startRefreshTimer();
        // Skipped when isFirstIn() returns true.
        if (!isFirstIn()) {
            checkLocationPermission();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initView runs, visibility changes are ignored because the timer and presenter are
        // not yet set up.
        if (!viewCreated) {
            return;
        }
        if (!isVisibleToUser) {
            if (refreshTimer != null) {
                refreshTimer.dispose();
            }
        } else {
            startRefreshTimer();
        }
    }

    @Override
    public void initImmersionBar() {
        // Sets a light status-bar font and pads the view with id vs as the title bar.
        ImmersionBarHelper immersionBar = ImmersionBarHelper.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.titleBar(R.id.vs);
        immersionBar.init();
    }

}
