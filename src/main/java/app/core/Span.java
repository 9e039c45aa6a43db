package app.core;

// A found piece of a line: start, end, its text and a note (TextParser.addSpan)
public final class Span {
    public final int start;
    public final int end;
    public final String text;
    public final String note;

    public Span(int start, int end, String text, String note) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.note = note;
    }
}
