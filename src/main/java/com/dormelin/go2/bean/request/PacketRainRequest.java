package com.dormelin.go2.bean.request;

/**
 * Body of packetRain: the user, the app and how many packets the rain caught.
 */
public class PacketRainRequest {

    private String userUuid;
    private String appname;
    private int count;

    public PacketRainRequest(String userUuid, String appname, int count) {
        this.userUuid = userUuid;
        this.appname = appname;
        this.count = count;
    }
}
