package com.dormelin.go2.bean.response;

/**
 * One row of the local idiom database. pairIds lists "charPos:pairId:row" packs of idioms that
 * cross this one (see IdiomGamePresenter.prepareNextQuestion); empty when none does.
 */
public class Idiom {

    private int _id;
    private String word;
    private String pairIds;

    public Idiom(int _id, String word, String pairIds) {
        this._id = _id;
        this.word = word;
        this.pairIds = pairIds;
    }

    public int get_id() {
        return _id;
    }

    public String getWord() {
        return word;
    }

    public String getPairIds() {
        return pairIds;
    }
}
