/*
 * Tracks Wi-Fi and connectivity state for one Activity and passes each change on to a
 * NetworkListener. register stores the Activity, subscribes it to Wi-Fi and connectivity
 * broadcasts and adds a NetworkCallback limited to Wi-Fi; unregisterNetworkListener removes both.
 * onReceive updates the wifiConnected, wifiEnabled and ssid fields, refreshes the WifiBean through
 * updateWifiInfo when Wi-Fi connects, and calls the matching listener method. The callback stores
 * the latest available Wi-Fi Network and reports capability changes on it. setListener must be
 * called before events arrive, since onReceive ignores every event while the listener is null.
 */
package com.dormelin.go2.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.dormelin.go2.bean.WifiBean;
import com.dormelin.go2.wifi.WifiSupportManager;

import defaultpackage.AppPreferences;
import defaultpackage.Logger;
import defaultpackage.NetworkListener;

import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Set only by register; it is the context for Wi-Fi lookups and for unregistering.
     */
    public Activity activity;
    /**
     * The Wi-Fi network most recently reported by onAvailable; only capability changes on this
     * network reach the listener.
     */
    public Network network;

    /**
     * 是否连接wifi
     */
    public boolean wifiConnected;

    /**
     * 是否已开启wifi
     */
    public boolean wifiEnabled;

    /**
     * The connection seen on the previous refresh, used to detect a switch to a different saved
     * network.
     */
    public WifiInfo lastWifiInfo;

    /**
     * Stays null until the first refresh that finds connection info.
     */
    public WifiBean wifiBean;

    /**
     * Quotes are stripped; it is cleared to an empty string on disconnect or while connecting, and
     * is null before any connection.
     */
    public String ssid;

    public NetworkListener listener;

    /**
     * Rebuilds the WifiBean from the current connection and, when the connection moves to a
     * different network, pulls the stored apck time back.
     */
    public void updateWifiInfo() {
        WifiInfo connectionInfo = WifiSupportManager.getConnectionInfo2(activity);

        WifiSupportManager.getConnectionInfo2(activity);
        if (connectionInfo == null) {
            return;
        }
        // A network id of -1 means the previous info had no network, so no switch is checked.
        if (lastWifiInfo != null && lastWifiInfo.getNetworkId() != -1) {

            if (connectionInfo.getNetworkId() != lastWifiInfo.getNetworkId()) {
                //检测到连接WIFI发生变化

                long apckTime = AppPreferences.getApckTime();
                // isout is true once at least 20 minutes (1,200,000 ms) have passed since the
                // stored time.
                boolean isout = System.currentTimeMillis() - apckTime >= 20 * 60 * 1000;
                // A stored time inside the 20-minute window is moved back to exactly 20 minutes
                // ago. For example, a time 5 minutes old becomes now minus 1,200,000 ms, so the
                // window counts as elapsed after a network switch. A stored time of zero or less
                // is left as it is.
                if (apckTime > 0 && !isout) {
                    apckTime = System.currentTimeMillis() - 20 * 60 * 1000;
                    AppPreferences.setApckTime(apckTime);
                }
            }
        }

        lastWifiInfo = connectionInfo;

        // getSSID returns a UTF-8 name wrapped in double quotes, so a value of "Home" in quotes
        // becomes Home.
        ssid = lastWifiInfo.getSSID().replace("\"", "");
        WifiConfiguration configuration = null;
        if (lastWifiInfo != null) {
            List<WifiConfiguration> configuredNetworks = WifiSupportManager.getConfiguredNetworks2(activity);
            for (WifiConfiguration config : configuredNetworks) {
                // Matches on the raw, still-quoted SSID and also on the network id, so two saved
                // networks with the same name are told apart.
                if (TextUtils.equals(config.SSID, lastWifiInfo.getSSID())
                        && config.networkId == lastWifiInfo.getNetworkId()) {
                    configuration = config;
                    break;
                }
            }
        }

        // The existing bean is reused only when a saved configuration matches; otherwise a new one
        // is made.
        if (wifiBean == null || configuration == null) {
            wifiBean = new WifiBean();
        }
        wifiBean.setWifiName(ssid);
        // The level is the raw RSSI in dBm, not a bucketed signal level.
        wifiBean.setLevelValue(lastWifiInfo.getRssi());
        wifiBean.setLinkSpeed(WifiSupportManager.getLinkSpeedText(lastWifiInfo));
        wifiBean.setIdAddress(WifiSupportManager.intToIp(lastWifiInfo.getIpAddress()));
        wifiBean.setState("已连接");

        // With no matching saved configuration, a fresh bean is used, so capabilities stay unset.
        if (configuration != null) {
            wifiBean.setCapabilities(WifiSupportManager.getSecurityType(configuration));
        }
    }

    public boolean isWifiConnected() {
        return wifiConnected;
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    /**
     * Does nothing unless register has stored an Activity. It should run once per register,
     * because unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered.
     */
    public void unregisterNetworkListener() {
        if (activity == null) return;
        activity.unregisterReceiver(this);

        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // With no listener, even the state fields are left unchanged.
        if (listener == null) return;

        switch (intent.getAction()) {
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // Reads the currently active network instead of the broadcast extras.
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                if (info != null) {
                    // A connected network that is neither Wi-Fi nor mobile triggers no listener
                    // call.
                    if (info.isConnected()) {
                        /**当前有wifi连接可用*/
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            Logger.debug("NetworkStateReceiver", "当前WiFi连接可用 ");
                            wifiConnected = true;
                            updateWifiInfo();
                            listener.onWifiConnected();
                        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            Logger.debug("NetworkStateReceiver", "当前移动网络连接可用 ");
                            listener.onMobileConnected();
                        }
                    } else {
                        Logger.debug("NetworkStateReceiver", "当前没有网络连接，请确保你已经打开网络 ");
                        listener.onNoNetwork();
                    }
                } else {
                    Logger.debug("NetworkStateReceiver", "当前没有网络连接，请确保你已经打开网络 ");
                    listener.onNoNetwork();
                }
                break;

            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                /**这个监听wifi的打开与关闭，与wifi的连接无关*/
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                // Only the DISABLED and ENABLED states change wifiEnabled; the other states only
                // notify.
                switch (wifiState) {
                    case WifiManager.WIFI_STATE_DISABLED:
                        Logger.info("NetworkStateReceiver", "已经关闭");
                        wifiEnabled = false;
                        listener.onWifiDisabled();
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        Logger.info("NetworkStateReceiver", "正在关闭");
                        listener.onWifiDisabling();
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        Logger.info("NetworkStateReceiver", "已经打开");
                        wifiEnabled = true;
                        listener.onWifiEnabled();
                        break;
                    case WifiManager.WIFI_STATE_ENABLING:
                        Logger.info("NetworkStateReceiver", "正在打开");
                        listener.onWifiEnabling();
                        break;
                    case WifiManager.WIFI_STATE_UNKNOWN:
                        Logger.info("NetworkStateReceiver", "未知状态");
                        listener.onWifiStateUnknown();
                        break;

                }
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                /**这个监听wifi的连接状态*/
                listener.onNetworkChanged();
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                Log.d("NetworkStateReceiver","--NetworkInfo--" + networkInfo.toString());
                // Disconnected and connecting both clear wifiConnected and ssid, but only
                // CONNECTED refreshes the WifiBean.
                if (NetworkInfo.State.DISCONNECTED == networkInfo.getState()) {
                    Logger.debug("NetworkStateReceiver", "wifi没连接上");
                    wifiConnected = false;
                    ssid = "";
                    listener.onWifiDisconnected();
                } else if (NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                    Logger.debug("NetworkStateReceiver", "wifi连接上了");
                    wifiConnected = true;
                    updateWifiInfo();
                    listener.onWifiConnected();
                } else if (NetworkInfo.State.CONNECTING == networkInfo.getState()) {
                    Logger.debug("NetworkStateReceiver", "wifi正在连接");
                    wifiConnected = false;
                    ssid = "";
                    listener.onWifiConnecting();
                }
                break;
            // These actions, like RSSI_CHANGED_ACTION, which has no case, cause no field update
            // and no listener call.
            case WifiManager.SUPPLICANT_STATE_CHANGED_ACTION:
                intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                break;
            case "android.net.wifi.SCAN_RESULTS":
                break;
            case "android.net.wifi.CONFIGURED_NETWORKS_CHANGE":
                break;
            case "android.net.wifi.LINK_CONFIGURATION_CHANGED":
                break;
        }
    }

    /**
     * Created together with the receiver, so register and unregisterNetworkListener pass the same
     * callback object, which unregisterNetworkCallback requires.
     */
    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            setNetwork(network);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Changes on any Wi-Fi network other than the one last passed to onAvailable are
            // ignored.
            if (network.equals(NetworkStateReceiver.this.network)) {
                if (listener != null) listener.onNetworkChanged();
            }
        }
    };

    /**
     * A null activity leaves the receiver unregistered and any earlier activity in place.
     */
    public void register(Activity activity) {
        if (activity == null) return;
        this.activity = activity;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction("android.net.wifi.CONFIGURED_NETWORKS_CHANGE");
        intentFilter.addAction("android.net.wifi.LINK_CONFIGURATION_CHANGED");
        // The receiver is tied to this Activity's context, so unregisterNetworkListener should run
        // before the Activity is destroyed.
        activity.registerReceiver(this, intentFilter);

        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // The request is limited to Wi-Fi transport, so the callback only hears about Wi-Fi
            // networks.
            NetworkRequest request = new NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build();
            connectivityManager.registerNetworkCallback(request, networkCallback);
        }
    }

    public WifiBean getWifiBean() {
        return wifiBean;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    public String getSsid() {
        return ssid;
    }
}
