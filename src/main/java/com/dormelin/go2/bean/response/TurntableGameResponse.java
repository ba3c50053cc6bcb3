package com.dormelin.go2.bean.response;

/**
 * Reply of turntable/turntableGame: the slot the server picked ({@code index}), what it gives
 * (rewardType 1 gift, 2 coins, 3 coins after a video), the coins paid and the day's spins.
 */
public class TurntableGameResponse {

    private int index;
    private int rewardType;
    private int obtainCoin;
    private int currentCoin;
    private int taskCurrentCount;
    private int taskMaxCount;
    private boolean displayVideo;
    private boolean watchAd;
    private CoinLayoutParams coinLayoutParam;

    public int getIndex() {
        return index;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getTaskCurrentCount() {
        return taskCurrentCount;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public boolean isWatchAd() {
        return watchAd;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }
}
