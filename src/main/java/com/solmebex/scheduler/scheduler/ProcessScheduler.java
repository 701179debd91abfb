/*
 * Singleton scheduler: newInstance always returns the one object built when the class loads, which
 * supplies processThread as its thread name and a core pool of one more than the processor count.
 */
package com.solmebex.scheduler.scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class ProcessScheduler extends AbstractScheduler {

    private static ProcessScheduler instance = new ProcessScheduler();

    private ProcessScheduler() {
    }

    @Override
    protected String getThreadName() {
        return "processThread";
    }

    public static ProcessScheduler newInstance() {
        return instance;
    }



    @Override
    public int getCorePoolSize() {
        // With 4 processors this gives 5.
        return Runtime.getRuntime().availableProcessors() + 1;
    }

    @Override
    protected void initialize() {
    }

    public ScheduledThreadPoolExecutor getExecutor() {
        return (ScheduledThreadPoolExecutor) executors;
    }
}
