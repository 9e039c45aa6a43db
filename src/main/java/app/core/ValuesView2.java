/*
 * Live collection view over the values of a HashStorage. Reads and removals go straight to the
 * backing map, so a change through either one shows in both. add and addAll throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesView2 extends AbstractCollection
        implements Collection, MarkerInterface {
    public final HashStorage map;

    public ValuesView2(HashStorage map) {
        this.map = map;
    }

    @Override
    public int size() {
        // Reads the map's size field directly instead of counting elements.
        return this.map.size;
    }

    @Override
    public boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public Iterator iterator() {
        return new MapIterator(this.map, 2);
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean remove(Object element) {
        // checkMutable runs before any lookup. After it, the entry at the index that indexOfValue
        // finds is removed, and a negative index means no match.
        this.map.checkMutable();
        int i = this.map.indexOfValue(element);
        if (i < 0) {
            return false;
        } else {
            this.map.removeAt(i);
            return true;
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        this.map.checkMutable();
        // AbstractCollection performs the removal by walking this view's iterator and calling its
        // remove.
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        this.map.checkMutable();
        return super.retainAll(collection);
    }
}
