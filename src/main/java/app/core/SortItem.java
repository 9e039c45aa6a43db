package app.core;

// An item ordered by SwitchComparator(26): items with a target first, primary ones first, then rank (high first), then seq
public final class SortItem {
    public final Object target;
    public final boolean primary;
    public final int rank;
    public final int seq;

    public SortItem(Object target, boolean primary, int rank, int seq) {
        this.target = target;
        this.primary = primary;
        this.rank = rank;
        this.seq = seq;
    }
}
