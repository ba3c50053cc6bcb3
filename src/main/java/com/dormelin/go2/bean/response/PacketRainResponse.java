package com.dormelin.go2.bean.response;

/**
 * Reply of packetRain: the coins paid for the packets caught and the balance after.
 */
public class PacketRainResponse {

    private int obtainCoin;
    private int currentCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
