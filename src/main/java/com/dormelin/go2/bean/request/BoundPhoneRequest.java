package com.dormelin.go2.bean.request;

/**
 * Body of user/boundPhone: the verification code the user received; the server binds the phone
 * it sent that code to.
 */
public class BoundPhoneRequest {

    private int code;
    private String userUuid;
    private String appname;

    public void setCode(int code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
