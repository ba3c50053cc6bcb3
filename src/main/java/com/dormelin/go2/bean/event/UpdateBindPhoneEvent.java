package com.dormelin.go2.bean.event;

/**
 * Posted when the user has bound a phone number.
 */
public class UpdateBindPhoneEvent {

    private final String newNum;

    public UpdateBindPhoneEvent(String newNum) {
        this.newNum = newNum;
    }

    public String getNewNum() {
        return newNum;
    }
}
