package com.dormelin.go2.bean.request;

/**
 * Body of user/updateName: the user's new name.
 */
public class UpdateNameRequest {

    private String userUuid;
    private String name;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
