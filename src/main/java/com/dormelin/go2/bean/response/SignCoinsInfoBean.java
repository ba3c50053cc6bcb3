package com.dormelin.go2.bean.response;

/**
 * One day of the sign-in week: its day number, its coins and whether its reward may be doubled.
 */
public class SignCoinsInfoBean {

    private int days;
    private int coin;
    private boolean rewardDouble;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public boolean isRewardDouble() {
        return rewardDouble;
    }

    public void setRewardDouble(boolean rewardDouble) {
        this.rewardDouble = rewardDouble;
    }
}
