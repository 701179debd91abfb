/*
 * Checks that the single-thread pool runs submitted tasks one after another, in submission order,
 * on one thread.
 */
package com.solmebex.scheduler.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class SingleThreadPoolTest {

    @Test
    public void runsOneAtATimeInOrderOnOneThread() throws Exception {
        final List<Integer> order = Collections.synchronizedList(new ArrayList<Integer>());
        final Set<String> threads = Collections.synchronizedSet(new HashSet<String>());
        final CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            final int step = i;
            SingleThreadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    // Each step is added before and after a short sleep, so any overlap between
                    // tasks would interleave the list, for example 0, 1, 0, 1 instead of 0, 0, 1,
                    // 1.
                    order.add(step);
                    threads.add(Thread.currentThread().getName());
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag instead of dropping it; the second add still
                        // runs, so the order check stays meaningful.
                        Thread.currentThread().interrupt();
                    }
                    order.add(step);
                    done.countDown();
                }
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(0, 0, 1, 1, 2, 2, 3, 3, 4, 4), order);
        assertEquals(1, threads.size());
    }
}
