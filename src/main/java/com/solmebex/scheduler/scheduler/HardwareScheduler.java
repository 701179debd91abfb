/*
 * Supplies one process-wide scheduler on the AbstractScheduler base, sized at four core threads
 * per available processor, and exposes its executor and its tracked futures by task id.
 */
package com.solmebex.scheduler.scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class HardwareScheduler extends AbstractScheduler {
    /**
     * Created eagerly when the class loads, so every caller shares this one pool.
     */
    private static HardwareScheduler instance = new HardwareScheduler();

    private HardwareScheduler() {
    }

    // Returns the shared singleton instance; no new scheduler is created.
    public static HardwareScheduler newInstance() {
        return instance;
    }

    @Override
    protected String getThreadName() {
        return "HardwareScheduler";
    }

    @Override
    public int getCorePoolSize() {
        // For example, eight available processors give 32 core threads.
        return Runtime.getRuntime().availableProcessors() * 4;
    }

    public ScheduledThreadPoolExecutor getExecutor() {
        return (ScheduledThreadPoolExecutor) executors;
    }

    @Override
    protected void initialize() {

    }

    public Future getTask(String taskId) {
        return tasks.get(taskId);
    }

}
