package com.dormelin.go2.bean.response;

import java.util.List;

/**
 * A group of tasks (type id > 0 is shown as a list; type 0 carries special items).
 */
public class TaskResponse {

    private int taskTypeId;
    private String taskTypeName;
    private List<Task> taskItemList;

    public int getTaskTypeId() {
        return taskTypeId;
    }

    public String getTaskTypeName() {
        return taskTypeName;
    }

    public List<Task> getTaskItemList() {
        return taskItemList;
    }
}
