package app.core;

// A total that differs from what the parse computes (ReportFormatter.collectChanges): the recorded
// total, the computed one, the entry's position (none for the whole text), the declared manual
// total and its difference, under the names its callers use
public final class ChangeEntry {
    public final int from;
    public final int index;
    public final Integer to;
    public final Integer lotteryMode;
    public final Integer missing;

    public ChangeEntry(int from, int index, Integer to, Integer lotteryMode, Integer missing) {
        this.from = from;
        this.index = index;
        this.to = to;
        this.lotteryMode = lotteryMode;
        this.missing = missing;
    }

    // the recorded total less the computed one
    public final int delta() {
        return this.from - this.index;
    }

    public final int getIndex() {
        return delta();
    }
}
