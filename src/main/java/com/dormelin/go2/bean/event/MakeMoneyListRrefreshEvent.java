package com.dormelin.go2.bean.event;

/**
 * Asks the make-money page to reload its task list: a task (its id) changed on another page.
 */
public class MakeMoneyListRrefreshEvent {
    public final int taskId;

    public MakeMoneyListRrefreshEvent(int taskId) {
        this.taskId = taskId;
    }
}
