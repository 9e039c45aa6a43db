/*
 * Process-wide cache of ProjectionSummary entries keyed by normalized record date and customer
 * name; every access is guarded by one shared lock.
 */
package app.core;

/** 名称投影缓存。 */
public abstract class ProjectionCache {

    public static final Object lock = new Object();
    public static final LruMap cache = new LruMap(81, 0.75f, true);

    public static void remove(String recordDate, String customerName) {
        recordDate.getClass();
        customerName.getClass();
        synchronized (lock) {
            cache.remove(cacheKey(recordDate, customerName));
        }
    }

    public static void clear() {
        synchronized (lock) {
            cache.clear();
        }
    }

    public static void put(ProjectionSummary summary) {
        // An entry with a blank date or name is dropped silently instead of being cached.
        if (TextUtils2.isBlank(summary.recordDate) || TextUtils2.isBlank(summary.customerName)) {
            return;
        }
        synchronized (lock) {
            cache.put(cacheKey(summary.recordDate, summary.customerName), summary);
        }
    }

    /**
     * Both put and remove build their keys here as the normalized date, then |, then the
     * normalized name, so equal inputs address the same entry.
     */
    public static String cacheKey(String recordDate, String customerName) {
        return CommonUtils.joinThree(TextUtils2.normalize(recordDate).toString(), "|", TextUtils2.normalize(customerName).toString());
    }

}
