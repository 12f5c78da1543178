package com.fn.adsdk.depend;

/**
 * The stored settings of one download task, as the info store keeps them.
 */
public class TaskInfo {

    public int taskId;
    public boolean paused;
    public boolean notificationEnabled;

    public TaskInfo() {
    }

    public TaskInfo(int taskId) {
        this.taskId = taskId;
    }
}
