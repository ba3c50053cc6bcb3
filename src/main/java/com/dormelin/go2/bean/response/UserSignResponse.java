package com.dormelin.go2.bean.response;

import java.util.List;

/**
 * The user's sign-in state: days signed in a row since signStartDate, the week's rewards and, after a sign-in, what it paid.
 */
public class UserSignResponse {

    private int signCount;
    private String signStartDate;
    private boolean signToday;
    private int obtainCoin;
    private int currentCoin;
    private List<SignCoinsInfoBean> signCoinsInfo;
    private CoinLayoutParams coinLayoutParam;

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    public void setSignStartDate(String signStartDate) {
        this.signStartDate = signStartDate;
    }

    public boolean isSignToday() {
        return signToday;
    }

    public void setSignToday(boolean signToday) {
        this.signToday = signToday;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public void setObtainCoin(int obtainCoin) {
        this.obtainCoin = obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public void setCurrentCoin(int currentCoin) {
        this.currentCoin = currentCoin;
    }

    public List<SignCoinsInfoBean> getSignCoinsInfo() {
        return signCoinsInfo;
    }

    public void setSignCoinsInfo(List<SignCoinsInfoBean> signCoinsInfo) {
        this.signCoinsInfo = signCoinsInfo;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }

    public void setCoinLayoutParam(CoinLayoutParams coinLayoutParam) {
        this.coinLayoutParam = coinLayoutParam;
    }

    @Override
    public String toString() {
        return "UserSignResponse{signCount=" + signCount + ", signStartDate='" + signStartDate + "', signToday=" + signToday
                + ", obtainCoin=" + obtainCoin + ", currentCoin=" + currentCoin + "}";
    }
}
