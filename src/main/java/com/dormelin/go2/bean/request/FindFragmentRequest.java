package com.dormelin.go2.bean.request;

/**
 * Body of debris/findFragment: whose phone pieces to read.
 */
public class FindFragmentRequest {

    private String userUuid;
    private String appname;

    public FindFragmentRequest(String userUuid, String appname) {
        this.userUuid = userUuid;
        this.appname = appname;
    }
}
