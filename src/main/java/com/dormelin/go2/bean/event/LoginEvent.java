package com.dormelin.go2.bean.event;

/**
 * Posted after a WeChat login has stored the user and the coin count.
 */
public class LoginEvent {
}
