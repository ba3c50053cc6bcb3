package com.dormelin.go2.bean.response;

/**
 * Reply of the Wi-Fi red packet grant: the coins added and the new balance.
 */
public class WiFiAddResponse {

    private int addCoinNumber;
    private int goldcoinNumber;

    public int getAddCoinNumber() {
        return addCoinNumber;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }
}
