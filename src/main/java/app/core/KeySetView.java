/*
 * Presents the keys of a PackedMap as a java.util.Set that reads and writes through to that map,
 * and keeps no state of its own beyond the map reference. Lookups, size and bulk queries go to the
 * map's key methods. Removals go through indexOf and removeAt, so a change made here shows up in
 * the map and a change to the map shows up here. Adding is refused, because a key alone carries no
 * value. Iteration is handed to MapKeyIterator starting at index 0.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySetView implements Set {
    public final PackedMap map;

    public KeySetView(PackedMap arrayMap) {
        this.map = arrayMap;
    }

    /**
     * Always throws, so the view can shrink the map but never grow it.
     */
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    /**
     * Follows the Set contract: the sets are equal when the other set has the same size and each
     * of its elements is a key here. A NullPointerException or ClassCastException raised during
     * the key lookup is treated as not equal instead of being passed on.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                return this.map.size == set.size() && this.map.containsAllKeys(set);
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        return false;
    }

    /**
     * Sums the key hash codes, with a null key counting as 0, so equal sets hash alike whatever
     * their order. For keys hashing 3 and 5 the result is 8.
     */
    public final int hashCode() {
        int iSize = this.map.size - 1;
        int iHashCode = 0;
        while (iSize >= 0) {
            Object objKeyAt = this.map.keyAt(iSize);
            iHashCode += objKeyAt == null ? 0 : objKeyAt.hashCode();
            iSize--;
        }
        return iHashCode;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new MapKeyIterator(this.map, 0);
    }

    /**
     * Returns false without touching the map when indexOf reports the key absent (a negative
     * index).
     */
    public final boolean remove(Object obj) {
        int iIndexOf = this.map.indexOf(obj);
        if (iIndexOf < 0) {
            return false;
        }
        this.map.removeAt(iIndexOf);
        return true;
    }

    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    /**
     * Walks from the last index down to 0, so each removeAt(i) leaves the indices 0..i-1 that are
     * still to be checked in place. A change is detected by comparing the size before and after:
     * with 4 keys of which 1 is kept, the size drops to 1 and true is returned.
     */
    public final boolean retainAll(Collection collection) {
        int iSize = this.map.size;
        for (int i = iSize - 1; -1 < i; i--) {
            if (!collection.contains(this.map.keyAt(i))) {
                this.map.removeAt(i);
            }
        }
        return iSize != this.map.size;
    }

    public final int size() {
        return this.map.size;
    }

    /**
     * When the given array is too short, a new one is made with the same runtime component type
     * and the exact size, so a String[] request still yields a String[]. When it is longer, the
     * slot right after the last key is set to null, as the Collection contract describes.
     */
    public final Object[] toArray(Object[] objArr) {
        int i = this.map.size;
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = this.map.keyAt(i2);
        }
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }

    /**
     * The map is read through its BaseMap type, and the returned array is newly allocated with
     * exactly size slots.
     */
    public final Object[] toArray() {
        BaseMap baseMap = this.map;
        int i = baseMap.size;
        Object[] objArr = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = baseMap.keyAt(i2);
        }
        return objArr;
    }
}
