package com.dormelin.go2.bean.event;

/**
 * The step notification's text: steps walked and what is still missing to the next reward.
 */
public class StepCountNotityBean {

    private String message;
    private boolean onOff;
    private int stepCount;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
