package com.dormelin.go2.bean.request;

/**
 * Body of user/loginByDevice: the device code and the app.
 */
public class LoginDeviceRequest {

    private String deviceCode;
    private String appname;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
