package com.dormelin.go2.bean.request;

/**
 * Body of config/query: the user's config.
 */
public class QueryConfigRequest {

    private String userUuid;
    private String appname;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
