package com.dormelin.go2.bean.request;

/**
 * Body of active/activeUser and active/secondDayStay: the device's identifiers.
 */
public class ActiveUserRequest {

    private String appname;
    private String version;
    private String oaid;
    private String ua;
    private String androidId;
    private String imei;
    private String mac;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
