package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

// The "Projection-Settlement" thread that drains Reporter (BackgroundTaskRunner's default kind).
public abstract class ReportScheduler {
    public static final AtomicBoolean scheduled = new AtomicBoolean(false);
    public static ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(8));

    public static void scheduleReport() {
        if (!WorkState.paused && scheduled.compareAndSet(false, true)) {
            executor.execute(new BackgroundTaskRunner(4));
        }
    }
}
