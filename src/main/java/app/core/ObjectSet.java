/*
 * Set backed by a HashStorage, which handles membership, insertion, removal and size; iteration
 * uses a MapIterator built with argument 1. The bulk operations fail on a null collection and call
 * ensureMutable before falling back to the superclass loops. The shared EMPTY instance wraps
 * HashStorage.EMPTY.
 */
package app.core;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class ObjectSet extends FixedSizeSet implements Serializable {
    public static final ObjectSet EMPTY = new ObjectSet(HashStorage.EMPTY);
    public final HashStorage map;

    public ObjectSet() {
        super(0);
        HashStorage storage = new HashStorage();
        map = storage;
    }

    @Override
    public final boolean add(Object element) {
        return map.insert(element) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        // ensureMutable is called unconditionally before the superclass loop, so it runs even when
        // the collection is empty.
        map.ensureMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsKey(element);
    }

    @Override
    public final int elementCount() {
        return map.size;
    }

    @Override
    public final boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        HashStorage map = this.map;
        map.getClass();
        return new MapIterator(map, 1);
    }

    @Override
    public final boolean remove(Object element) {
        HashStorage map = this.map;
        map.ensureMutable();
        // A negative index means the element is absent; then nothing is removed and false is
        // returned.
        int index = map.indexOf(element);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        map.ensureMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        map.ensureMutable();
        return super.retainAll(collection);
    }

    /**
     * Wraps the given storage without copying it, so sets sharing one HashStorage see each other's
     * changes.
     */
    public ObjectSet(HashStorage map) {
        super(0);
        map.getClass();
        this.map = map;
    }
}
