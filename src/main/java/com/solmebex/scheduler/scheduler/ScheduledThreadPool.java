/*
 * Eagerly built singleton pool with no cancellation of its own, sizing its core from the processor
 * count and exposing the inherited executor as a scheduled executor.
 */
package com.solmebex.scheduler.scheduler;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 *  CUSTOM Type Thread Pool
 */

public class ScheduledThreadPool extends AbstractScheduler {

    //饿汉式，线程安全的单例模式
    private static ScheduledThreadPool instance = new ScheduledThreadPool();
    private ScheduledThreadPool() {
        // Private constructor to prevent instantiation
    }
    public static ScheduledThreadPool getInstance() {
        return instance;
    }

    //返回线程的名称
    @Override
    protected String getThreadName() {
        return "processThread";
    }

    //返回模式的核心线程数量
    @Override
    public int getCorePoolSize() {
        // Twice the processors plus one, so a 4-processor machine gives 9 core threads.
        return Runtime.getRuntime().availableProcessors() * 2 + 1;
    }

    //获取当前的线程池对象
    public ScheduledThreadPoolExecutor  getExecutor() {
        // Throws ClassCastException if the inherited executor is of another type.
        return (ScheduledThreadPoolExecutor)executors;
    }

    /**
     *特殊线程池的初始化方法
     */
    @Override
    protected void initialize() {

    }
}
