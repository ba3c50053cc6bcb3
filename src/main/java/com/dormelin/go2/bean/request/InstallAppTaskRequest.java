package com.dormelin.go2.bean.request;

/**
 * Body of the install-app task reward (task/installAppTask).
 */
public class InstallAppTaskRequest {

    private String userUuid;
    private String appname;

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
