package com.dormelin.go2.bean.request;

/**
 * Body of the Wi-Fi red packet grant (wifi/wifiAdd): the packet, its coins, and whether it is the connect grant or a follow-up (video) grant.
 */
public class WiFiAddRequest {

    private String userUuid;
    private String appname;
    private int packetIndex;
    private int coinNumber;
    private boolean newUser;
    private boolean connectGrant;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPacketIndex(int packetIndex) {
        this.packetIndex = packetIndex;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setConnectGrant(boolean connectGrant) {
        this.connectGrant = connectGrant;
    }
}
