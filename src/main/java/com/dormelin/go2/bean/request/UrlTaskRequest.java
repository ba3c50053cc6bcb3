package com.dormelin.go2.bean.request;

/**
 * Body of an external (web) task reward (task/externalTaskReward).
 */
public class UrlTaskRequest {

    private String userUuid;
    private String appname;
    private int taskId;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
