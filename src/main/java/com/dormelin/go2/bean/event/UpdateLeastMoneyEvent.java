package com.dormelin.go2.bean.event;

/**
 * Posted when the withdraw amounts change (a withdrawal was recorded).
 */
public class UpdateLeastMoneyEvent {
}
