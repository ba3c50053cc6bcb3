package com.dormelin.go2.wifi;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers over the system Wi-Fi service: state, scan results, saved networks, connecting
 * and the texts the Wi-Fi pages show. Always works on the application context's services.
 */
public class WifiSupportManager {

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS
    }

    public static WifiManager getWifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnabled2(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public static void enableWifi(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager != null && !wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    public static WifiInfo getConnectionInfo2(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public static boolean hasLocationPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void openWifiSettings(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }

    /** Never null. */
    public static List<WifiConfiguration> getConfiguredNetworks2(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        List<WifiConfiguration> list = wifiManager == null ? null : wifiManager.getConfiguredNetworks();
        return list == null ? new ArrayList<WifiConfiguration>() : list;
    }

    /** The saved configuration for an SSID given without quotes, or null. */
    public static WifiConfiguration findConfiguredNetwork(Context context, String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        for (WifiConfiguration configuration : getConfiguredNetworks2(context)) {
            if (configuration.SSID != null && ssid.equals(configuration.SSID.replace("\"", ""))) {
                return configuration;
            }
        }
        return null;
    }

    public static List<ScanResult> getScanResults(Context context) {
        WifiManager wifiManager = getWifiManager(context);
        return wifiManager == null ? null : wifiManager.getScanResults();
    }

    /** Drops hidden networks and keeps the strongest result of each SSID, in first-seen order. */
    public static List<ScanResult> filterScanResults(List<ScanResult> results) {
        Map<String, ScanResult> bySsid = new LinkedHashMap<>();
        if (results != null) {
            for (ScanResult result : results) {
                if (TextUtils.isEmpty(result.SSID)) {
                    continue;
                }
                ScanResult seen = bySsid.get(result.SSID);
                if (seen == null || seen.level < result.level) {
                    bySsid.put(result.SSID, result);
                }
            }
        }
        return new ArrayList<>(bySsid.values());
    }

    /** Reads a scan result's capabilities text, such as "[WPA2-PSK-CCMP][ESS]". */
    public static WifiCipherType getCipherType(String capabilities) {
        if (TextUtils.isEmpty(capabilities)) {
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
        if (capabilities.contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        }
        if (capabilities.contains("WPA") || capabilities.contains("PSK") || capabilities.contains("EAP")
                || capabilities.contains("SAE")) {
            return WifiCipherType.WIFICIPHER_WPA;
        }
        return WifiCipherType.WIFICIPHER_NOPASS;
    }

    public static String getCipherName(String capabilities) {
        if (TextUtils.isEmpty(capabilities)) {
            return "无";
        }
        if (capabilities.contains("WPA3") || capabilities.contains("SAE")) {
            return "WPA3";
        }
        if (capabilities.contains("WPA2")) {
            return capabilities.contains("EAP") ? "WPA2 802.1x" : "WPA2 PSK";
        }
        if (capabilities.contains("WPA")) {
            return capabilities.contains("EAP") ? "WPA 802.1x" : "WPA PSK";
        }
        if (capabilities.contains("WEP")) {
            return "WEP";
        }
        if (capabilities.contains("EAP")) {
            return "802.1x EAP";
        }
        return "无";
    }

    /** A saved network's security in the capabilities form that getCipherType reads. */
    public static String getSecurityType(WifiConfiguration config) {
        if (config == null) {
            return "";
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return "[WPA-PSK]";
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return "[WPA-EAP]";
        }
        if (config.wepKeys != null && config.wepKeys[0] != null) {
            return "[WEP]";
        }
        return "";
    }

    public static WifiConfiguration createWifiConfiguration(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.wepTxKeyIndex = 0;
        } else if (type == WifiCipherType.WIFICIPHER_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.status = WifiConfiguration.Status.ENABLED;
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /** Saves the configuration (or reuses the saved one of that SSID) and asks the system to join it. */
    public static boolean connectToNetwork(WifiConfiguration config, Context context) {
        WifiManager wifiManager = getWifiManager(context);
        if (wifiManager == null || config == null) {
            return false;
        }
        int netId = wifiManager.addNetwork(config);
        if (netId == -1) {
            WifiConfiguration saved = findConfiguredNetwork(context, config.SSID.replace("\"", ""));
            if (saved != null) {
                netId = saved.networkId;
            }
        }
        if (netId == -1) {
            return false;
        }
        boolean enabled = wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
        return enabled;
    }

    /** WifiInfo keeps the IPv4 address little-endian: 0x0100007F is 127.0.0.1. */
    public static String intToIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }

    public static String getLinkSpeedText(WifiInfo info) {
        if (info == null || info.getLinkSpeed() <= 0) {
            return "";
        }
        return info.getLinkSpeed() + WifiInfo.LINK_SPEED_UNITS;
    }
}
