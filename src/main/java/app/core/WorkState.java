package app.core;

// Pauses the background work (queues, projection rebuilds) while the data is reset, and resumes it.
public final class WorkState {
    public static volatile boolean paused;

    public static void resetState() {
        paused = true;
    }

    public static void flush() {
        TaskQueue.scheduleDrain();
        FlushScheduler.scheduleFlush();
    }
}
