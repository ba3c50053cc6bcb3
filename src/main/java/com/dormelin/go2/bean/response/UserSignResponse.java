package com.dormelin.go2.bean.response;

import java.util.List;

/**
 * The user's sign-in state: days signed in a row since signStartDate, the week's rewards and, after a sign-in, what it paid.
 */
public class UserSignResponse {

    private int signCount;
    private String signStartDate;
    private int obtainCoin;
    private int currentCoin;
    private List<SignCoinsInfoBean> signCoinsInfo;
    private CoinLayoutParams coinLayoutParam;

    public int getSignCount() {
        return signCount;
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<SignCoinsInfoBean> getSignCoinsInfo() {
        return signCoinsInfo;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    @Override
    public String toString() {
        return "UserSignResponse{signCount=" + signCount + ", signStartDate='" + signStartDate + "'"
                + ", obtainCoin=" + obtainCoin + ", currentCoin=" + currentCoin + "}";
    }
}
