package com.dormelin.go2.bean.response;

/**
 * One day of the sign-in week: its day number and whether its reward may be doubled.
 */
public class SignCoinsInfoBean {

    private int days;
    private boolean rewardDouble;

    public int getDays() {
        return days;
    }

    public boolean isRewardDouble() {
        return rewardDouble;
    }
}
