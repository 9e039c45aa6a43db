package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates the keys of a HashStorage (kind as its callers give it); remove() takes the last key out.
public final class MapIterator implements Iterator {
    public final HashStorage map;
    public final int kind;
    public int next;
    public int last = -1;

    public MapIterator(HashStorage map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return next < map.keys.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next;
        return map.keys.get(next++);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(last);
        next = last;
        last = -1;
    }
}
