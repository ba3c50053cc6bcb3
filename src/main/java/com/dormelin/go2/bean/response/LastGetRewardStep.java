package com.dormelin.go2.bean.response;

/**
 * The step count of the user's last step reward today.
 */
public class LastGetRewardStep {

    private int stepNum;

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
