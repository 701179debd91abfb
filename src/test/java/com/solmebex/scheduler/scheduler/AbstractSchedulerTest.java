/*
 * Checks the named pools through the base class: tasks run and are found by id, each pool has the
 * expected core size and thread names, cancel interrupts running tasks only in the download and
 * network pools, and cancelAll empties the map while the pool keeps working. Blocker lets a test
 * hold a task on a pool thread and see whether it was interrupted.
 */
package com.solmebex.scheduler.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class AbstractSchedulerTest {

    private static final int CPUS = Runtime.getRuntime().availableProcessors();

    // Waits until released and records whether it was interrupted.
    private static class Blocker implements Runnable {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        final CountDownLatch interrupted = new CountDownLatch(1);

        @Override
        public void run() {
            started.countDown();
            try {
                // The wait is bounded, so a task that is never released or interrupted still frees
                // its pool thread after ten seconds.
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
        }
    }

    private static final Runnable NOTHING = new Runnable() {
        @Override
        public void run() {
        }
    };

    private static Blocker start(AbstractScheduler pool, String id) throws Exception {
        Blocker blocker = new Blocker();
        pool.submit(id, blocker);
        // Waits for the task to start, so later cancels act on a running task, not one still
        // queued.
        assertTrue(blocker.started.await(5, TimeUnit.SECONDS));
        return blocker;
    }

    @Test
    public void submitRunsByIdAndGetTaskFindsIt() throws Exception {
        final String[] thread = new String[1];
        Future<?> io = IOScheduler.newInstance().submit("io-a", new Runnable() {
            @Override
            public void run() {
                thread[0] = Thread.currentThread().getName();
            }
        });
        io.get(5, TimeUnit.SECONDS);
        assertTrue(thread[0].matches("IOScheduler-\\d+"));
        // Expects a second newInstance call to return the pool that holds the earlier task, since
        // the lookup by id must find the same future.
        assertSame(io, IOScheduler.newInstance().getTask("io-a"));
        assertNull(IOScheduler.newInstance().getTask("never"));

        Future<?> hw = HardwareScheduler.newInstance().submit("hw-a", NOTHING);
        assertSame(hw, HardwareScheduler.newInstance().getTask("hw-a"));
        assertNull(HardwareScheduler.newInstance().getTask("never"));
    }

    @Test
    public void eachPoolHasItsSizeAndThreads() throws Exception {
        AbstractScheduler[] pools = {EventScheduler.newInstance(), HardwareScheduler.newInstance(),
                IOScheduler.newInstance(), ProcessScheduler.newInstance(), DownloadThreadPool.getInstance(),
                NetworkThreadPool.getInstance(), ScheduledThreadPool.getInstance()};
        // Expected core sizes, in the same order as pools; with 4 CPUs they are 8, 16, 9, 5, 8,
        // 12, 9.
        int[] sizes = {CPUS * 2, CPUS * 4, CPUS * 2 + 1, CPUS + 1, 8, 12, CPUS * 2 + 1};
        ScheduledThreadPoolExecutor[] executors = {EventScheduler.newInstance().getExecutor(),
                HardwareScheduler.newInstance().getExecutor(), IOScheduler.newInstance().getExecutor(),
                ProcessScheduler.newInstance().getExecutor(), DownloadThreadPool.getInstance().getExecutor(),
                NetworkThreadPool.getInstance().getExecutor(), ScheduledThreadPool.getInstance().getExecutor()};
        for (int i = 0; i < pools.length; i++) {
            assertEquals(sizes[i], executors[i].getCorePoolSize());
            // Scheduling through the executor directly runs a task on a pool thread without
            // touching the id map, so the thread's name can be checked.
            String name = executors[i].schedule(new Callable<String>() {
                @Override
                public String call() {
                    return Thread.currentThread().getName();
                }
            }, 10, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS);
            assertTrue(name, name.startsWith(pools[i].getThreadName() + "-"));
        }
    }

    @Test
    public void cancelInterruptsOnlyInDownloadAndNetwork() throws Exception {
        AbstractScheduler[] pools = {DownloadThreadPool.getInstance(), NetworkThreadPool.getInstance()};
        for (AbstractScheduler pool : pools) {
            Blocker blocker = start(pool, "http://localhost/cancel");
            // A null id and an unknown id must both leave the registered task in place.
            pool.cancel(null);
            pool.cancel("http://localhost/unknown");
            assertTrue(pool.tasks.containsKey("http://localhost/cancel"));
            pool.cancel("http://localhost/cancel");
            assertTrue(blocker.interrupted.await(5, TimeUnit.SECONDS));
            assertFalse(pool.tasks.containsKey("http://localhost/cancel"));
        }

        ProcessScheduler process = ProcessScheduler.newInstance();
        Blocker blocker = start(process, "process-cancel");
        Future<?> future = process.tasks.get("process-cancel");
        process.cancel("process-unknown");
        process.cancel("process-cancel");
        assertTrue(future.isCancelled());
        assertFalse(process.tasks.containsKey("process-cancel"));
        // In the process pool, cancel must not interrupt the running task, so the latch must stay
        // at one for the whole 200 ms wait.
        assertFalse(blocker.interrupted.await(200, TimeUnit.MILLISECONDS));
        // Frees the pool thread still held by the uncancelled blocker.
        blocker.release.countDown();
    }

    @Test
    public void cancelAllDropsEveryTaskAndThePoolGoesOn() throws Exception {
        AbstractScheduler[] pools = {NetworkThreadPool.getInstance(), EventScheduler.newInstance()};
        for (AbstractScheduler pool : pools) {
            Blocker first = start(pool, "all-1");
            Blocker second = start(pool, "all-2");
            Future<?> firstFuture = pool.tasks.get("all-1");
            // Both blockers are already running when cancelAll is called; only the cancelled state
            // is checked, not interruption.
            pool.cancelAll();
            assertTrue(pool.tasks.isEmpty());
            assertTrue(firstFuture.isCancelled());
            // Releasing both blockers frees their threads in case they were not interrupted,
            // before a new task is submitted.
            first.release.countDown();
            second.release.countDown();
            Future<?> next = pool.submit("all-3", NOTHING);
            next.get(5, TimeUnit.SECONDS);
            assertSame(next, pool.tasks.get("all-3"));
        }
    }
}
