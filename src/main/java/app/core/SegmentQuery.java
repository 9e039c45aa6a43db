package app.core;

// One segment of the split-query dialog: its text and label, its entity count, the stored entry it
// edits (refCode 0 when new) and its 1-based position (0 for a pending stored entry).
public final class SegmentQuery {
    public final String text;
    public final String label;
    public final Integer count;
    public final long refCode;
    public final int index;

    public SegmentQuery(String text, String label, Integer count, long refCode, int index) {
        this.text = text;
        this.label = label;
        this.count = count;
        this.refCode = refCode;
        this.index = index;
    }
}
