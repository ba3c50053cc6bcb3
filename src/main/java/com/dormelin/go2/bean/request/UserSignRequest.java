package com.dormelin.go2.bean.request;

/**
 * Body of the sign-in calls (sign/querySignDetail, sign/sign, sign/doubleRewardSign).
 */
public class UserSignRequest {

    private String userUuid;
    private String appname;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
