/*
 * Singleton scheduler: newInstance always returns the one eagerly built object, which supplies
 * eventThread as its thread name and a core pool of twice the processor count.
 */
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
        // With 4 processors this gives 8.
        return Runtime.getRuntime().availableProcessors() * 2;
    }

    public static EventScheduler newInstance() {
        return instance;
    }

    @Override
    protected void initialize() {
    }

    public ScheduledThreadPoolExecutor getExecutor() {
        return (ScheduledThreadPoolExecutor) executors;
    }
}
