package com.dormelin.go2.bean.request;

/**
 * Body of an external (web) task reward (task/externalTaskReward).
 */
public class UrlTaskRequest {

    private String userUuid;
    private String appname;
    private int taskId;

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

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
