package com.dormelin.go2.bean.request;

/**
 * Body of user/loginByWechat: the WeChat auth code and the device.
 */
public class WxLoginRequest {

    private String appname;
    private String code;
    private String deviceCode;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
