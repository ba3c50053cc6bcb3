package com.dormelin.go2.bean.request;

/**
 * Body of the step bubble coin query: the steps walked today.
 */
public class GetBubbleCoinRequest {

    private String userUuid;
    private String appname;
    private int stepNum;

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

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
