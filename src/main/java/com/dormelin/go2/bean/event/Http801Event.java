package com.dormelin.go2.bean.event;

/**
 * Posted on the event bus when the backend answers 801: the session has ended.
 */
public class Http801Event {
}
