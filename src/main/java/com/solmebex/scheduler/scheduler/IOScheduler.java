/*
 * Singleton scheduler: newInstance always returns the same eagerly built object, which names its
 * threads IOScheduler and sizes its pool at twice the processors plus one. It also exposes the
 * inherited executor and looks up task futures by id.
 */
package com.solmebex.scheduler.scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class IOScheduler extends AbstractScheduler {

    private static IOScheduler instance = new IOScheduler();

    private IOScheduler() {
    }

    @Override
    protected String getThreadName() {
        return "IOScheduler";
    }

    public static IOScheduler newInstance() {
        return instance;
    }

    /**
     * @return Runtime.getRuntime().availableProcessors() * 2 + 1
     */
    @Override
    public int getCorePoolSize() {
        // For example, 4 processors give 4 * 2 + 1 = 9.
        return Runtime.getRuntime().availableProcessors() * 2 + 1;
    }

    @Override
    protected void initialize() {
    }

    public ScheduledThreadPoolExecutor getExecutor() {
        return (ScheduledThreadPoolExecutor) executors;
    }

    public Future getTask(String taskId) {
        return tasks.get(taskId);
    }
}
