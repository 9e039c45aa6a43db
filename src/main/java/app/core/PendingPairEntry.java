package app.core;

// A (date, name) pair waiting in TaskQueue for its rebate backfill.
public final class PendingPairEntry {
    public final String date;
    public final String name;

    public PendingPairEntry(String date, String name) {
        this.date = date;
        this.name = name;
    }
}
