package com.dormelin.go2.bean.request;

/**
 * Body of card/queryScrapingCardCfgByVCode7.
 */
public class QueryScrapingCardCfgRequest {

    private String appname;
    private String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
