package com.dormelin.go2.bean.request;

/**
 * Body of idiom/queryIdiomDetail: the user's quiz task for today.
 */
public class QueryIdiomDetailRequest {

    private String appname;
    private String userUuid;

    public QueryIdiomDetailRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }
}
