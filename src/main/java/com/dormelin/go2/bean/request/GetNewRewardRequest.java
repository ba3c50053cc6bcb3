package com.dormelin.go2.bean.request;

/**
 * Body of the user's coin and reward queries.
 */
public class GetNewRewardRequest {

    private String userUuid;
    private String appname;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
