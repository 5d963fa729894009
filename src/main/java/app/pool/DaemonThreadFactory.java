package app.pool;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DaemonThreadFactory implements ThreadFactory {
    public final AtomicInteger counter;

    public DaemonThreadFactory(AtomicInteger atomicInteger) {
        this.counter = atomicInteger;
    }

    /**
     * Thread numbers come from the shared counter, so the first one is 1. Daemon threads do not
     * keep the JVM alive.
     */
    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, Intrinsics.stringPlus("CommonPool-worker-", Integer.valueOf(this.counter.incrementAndGet())));
        thread.setDaemon(true);
        return thread;
    }
}
