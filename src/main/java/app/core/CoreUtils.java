package app.core;

// Runs a settlement step with the date's RegionLocaleCache, which stays the thread's cache
// (RegionLocaleCache.threadCache, read by BetSettler) while the step runs.
public final class CoreUtils {
    public static Object runWithJson(String recordDate, JsonObject settings, ActionCallback step) {
        Object previous = RegionLocaleCache.threadCache.get();
        RegionLocaleCache cache = new RegionLocaleCache(recordDate, new ParsedData(settings));
        RegionLocaleCache.threadCache.set(cache);
        try {
            return step.invoke(cache);
        } finally {
            if (previous == null) {
                RegionLocaleCache.threadCache.remove();
            } else {
                RegionLocaleCache.threadCache.set(previous);
            }
        }
    }
}
