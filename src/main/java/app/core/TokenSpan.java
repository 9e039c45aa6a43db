package app.core;

// Where a Lexicon token stands in a text
public final class TokenSpan {
    public final String text;
    public final int start;
    public final int end;

    public TokenSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
    }
}
