package com.dormelin.go2.bean.request;

/**
 * Body of the install-app task reward (task/installAppTask).
 */
public class InstallAppTaskRequest {

    private String userUuid;
    private String appname;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
