package com.solmebex.scheduler.scheduler;

//线程池类型
public interface IThreadPool {
    //线程池的统一操作
    public void submit(Runnable runnable);
}
