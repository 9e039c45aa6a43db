/*
 * Deduplicates customer name and phone pairs process-wide. Each pair normalised via
 * TextUtils2.trim that was not seen before queues a ProjectionRepairTask and calls
 * FlushScheduler.scheduleFlush. While WorkState.paused is set, or when either part is empty, the
 * pair is skipped.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class UniqueEventLog {
    public static final ConcurrentHashMap.KeySetView<String, Boolean> seenKeys = ConcurrentHashMap
            .newKeySet();
    public static final ConcurrentLinkedQueue<ProjectionRepairTask> pendingQueue = new ConcurrentLinkedQueue<>();

    public static String buildKey(String customerName, String phone) {
        return TextUtils2.trim(customerName).toString() + "|" + TextUtils2.trim(phone).toString();
    }

    public static void enqueueUnique(String customerName, String phone) {
        if (!WorkState.paused) {
            String name = TextUtils2.trim(customerName).toString();
            String phoneNorm = TextUtils2.trim(phone).toString();
            if (name.length() != 0 && phoneNorm.length() != 0) {
                String key = buildKey(name, phoneNorm);
                // add returns false for a key already present, so concurrent callers with the same
                // pair enqueue at most one task. Keys are never removed here, so a pair is queued
                // only once per process.
                if (seenKeys.add(key)) {
                    pendingQueue.offer(new ProjectionRepairTask(name, phoneNorm));
                    FlushScheduler.scheduleFlush();
                }
            }
        }
    }
}
