package com.dormelin.go2.bean.request;

/**
 * Body of the sign-in calls (sign/querySignDetail, sign/sign, sign/doubleRewardSign).
 */
public class UserSignRequest {

    private String userUuid;
    private String appname;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
