package com.dormelin.go2.bean.response;

/**
 * Reply of idiom/idiomGame: coins paid for the answer and the task counters after it.
 */
public class IdiomGetResponse {

    private int obtainCoin;
    private int rewardCoin;
    private int currentCoin;
    private int taskMaxCount;
    private int taskCurrentCount;
    private int displayVideoType;
    private CoinLayoutParams coinLayoutParam;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getRewardCoin() {
        return rewardCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public int getTaskCurrentCount() {
        return taskCurrentCount;
    }

    public int getDisplayVideoType() {
        return displayVideoType;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }
}
