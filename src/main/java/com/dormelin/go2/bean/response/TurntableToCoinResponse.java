package com.dormelin.go2.bean.response;

/**
 * Reply of turntable/turntableToCoin (a chest opened) and turntable/videoReward (a video slot's
 * coins): the coins paid, the balance, and the wheel's config afterwards.
 */
public class TurntableToCoinResponse {

    private int obtainCoin;
    private int currentCoin;
    private TurntableGameCfgResponse turntableCfg;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public TurntableGameCfgResponse getTurntableCfg() {
        return turntableCfg;
    }
}
