/*
 * Runs three demonstrations against the shared pools and then logs and exits. Two named tasks run
 * on the IO scheduler, and the program waits for them through the futures it looks up by id. A
 * long download task is cancelled by its URL shortly after it starts. Three steps run on the
 * single-thread pool, and a latch waits for them to finish.
 */
import com.solmebex.scheduler.log.LogFactory;
import com.solmebex.scheduler.scheduler.DownloadThreadPool;
import com.solmebex.scheduler.scheduler.IOScheduler;
import com.solmebex.scheduler.scheduler.SingleThreadPool;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

public class Example {

    public static void main(String[] args) throws Exception {
        IOScheduler io = IOScheduler.newInstance();
        io.submit("read", new Runnable() {
            @Override
            public void run() {
                System.out.println("read runs on " + Thread.currentThread().getName());
            }
        });
        io.submit("write", new Runnable() {
            @Override
            public void run() {
                System.out.println("write runs on " + Thread.currentThread().getName());
            }
        });
        // get() blocks until each task has run, so both isDone checks below print true.
        io.getTask("read").get();
        io.getTask("write").get();
        System.out.println("read done: " + io.getTask("read").isDone() + ", write done: " + io.getTask("write").isDone());

        final String url = "http://localhost/file.bin";
        Future<?> download = DownloadThreadPool.getInstance().submit(url, new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    System.out.println("download of " + url + " interrupted");
                }
            }
        });
        // The pause lets the task reach its sleep, so cancel hits a running task rather than a
        // queued one; AbstractSchedulerTest expects this pool's cancel to interrupt running tasks.
        Thread.sleep(200);
        DownloadThreadPool.getInstance().cancel(url);
        System.out.println("download cancelled: " + download.isCancelled());

        final CountDownLatch steps = new CountDownLatch(3);
        for (int i = 1; i <= 3; i++) {
            final int step = i;
            SingleThreadPool.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    System.out.println("step " + step + " on " + Thread.currentThread().getName());
                    steps.countDown();
                }
            });
        }
        // Blocks until all three steps have counted down; SingleThreadPoolTest expects this pool
        // to run tasks one at a time, so the steps print in the order 1, 2, 3.
        steps.await();

        LogFactory.getLog(Example.class).info("example finished");
        // The pools' threads are not daemons, so the program ends here.
        System.exit(0);
    }
}
