package com.dormelin.go2.bean.response;

/**
 * Reply of a step reward: the coins it paid and the new balance.
 */
public class GetBubbleResponse {

    private int obtainCoin;
    private int currentCoinNum;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }
}
