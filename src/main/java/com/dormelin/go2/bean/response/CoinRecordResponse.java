package com.dormelin.go2.bean.response;

/** The user's coin summary (user/getNewReward): the coins earned in total. */
public class CoinRecordResponse {
    private int accumulatedGoldcoinNumber;
    public int getAccumulatedGoldcoinNumber() { return accumulatedGoldcoinNumber; }
}
