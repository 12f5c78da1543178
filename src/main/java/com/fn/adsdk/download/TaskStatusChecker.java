/*
 * Adapts the download callback to TaskCheckRegistry by returning its isReady result as the task's
 * readiness.
 */
package com.fn.adsdk.download;

import com.bytedance.sdk.openadsdk.downloadnew.a.a.a;
import com.fn.adsdk.check.TaskCheckRegistry;

public class TaskStatusChecker implements TaskCheckRegistry.TaskChecker {
    public final a task;

    public TaskStatusChecker(DownloadRequestBuilder downloadRequestBuilder, a task) {
        this.task = task;
    }

    @Override
    public boolean isTaskReady() {
        return task.isReady();
    }
}
