/*
 * Closes and empties a cache of BaseStore entries kept in insertion order. For each entry,
 * closeAll locks its map and closes every value that is Closeable, then locks its set and closes
 * each non-null item. It then calls clear on the entry, and finally empties the outer map.
 */
package app.core;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableCache {
    public final LinkedHashMap<Object, BaseStore> entries = new LinkedHashMap<>();

    public final void closeAll() {
        for (BaseStore entry : this.entries.values()) {
            HashMap map = entry.map;
            if (map != null) {
                // The lock is held on the store's own map while its values are closed.
                synchronized(map) {
                    for (Object value : entry.map.values()) {
                        if (value instanceof Closeable) {
                            try {
                                ((Closeable)value).close();
                            } catch (IOException e) {
                                // An IOException stops the whole pass, so later entries stay open
                                // and the outer map is not cleared.
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }

            LinkedHashSet set = entry.set;
            if (set != null) {
                synchronized(set) {
                    // Each element of the set is cast to Closeable.
                    for (Closeable item : (LinkedHashSet<Closeable>) entry.set) {
                        if (item != null) {
                            try {
                                item.close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }
            }

            // This runs only after both the map and the set of this entry were closed without
            // error.
            entry.clear();
        }

        this.entries.clear();
    }
}
