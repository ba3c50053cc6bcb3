package com.dormelin.go2.bean.request;

/**
 * Body of config/queryV2: the app-wide config.
 */
public class QueryConfigRequestV2 {

    private String appname;

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
