/*
 * A LinkedHashMap from String keys to ProjectionSummary values that holds at most 80 entries. With
 * accessOrder true, reads move an entry to the end, so the least recently used entry is evicted
 * first. The lookup and removal overrides check the argument types first and answer false, null or
 * the default instead of casting a foreign key.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap {
    @Override // java.util.Map
    public final boolean containsKey(Object key) {
        return key instanceof String ? super.containsKey((String) key) : false;
    }

    @Override // java.util.Map
    public final boolean containsValue(Object value) {
        return value instanceof ProjectionSummary ? super.containsValue((ProjectionSummary) value) : false;
    }

    @Override // java.util.Map
    public final Object get(Object key) {
        if (key instanceof String) {
            return (ProjectionSummary) super.get((String) key);
        }
        return null;
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object key, Object defaultValue) {
        // For a non-String key the caller's default is returned unchanged. For a String key the
        // default is cast to ProjectionSummary before the lookup.
        return key instanceof String ? (ProjectionSummary) super.getOrDefault((String) key, (ProjectionSummary) defaultValue) : defaultValue;
    }

    @Override // java.util.Map
    public final boolean remove(Object key, Object value) {
        if (key instanceof String) {
            return value instanceof ProjectionSummary ? super.remove((String) key, (ProjectionSummary) value) : false;
        }
        return false;
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Runs after each insertion, so the eldest entry is dropped as soon as an 81st entry
        // arrives and the map settles back at 80.
        return super.size() > 80;
    }

    @Override // java.util.Map
    public final Object remove(Object key) {
        if (key instanceof String) {
            return (ProjectionSummary) super.remove((String) key);
        }
        return null;
    }

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
