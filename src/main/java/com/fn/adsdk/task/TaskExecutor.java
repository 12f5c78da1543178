package com.fn.adsdk.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.fn.adsdk.thread.NamedThreadFactory;

/**
 * Runs the SDK's background work (records, caches, reports) on one worker thread, in order.
 */
public final class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("fn-adsdk-task", true));

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
