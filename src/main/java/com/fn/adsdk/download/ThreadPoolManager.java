/*
 * Process-wide holder of three lazily built executors: an unbounded pool for CPU work, another for
 * IO, and a scheduled pool for delayed tasks. Each getter uses double-checked locking on the class
 * over a volatile field, so a pool is built once on first use. executeOnCpu may run a task on the
 * calling thread instead of the pool. scheduleDelayed prints and drops scheduling failures.
 */
package com.fn.adsdk.download;

import com.fn.adsdk.thread.NamedThreadFactory;
import com.fn.adsdk.jump.IntentUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    public volatile ExecutorService cpuThreadPool;
    public volatile ExecutorService ioThreadPool;
    public volatile ScheduledExecutorService scheduledThreadPool;

    public ExecutorService getCpuThreadPool() {
        if (this.cpuThreadPool == null) {
            synchronized(ThreadPoolManager.class) {
                if (this.cpuThreadPool == null) {
                    // Core size 0, no upper bound and a SynchronousQueue: each task goes to an
                    // idle thread or gets a new one, and threads idle for 30 seconds exit, so an
                    // unused pool holds no threads.
                    this.cpuThreadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(DownloadSdk.class.getName() + "-CPUThreadPool", false));
                }
            }
        }

        return this.cpuThreadPool;
    }

    /**
     * Null runnables are ignored.
     */
    public void executeOnIo(Runnable runnable) {
        if (runnable != null) {
            this.getIoThreadPool().execute(runnable);
        }

    }

    public ScheduledExecutorService getScheduledThreadPool() {
        if (this.scheduledThreadPool == null) {
            synchronized(ThreadPoolManager.class) {
                if (this.scheduledThreadPool == null) {
                    this.scheduledThreadPool = new ScheduledThreadPoolExecutor(0, new NamedThreadFactory(DownloadSdk.class.getName() + "-ScheduledThreadPool", false));
                }
            }
        }

        return this.scheduledThreadPool;
    }

    public ExecutorService getIoThreadPool() {
        if (this.ioThreadPool == null) {
            synchronized(ThreadPoolManager.class) {
                if (this.ioThreadPool == null) {
                    this.ioThreadPool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(DownloadSdk.class.getName() + "-IOThreadPool", false));
                }
            }
        }

        return this.ioThreadPool;
    }

    public ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        return ThreadPoolManager.InstanceHolder.getInstance();
    }

    /**
     * A rejected task or any other error is printed and dropped rather than thrown to the caller.
     */
    public void scheduleDelayed(Runnable runnable, long delayMillis) {
        try {
            this.getScheduledThreadPool().schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * With preferInline false, or on the main thread, the task goes to the CPU pool. Only a
     * preferInline call from a background thread runs it inline; a null runnable is ignored.
     */
    public void executeOnCpu(Runnable runnable, boolean preferInline) {
        if (runnable != null) {
            if (!preferInline || IntentUtils.isMainThread()) {
                this.getCpuThreadPool().execute(runnable);
                return;
            }
            runnable.run();
        }

    }

    public static class InstanceHolder {
        /**
         * Built when the holder class is first initialized, which happens on the first getInstance
         * call.
         */
        public static ThreadPoolManager instance = new ThreadPoolManager();

        public static ThreadPoolManager getInstance() {
            return ThreadPoolManager.InstanceHolder.instance;
        }
    }
}
