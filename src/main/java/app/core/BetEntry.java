package app.core;

// A bet entry ordered by its place in its entry (SwitchComparator(17))
public final class BetEntry {
    public final int seqInEntry;

    public BetEntry(int seqInEntry) {
        this.seqInEntry = seqInEntry;
    }
}
