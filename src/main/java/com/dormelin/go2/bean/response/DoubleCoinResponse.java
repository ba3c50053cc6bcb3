package com.dormelin.go2.bean.response;

/** Reply of coin/doubleCoin and coin/newUserReward: the coins added and the new balance. */
public class DoubleCoinResponse {
    private int obtainCoin;
    private int currentCoin;

    public int getObtainCoin() { return obtainCoin; }
    public int getCurrentCoin() { return currentCoin; }
}
