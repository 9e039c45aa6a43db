/*
 * Submits a background flush to a single-thread executor, but not while WorkState.paused is true.
 */
package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class FlushScheduler {
    public static final AtomicBoolean scheduled = new AtomicBoolean(false);
    public static ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(7));

    public static void scheduleFlush() {
        // compareAndSet lets only one caller flip the flag, so concurrent calls submit a single
        // task.
        if (!WorkState.paused && scheduled.compareAndSet(false, true)) {
            executor.execute(new BackgroundTaskRunner(3));
        }
    }

}
