/*
 * Holder for one keyed sequence: key, label, timestamp, limit, offset and index are set once at
 * construction, while count, slots and elapsed can be changed later; elapsed always starts at 0.
 */
package app.core;

import java.util.TreeMap;

public final class SequenceState {

    public final String key;
    public final String label;
    public final long timestamp;
    public long elapsed;
    public int count;
    public final int limit;
    public final int offset;
    public int[] slots;
    public final TreeMap index;

    public SequenceState(String key, String label, long timestamp, int count, int limit, int offset, int[] slots, TreeMap indexes) {
        this.key = key;
        this.label = label;
        this.timestamp = timestamp;
        this.elapsed = 0L;
        this.count = count;
        this.limit = limit;
        this.offset = offset;
        this.slots = slots;
        this.index = indexes;
    }
}
