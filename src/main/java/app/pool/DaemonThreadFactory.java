/*
 * Makes daemon worker threads whose names carry a number taken from a caller-supplied counter, so
 * factories that share one counter don't repeat names, and these threads don't keep the JVM alive.
 */
package app.pool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DaemonThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;

    public DaemonThreadFactory(AtomicInteger counter) {
        this.counter = counter;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // incrementAndGet runs before naming, so a counter starting at 0 names the first thread
        // CommonPool-worker-1.
        Thread thread = new Thread(r, "CommonPool-worker-" + this.counter.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
