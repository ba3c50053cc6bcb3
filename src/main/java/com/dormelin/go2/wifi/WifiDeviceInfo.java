package com.dormelin.go2.wifi;

import java.io.Serializable;

/** A device found on the local network: its address, MAC (when the ARP table knows it) and maker. */
public class WifiDeviceInfo implements Serializable {
    public String ip;
    public String mac;
    public String manufacture;

    public WifiDeviceInfo(String ip, String mac) {
        this.ip = ip;
        this.mac = mac;
    }
    public String getManufacture() { return manufacture; }
    public void setManufacture(String manufacture) { this.manufacture = manufacture; }

    @Override
    public String toString() {
        return "WifiDeviceInfo{" + ip + ", " + mac + ", " + manufacture + "}";
    }
}
