package com.solmebex.scheduler.scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class EventScheduler extends AbstractScheduler {

    private static EventScheduler instance = new EventScheduler();

    private EventScheduler() {
    }

    @Override
    protected String getThreadName() {
        return "eventThread";
    }

    @Override
    public int getCorePoolSize() {
        // Twice the processor count, so 4 processors give 8 threads.
        final int corePoolSize = Runtime.getRuntime().availableProcessors() * 2;
        return corePoolSize;
    }

    /**
     * Despite the name, every call returns the same instance, created once when the class loads.
     */
    public static EventScheduler newInstance() {
        return instance;
    }

    @Override
    protected void initialize() {
    }

    public ScheduledThreadPoolExecutor getExecutor() {
        final ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) executors;
        return executor;
    }
}
