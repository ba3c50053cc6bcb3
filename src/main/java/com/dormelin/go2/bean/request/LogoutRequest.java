package com.dormelin.go2.bean.request;

/**
 * Body of user/logout.
 */
public class LogoutRequest {

    private String deviceCode;
    private String userUuid;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
