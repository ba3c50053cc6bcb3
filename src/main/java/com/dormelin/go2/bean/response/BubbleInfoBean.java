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

    public void setBubbleId(int bubbleId) {
        this.bubbleId = bubbleId;
    }

    public int getBubbleTypeId() {
        return bubbleTypeId;
    }

    public void setBubbleTypeId(int bubbleTypeId) {
        this.bubbleTypeId = bubbleTypeId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
