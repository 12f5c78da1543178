/*
 * Holds one process-wide list of readiness checks. isReady runs them in registration order and
 * stops at the first that is not ready.
 */
package com.fn.adsdk.check;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The checks that must pass before the download side takes tasks.
 */
public final class TaskCheckRegistry {

    private static final TaskCheckRegistry INSTANCE = new TaskCheckRegistry();

    /**
     * Copy-on-write, so checkers can be registered while isReady iterates; a checker registered
     * twice runs twice.
     */
    private final List<TaskChecker> checkers = new CopyOnWriteArrayList<>();

    public static TaskCheckRegistry getInstance() {
        return INSTANCE;
    }

    public void register(TaskChecker checker) {
        if (checker != null) {
            checkers.add(checker);
        }
    }

    public boolean isReady() {
        for (TaskChecker checker : checkers) {
            if (!checker.isTaskReady()) {
                return false;
            }
        }
        // With no checkers registered, the registry counts as ready.
        return true;
    }

    public interface TaskChecker {
        boolean isTaskReady();
    }
}
