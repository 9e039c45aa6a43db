/*
 * Exposes a HashStorage either as a set of Map.Entry objects (mode 0) or, for any other mode, as a
 * set of its keys, and each operation switches on the mode fixed at construction. Reads go
 * straight to the storage. In entry mode an entry matches only if its key is found and the element
 * of map.array at that key's index equals its value. Removing operations first call
 * prepareForWrite on the storage, then remove by index or hand off to the FixedSizeSet bulk logic.
 * Adding is refused in both modes.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapSetView extends FixedSizeSet {
    public final HashStorage map;
    /**
     * A value of 0 selects entry semantics and any other value selects key semantics, since every
     * switch here treats only case 0 specially.
     */
    public final int mode;

    public MapSetView(HashStorage hashStorage, int i) {
        super(0);
        this.mode = i;
        this.map = hashStorage;
    }

    /**
     * In entry mode the cast and the getClass call make a non-entry fail with ClassCastException
     * and a null fail with NullPointerException before the UnsupportedOperationException is
     * reached. Other modes throw that exception for any argument.
     */
    public final boolean add(Object obj) {
        switch (this.mode) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean addAll(Collection collection) {
        int i = this.mode;
        // Calling getClass on a null collection throws NullPointerException, which comes ahead of
        // the unsupported-operation error.
        collection.getClass();
        switch (i) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    public final boolean contains(Object obj) {
        int i = this.mode;
        HashStorage hashStorage = this.map;
        switch (i) {
            case 0:
                // Gives false for a non-entry argument or for an entry whose key is missing. The
                // stored value is compared with ObjectUtils.equal.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    hashStorage.getClass();
                    int iIndexOf = hashStorage.indexOf(entry.getKey());
                    if (iIndexOf >= 0) {
                        Object[] objArr = hashStorage.array;
                        objArr.getClass();
                        return ObjectUtils.equal(objArr[iIndexOf], entry.getValue());
                    }
                }
                return false;
            default:
                return hashStorage.containsKey(obj);
        }
    }

    public boolean containsAll(Collection collection) {
        switch (this.mode) {
            case 0:
                collection.getClass();
                // Entry mode checks the whole collection through the storage's own
                // containsAllItems, while key mode falls back to the FixedSizeSet implementation.
                return this.map.containsAllItems(collection);
            default:
                return super.containsAll(collection);
        }
    }

    /**
     * Both modes report the storage's size, since each entry corresponds to exactly one key.
     */
    public final int elementCount() {
        switch (this.mode) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    public final Iterator iterator() {
        int i = this.mode;
        HashStorage hashStorage = this.map;
        switch (i) {
            case 0:
                hashStorage.getClass();
                // MapIterator receives 0 in entry mode and 1 otherwise, so any mode value other
                // than 0 is narrowed to 1 here.
                return new MapIterator(hashStorage, 0);
            default:
                hashStorage.getClass();
                return new MapIterator(hashStorage, 1);
        }
    }

    public final boolean remove(Object obj) {
        int i = this.mode;
        HashStorage hashStorage = this.map;
        switch (i) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                hashStorage.getClass();
                // prepareForWrite runs before the key lookup, so the index passed to removeAt is
                // computed after that preparation. An entry is removed only when both its key and
                // its value match. A matching key with a different value leaves the map unchanged
                // and returns false.
                hashStorage.prepareForWrite();
                int iIndexOf = hashStorage.indexOf(entry.getKey());
                if (iIndexOf < 0) {
                    return false;
                }
                Object[] objArr = hashStorage.array;
                objArr.getClass();
                if (!ObjectUtils.equal(objArr[iIndexOf], entry.getValue())) {
                    return false;
                }
                hashStorage.removeAt(iIndexOf);
                return true;
            default:
                // Key mode removes by key alone, following the same order: prepare, look up, then
                // remove.
                hashStorage.prepareForWrite();
                int iIndexOf2 = hashStorage.indexOf(obj);
                if (iIndexOf2 < 0) {
                    return false;
                }
                hashStorage.removeAt(iIndexOf2);
                return true;
        }
    }

    public final boolean removeAll(Collection collection) {
        int i = this.mode;
        HashStorage hashStorage = this.map;
        // A null collection fails here with NullPointerException before any storage preparation.
        // Both modes then call prepareForWrite and delegate to FixedSizeSet.
        collection.getClass();
        switch (i) {
            case 0:
                hashStorage.prepareForWrite();
                return super.removeAll(collection);
            default:
                hashStorage.prepareForWrite();
                return super.removeAll(collection);
        }
    }

    public final boolean retainAll(Collection collection) {
        int i = this.mode;
        HashStorage hashStorage = this.map;
        // Follows the same order as removeAll: null check, then prepareForWrite, then the
        // inherited retainAll.
        collection.getClass();
        switch (i) {
            case 0:
                hashStorage.prepareForWrite();
                return super.retainAll(collection);
            default:
                hashStorage.prepareForWrite();
                return super.retainAll(collection);
        }
    }
}
