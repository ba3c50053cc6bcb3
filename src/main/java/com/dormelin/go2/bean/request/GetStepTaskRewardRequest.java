package com.dormelin.go2.bean.request;

/**
 * Body of the daily target-step reward (task/finishedTargetStep).
 */
public class GetStepTaskRewardRequest {

    private String userUuid;
    private String appname;
    private int targetStepNum;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTargetStepNum(int targetStepNum) {
        this.targetStepNum = targetStepNum;
    }
}
