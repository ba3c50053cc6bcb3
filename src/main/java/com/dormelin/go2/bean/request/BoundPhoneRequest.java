package com.dormelin.go2.bean.request;

/**
 * Body of user/boundPhone: the verification code the user received; the server binds the phone
 * it sent that code to.
 */
public class BoundPhoneRequest {

    private int code;
    private String userUuid;
    private String appname;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
