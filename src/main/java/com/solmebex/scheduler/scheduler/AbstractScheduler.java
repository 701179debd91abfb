/*
 * Base of the named pools: each subclass supplies a thread name and a core size, and the
 * constructor builds a scheduled executor whose threads carry that name and then calls the
 * subclass hook. Submitted tasks are kept in a concurrent map from id to future, so they can be
 * cancelled by id one at a time or all together.
 */
package com.solmebex.scheduler.scheduler;

import com.solmebex.scheduler.log.LogFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the named pools: one ScheduledThreadPoolExecutor and the futures of the tasks submitted
 * by id.
 */
public abstract class AbstractScheduler {

    //当前的线程池对象
    protected ExecutorService executors;

    //任务id（下载与网络线程池中为url）到其Future的映射
    protected Map<String, Future<?>> tasks = new ConcurrentHashMap<String, Future<?>>();

    /**
     * The subclass overrides called here run before the subclass's own field initializers, so
     * getThreadName, getCorePoolSize and initialize see only default values of those fields.
     */
    protected AbstractScheduler() {
        final String threadName = getThreadName();
        final AtomicInteger count = new AtomicInteger();
        executors = new ScheduledThreadPoolExecutor(getCorePoolSize(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // Threads are named like IOScheduler-1, IOScheduler-2; the counter belongs to this
                // pool, so numbering starts at 1 in each pool.
                return new Thread(runnable, threadName + "-" + count.incrementAndGet());
            }
        });
        initialize();
        LogFactory.getLog(getClass()).info("started " + threadName + " with " + getCorePoolSize() + " core threads");
    }

    //返回线程的名称
    protected abstract String getThreadName();

    //返回模式的核心线程数量
    public abstract int getCorePoolSize();

    /**
     *特殊线程池的初始化方法
     */
    protected abstract void initialize();

    //提交任务并按id记录其Future，同一id的旧记录被替换
    public Future<?> submit(String taskId, Runnable runnable) {
        Future<?> future = executors.submit(runnable);
        tasks.put(taskId, future);
        return future;
    }

    //取消尚未开始的任务，不中断正在运行的任务；未知的id被忽略
    public void cancel(String taskId) {
        if (taskId != null) {
            Future<?> future = tasks.remove(taskId);
            if (future != null) {
                future.cancel(false);
            }
        }
    }

    public void cancelAll() {
        // Iterating the keySet of a ConcurrentHashMap while cancel removes entries is allowed; ids
        // added during the loop may or may not be cancelled.
        for (String taskId : tasks.keySet()) {
            cancel(taskId);
        }
    }
}
