package com.dormelin.go2.wifi_clean;

/** Connection state shown in the Wi-Fi home header. */
public enum NetWorkStatus {
    NONE, WIFI_CONNECTED, WIFI_CONNECTING, MOBILE_CONNECTED, NO_NETWORK
}
