package com.dormelin.go2.bean.event;

/**
 * Posted when a play page's retain offer shows: the wheel pauses and holds back its dialogs.
 */
public class EventPauseTurntable {
}
