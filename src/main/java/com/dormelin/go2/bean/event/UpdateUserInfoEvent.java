package com.dormelin.go2.bean.event;

import com.dormelin.go2.bean.response.UserInfo;

/**
 * Posted when the stored user changes (login, profile edit, bound phone); null after a logout.
 */
public class UpdateUserInfoEvent {

    private final UserInfo userInfo;

    public UpdateUserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
