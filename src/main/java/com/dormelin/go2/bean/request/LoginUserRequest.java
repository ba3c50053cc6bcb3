package com.dormelin.go2.bean.request;

/**
 * Body of user/loginByUser: the stored user's uuid.
 */
public class LoginUserRequest {

    private String userUuid;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
