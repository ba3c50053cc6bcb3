package com.dormelin.go2.bean.response;

/**
 * A coin bubble: its id, its type and where it is shown.
 */
public class BubbleInfoBean {

    private int bubbleId;
    private int bubbleTypeId;
    private int position;

    public int getBubbleId() {
        return bubbleId;
    }

    public int getBubbleTypeId() {
        return bubbleTypeId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
