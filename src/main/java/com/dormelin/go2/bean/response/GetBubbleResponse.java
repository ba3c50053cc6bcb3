package com.dormelin.go2.bean.response;

/**
 * Reply of a step reward: the coins it paid and the new balance.
 */
public class GetBubbleResponse {

    private int obtainCoin;
    private int currentCoinNum;
    private int stepNum;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }

    public void setCurrentCoinNum(int currentCoinNum) {
        this.currentCoinNum = currentCoinNum;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
