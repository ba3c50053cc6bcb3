package com.dormelin.go2.bean;

import java.io.Serializable;

/**
 * One Wi-Fi network as the lists and detail pages show it. State is "已连接" or "未连接";
 * levelValue is the RSSI in dBm and level the 1..4 signal bucket.
 */
public class WifiBean implements Serializable {
    private String wifiName;
    private int level;
    private int levelValue;
    private String state;
    private String capabilities;
    private String linkSpeed;
    private String idAddress;

    public String getWifiName() { return wifiName; }
    public void setWifiName(String wifiName) { this.wifiName = wifiName; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getLevelValue() { return levelValue; }
    public void setLevelValue(int levelValue) { this.levelValue = levelValue; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCapabilities() { return capabilities; }
    public void setCapabilities(String capabilities) { this.capabilities = capabilities; }
    public String getLinkSpeed() { return linkSpeed; }
    public void setLinkSpeed(String linkSpeed) { this.linkSpeed = linkSpeed; }
    public String getIdAddress() { return idAddress; }
    public void setIdAddress(String idAddress) { this.idAddress = idAddress; }

    @Override
    public String toString() {
        return "WifiBean{" + wifiName + ", level=" + level + ", " + levelValue + "dBm, " + state
                + ", " + capabilities + "}";
    }
}
