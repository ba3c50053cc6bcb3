package com.dormelin.go2.bean.response;

/**
 * Reply of the Wi-Fi red packet grant: the coins added and the new balance.
 */
public class WiFiAddResponse {

    private int addCoinNumber;
    private int goldcoinNumber;
    private boolean newUser;

    public int getAddCoinNumber() {
        return addCoinNumber;
    }

    public void setAddCoinNumber(int addCoinNumber) {
        this.addCoinNumber = addCoinNumber;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public void setGoldcoinNumber(int goldcoinNumber) {
        this.goldcoinNumber = goldcoinNumber;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
