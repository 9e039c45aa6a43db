package app.core;

public final class LinkedEntryMap {
    public ChainEntry start;
    public ChainEntry end;
    public int size;

    public final ChainEntry get(Object key) {
        ChainEntry entry = this.start;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }
}
