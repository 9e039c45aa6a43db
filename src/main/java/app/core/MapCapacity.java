/*
 * Provides map helpers built on Pair values. They size LinkedHashMaps from an expected entry
 * count, look up keys that must be present, and merge and copy maps. mapFromPairs and copyOfMap
 * return emptyMap for no entries, an immutable singletonMap for one, and an insertion-ordered
 * LinkedHashMap otherwise.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.MapsKt;

public abstract class MapCapacity extends ObjectUtils {
    /**
     * Picks a capacity that holds expectedSize entries under the 0.75 load factor. For example, 0
     * gives 1, 2 gives 3, 3 gives 5 and 12 gives 17. Sizes of 2^30 and above give
     * Integer.MAX_VALUE, and negative sizes are returned unchanged, so the LinkedHashMap
     * constructor rejects them.
     */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            return (int) ((expectedSize / 0.75f) + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    public static Map mapOf(Pair... pairs) {
        if (pairs.length > 0) {
            // Even a single pair gets a mutable LinkedHashMap here. With duplicate keys, the later
            // pair's value wins and the map ends up smaller than pairs.length.
            Map map = new LinkedHashMap(mapCapacity(pairs.length));
            for (Pair pair : pairs) {
                map.put(pair.first, pair.second);
            }
            return map;
        }
        return MapsKt.emptyMap();
    }

    public static Map mapFromPairs(List pairs) {
        switch (pairs.size()) {
            case 0:
                return MapsKt.emptyMap();
            case 1:
                Pair pair = (Pair) pairs.get(0);
                // getClass throws NullPointerException if the list holds a null element.
                pair.getClass();
                Map singletonMap = Collections.singletonMap(pair.first, pair.second);
                singletonMap.getClass();
                return singletonMap;
            default:
                Map result = new LinkedHashMap(mapCapacity(pairs.size()));
                int count = pairs.size();
                for (int i = 0; i < count; i++) {
                    Pair entryPair = (Pair) pairs.get(i);
                    result.put(entryPair.first, entryPair.second);
                }
                return result;
        }
    }

    public static Object getValue(Map map, String key) {
        map.getClass();
        Object value = map.get(key);
        // containsKey distinguishes a key that is mapped to null, which is returned, from a
        // missing key, which throws.
        if (value != null || map.containsKey(key)) {
            return value;
        }
        throw new NoSuchElementException("Key " + key + " is missing in the map.");
    }

    /**
     * Entries from the second argument are put last, so they overwrite the first map's values on
     * shared keys; neither input is modified.
     */
    public static LinkedHashMap mergeMaps(Map map, Map defaults) {
        map.getClass();
        defaults.getClass();
        LinkedHashMap result = new LinkedHashMap(map);
        result.putAll(defaults);
        return result;
    }

    /**
     * A single-entry map is copied as an immutable singleton, and larger maps are copied in the
     * source's iteration order.
     */
    public static Map copyOfMap(Map map) {
        map.getClass();
        switch (map.size()) {
            case 0:
                return MapsKt.emptyMap();
            case 1:
                Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
                singletonMap.getClass();
                return singletonMap;
            default:
                return new LinkedHashMap(map);
        }
    }
}
