package com.dormelin.go2.bean.request;

/**
 * Body of idiom/idiomToCoin: opens the stage chest with the given reward id.
 */
public class IdiomToCoinRequest {

    private String appname;
    private int id;
    private String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
