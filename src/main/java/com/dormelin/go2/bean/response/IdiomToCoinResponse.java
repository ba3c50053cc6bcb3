package com.dormelin.go2.bean.response;

/**
 * Reply of idiom/idiomToCoin: the chest's coins and the task after the chest was opened.
 */
public class IdiomToCoinResponse {

    private int obtainCoin;
    private int currentCoin;
    private boolean displayVideo;
    private IdiomTaskDetail idiomCfg;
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

    public IdiomTaskDetail getIdiomCfg() {
        return idiomCfg;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }
}
