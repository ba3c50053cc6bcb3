package com.dormelin.go2.bean.event;

/**
 * Asks the main screen to close the app (the other-device alert's cancel).
 */
public class CloseAppEvent {
}
