package com.dormelin.go2.bean.response;

import java.io.Serializable;

/**
 * One scratch card of the day: {@code winningCardCount} equal icons of the
 * {@code scratchCardCount} on it win ({@code winning} says whether this card does), its reward
 * ({@code rewardType} 1 cash, 2 coins; {@code rewardNum}), whether it was scratched, and the
 * comma-separated hours at which the list refreshes.
 */
public class CardListBean implements Serializable {

    private int id;
    private String title;
    private int winningCardCount;
    private int scratchCardCount;
    private boolean winning;
    private int rewardType;
    private int rewardNum;
    private String subPageTitle;
    private boolean alreadyUsed;
    private String refreshTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getWinningCardCount() {
        return winningCardCount;
    }

    public int getScratchCardCount() {
        return scratchCardCount;
    }

    public boolean isWinning() {
        return winning;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public String getSubPageTitle() {
        return subPageTitle;
    }

    public boolean isAlreadyUsed() {
        return alreadyUsed;
    }

    public void setAlreadyUsed(boolean alreadyUsed) {
        this.alreadyUsed = alreadyUsed;
    }

    public String getRefreshTime() {
        return refreshTime;
    }
}
