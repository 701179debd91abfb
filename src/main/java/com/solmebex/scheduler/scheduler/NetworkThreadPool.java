/*
 * Eagerly built singleton pool that reports a 12-thread core size, exposes the inherited executor
 * as a scheduled executor, and cancels futures kept in the inherited tasks map under their URL
 * key. Cancelling a URL interrupts its task if it is running and drops its entry from the map.
 */
package com.solmebex.scheduler.scheduler;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 *  NETWORK Type Thread Pool
 */
public class NetworkThreadPool extends AbstractScheduler {

    //饿汉式，线程安全的单例模式
    private static NetworkThreadPool instance = new NetworkThreadPool();
    private NetworkThreadPool() {
        // Private constructor to prevent instantiation
    }
    public static NetworkThreadPool getInstance() {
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
        return 12;
    }

    //获取当前的线程池对象
    public ScheduledThreadPoolExecutor  getExecutor() {
        // Throws ClassCastException if the inherited executor is not a
        // ScheduledThreadPoolExecutor.
        return (ScheduledThreadPoolExecutor)executors;
    }

    /**
     *特殊线程池的初始化方法
     */
    @Override
    protected void initialize() {

    }

    @Override
    public void cancel(String url) {
        // A null URL or one with no tracked task is ignored, so nothing is looked up or removed.
        if (url != null && tasks.containsKey(url)) {
            Future<?> future = tasks.get(url);
            if (future != null) {
                future.cancel(true);
                tasks.remove(url);
            }
        }
    }

    @Override
    public void cancelAll() {
        for (String url : tasks.keySet()) {
            Future<?> future = tasks.get(url);
            // A key mapped to null stays in the map, because removal only follows a real cancel.
            if (future != null) {
                future.cancel(true);
                tasks.remove(url);
            }
        }
    }
}
