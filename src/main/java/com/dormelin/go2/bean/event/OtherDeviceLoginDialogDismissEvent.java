package com.dormelin.go2.bean.event;

/**
 * Posted after a new login: an open other-device alert closes itself.
 */
public class OtherDeviceLoginDialogDismissEvent {
}
