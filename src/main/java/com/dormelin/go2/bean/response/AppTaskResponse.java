package com.dormelin.go2.bean.response;

import java.util.List;

/**
 * Reply of a task reward: the coins it paid, the new balance and the refreshed task groups.
 */
public class AppTaskResponse {

    private int obtainCoin;
    private int currentCoin;
    private List<TaskResponse> detailParamList;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<TaskResponse> getDetailParamList() {
        return detailParamList;
    }
}
