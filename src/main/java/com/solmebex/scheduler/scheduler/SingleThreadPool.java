/*
 * Lazily creates one shared instance wrapping a single-thread executor, so submitted runnables run
 * one at a time in submission order.
 */
package com.solmebex.scheduler.scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//温和的懒汉模式
public class SingleThreadPool implements IThreadPool {

    private static volatile SingleThreadPool sInstance;

    public static SingleThreadPool getInstance() {
        // The volatile field makes the fully built instance visible to other threads, and the
        // second check stops two racing callers from both creating one.
        if (sInstance == null) {
            synchronized (SingleThreadPool.class) {
                if (sInstance == null) {
                    sInstance = new SingleThreadPool();
                }
            }
        }
        return sInstance;
    }

    private ExecutorService mSingleThreadExecutor = null;

    private SingleThreadPool() {
        mSingleThreadExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void submit(Runnable runnable) {
        mSingleThreadExecutor.submit(runnable);
    }
}
