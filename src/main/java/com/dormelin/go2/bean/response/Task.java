package com.dormelin.go2.bean.response;

/**
 * One task row: what it pays, how often it may be done today and how it is drawn.
 */
public class Task {

    private int taskId;
    private String taskName;
    private String taskDesc;
    private String taskBtDesc;
    private int taskCoin;
    private int currentCount;
    private int taskMaxCount;
    private long taskPeriod;
    private String localIconName;
    private String taskIconUrl;
    private boolean showBreatheAnim;
    private int taskOrder;

    public int getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskBtDesc() {
        return taskBtDesc;
    }

    public int getTaskCoin() {
        return taskCoin;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    public int getTaskMaxCount() {
        return taskMaxCount;
    }

    public void setTaskMaxCount(int taskMaxCount) {
        this.taskMaxCount = taskMaxCount;
    }

    public long getTaskPeriod() {
        return taskPeriod;
    }

    public String getLocalIconName() {
        return localIconName;
    }

    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    public boolean isShowBreatheAnim() {
        return showBreatheAnim;
    }

    public int getTaskOrder() {
        return taskOrder;
    }
}
