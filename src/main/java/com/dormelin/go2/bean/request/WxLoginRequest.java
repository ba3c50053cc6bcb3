package com.dormelin.go2.bean.request;

/**
 * Body of user/loginByWechat: the WeChat auth code and the device.
 */
public class WxLoginRequest {

    private String appname;
    private String code;
    private String deviceCode;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
