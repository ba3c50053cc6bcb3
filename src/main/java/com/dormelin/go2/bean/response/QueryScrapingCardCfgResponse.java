package com.dormelin.go2.bean.response;

import java.util.List;

/**
 * Reply of card/queryScrapingCardCfgByVCode7: the day's cards and the user's balance.
 */
public class QueryScrapingCardCfgResponse {

    private int scratchNumThreshold;
    private int currentCoin;
    private List<CardListBean> cardList;

    public int getScratchNumThreshold() {
        return scratchNumThreshold;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }
}
