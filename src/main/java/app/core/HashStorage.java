package app.core;

import java.util.ArrayList;
import java.util.HashMap;

// The key storage behind ObjectSet (kotlin's MapBuilder as the app's sets use it): keys in insertion
// order with their index; build()/compact() make it read-only.
public final class HashStorage {
    public static final HashStorage EMPTY = new HashStorage();
    public final ArrayList<Object> keys = new ArrayList<>();
    public final HashMap<Object, Integer> index = new HashMap<>();
    public int size;
    public boolean readOnly;

    static {
        EMPTY.readOnly = true;
    }

    // index of the new key, or -(index + 1) when the key is there already
    public int insert(Object key) {
        ensureMutable();
        Integer at = index.get(key);
        if (at != null) {
            return -(at + 1);
        }
        keys.add(key);
        index.put(key, keys.size() - 1);
        size = keys.size();
        return keys.size() - 1;
    }

    public void ensureMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void prepareForWrite() {
        ensureMutable();
    }

    public void clear() {
        ensureMutable();
        keys.clear();
        index.clear();
        size = 0;
    }

    public boolean containsKey(Object key) {
        return index.containsKey(key);
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public int indexOf(Object key) {
        Integer at = index.get(key);
        return at == null ? -1 : at;
    }

    public void removeAt(int at) {
        ensureMutable();
        index.remove(keys.remove(at));
        for (int i = at; i < keys.size(); i++) {
            index.put(keys.get(i), i);
        }
        size = keys.size();
    }

    public HashStorage build() {
        ensureMutable();
        readOnly = true;
        return this;
    }

    public void compact() {
        build();
    }
}
