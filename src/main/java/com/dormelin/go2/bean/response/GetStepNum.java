package com.dormelin.go2.bean.response;

/**
 * The steps the server has for the user today.
 */
public class GetStepNum {

    private int stepNum;

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
