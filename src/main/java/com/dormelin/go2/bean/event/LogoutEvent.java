package com.dormelin.go2.bean.event;

/**
 * Posted after the local user and coins were cleared on logout.
 */
public class LogoutEvent {
}
