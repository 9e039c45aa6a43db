package app.core;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

// The (date, region) settlements waiting to run (ProjectionSettlementTask), drained by BackgroundTaskRunner's default
// kind; a key queued again while it waits gets the affected regions of both.
public abstract class Reporter {
    public static final ConcurrentLinkedQueue<ProjectionSettlementTask> queue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap<String, ProjectionSettlementTask> seenKeys = new ConcurrentHashMap<>();

    public static String makeKey(String recordDate, String regionCode) {
        return CommonUtils.joinThree(TextUtils2.trim(recordDate).toString(), "|", TextUtils2.trim(regionCode).toString());
    }

    public static void enqueue(String recordDate, String regionCode, Set affectedRegionCodes) {
        if (WorkState.paused) {
            return;
        }
        String date = TextUtils2.trim(recordDate).toString();
        String region = TextUtils2.trim(regionCode).toString();
        if (date.length() == 0) {
            return;
        }
        String key = makeKey(date, region);
        synchronized (seenKeys) {
            ProjectionSettlementTask waiting = seenKeys.get(key);
            LinkedHashSet affected = new LinkedHashSet(affectedRegionCodes);
            if (waiting != null) {
                affected.addAll(waiting.affectedRegionCodes);
            }
            ProjectionSettlementTask task = new ProjectionSettlementTask(date, region, affected);
            seenKeys.put(key, task);
            queue.offer(task);
        }
        ReportScheduler.scheduleReport();
    }
}
