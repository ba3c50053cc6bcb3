package com.dormelin.go2.bean.event;

/**
 * The account was logged in on another device: the main screen shows its alert.
 */
public class OtherDeviceLoginEvent {
}
