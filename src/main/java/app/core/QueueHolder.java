package app.core;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

// The (date, name) projections waiting to be materialized (QueueItem), drained by BackgroundTaskRunner(1);
// a key queued twice gets the region codes of both.
public abstract class QueueHolder {
    public static final ConcurrentLinkedQueue<QueueItem> queue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap.KeySetView<String, Boolean> seenKeys = ConcurrentHashMap.newKeySet();
    public static final ConcurrentHashMap<String, Set> pendingSets = new ConcurrentHashMap<>();

    public static String makeKey(String recordDate, String customerName) {
        return CommonUtils.joinThree(TextUtils2.trim(recordDate).toString(), "|", TextUtils2.trim(customerName).toString());
    }

    public static boolean hasPending() {
        return !queue.isEmpty() || !seenKeys.isEmpty();
    }

    public static void enqueue(String recordDate, String customerName, Set regionCodes) {
        if (WorkState.paused) {
            return;
        }
        String date = TextUtils2.trim(recordDate).toString();
        String name = TextUtils2.trim(customerName).toString();
        if (date.length() == 0 || name.length() == 0) {
            return;
        }
        String key = makeKey(date, name);
        synchronized (pendingSets) {
            Set queued = pendingSets.get(key);
            if (queued == null) {
                pendingSets.put(key, new LinkedHashSet(regionCodes));
            } else {
                queued.addAll(regionCodes);
            }
            if (seenKeys.add(key)) {
                queue.offer(new QueueItem(date, name, regionCodes));
            }
        }
        BackgroundRunner.startOnce();
    }
}
