package com.dormelin.go2.bean.event;

/**
 * The notification's daily cash videos: DAYTHRESHOLD videos to watch, currentCount watched, CASH
 * yuan to withdraw, withdraw = already withdrawn today.
 */
public class StepCountNotityBean2 {

    public int DAYTHRESHOLD;
    public int currentCount;
    public double CASH;
    public boolean withdraw;
}
