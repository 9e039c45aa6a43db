package app.core;

// Where a word of FallbackWords stands in a text
public final class RangeInfo {
    public final int start;
    public final int end;

    public RangeInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
