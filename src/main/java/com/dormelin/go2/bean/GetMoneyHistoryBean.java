package com.dormelin.go2.bean;

import com.dormelin.go2.bean.response.GetCoinDataResponse;

/**
 * A row of the coin detail list: type 1 is a day header, type 2 a coin change.
 */
public class GetMoneyHistoryBean {

    public static final int TYPE_DAY = 1;

    private final int type;
    private String day;
    private GetCoinDataResponse.DateBean detail;

    public GetMoneyHistoryBean(int type, String day) {
        this.type = type;
        this.day = day;
    }

    public GetMoneyHistoryBean(int type, GetCoinDataResponse.DateBean detail) {
        this.type = type;
        this.detail = detail;
    }

    public int getType() {
        return type;
    }

    public String getDay() {
        return day;
    }

    public GetCoinDataResponse.DateBean getDetail() {
        return detail;
    }
}
