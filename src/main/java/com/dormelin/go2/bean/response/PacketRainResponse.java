package com.dormelin.go2.bean.response;

/**
 * Reply of packetRain: the coins paid for the packets caught.
 */
public class PacketRainResponse {

    private int obtainCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }
}
