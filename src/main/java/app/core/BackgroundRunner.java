package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

// The "Projection-Materialize" thread that drains QueueHolder (BackgroundTaskRunner 1).
public abstract class BackgroundRunner {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(5));

    public static void startOnce() {
        if (!WorkState.paused && started.compareAndSet(false, true)) {
            executor.execute(new BackgroundTaskRunner(1));
        }
    }
}
