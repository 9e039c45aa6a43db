package app.core;

// The unit found in a line (TextParser.findUnit)
public final class UnitMatch {
    public final int start;
    public final int end;
    public final String text;
    public final String note;

    public UnitMatch(int start, int end, String text, String note) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.note = note;
    }
}
