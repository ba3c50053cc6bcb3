package com.dormelin.go2.bean.request;

/**
 * Body of user/sendMessage: send a verification code by SMS to the phone to bind.
 */
public class SendMessageRequest {

    private String userUuid;
    private String phone;
    private String appname;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
