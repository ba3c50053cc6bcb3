package com.dormelin.go2.bean.request;

/**
 * Body of the daily target-step reward (task/finishedTargetStep).
 */
public class GetStepTaskRewardRequest {

    private String userUuid;
    private String appname;
    private int targetStepNum;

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

    public int getTargetStepNum() {
        return targetStepNum;
    }

    public void setTargetStepNum(int targetStepNum) {
        this.targetStepNum = targetStepNum;
    }
}
