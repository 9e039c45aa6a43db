package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// The draws of a date as settlement reads them (Dispatcher.regionTable), dropped when a draw of the date is saved.
public final class LearnedCache {
    public static final ConcurrentHashMap<String, Map<String, JsonObject>> entries = new ConcurrentHashMap<>();
}
