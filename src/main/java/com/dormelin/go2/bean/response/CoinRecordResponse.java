package com.dormelin.go2.bean.response;

/** The user's coin summary (user/getNewReward): the balance and the coins earned in total. */
public class CoinRecordResponse {
    private int goldcoinNumber;
    private int accumulatedGoldcoinNumber;

    public int getGoldcoinNumber() { return goldcoinNumber; }
    public void setGoldcoinNumber(int goldcoinNumber) { this.goldcoinNumber = goldcoinNumber; }
    public int getAccumulatedGoldcoinNumber() { return accumulatedGoldcoinNumber; }
    public void setAccumulatedGoldcoinNumber(int accumulatedGoldcoinNumber) { this.accumulatedGoldcoinNumber = accumulatedGoldcoinNumber; }
}
