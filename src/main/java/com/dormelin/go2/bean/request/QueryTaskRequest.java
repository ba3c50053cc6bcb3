package com.dormelin.go2.bean.request;

/**
 * Body of the task list query (task/queryTask).
 */
public class QueryTaskRequest {

    private String userUuid;
    private String appname;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
