package com.dormelin.go2.bean.request;

/**
 * Body of idiom/idiomGame: one answer, flag "1" when it was right and "0" when it was wrong.
 */
public class IdiomGameRequest {

    private String appname;
    private String userUuid;
    private String flag;

    public IdiomGameRequest(String appname, String userUuid, String flag) {
        this.appname = appname;
        this.userUuid = userUuid;
        this.flag = flag;
    }
}
