package com.dormelin.go2.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's new-reward reply (user/getNewReward): the coin summary and the withdraw amounts.
 */
public class GetMoneyListBean implements Serializable {

    private int goldcoinNumber;
    private int accumulatedGoldcoinNumber;
    private List<GetListBean> list = new ArrayList<>();

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public int getAccumulatedGoldcoinNumber() {
        return accumulatedGoldcoinNumber;
    }

    public List<GetListBean> getList() {
        return list;
    }
}
