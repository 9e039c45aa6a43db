/*
 * Map built on BaseMap's hashes and table arrays. It adds bulk key checks and removals and a
 * putAll that grows the arrays first. Its entry, key and value views are created lazily and
 * cached, so each call returns the same view instance.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PackedMap extends BaseMap implements Map {
    public BackedSet entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    /**
     * Checks each key with containsKey and stops at the first miss; an empty collection yields
     * true.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Map
    public final Set entrySet() {
        BackedSet backedSet = this.entrySetView;
        if (backedSet != null) {
            return backedSet;
        }
        BackedSet backedSet2 = new BackedSet(this);
        this.entrySetView = backedSet2;
        return backedSet2;
    }

    @Override // java.util.Map
    public final Set keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView != null) {
            return keySetView;
        }
        KeySetView keySetView2 = new KeySetView(this);
        this.keySetView = keySetView2;
        return keySetView2;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        int currentSize = this.modCount;
        int target = map.size() + currentSize;
        int before = this.modCount;
        int[] currentHashes = this.hashes;
        // Grows hashes to the target length and table to twice that length once, before any put,
        // so the arrays are not copied again for each entry.
        if (currentHashes.length < target) {
            this.hashes = Arrays.copyOf(currentHashes, target);
            this.table = Arrays.copyOf(this.table, target * 2);
        }
        // A change to modCount while the arrays grow means another modification ran in between, so
        // the method stops with ConcurrentModificationException.
        if (this.modCount != before) {
            throw new ConcurrentModificationException();
        }
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    public final boolean removeAllKeys(Collection collection) {
        int before = this.modCount;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        // The result tells whether modCount changed across the removal loop; it is not a count of
        // removed keys.
        return before != this.modCount;
    }

    @Override // java.util.Map
    public final Collection values() {
        ValuesView valuesView = this.valuesView;
        if (valuesView != null) {
            return valuesView;
        }
        ValuesView valuesView2 = new ValuesView(this);
        this.valuesView = valuesView2;
        return valuesView2;
    }
}
