package com.dormelin.go2.bean.event;

/**
 * Asks the home tab to show its new-user guide (once, see WalkPageFragment.newGuideShown).
 */
public class showNewGuideEvent {
}
