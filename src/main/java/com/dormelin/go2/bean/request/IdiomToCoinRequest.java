package com.dormelin.go2.bean.request;

/**
 * Body of idiom/idiomToCoin: opens the stage chest with the given reward id.
 */
public class IdiomToCoinRequest {

    private String appname;
    private int id;
    private String userUuid;

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
