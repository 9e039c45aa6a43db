/*
 * Collects trimmed filter and text pairs into a queue for background processing and schedules one
 * drain task on a single-thread executor. Pairs that are empty after trimming, or already seen,
 * are dropped. seenIds and pendingEntries change together under queueLock.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskQueue {
    /**
     * LinkedHashSet is not thread-safe, so it is only touched while holding queueLock.
     */
    public static final LinkedHashSet<String> seenIds = new LinkedHashSet();
    public static final ConcurrentLinkedQueue<PendingPairEntry> pendingEntries = new ConcurrentLinkedQueue();
    public static final Object queueLock = new Object();
    public static final AtomicBoolean drainScheduled = new AtomicBoolean(false);
    public static ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(4));

    public static String makeKey(String filter, String text) {
        // Trims both parts and joins them with a pipe, so (" a ", "b") gives a|b.
        return CommonUtils.joinThree(TextUtils2.trim(filter).toString(), "|", TextUtils2.trim(text).toString());
    }

    public static void enqueue(String filter, String text) {
        if (!WorkState.paused) {
            String trimmedFilter = TextUtils2.trim(filter).toString();
            String trimmedText = TextUtils2.trim(text).toString();
            if (trimmedFilter.length() != 0 && trimmedText.length() != 0) {
                String key = makeKey(trimmedFilter, trimmedText);
                synchronized (queueLock) {
                    // A repeated key is dropped. Keys are never removed in this class, so each
                    // distinct pair is queued once.
                    if (!seenIds.add(key)) {
                        return;
                    }
                    pendingEntries.offer(new PendingPairEntry(trimmedFilter, trimmedText));
                }
                // The drain is scheduled after leaving the lock, so submitting to the executor
                // never holds queueLock.
                scheduleDrain();
                return;
            }
        }
    }

    public static void scheduleDrain() {
        if (!WorkState.paused && drainScheduled.compareAndSet(false, true)) {
            executor.execute(new BackgroundTaskRunner(0));
        }
    }
}
