package com.dormelin.go2.bean.response;

/**
 * Reply of card/scratchCard: the coins the scratched card paid and the balance; displayVideo asks
 * for the gift dialog after the result.
 */
public class ScrapCardResponse {

    private int obtainCoin;
    private int currentCoin;
    private boolean displayVideo;
    private CoinLayoutParams coinLayoutParam;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }
}
